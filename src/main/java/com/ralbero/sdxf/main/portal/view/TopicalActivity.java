/*
 * Shows a topic detail page made of a banner image and a pager with one tab per topic item. The
 * code and folder code arrive as intent extras set by newInstance. onCreate reads them, sets up
 * the status bar helper and presenter, and initView creates the loading dialog and asks the
 * presenter for data. showLoading and hideLoading show and dismiss that dialog. The result reaches
 * onGetData, which loads the image and builds one TopicalFragment per item, passing the same codes
 * down.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.MySupportActivity;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityTopicalBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.HomeFragmentAdapter;
import com.ralbero.sdxf.main.portal.presenter.TopicalPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITopicalView;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

import java.util.ArrayList;

/**
 * 专题详情页
 */
public class TopicalActivity extends MySupportActivity implements ITopicalView {
    /**
     * Keys shared by newInstance and onCreate, so writer and reader stay in step.
     */
    private static final String EXTRA_CODE = "extra_code";
    private static final String EXTRA_FOLDER_CODE = "extra_folder_code";
    private String mCode;
    private String mFolderCode;
    private ActivityTopicalBinding mBinding;
    private TopicalPresenter mPresenter;
    private ImmersionBar mImmersionBar;
    //dialog
    private AVLoadingDialog mLoadingDialog;

    /**
     * Builds the launch intent carrying the topic code and its folder code.
     */
    public static Intent newInstance(Context context, String code, String folderCode) {
        Intent intent = new Intent(context, TopicalActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_FOLDER_CODE, folderCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which passes both codes to the presenter.
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        mFolderCode = getIntent().getStringExtra(EXTRA_FOLDER_CODE);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mPresenter = new TopicalPresenter();
        mPresenter.attachView(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_topical);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog is created before the request starts, so showLoading has something to show;
        // both loading methods also check for null.
        mLoadingDialog = new AVLoadingDialog.Builder(this).create();
        mPresenter.getData(mCode, mFolderCode);
    }

    @Override
    public void showLoading(int type) {
        // The isShowing check keeps repeated calls from showing the dialog a second time.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when shown, so a hide without an earlier show does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toast(message);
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
    public void onGetData(ContentQueryBean data) {
        // The same drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        GlideApp.with(this).load(data.getShowImage()).placeholder(R.drawable.p_1080_522).error(R.drawable.p_1080_522).into(mBinding.ivMain);
        //vp
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Each topic item gives one page and one tab title, in the same order. Every page gets the
        // activity's code and folder code plus its own topic code and name.
        for (ContentQueryBean.TopicBean.TopicItemBean bean : data.getTopic().getTopicItems()) {
            fragments.add(TopicalFragment.newInstance(mCode, mFolderCode, bean.getTopicCode(), bean.getTopicName()));
            titles.add(bean.getTopicName());
        }
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(adapter);
        // The title array matches the fragment list in length and order, so each tab labels the
        // right page.
        mBinding.tableLayout.setViewPager(mBinding.viewPager, titles.toArray(new String[titles.size()]));
    }
}
