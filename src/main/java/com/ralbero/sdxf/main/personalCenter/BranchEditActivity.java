/*
 * Edits a branch's description and picture. newInstance packs the PartyInfoBean as a serializable
 * extra, and initView reads it back to fill the text, the preview image and the three ids sent on
 * submit. Picking a picture goes through PhotoGetUtil, and its permission and activity results are
 * routed back here. The chosen file is previewed at once and uploaded by the presenter, and
 * onImageUploadSuccess swaps in the new icon id. Complete validates the input and submits it, and
 * onSubmitSuccess returns RESULT_OK so the caller reloads.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityBranchEditBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PhotoGetUtil;
import com.ralbero.sdxf.main.personalCenter.presenter.BranchEditPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IBranchEditView;
import com.ralbero.sdxf.widget.TextWatchAdpter;

/**
 * 编辑支部
 */
public class BranchEditActivity extends BaseActivity<IBranchEditView, BranchEditPresenter> implements IBranchEditView {
    private static final String EXTRA_PARTY = "extra_party";
    private ActivityBranchEditBinding mBinding;
    /** 图像id */
    private int mIconId;
    private int mId;
    private String mPartyId;

    /**
     * Builds the start intent; the bean must arrive this way because initView reads it from
     * EXTRA_PARTY without a null check.
     */
    public static Intent newInstance(Context context, PartyInfoBean bean) {
        Intent intent = new Intent(context, BranchEditActivity.class);
        intent.putExtra(EXTRA_PARTY, bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_branch_edit);
        initView();
    }

    private void initView() {
        //取消编辑
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //完成编辑
        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(BranchEditActivity.this);
                String content = mBinding.content.getText().toString();
                // Checks run in order, empty description first and then a picture id of zero;
                // either one shows a toast and stops before loading starts.
                if (TextUtils.isEmpty(content)) {
                    showToast("支部简介不能为空");
                    return;
                }
                // mIconId starts as the bean's icon id and changes only when an upload succeeds,
                // so a picture that is chosen but not yet uploaded leaves the earlier id to be
                // checked and sent.
                if (mIconId == 0) {
                    showToast("支部图片不能为空");
                    return;
                }
                showLoading(0);
                //同步支部信息
                getPresenter().submitBranchInfo(mId, mPartyId, content, mIconId);
            }
        });
        //修改图片
        mBinding.imageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGetUtil.photoGet(BranchEditActivity.this);
            }
        });
        // Shows the live character count, so typing "abc" shows 3.
        mBinding.content.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.count.setText(String.valueOf(s.length()));
            }
        });

        // Cast back from the Serializable extra that newInstance stored.
        PartyInfoBean bean = (PartyInfoBean) getIntent().getSerializableExtra(EXTRA_PARTY);
        // Runs after the watcher is attached, so the count is also filled in for the starting
        // text.
        mBinding.content.setText(bean.getPartyDesc());
        GlideApp.with(this)
                .load(bean.getIconUrl())
                .placeholder(R.drawable.p_207_123)
                .error(R.drawable.p_207_123)
                .into(mBinding.image);
        // Kept for the submit call: mId and mPartyId identify the record, and mIconId the current
        // picture.
        this.mIconId = bean.getIconId();
        this.mId = bean.getId();
        this.mPartyId = bean.getParyId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes that PhotoGetUtil recognises are passed on, together with their grant
        // results.
        if (PhotoGetUtil.isPhotoGetPermissions(requestCode)) {
            PhotoGetUtil.photoGetPermissions(this, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and a null or empty path from PhotoGetUtil is dropped as
        // well, so nothing is shown or uploaded.
        if (resultCode == RESULT_OK) {
            if (PhotoGetUtil.isPhotoRequest(requestCode)) {
                //选择图片
                String image = PhotoGetUtil.getPhotoPath(this, requestCode, data);
                if (!TextUtils.isEmpty(image)) {
                    // The local file is previewed before the upload finishes.
                    Glide.with(this).load(image).into(mBinding.image);
                    //上传图片
                    getPresenter().uploadImage(image);
                }
            }
        }
    }

    @Override
    protected BranchEditPresenter createPresenter() {
        return new BranchEditPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onImageUploadSuccess(int iconId, String iconUrl) {
        this.mIconId = iconId;
    }

    @Override
    public void onSubmitSuccess() {
        // RESULT_OK is what tells BranchActivity to fetch the info again.
        setResult(RESULT_OK);
        finish();
    }
}
