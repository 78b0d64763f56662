/*
 * Form for writing a notice with a title, content and an optional scheduled publish time, sent
 * through NoticeCreatePresenter.addMsg. Turning the toggle on opens a TimePickerDialog. A
 * confirmed time is kept in mChooseDate and shown in the time view, and cancelling the dialog
 * turns the toggle off again. On submit, both texts must be non-empty, and the time sent is either
 * the chosen one or the current time. On success the screen sets RESULT_OK and finishes, so
 * NoticeActivity reloads its list.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityNoticeCreateBinding;
import com.ralbero.sdxf.main.personalCenter.presenter.NoticeCreatePresenter;
import com.ralbero.sdxf.main.personalCenter.view.INoticeCreateView;
import com.ralbero.sdxf.widget.IosLikeToggleButton;
import com.ralbero.sdxf.widget.TextWatchAdpter;
import com.ralbero.sdxf.widget.timepicker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新建消息
 */
public class NoticeCreateActivity extends BaseActivity<INoticeCreateView, NoticeCreatePresenter> implements INoticeCreateView {

    private ActivityNoticeCreateBinding mBinding;
    /**
     * Set only when the dialog's commit succeeds. Turning the toggle off does not clear it, but
     * submit ignores it unless the toggle is on.
     */
    private Date mChooseDate;
    /**
     * Minute precision, so seconds of the chosen or current time are dropped from the sent value.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice_create);
        initView();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the screen closes.
                KeyboardUtil.hideKeyboard(NoticeCreateActivity.this);
                finish();
            }
        });
        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(NoticeCreateActivity.this);
                String title = mBinding.title.getText().toString();
                // Only zero-length text is refused; because the text is not trimmed, a title made
                // only of spaces passes, and the same holds for the content.
                if (TextUtils.isEmpty(title)) {
                    showToast("标题不能为空");
                } else {
                    String content = mBinding.content.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("内容不能为空");
                    } else {
                        showLoading(0);
                        // With the toggle on, the chosen time is sent as the publish time;
                        // otherwise the notice is published now.
                        String time;
                        // If the toggle is on but the dialog's parse failed or no time was
                        // committed yet, mChooseDate is null and the current time is sent.
                        if (mBinding.toggle.isChecked() && mChooseDate != null) {
                            time = mDateFormat.format(mChooseDate);
                        } else {
                            time = mDateFormat.format(new Date());
                        }
                        getPresenter().addMsg(title, content, time);
                    }
                }
            }
        });
        // Runs before the listener is attached, so the initial state cannot open the time picker.
        mBinding.toggle.setChecked(false);
        mBinding.toggle.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A new dialog is built each time the toggle is turned on.
                    TimePickerDialog dialog = new TimePickerDialog(NoticeCreateActivity.this);
                    dialog.setOnClickListener(new TimePickerDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Cancel turns the toggle back off and hides the time view here as
                            // well.
                            mBinding.toggle.setChecked(false);
                            mBinding.time.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCommitClick(String time, SimpleDateFormat format) {
                            try {
                                // Parsed with the dialog's own format, not mDateFormat. On a
                                // ParseException, the previous date and shown text stay unchanged.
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
                    // Hides and clears the shown time; mChooseDate is kept but not used while the
                    // toggle is off.
                    mBinding.time.setVisibility(View.GONE);
                    mBinding.time.setText("");
                }
            }
        });
        mBinding.content.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Live character counts for the two fields.
                mBinding.contentCount.setText(String.valueOf(s.length()));
            }
        });
        mBinding.title.addTextChangedListener(new TextWatchAdpter() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.titleCount.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    protected NoticeCreatePresenter createPresenter() {
        return new NoticeCreatePresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onNsgAddSuccess() {
        showToast("发布成功");
        // NoticeActivity reloads from page 1 only on RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
