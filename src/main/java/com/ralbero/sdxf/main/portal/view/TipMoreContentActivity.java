/*
 * Shows every tip folder in a four-column grid. onCreate inflates the layout, initView wires the
 * back button and asks the presenter for tips, and onGetTips renders the folders it receives.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityTipMoreContentBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.adapter.PortalTipAdapter;
import com.ralbero.sdxf.main.portal.presenter.TipMoreContentPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITipMoreContentView;

/**
 * 提示：更多提示
 */
public class TipMoreContentActivity extends BaseActivity<ITipMoreContentView, TipMoreContentPresenter> implements ITipMoreContentView {

    /**
     * Set in onCreate before initView; every view access goes through it.
     */
    private ActivityTipMoreContentBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tip_more_content);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        // The loading indicator is raised first, then the single request whose result arrives in
        // onGetTips.
        showLoading(0);
        getPresenter().getTips();
    }

    @Override
    protected TipMoreContentPresenter createPresenter() {
        return new TipMoreContentPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }


    @Override
    public void onGetTips(FolderQueryBean data) {
        // A null response or a null folder list leaves the grid with no layout manager and no
        // adapter, so nothing is drawn.
        if (data != null && data.getFolder() != null) {
            // The grid is configured only once data is present, so an empty response never gets
            // this far.
            mBinding.gridView.setLayoutManager(new GridLayoutManager(this, 4));
            PortalTipAdapter adapter = new PortalTipAdapter(this, data.getFolder());
            mBinding.gridView.setAdapter(adapter);
        }
    }

}
