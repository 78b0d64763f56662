/*
 * Shows one party branch's info. onCreate binds the layout, and initView wires the back and edit
 * buttons and then asks BranchPresenter for the info. onPartyInfoGet fills the header image, name
 * and description, and keeps the bean in mData. The edit button hands that bean to
 * BranchEditActivity, and when that screen returns RESULT_OK for REQUEST_UPDATE the info is
 * fetched again.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityBranchBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.BranchPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IBranchView;

/**
 * @description 支部页面
 */
public class BranchActivity extends BaseActivity<IBranchView, BranchPresenter> implements IBranchView {
    /**
     * Request code that marks the return from BranchEditActivity, so onActivityResult reloads only
     * after an edit.
     */
    private static final int REQUEST_UPDATE = 108;
    private ActivityBranchBinding mBinding;
    /**
     * Null until onPartyInfoGet runs, and the edit button does nothing while it is null.
     */
    private PartyInfoBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_branch);
        initView();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    private void initView() {
        //返回
        mBinding.backLl.setOnClickListener(mBackListener);
        //编辑
        mBinding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap that comes before the first load has delivered a bean.
                if (mData != null) {
                    Intent intent = BranchEditActivity.newInstance(BranchActivity.this, mData);
                    startActivityForResult(intent, REQUEST_UPDATE);
                }
            }
        });
        loadData();
    }

    /**
     * Sends the presenter request and shows the loading state; it runs both at start and after a
     * finished edit.
     */
    private void loadData() {
        getPresenter().getPartyInfo();
        showLoading(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPDATE && resultCode == RESULT_OK) {
            //编辑完成,重新拉取数据
            loadData();
        }
    }

    @Override
    protected BranchPresenter createPresenter() {
        return new BranchPresenter();
    }

    @Override
    public void onPartyInfoGet(PartyInfoBean bean) {
        this.mData = bean;
        // The same placeholder drawable stands in while the image loads and when it fails.
        GlideApp.with(this)
                .load(bean.getIconUrl())
                .placeholder(R.drawable.p_1080_522)
                .error(R.drawable.p_1080_522)
                .into(mBinding.ivMain);
        mBinding.tvName.setText(bean.getPartyName());
        // A null or empty description gets a centered prompt telling the user to add one; a real
        // description is shown left aligned.
        if (TextUtils.isEmpty(bean.getPartyDesc())) {
            mBinding.tvContent.setText("暂无支部简介，点击编辑资料按钮添加支部简介");
            mBinding.tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            mBinding.tvContent.setText(bean.getPartyDesc());
            mBinding.tvContent.setGravity(Gravity.LEFT);
        }
    }
}
