/*
 * Lets the user edit a party member's profile, identified by the user id passed in the launching
 * intent. On create it asks the presenter for the member's current data, and onUserInfoData fills
 * the form and seeds the state fields mIconId, mPosition and mHouseList. Picking a photo uploads
 * it at once and keeps the returned id, the position picker stores an enum code, and houses are
 * edited in a separate activity that returns its list through onActivityResult. Complete checks
 * the name and pioneer index, then sends all fields with the houses joined into one string; on
 * success it returns RESULT_OK and closes.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.erongdu.wireless.tools.utils.TextUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.enums.BaseEnum;
import com.ralbero.sdxf.base.enums.PositionEnum;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityPartyMemberEditBinding;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PhotoGetUtil;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.PartyMemberEditPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IPartyMemberEditView;
import com.ralbero.sdxf.widget.timepicker.BaseEnumPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class PartyMemberEditActivity extends BaseActivity<IPartyMemberEditView, PartyMemberEditPresenter> implements
        IPartyMemberEditView {

    /**
     * Key shared by newInstance and onCreate; if it is absent, getIntExtra falls back to 0.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Request code that separates the house editor's result from photo results in
     * onActivityResult.
     */
    private static final int REQUEST_HOUSE = 0xC9;

    private ActivityPartyMemberEditBinding mBinding;

    /**
     * Job code sent on upload; stays -1 until the picker commits or onUserInfoData supplies the
     * server's value.
     */
    private int mPosition = -1;

    /**
     * Icon id sent with the update: first set from the loaded profile, then replaced by each
     * successful image upload.
     */
    private int mIconId;

    private int mUserId;

    /**
     * House names in display order; getHouseString joins them for both the label and the upload,
     * and the whole list is replaced by server data or the editor's result.
     */
    private ArrayList<String> mHouseList = new ArrayList<>();

    /**
     * Callers must use this so the member id reaches onCreate.
     */
    public static Intent newInstance(Context context, int userId) {
        Intent intent = new Intent(context, PartyMemberEditActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_party_member_edit);
        mUserId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        // Runs after mBinding and mUserId are set, because it registers listeners on binding views
        // and fetches with mUserId.
        initView();
    }

    private void initView() {

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked name first, then pioneer index; the first empty one shows a
                // toast and returns before any loading indicator or request.
                KeyboardUtil.hideKeyboard(PartyMemberEditActivity.this);
                String name = mBinding.name.getText().toString();
                if (TextUtil.isEmpty(name)) {
                    showToast("成员名称不能为空");
                    return;
                }
                String pionner = mBinding.pionner.getText().toString();
                if (TextUtil.isEmpty(pionner)) {
                    showToast("先锋指数不能为空");
                    return;
                }
                showLoading(0);
                // The houses are collapsed into a single string separated by "、", e.g. ["A","B"]
                // becomes "A、B".
                getPresenter().uploadMemberInfo(mUserId, mIconId, name, mPosition, pionner, getHouseString());
            }
        });

        mBinding.imageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGetUtil.photoGet(PartyMemberEditActivity.this);
            }
        });

        mBinding.contactMesses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is passed so the editor opens with the existing selection.
                Intent intent = ContactMassesEditActivity.newInstance(PartyMemberEditActivity.this, mHouseList);
                startActivityForResult(intent, REQUEST_HOUSE);
            }
        });

        mBinding.positionChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BaseEnumPickerDialog<PositionEnum> picker = new BaseEnumPickerDialog<>(PartyMemberEditActivity.this,
                        PositionEnum.validValues());
                picker.setOnClickListener(new BaseEnumPickerDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCommitClick(BaseEnum baseEnum) {
                        // The code is kept for upload and the description is shown in the form.
                        mPosition = baseEnum.getCode();
                        mBinding.position.setText(baseEnum.getDesc());
                    }
                });
                picker.show();
            }
        });

        // Initial fetch for this member; the result comes back through onUserInfoData.
        getPresenter().getMemberInfo(mUserId);
        showLoading(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permission results that belong to the photo flow are forwarded.
        if (PhotoGetUtil.isPhotoGetPermissions(requestCode)) {
            PhotoGetUtil.photoGetPermissions(this, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both photo and house requests.
        if (resultCode == Activity.RESULT_OK) {
            if (PhotoGetUtil.isPhotoRequest(requestCode)) {
                String path = PhotoGetUtil.getPhotoPath(this, requestCode, data);
                // An empty path means no usable photo. Otherwise the preview is shown locally
                // right away and the upload starts; mIconId changes only when onImageUploadSuccess
                // reports back.
                if (!TextUtils.isEmpty(path)) {
                    GlideApp.with(this).load(path).into(mBinding.image);
                    getPresenter().uploadImage(path);
                }
            }
            if (requestCode == REQUEST_HOUSE) {
                // The whole list is replaced by the editor's "extra_house" array.
                mHouseList = data.getStringArrayListExtra("extra_house");
                mBinding.house.setText(getHouseString());
            }
        }
    }

    /**
     * Appends "、" after every entry and then drops the last character, which is that trailing
     * separator; e.g. ["A","B"] gives "A、B、" and then "A、B". An empty list gives "".
     */
    private String getHouseString() {
        final String result;
        if (mHouseList.size() == 0) {
            result = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String house : mHouseList) {
                stringBuilder.append(house).append("、");
            }
            result = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return result;
    }

    @Override
    protected PartyMemberEditPresenter createPresenter() {
        return new PartyMemberEditPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onUserInfoData(UserInfoBean data) {
        GlideApp.with(this).load(data.getIconUrl()).placeholder(R.mipmap.defult_head_img)
                .error(R.mipmap.course_default_img)
                .into(mBinding.image);
        mIconId = data.getIconId();
        mBinding.name.setText(data.getUsername());
        mPosition = data.getJob();
        // Looks up the label for the numeric job code through PositionEnum.
        mBinding.position.setText(PositionEnum.valueOf(mPosition).getDesc());
        mBinding.pionner.setText(data.getGarde());
        // Splits the server's "、"-joined string back into names. An empty or null value gives an
        // empty list; otherwise Arrays.asList is wrapped in an ArrayList so the list can change
        // size.
        if (TextUtils.isEmpty(data.getPartyHouse())) {
            mHouseList = new ArrayList<>();
        } else {
            mHouseList = new ArrayList<>(Arrays.asList(data.getPartyHouse().split("、")));
        }
        mBinding.house.setText(getHouseString());
    }

    @Override
    public void onImageUploadSuccess(int id, String imageUrl) {
        // This id replaces the loaded one and is sent on the next complete.
        mIconId = id;
    }

    @Override
    public void onUpdateSuccess() {
        showToast("更新成功");
        // RESULT_OK tells the caller that the profile changed.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
