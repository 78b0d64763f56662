/*
 * Presenter for the party branch view that keeps the view passed to its constructor in its own
 * private field and adds no methods beyond BasePresenter.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IEBranchView;

/**
 * 党支部 Presenter
 *
 */
public class EBranchPresenter extends BasePresenter<IEBranchView> {
    private IEBranchView ieBranchView;

    public EBranchPresenter(IEBranchView ieBranchView) {
        this.ieBranchView = ieBranchView;
    }
}
