/*
 * Shows a full-screen dialog with year, month and day wheels and returns the chosen date as a
 * Date. Changing the year or month rebuilds the day wheel so that its length matches that month.
 * One shared Calendar is used to count the days in a month and to build the final result, so each
 * use first sets its year, month and day.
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

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.timepicker.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择Dialog
 */
public class DatePickerDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    /**
     * Shared by initView, onItemSelected and onClick. set(year, month, day) changes only the date
     * fields, so the time of day from creation is kept in the returned Date.
     */
    private Calendar calendar = Calendar.getInstance();
    private WheelPicker yearPicker;
    private WheelPicker monthPicker;
    private WheelPicker dayPicker;

    public DatePickerDialog(@NonNull Context context) {
        super(context);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_date_picker, null);
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            initView(view);
            setContentView(view);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView(View view) {
        view.findViewById(R.id.view_time_picker_blank).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_commit).setOnClickListener(this);

        // Sets the start date to January 1988 so the first day wheel matches the year and month
        // wheels' first entries.
        calendar.set(1988, Calendar.JANUARY, 1);
        yearPicker = (WheelPicker) view.findViewById(R.id.wheel_year);
        List<String> yearList = new ArrayList<>();
        // The year wheel begins at 1988, runs to 2100, and then continues with 1901 to 1987,
        // giving 200 entries in all. Index 0 is 1988.
        for (int i = 1988; i <= 2100; i++) {
            yearList.add(String.valueOf(i));
        }
        for (int i = 1901; i < 1988; i++) {
            yearList.add(String.valueOf(i));
        }
        yearPicker.setData(yearList);

        monthPicker = (WheelPicker) view.findViewById(R.id.wheel_month);
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(String.valueOf(i));
        }
        monthPicker.setData(monthList);


        dayPicker = (WheelPicker) view.findViewById(R.id.wheel_day);
        // January has 31 days, so the first day wheel lists 1..31.
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= actualMaximum; i++) {
            dayList.add(String.valueOf(i));
        }
        dayPicker.setData(dayList);

        yearPicker.setOnItemSelectedListener(this);
        // The day wheel has no listener, because only year and month affect how many days there
        // are.
        monthPicker.setOnItemSelectedListener(this);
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
                    // The wheels hold strings, so each value is read back from its data list and
                    // parsed.
                    String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());
                    String month = (String) monthPicker.getData().get(monthPicker.getCurrentItemPosition());
                    String year = (String) yearPicker.getData().get(yearPicker.getCurrentItemPosition());
                    // Calendar months start at 0, so the month is reduced by 1; for example "2"
                    // becomes 1, which is February.
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
                    onClickListener.onCommitClick(calendar.getTime());
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        String month = (String) monthPicker.getData().get(monthPicker.getCurrentItemPosition());
        String year = (String) yearPicker.getData().get(yearPicker.getCurrentItemPosition());
        // Sets the day to 1 so the maximum is taken for the chosen month. For example, 2000 and
        // month 2 give 29, and 2100 and month 2 give 28.
        calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1);
        int maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilds the day wheel only when the count changes; moving from January to March (31 and
        // 31) leaves the wheel as it is.
        if (dayPicker.getData().size() != maximum) {
            ArrayList<String> dayList = new ArrayList<>();
            for (int i = 1; i <= maximum; i++) {
                dayList.add(String.valueOf(i));
            }
            dayPicker.setData(dayList);
        }
    }

    public interface OnClickListener {
        void onCancelClick();

        void onCommitClick(Date date);
    }
}
