/*
 * Shows a screen with a fixed title and one tab per folder returned by the presenter; each tab
 * holds a RecyclerViewFragment for that folder's code. onCreate sets up the status bar helper,
 * attaches this view to a new presenter and binds the layout. initView then asks the presenter for
 * the tabs. The result comes back through onTab, which builds the pager and the tab strip.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.MySupportActivity;
import com.ralbero.sdxf.databinding.ActivityTitleTabRecyclerViewBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.adapter.HomeFragmentAdapter;
import com.ralbero.sdxf.main.portal.presenter.TitleTabRecyclerPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITitleTabRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewFragment 展示
 * <p>
 * flag 热点
 */
public class TitleTabRecyclerViewActivity extends MySupportActivity implements ITitleTabRecyclerView {
    private ActivityTitleTabRecyclerViewBinding mBinding;
    private ImmersionBar mImmersionBar;
    private TitleTabRecyclerPresenter mPresenter;
    //data
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mPresenter = new TitleTabRecyclerPresenter();
        // The presenter is attached here, before initView calls getTab, so it is ready when the
        // tab request starts.
        mPresenter.attachView(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_title_tab_recycler_view);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header text is fixed here rather than taken from an intent extra.
        mBinding.title.setText("先锋热点");
        mPresenter.getTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    /**
     * Builds one fragment and one title per folder in the same loop, so tab i matches page i. For
     * folders A and B, the pager gets two pages titled A and B. Fragments are appended to the
     * field list, so each call adds to the pages already there.
     */
    @Override
    public void onTab(FolderQueryBean data) {
        List<String> titles = new ArrayList<>();
        for (FolderQueryBean.FolderListBean bean : data.getFolder()) {
            fragments.add(RecyclerViewFragment.newInstance(bean.getCode()));
            titles.add(bean.getName());
        }
        HomeFragmentAdapter mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(mAdapter);
        // The title array has the same length and order as the fragment list, which lets the tab
        // strip label each page correctly.
        mBinding.tableLayout.setViewPager(mBinding.viewPager, titles.toArray(new String[titles.size()]));
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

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
