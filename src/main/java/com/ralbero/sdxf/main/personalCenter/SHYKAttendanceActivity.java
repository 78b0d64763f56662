/*
 * Sign-in screen of a meeting for the branch administrator: shows the meeting's name, creator,
 * branch, time and address, and the QR code members scan to sign in ("meetId:<id>", made locally
 * by the presenter), which it can save to the gallery or share.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityShykattendanceBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.SHYKAttendancePresenter;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKAttendanceView;

public class SHYKAttendanceActivity extends BaseActivity<ISHYKAttendanceView, SHYKAttendancePresenter>
        implements ISHYKAttendanceView {
    private static final String EXTRA_MEET_ID = "extra_meet_id";
    private ActivityShykattendanceBinding mBinding;
    private int mMeetId;
    private Bitmap mQrCode;

    public static Intent createIntent(Context context, int meetId) {
        Intent intent = new Intent(context, SHYKAttendanceActivity.class);
        intent.putExtra(EXTRA_MEET_ID, meetId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMeetId = getIntent().getIntExtra(EXTRA_MEET_ID, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shykattendance);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasStoragePermission()) {
                    showToast(saveQrCode() != null ? "保存成功" : "保存失败");
                }
            }
        });
        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasStoragePermission()) {
                    return;
                }
                String url = saveQrCode();
                if (url == null) {
                    showToast("分享失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                startActivity(Intent.createChooser(intent, "分享"));
            }
        });
        showLoading(0);
        getPresenter().getMeetInfo(mMeetId);
        getPresenter().getQrCode(mMeetId);
    }

    @Override
    protected SHYKAttendancePresenter createPresenter() {
        return new SHYKAttendancePresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    /**
     * The gallery needs the storage permission: asks for it when missing, as PhotoGetUtil does.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        return false;
    }

    /**
     * Puts the shown QR code into the gallery; answers its content Uri, or null when it could not
     * be saved.
     */
    private String saveQrCode() {
        return MediaStore.Images.Media.insertImage(getContentResolver(), mQrCode, "meet_" + mMeetId, null);
    }

    @Override
    public void onQrCodeGet(Bitmap bitmap) {
        mQrCode = bitmap;
        mBinding.qrCode.setImageBitmap(bitmap);
    }

    @Override
    public void onMeetInfoGet(PartyMeetInfoBean partyMeetInfoBean) {
        mBinding.name.setText(partyMeetInfoBean.getTitle());
        mBinding.creator.setText(partyMeetInfoBean.getCreator());
        mBinding.branch.setText(partyMeetInfoBean.getPartyName());
        mBinding.time.setText(partyMeetInfoBean.getStartDate() + "  " + partyMeetInfoBean.getEndDate());
        mBinding.address.setText(partyMeetInfoBean.getAddress());
    }
}
