/*
 * Shows a full-screen dialog for choosing a date and time within the next five days, with a header
 * line that follows the selection. The day wheel shows short labels, and a parallel list keeps the
 * full date text for each entry. The hour and minute wheels are rotated so that they start at the
 * current time. Confirming hands the caller the selected text together with a SimpleDateFormat
 * that matches it, so the caller can parse it.
 */
package com.ralbero.sdxf.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.timepicker.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选择时间 Dialog
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    private TextView tvTime;
    /**
     * Runs parallel to the day wheel: index i holds the full date (year, month, day and weekday)
     * for wheel entry i.
     */
    private ArrayList<String> hideDayList;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;
    private WheelPicker minPicker;
    private WheelPicker hourPicker;
    private WheelPicker dayPicker;

    public TimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_time_picker, null);
            initView(view);
            setContentView(view);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView(View view) {
        tvTime = (TextView) view.findViewById(R.id.tv_time_picker_time);
        view.findViewById(R.id.view_time_picker_blank).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_commit).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA);
        // Sets the header to the current date and time before any wheel moves.
        tvTime.setText(format.format(calendar.getTime()) + " " + hour + ":" + min);


        dayPicker = (WheelPicker) view.findViewById(R.id.wheel_day);
        ArrayList<String> dayList = new ArrayList<>();
        hideDayList = new ArrayList<>();

        SimpleDateFormat showFormat = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
        SimpleDateFormat hideFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA);
        // Builds five days starting with today, moving the calendar forward one day after each
        // one; for example, starting on 30 Jan gives today, 31 Jan, 1 Feb, 2 Feb and 3 Feb.
        for (int i = 0; i < 5; i++) {
            Date time = calendar.getTime();
            // The first entry gets a fixed label for today, while its hidden entry still holds the
            // full date.
            if (i == 0) {
                dayList.add("今天");
            } else {
                dayList.add(showFormat.format(time));
            }
            hideDayList.add(hideFormat.format(time));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayPicker.setData(dayList);

        hourPicker = (WheelPicker) view.findViewById(R.id.wheel_hour);
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Rotates the hours so the current hour comes first. For example, at hour 22 the list
            // is 22, 23, 0, 1, ..., 21.
            hourList.add(String.valueOf((i + hour) % 24));
        }
        hourPicker.setData(hourList);

        minPicker = (WheelPicker) view.findViewById(R.id.wheel_min);
        ArrayList<String> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Rotates the minutes the same way; at minute 45 the list is 45..59 followed by 0..44.
            minList.add(String.valueOf((i + min) % 60));
        }
        minPicker.setData(minList);

        dayPicker.setOnItemSelectedListener(this);
        hourPicker.setOnItemSelectedListener(this);
        minPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_picker_cancel:
            case R.id.view_time_picker_blank:
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
                break;
            case R.id.tv_time_picker_commit:
                if (onClickListener != null) {
                    // Uses the hidden list instead of the wheel label, so the result includes the
                    // year and weekday.
                    String day = hideDayList.get(dayPicker.getCurrentItemPosition());
                    String hour = (String) hourPicker.getData().get(hourPicker.getCurrentItemPosition());
                    String min = (String) minPicker.getData().get(minPicker.getCurrentItemPosition());
                    // 小时列表为 0-23 的24小时制
                    onClickListener.onCommitClick(day + " " + hour + ":" + min, new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA));
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Runs for a change on any of the three wheels and rebuilds the header from all of them.
        String day = hideDayList.get(dayPicker.getCurrentItemPosition());
        String hour = (String) hourPicker.getData().get(hourPicker.getCurrentItemPosition());
        String min = (String) minPicker.getData().get(minPicker.getCurrentItemPosition());
        tvTime.setText(day + " " + hour + ":" + min);
    }

    public interface OnClickListener {
        void onCancelClick();

        void onCommitClick(String time, SimpleDateFormat format);
    }
}
