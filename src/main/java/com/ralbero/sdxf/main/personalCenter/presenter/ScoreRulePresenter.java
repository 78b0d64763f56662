/*
 * Presenter for a score-rule screen; it keeps the view it is constructed with and defines no
 * requests of its own.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IScoreRuleView;

public class ScoreRulePresenter extends BasePresenter<IScoreRuleView> {
    private IScoreRuleView iScoreRuleView;

    public ScoreRulePresenter(IScoreRuleView view) {
        iScoreRuleView = view;
    }
}
