/*
 * Shows the party introduction: its name, an HTML description and a rounded icon. When the screen
 * is created, it asks BranchIntrPresenter for the info using the logged-in user's id. The
 * presenter calls back getBranchIntr with a PartyInfoBean, which fills the bound views. mPresenter
 * comes from createPresenter, which must have run before initView.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.databinding.ActivityBreachIntrBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.presenter.BranchIntrPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IBranchIntrView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

public class BreachIntrActivity extends BaseActivity implements IBranchIntrView {


    private ActivityBreachIntrBinding binding;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private BranchIntrPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_breach_intr);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This request is keyed by the logged-in user's id; its one caller, the e-branch header,
        // sends no party id.
        mPresenter.getBranchIntr(String.valueOf(LoginModal.getLoginInfo().getUserId()));
    }

    @Override
    public void showLoading(int type) {
        // onCreate builds both the builder and the dialog before initView, so this check only
        // matters for calls made before that point.
        if (loadBuilder != null && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new BranchIntrPresenter(this);
        return mPresenter;
    }

    @Override
    public void getBranchIntr(PartyInfoBean bean) {
        binding.breachNameTv.setText(bean.getPartyName());
        // The description is parsed as HTML, so its markup is shown as styled text rather than as
        // raw tags.
        binding.breachIntrDescTv.setText(Html.fromHtml(bean.getPartyDesc()));
        // Loads the icon into branchIntrImg with rounding, using item_list_default_img as the
        // placeholder.
        ImageLoader.withRoundAndHolder(getContext(),bean.getIconUrl(),R.mipmap.item_list_default_img,binding.branchIntrImg);


    }
}
