/*
 * Presenter for branch selection that keeps the view passed to its constructor in its own private
 * field and adds no methods beyond BasePresenter.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IBranchSelectView;

/**
 * 党支部选择 Presenter
 *
 */
public class BranchSelectPresenter extends BasePresenter<IBranchSelectView>{
    private IBranchSelectView iBranchSelectView;

    public BranchSelectPresenter(IBranchSelectView iBranchSelectView) {
        this.iBranchSelectView = iBranchSelectView;
    }
}
