/*
 * Shows and edits the user's profile. onCreate wires the handlers and asks the presenter for the
 * profile, and onUserInfoData fills the fields and keeps the current avatar id. A new avatar is
 * previewed at once and uploaded; the id from onImageUploadSuccess replaces mIconId. Complete
 * sends that id together with the mobile, email and date texts through updateUserInfo, and
 * onUserUpdateSuccess finishes with RESULT_OK.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityUserInfoBinding;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PhotoGetUtil;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.UserInfoPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IUserInfoView;
import com.ralbero.sdxf.widget.timepicker.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserInfoActivity extends BaseActivity<IUserInfoView, UserInfoPresenter> implements IUserInfoView {

    private ActivityUserInfoBinding mBinding;
    /**
     * Null when there is no avatar id to send; a 0 from the profile is stored as null.
     */
    private Integer mIconId;

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

        mBinding.cancel.setOnClickListener(mBackListener);

        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(UserInfoActivity.this);
                String mobile = mBinding.etMobile.getText().toString();
                String email = mBinding.etEmail.getText().toString();
                // The date is read back from the label, so it is either the loaded value or the
                // picker's value in yyyy-MM-dd.
                String time = mBinding.tvPartyTime.getText().toString();

                showLoading(0);
                // mIconId may be null here when the profile has no avatar and none has been
                // uploaded.
                getPresenter().updateUserInfo(mIconId,mobile, email, time);
            }
        });

        //时间选择器
        mBinding.timeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(UserInfoActivity.this);
                datePickerDialog.setOnClickListener(new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCommitClick(Date time) {
                        mBinding.tvPartyTime.setText(format.format(time));
                    }
                });
                datePickerDialog.show();
            }
        });

        //选择图片
        mBinding.imageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGetUtil.photoGet(UserInfoActivity.this);
            }
        });

        // The profile is fetched each time the screen is created; the fields stay blank until
        // onUserInfoData fills them.
        showLoading(0);
        getPresenter().loadUserInfo();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoGetUtil.isPhotoGetPermissions(requestCode)) {
            PhotoGetUtil.photoGetPermissions(this, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        if (PhotoGetUtil.isPhotoRequest(requestCode)) {
            String path = PhotoGetUtil.getPhotoPath(this, requestCode, data);
            if (!TextUtils.isEmpty(path)) {
                // The preview changes at once, but mIconId keeps its previous value until the
                // upload returns, so a submit made in between sends the earlier id.
                Glide.with(this).load(path).into(mBinding.ivIcon);
                getPresenter().uploadImage(path);
            }
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onUserInfoData(UserInfoBean data) {

        if (data != null) {

            // A placeholder is shown while the image loads, and a different image if loading
            // fails.
            GlideApp.with(this).load(data.getIconUrl()).placeholder(R.mipmap.defult_head_img).error(R.mipmap.course_default_img).into(mBinding.ivIcon);
            mBinding.tvName.setText(data.getUsername());
            mBinding.tvLoginName.setText(data.getLoginName());
            mBinding.etMobile.setText(data.getMobile());
            mBinding.etEmail.setText(data.getEmail());
            mBinding.tvPosition.setText(data.getPosition());
            mBinding.tvPartyTime.setText(data.getPartyDate());
            // Example: an icon id of 0 is stored as null, while 57 is kept as 57.
            mIconId = data.getIconId() == 0 ? null : data.getIconId();
        }
    }

    @Override
    public void onImageUploadSuccess(int iconId, String iconUrl) {
        mIconId = iconId;
    }

    @Override
    public void onUserUpdateSuccess() {
        showToast("更新成功");
        setResult(RESULT_OK);
        // RESULT_OK lets the screen that opened this one know the profile changed.
        finish();
    }
}
