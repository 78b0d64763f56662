/*
 * Shows a four-column grid of folders. initView wires the back button, shows the loading state and
 * asks the presenter for the folders. onGetPartyTv then builds the grid from the reply.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityPartyTvMoreContentBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.adapter.PortalPartyTvAdapter;
import com.ralbero.sdxf.main.portal.presenter.PartyTvMoreContentPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IPartyTvMoreContentView;

public class PartyTvMoreContentActivity extends BaseActivity<IPartyTvMoreContentView,PartyTvMoreContentPresenter> implements IPartyTvMoreContentView {

    private ActivityPartyTvMoreContentBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_party_tv_more_content);
        initView();
    }

    private void initView(){
        mBinding.backLl.setOnClickListener(mBackListener);
        showLoading(0);
        getPresenter().getPartyTv();
    }

    @Override
    protected PartyTvMoreContentPresenter createPresenter() {
        return new PartyTvMoreContentPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onGetPartyTv(FolderQueryBean data) {
        // A null reply leaves the grid without a layout manager or adapter; any other reply sets
        // both anew.
        if (data!=null){
            mBinding.gridView.setLayoutManager(new GridLayoutManager(this,4));
            mBinding.gridView.setAdapter(new PortalPartyTvAdapter(this,data.getFolder()));
        }
    }
}
