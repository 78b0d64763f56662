package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.ICachingView;

/**
 * 正在缓存 Presenter
 *
 */
public class CachingPresenter extends BasePresenter<ICachingView> {
}
