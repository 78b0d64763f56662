/*
 * Form for publishing a new item of the news type passed in through createIntent: a title, one
 * uploaded image, the content and an optional chosen time. Picking a photo uploads it through the
 * presenter at once. The id returned in onImageUploadSuccess is what the form submits later, and
 * submission is refused until that id is set. On complete, the fields are checked in the order
 * title, image, content; then the time string is built and addNews is sent. onNewsAddSuccess
 * finishes with RESULT_OK, which tells the list screen to reload.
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
import com.ralbero.sdxf.databinding.ActivityThreeServiceEditBinding;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PhotoGetUtil;
import com.ralbero.sdxf.main.personalCenter.presenter.ThreeServiceEditPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IThreeServiceEditView;
import com.ralbero.sdxf.widget.IosLikeToggleButton;
import com.ralbero.sdxf.widget.TextWatchAdpter;
import com.ralbero.sdxf.widget.timepicker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThreeServiceEditActivity extends BaseActivity<IThreeServiceEditView, ThreeServiceEditPresenter> implements IThreeServiceEditView {

    private static final String EXTRA_NEWS_TYPE = "extra_news_type";

    private ActivityThreeServiceEditBinding mBinding;
    /**
     * Falls back to 0 when no type extra is given.
     */
    private int mNewsType;

    /**
     * Null until a time is committed in the picker, and kept even after the toggle is turned off;
     * submit uses it only while the toggle is on.
     */
    private Date mChooseDate;
    /**
     * 0 means there is no uploaded image id yet; submission is blocked while it is 0.
     */
    private int mIconId = 0;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);


    public static Intent createIntent(Context context, int newsType) {
        Intent intent = new Intent(context, ThreeServiceEditActivity.class);
        intent.putExtra(EXTRA_NEWS_TYPE, newsType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNewsType = getIntent().getIntExtra(EXTRA_NEWS_TYPE, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_three_service_edit);
        initView();

    }

    private void initView() {

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing so it does not stay on the screen
                // underneath.
                KeyboardUtil.hideKeyboard(ThreeServiceEditActivity.this);
                finish();
            }
        });


        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyboardUtil.hideKeyboard(ThreeServiceEditActivity.this);
                // The title is not trimmed, so isEmpty rejects only an empty field and spaces
                // count as text.
                String title = mBinding.title.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    showToast("标题不能为空");
                    return;
                }

                // Also rejects a photo whose upload has not returned an id yet.
                if (mIconId == 0) {
                    showToast("图片不能为空");
                    return;
                }

                String content = mBinding.content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不能为空");
                    return;
                }

                // With the toggle on and a committed date, the chosen date is sent; otherwise the
                // current moment is sent, both in the yyyy-MM-dd HH:mm pattern.
                String time = null;
                if (mBinding.toggle.isChecked() && mChooseDate != null) {
                    time = mDateFormat.format(mChooseDate);
                } else {
                    time = mDateFormat.format(new Date());
                }

                showLoading(0);
                getPresenter().addNews(mNewsType, title, mIconId, content, time);

            }
        });

        // Starts unchecked so that the first switch-on opens the time picker.
        mBinding.toggle.setChecked(false);
        mBinding.toggle.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked) {

                if (isChecked) {
                    //选择时间dialog
                    TimePickerDialog dialog = new TimePickerDialog(ThreeServiceEditActivity.this);
                    dialog.setOnClickListener(new TimePickerDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Cancelling the picker turns the toggle back off, so submit then
                            // falls back to the current time.
                            mBinding.toggle.setChecked(false);
                            mBinding.time.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCommitClick(String time, SimpleDateFormat format) {
                            try {
                                // The string is parsed with the dialog's own format, so it does
                                // not depend on mDateFormat; if parsing fails, mChooseDate and the
                                // label stay as they were.
                                mChooseDate = format.parse(time);
                                mBinding.time.setText(time);
                                mBinding.time.setVisibility(View.VISIBLE);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    dialog.show();
                } else {
                    // Only the label is cleared; the toggle check in submit is what stops a
                    // previously chosen date from being sent.
                    mBinding.time.setVisibility(View.GONE);
                    mBinding.time.setText("");
                }
            }
        });

        //选择图片
        mBinding.imageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGetUtil.photoGet(ThreeServiceEditActivity.this);
            }
        });

        mBinding.title.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counters show the raw character count, spaces included.
                mBinding.titleCount.setText(String.valueOf(s.length()));
            }
        });

        mBinding.content.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.contentCount.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permission results for photo picking are forwarded to PhotoGetUtil.
        if (PhotoGetUtil.isPhotoGetPermissions(requestCode)) {
            PhotoGetUtil.photoGetPermissions(this, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery pick changes nothing.
        if (resultCode != RESULT_OK)
            return;

        if (PhotoGetUtil.isPhotoRequest(requestCode)) {
            String path = PhotoGetUtil.getPhotoPath(this, requestCode, data);
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).into(mBinding.image);
                // The id is reset so that a submit made before the new upload returns is refused,
                // instead of posting the old image's id with the new preview.
                mIconId = 0;
                getPresenter().uploadImage(path);
            }
        }
    }

    @Override
    protected ThreeServiceEditPresenter createPresenter() {
        return new ThreeServiceEditPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onImageUploadSuccess(int iconId, String iconUrl) {
        mIconId = iconId;
    }

    @Override
    public void onNewsAddSuccess() {
        showToast("发布成功");
        // RESULT_OK matches the REQUEST_CREATE check in ThreeServiceActivity, which then reloads
        // from page 1.
        setResult(RESULT_OK);
        finish();
    }

}
