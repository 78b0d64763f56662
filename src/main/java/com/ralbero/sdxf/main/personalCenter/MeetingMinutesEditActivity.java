/*
 * Loads one meeting's summary by id, lets the user edit it with a live character count, uploads
 * the trimmed text and returns it to the caller. initView requests the meeting info and shows
 * loading. onMeetInfoGet fills the field, which fires the watcher and updates the count. The
 * update button validates the text and calls summaryUpdate. On success the saved text goes back in
 * the result intent under EXTRA_SUMMARY before the activity finishes.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityMeetingMinutesEditBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.MeetingMinutesPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IMeetingMinutesView;
import com.ralbero.sdxf.widget.TextWatchAdpter;

public class MeetingMinutesEditActivity extends BaseActivity<IMeetingMinutesView,
        MeetingMinutesPresenter> implements IMeetingMinutesView {
    private static final String EXTRA_MEET = "extra_meet";
    /**
     * Public so the calling screen can read the updated summary from the result intent.
     */
    public static final String EXTRA_SUMMARY = "extra_summary";
    private ActivityMeetingMinutesEditBinding mBinding;
    /**
     * Read from the intent in onCreate; it is 0 when the extra is missing.
     */
    private int mMeetId;
    /**
     * Holds the trimmed text from the latest submit; onSummaryUpdateSuccess returns exactly this
     * value, so it must be set before the request is sent.
     */
    private String mSummary;

    public static Intent createIntent(Context context, int meetId) {
        Intent intent = new Intent(context, MeetingMinutesEditActivity.class);
        intent.putExtra(EXTRA_MEET, meetId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMeetId = getIntent().getIntExtra(EXTRA_MEET, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_minutes_edit);
        initView();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(mBackListener);
        mBinding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(MeetingMinutesEditActivity.this);
                // Trimming means input of only spaces, such as "   ", becomes empty and triggers
                // the toast without sending a request.
                mSummary = mBinding.summary.getText().toString().trim();
                if (TextUtils.isEmpty(mSummary)) {
                    showToast("会议纪要不能为空");
                } else {
                    showLoading(0);
                    getPresenter().summaryUpdate(mMeetId, mSummary);
                }
            }
        });
        mBinding.summary.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the untrimmed length of the current text; "ab " displays 3
                // while the upload sends "ab".
                mBinding.count.setText(String.valueOf(s.length()));
            }
        });
        getPresenter().getMeetInfo(mMeetId);
        showLoading(0);
    }

    @Override
    protected MeetingMinutesPresenter createPresenter() {
        return new MeetingMinutesPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onMeetInfoGet(PartyMeetInfoBean bean) {
        // setText fires the watcher above, so the counter also reflects the loaded summary.
        mBinding.summary.setText(bean.getSummary());
    }

    @Override
    public void onSummaryUpdateSuccess() {
        showToast("上传成功");
        Intent intent = new Intent();
        // The caller gets the text that was uploaded and does not need to fetch the meeting again.
        intent.putExtra(EXTRA_SUMMARY, mSummary);
        setResult(RESULT_OK, intent);
        finish();
    }
}
