/*
 * Presenter for the about-us view that keeps the view passed to its constructor in its own private
 * field and adds no methods beyond BasePresenter.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IAboutUsView;

public class AboutUsPresenter extends BasePresenter<IAboutUsView> {
    private IAboutUsView iAboutUsView;

    public AboutUsPresenter(IAboutUsView iAboutUsView) {
        this.iAboutUsView = iAboutUsView;
    }
}
