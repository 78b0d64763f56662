/*
 * A shell screen for choosing a branch: it only inflates its layout and creates a
 * BranchSelectPresenter, passing this view in. Every view callback here is empty, so loading,
 * toasts and errors show nothing, and getContext returns null rather than the activity.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.main.personalCenter.presenter.BranchSelectPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IBranchSelectView;

/**
 * @description 选择支部
 */
public class BranchSelectActivity extends BaseActivity<IBranchSelectView, BranchSelectPresenter> implements IBranchSelectView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_branch_select);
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
    protected BranchSelectPresenter createPresenter() {
        // Here the presenter receives the view through its constructor.
        return new BranchSelectPresenter(this);
    }
}
