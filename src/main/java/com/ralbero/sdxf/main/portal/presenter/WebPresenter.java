/*
 * Binds IWebView to BasePresenter and adds nothing of its own.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.portal.view.IView.IWebView;

public class WebPresenter extends BasePresenter<IWebView> {
}
