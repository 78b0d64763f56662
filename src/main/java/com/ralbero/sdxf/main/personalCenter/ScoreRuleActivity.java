/*
 * Shows the score rule page from its layout, with the back row wired to mBackListener, which this
 * class does not declare and so takes from its base class.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.os.Bundle;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.main.personalCenter.presenter.ScoreRulePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IScoreRuleView;

public class ScoreRuleActivity extends BaseActivity<IScoreRuleView, ScoreRulePresenter> implements IScoreRuleView {
    private ScoreRulePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page content comes entirely from this layout resource; nothing is filled in from
        // code.
        setContentView(R.layout.activity_score_rule);

        findViewById(R.id.back_ll).setOnClickListener(mBackListener);
    }

    @Override
    protected ScoreRulePresenter createPresenter() {
        // Keeps its own reference to the presenter, built with this view, besides returning it to
        // the base class.
        mPresenter = new ScoreRulePresenter(this);
        return mPresenter;
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return null;
    }


}
