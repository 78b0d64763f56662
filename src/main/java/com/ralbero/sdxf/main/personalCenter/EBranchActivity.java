/*
 * Shows a back button and a grid of entries supplied by EBranchAdapter, with the presenter built
 * around this activity as its view.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityEbranchBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.EBranchAdapter;
import com.ralbero.sdxf.main.personalCenter.presenter.EBranchPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IEBranchView;

public class EBranchActivity extends BaseActivity<IEBranchView, EBranchPresenter> implements IEBranchView {

    private ActivityEbranchBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ebranch);
        initView();
    }

    private void initView() {

        mBinding.backLl.setOnClickListener(mBackListener);

        // A span count of 3 places items three per row, so seven items fill rows of 3, 3 and 1.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(new EBranchAdapter(this));
    }

    @Override
    protected EBranchPresenter createPresenter() {
        // This presenter receives the activity in its constructor, unlike those created by the
        // other screens here.
        return new EBranchPresenter(this);
    }

    @Override
    public void showErr() {

    }
    @Override
    public void showData() {

    }

}
