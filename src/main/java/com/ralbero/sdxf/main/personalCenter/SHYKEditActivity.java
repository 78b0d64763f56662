/*
 * Creates a new meeting or edits an existing one in a single form, chosen by the mode extra; the
 * meet type is sent in both cases. In edit mode the presenter loads the meeting into
 * onMeetInfoGet, which fills the fields and locks some of them according to the meeting's status.
 * Times are shown in a long Chinese format and converted to and from yyyy-MM-dd HH:mm at the
 * edges, on loading and on saving. Saving validates the form, calls addMeet or updateMeet, and on
 * success returns RESULT_OK so the caller can reload.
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
import com.ralbero.sdxf.databinding.ActivityShykeditBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.SHYKEditPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKEditView;
import com.ralbero.sdxf.widget.TextWatchAdpter;
import com.ralbero.sdxf.widget.timepicker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SHYKEditActivity extends BaseActivity<ISHYKEditView, SHYKEditPresenter> implements ISHYKEditView {
    /**
     * Mode values carried in EXTRA_MODE; when saving, every mode other than MODE_CREATE calls
     * updateMeet.
     */
    public static final int MODE_CREATE = 1;
    public static final int MODE_EDIT = 2;
    private final static String EXTRA_MODE = "extra_mode";
    private final static String EXTRA_MEET = "extra_meet";
    private final static String EXTRA_TYPE = "extra_type";
    /**
     * Request code for the minutes editor opened from the summary row.
     */
    private final static int REQUEST_SUMMARY = 1098;

    private ActivityShykeditBinding mBinding;
    private int mMode;
    /**
     * Id of the meeting being edited; it is read only in edit mode, so it stays 0 in create mode.
     */
    private int mMeetId;
    private int mMeetType;

    /**
     * Display format shown in the time fields, the one TimePickerDialog hands back; its 24-hour
     * "HH" keeps an afternoon time such as 14:30 as 14:30 when it is parsed back and sent.
     */
    private SimpleDateFormat mShowDateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA);
    /**
     * Exchange format for dates sent to and received from the presenter.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Intent for a blank form; no meeting id is put, since create mode never reads one.
     */
    public static Intent createCreateIntent(Context context, int meetType) {
        Intent intent = new Intent(context, SHYKEditActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_CREATE);
        intent.putExtra(EXTRA_TYPE, meetType);
        return intent;
    }

    /**
     * Intent for editing meeting meetId; the type is passed as well because updateMeet sends it.
     */
    public static Intent createEditIntent(Context context, int meetId, int meetType) {
        Intent intent = new Intent(context, SHYKEditActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_EDIT);
        intent.putExtra(EXTRA_MEET, meetId);
        intent.putExtra(EXTRA_TYPE, meetType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shykedit);

        Intent intent = getIntent();
        mMode = intent.getIntExtra(EXTRA_MODE, MODE_CREATE);
        mMeetType = intent.getIntExtra(EXTRA_TYPE, 1);
        if (mMode == MODE_EDIT) {
            mMeetId = intent.getIntExtra(EXTRA_MEET, 0);
        }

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
                // Fields are checked in form order, and the check stops at the first empty or
                // unparsable one with its own toast, so no request is sent for an incomplete form.
                KeyboardUtil.hideKeyboard(SHYKEditActivity.this);
                String name = mBinding.name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("会议名称不能为空");
                    return;
                }
                String start = mBinding.startTime.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    showToast("开始时间不能为空");
                    return;
                }
                try {
                    // Turns the shown text back into the exchange format, so a start shown with
                    // its weekday and 09:05 is sent as yyyy-MM-dd 09:05; text that does not match
                    // the display format fails here.
                    start = mDateFormat.format(mShowDateFormat.parse(start));
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast("开始时间格式不正确");
                    return;
                }
                String end = mBinding.endTime.getText().toString();
                if (TextUtils.isEmpty(end)) {
                    showToast("结束时间不能为空");
                    return;
                }
                try {
                    end = mDateFormat.format(mShowDateFormat.parse(end));
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast("结束时间格式不正确");
                    return;
                }
                String address = mBinding.address.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showToast("会议地点不能为空");
                    return;
                }

                String theme = mBinding.theme.getText().toString();
                if (TextUtils.isEmpty(theme)) {
                    showToast("会议主题不能为空");
                    return;
                }

                // Disabled fields are still read above, so in edit mode their loaded values are
                // sent back unchanged.
                showLoading(0);
                if (mMode == MODE_CREATE) {
                    getPresenter().addMeet(mMeetType, name, start, end, address, theme);
                } else {
                    getPresenter().updateMeet(mMeetId, mMeetType, name, start, end, address, theme);
                }
            }
        });

        // Each tap opens a fresh picker whose committed text goes straight into the field, which
        // is why the display format must be able to parse it on save.
        mBinding.startTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog dialog = new TimePickerDialog(SHYKEditActivity.this);
                dialog.setOnClickListener(new TimePickerDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCommitClick(String time, SimpleDateFormat sdf) {
                        mBinding.startTime.setText(time);
                    }
                });
                dialog.show();
            }
        });

        // Same as the start picker, but for the end time; cancelling leaves the current text.
        mBinding.endTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog dialog = new TimePickerDialog(SHYKEditActivity.this);
                dialog.setOnClickListener(new TimePickerDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCommitClick(String time, SimpleDateFormat sdf) {
                        mBinding.endTime.setText(time);
                    }
                });
                dialog.show();
            }
        });

        // Shows the theme's current character count after every change, including when
        // onMeetInfoGet loads the theme.
        mBinding.theme.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.themeCount.setText(String.valueOf(s.length()));
            }
        });

        // Create mode hides the summary and attendance rows, whose listeners need an existing
        // meeting id; edit mode wires them and starts loading the meeting.
        if (mMode == MODE_CREATE) {
            mBinding.title.setText("新增会议");
            mBinding.itemSummary.setVisibility(View.GONE);
            mBinding.itemAttendancePath.setVisibility(View.GONE);
        } else if (mMode == MODE_EDIT) {
            mBinding.title.setText("编辑会议");
            mBinding.itemSummary.setOnClickListener(itemSummaryClickListener);
            mBinding.attendance.setOnClickListener(attendanceClickListener);
            getPresenter().getMeetInfo(mMeetId);
            showLoading(0);
        }
    }

    @Override
    protected SHYKEditPresenter createPresenter() {
        return new SHYKEditPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUMMARY && resultCode == RESULT_OK) {
            // The minutes editor returns its text under "extra_summary"; only the shown summary is
            // updated, because the form's save does not send it.
            String summary = data.getStringExtra("extra_summary");
            mBinding.summary.setText(summary);
        }
    }

    /**
     * Opens the minutes editor for this meeting and waits for its text.
     */
    private View.OnClickListener itemSummaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = MeetingMinutesEditActivity.createIntent(SHYKEditActivity.this, mMeetId);
            startActivityForResult(intent, REQUEST_SUMMARY);
        }
    };

    /**
     * Opens the attendance screen for this meeting; nothing is read back from it.
     */
    private View.OnClickListener attendanceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = SHYKAttendanceActivity.createIntent(SHYKEditActivity.this, mMeetId);
            startActivity(intent);
        }
    };

    /**
     * Fills the form from the loaded meeting, then limits editing according to its status string.
     */
    @Override
    public void onMeetInfoGet(PartyMeetInfoBean data) {
        mBinding.name.setText(data.getTitle());

        // Dates arrive in the exchange format and are shown again in the display format; an empty
        // or unparsable date leaves its field blank.
        if (!TextUtils.isEmpty(data.getStartDate())) {
            try {
                String start = mShowDateFormat.format(mDateFormat.parse(data.getStartDate()));
                mBinding.startTime.setText(start);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(data.getEndDate())) {
            try {
                String end = mShowDateFormat.format(mDateFormat.parse(data.getEndDate()));
                mBinding.endTime.setText(end);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mBinding.address.setText(data.getAddress());
        mBinding.theme.setText(data.getSubject());
        mBinding.summary.setText(data.getSummary());

        // Not started keeps everything editable but hides the summary and attendance rows. In
        // progress leaves only the end time changeable. Ended locks every input and hides the
        // attendance row while the summary stays. Any other status leaves the form fully editable.
        switch (data.getStatus()) {
            // 未开始
            case "0":
                mBinding.itemSummary.setVisibility(View.GONE);
                mBinding.itemAttendancePath.setVisibility(View.GONE);
                break;
            // 进行中
            case "1":
                // 禁用开始时间
                mBinding.startTimeChoose.setEnabled(false);
                mBinding.startTimeArrow.setVisibility(View.GONE);
                mBinding.name.setEnabled(false);
                mBinding.address.setEnabled(false);
                mBinding.theme.setEnabled(false);
                mBinding.themeCountLayout.setVisibility(View.GONE);
                break;
            // 已结束
            case "2":
                mBinding.startTimeChoose.setEnabled(false);
                mBinding.startTimeArrow.setVisibility(View.GONE);
                mBinding.endTimeChoose.setEnabled(false);
                mBinding.endTimeChoose.setVisibility(View.GONE);
                mBinding.name.setEnabled(false);
                mBinding.address.setEnabled(false);
                mBinding.theme.setEnabled(false);
                mBinding.themeCountLayout.setVisibility(View.GONE);
                mBinding.itemAttendancePath.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAddOrUpdateSuccess() {
        showToast(mMode == MODE_CREATE ? "发布成功" : "修改成功");
        // RESULT_OK makes SHYKActivity reload its list, for both a new and an updated meeting.
        setResult(RESULT_OK);
        finish();
    }
}
