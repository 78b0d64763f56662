/*
 * Shows a meeting summary that the caller passes as the "summary" intent extra, with a back bar
 * that closes the screen. It loads nothing itself, so it has no presenter and its view callbacks
 * do nothing.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.ActivityMeetingSummaryBinding;

/**
 * 会议总结
 */
public class MeetingSummaryActivity extends BaseActivity {

    private ActivityMeetingSummaryBinding binding;

    private String summary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is absent, summary stays null and the text view ends up empty.
            summary = getIntent().getStringExtra("summary");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_summary);
        initView();
    }

    private void initView() {
        binding.summaryText.setText(summary);
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since all content arrives through the intent.
        return null;
    }
}
