/*
 * Shows one article's detail. Callers build the launch intent with newInstance, and onCreate reads
 * the name, code and folder code back from its extras. initView then asks the presenter for the
 * content by code and folder code. The presenter answers through onDataGet, which fills the text
 * fields and up to three image views.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityArticleDetailBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.portal.presenter.ArticleDetailPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IArticleDetailView;

public class ArticleDetailActivity extends BaseActivity<IArticleDetailView,ArticleDetailPresenter> implements IArticleDetailView {

    private static final String EXTRA_NAME="extra_name";
    private static final String EXTRA_CODE="extra_code";
    private static final String EXTRA_FOLDER_CODE="extra_folder_code";

    private ActivityArticleDetailBinding mBinding;
    private String mName;
    private String mCode;
    private String mFolderCode;

    /**
     * Packs the three values under the same keys onCreate reads back. Of these, only the code and
     * folder code are passed on to the presenter request.
     */
    public static Intent newInstance(Context context,String name,String code,String folderCode){
        Intent intent=new Intent(context,ArticleDetailActivity.class);
        intent.putExtra(EXTRA_NAME,name);
        intent.putExtra(EXTRA_CODE,code);
        intent.putExtra(EXTRA_FOLDER_CODE,folderCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView runs, so mCode and mFolderCode are already set when
        // the request is sent.
        mName=getIntent().getStringExtra(EXTRA_NAME);
        mCode=getIntent().getStringExtra(EXTRA_CODE);
        mFolderCode=getIntent().getStringExtra(EXTRA_FOLDER_CODE);
        // The binding must exist before initView, which wires the back button and title through
        // it.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_article_detail);
        initView();
    }

    private void initView(){
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.title.setText("图文详情");
        getPresenter().getData(mCode,mFolderCode);
    }

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onDataGet(ContentQueryBean data) {
        mBinding.tvTitle.setText(data.getName());
        mBinding.tvTime.setText(data.getPublishTime());
        mBinding.tvNum.setText(data.getShowCount());
        mBinding.tvContent.setText(data.getDescription());
        mBinding.tvSource.setText(data.getSource());
        // Both the image wrapper and its list may be null. In that case no image view is touched,
        // and each keeps the visibility it already had.
        if (data.getImageFiles()!=null && data.getImageFiles().getImageFile()!=null){
            // Image i goes into the i-th of three image views, and each view is made visible only
            // when it gets a URL. With five images, indices 0 to 2 fill ivMain, ivMain2 and
            // ivMain3, and index 3 leaves the method.
            for (int i=0;i<data.getImageFiles().getImageFile().size();i++){
                ContentQueryBean.ImageFilesBean.ImageFileBean image=data.getImageFiles().getImageFile().get(i);
                if (i==0){
                    mBinding.ivMain.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(image.getUrl()).placeholder(R.drawable.p_1048_426).into(mBinding.ivMain);
                } else if (i==1){
                    mBinding.ivMain2.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(image.getUrl()).load(image.getUrl()).placeholder(R.drawable.p_1048_426).into(mBinding.ivMain2);
                } else if(i==2){
                    mBinding.ivMain3.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(image.getUrl()).load(image.getUrl()).placeholder(R.drawable.p_1048_426).into(mBinding.ivMain3);
                } else {
                    return;
                }
            }
        }
    }
}
