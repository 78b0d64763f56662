/*
 * Shows a full-screen picker of five wheels (year, month, day, hour, minute) and returns the
 * chosen moment to the caller as a "yyyy-M-d HH:mm" string. setUpDataTime fills the wheels from
 * the current clock. setUpListener then wires a shared change listener that copies each wheel's
 * index into the mCurrent* fields and refreshes the preview text. Changing the year or month
 * rebuilds the day wheel through updateDay, using the shared monthDays table. The confirm button
 * puts the string in the "time" extra, sets RESULT_OK and finishes.
 */
package com.ralbero.sdxf.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.ui.wheelselect.OnWheelChangedListener;
import com.ralbero.sdxf.ui.wheelselect.WheelView;
import com.ralbero.sdxf.ui.wheelselect.adapters.NumericWheelAdapter;

import java.util.Calendar;

public class GetTimeActivity extends AppBaseActivity{
    private WheelView id_year;
    private WheelView id_month;
    private WheelView id_day;
    private WheelView id_hour;
    private WheelView id_minute;

    private TextView tvCurrentTime;

    private Button btn_confirm_time;

    protected int mCurrentyear;
    protected int mCurrentmonth;
    protected int mCurrentday;
    protected int mCurrenthour;
    protected int mCurrentminute;

    /**
     * Days per month, indexed by month-1. Only the February entry is rewritten: setUpDataTime and
     * updateDay set it to 28 or 29 for the year in mCurrentyear.
     */
    private int[] monthDays = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    private LinearLayout wheel_select_time;

    @Override
    protected void initVariables() {


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_get_time);

        wheel_select_time = (LinearLayout) findViewById(R.id.wheel_select_time);

        id_year = (WheelView) findViewById(R.id.id_year);
        id_month = (WheelView) findViewById(R.id.id_month);
        id_day = (WheelView) findViewById(R.id.id_day);
        id_hour = (WheelView) findViewById(R.id.id_hour);
        id_minute = (WheelView) findViewById(R.id.id_minute);

        btn_confirm_time = (Button) findViewById(R.id.btn_confirm_time);

        tvCurrentTime= (TextView) findViewById(R.id.tvCurrentTime);

        // The wheels are filled and positioned before any listener is attached. Whatever the
        // initial setCurrentItem calls do, they cannot reach mOnWheelChangedListener, which only
        // sees changes made after setup.
        setUpDataTime();

        setUpListener();
    }

    @Override
    protected void loadData() {
    }

    private void setUpListener() {

        // 添加"年"监听
        id_year.addChangingListener(mOnWheelChangedListener);
        // 添加"月"监听
        id_month.addChangingListener(mOnWheelChangedListener);
        id_day.addChangingListener(mOnWheelChangedListener);
        id_hour.addChangingListener(mOnWheelChangedListener);
        id_minute.addChangingListener(mOnWheelChangedListener);

        btn_confirm_time.setOnClickListener(mOnClickListener);
    }

    private void setUpDataTime() {
        Calendar calendar = Calendar.getInstance();
        mCurrentyear = calendar.get(Calendar.YEAR);
        mCurrentmonth = calendar.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        mCurrentday = calendar.get(Calendar.DAY_OF_MONTH);

        mCurrenthour = calendar.get(Calendar.HOUR_OF_DAY);
        // The minute always starts at 0, whatever the current clock minute, matching the minute
        // wheel being set to item 0 below.
        mCurrentminute = 0;

        // Year, month and day are not padded, while hour and minute are padded to two digits. For
        // example, month 3, day 7, hour 9 and minute 0 give "yyyy-3-7 09:00".
        tvCurrentTime.setText(mCurrentyear+"-"+mCurrentmonth+"-"+mCurrentday+" "+String.format("%02d",mCurrenthour)+":"+String.format("%02d",mCurrentminute));
        // 判断是否闰年,用来确定"日"的数据
        if (mCurrentyear % 4 == 0 && mCurrentyear % 100 != 0 || mCurrentyear % 400 == 0)
            monthDays[1] = 29;
        else
            monthDays[1] = 28;


        // The day wheel is sized to the current month's length. Item i stands for day i+1, so it
        // only offers days that exist in that month.
        id_day.setViewAdapter(new NumericWheelAdapter(context, 1, monthDays[mCurrentmonth - 1], "%d日"));
        // The year wheel holds just two values, this year and next year. Item 0 is this year,
        // which the year branch of the listener relies on.
        id_year.setViewAdapter(new NumericWheelAdapter(context, mCurrentyear, mCurrentyear+1, "%d年"));
        id_month.setViewAdapter(new NumericWheelAdapter(context, 1, 12, "%d月"));
        id_hour.setViewAdapter(new NumericWheelAdapter(context, 0, 23, "%02d点"));
        id_minute.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d分"));


        id_year.setVisibleItems(5);// 设置显示行数
        id_month.setVisibleItems(5);
        id_day.setVisibleItems(5);
        id_hour.setVisibleItems(5);
        id_minute.setVisibleItems(5);

        // Each wheel's item index is its value minus the adapter's minimum. Month and day
        // therefore use value-1, while hour uses its value directly because its range starts at 0.
        id_year.setCurrentItem(0);
        id_month.setCurrentItem(mCurrentmonth - 1);
        id_day.setCurrentItem(mCurrentday - 1);
        id_hour.setCurrentItem(mCurrenthour);
        id_minute.setCurrentItem(0);
    }

    private OnWheelChangedListener mOnWheelChangedListener=new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

            if (wheel == id_year) {
                int pCurrent =	id_year.getCurrentItem();
                // The year is rebuilt as the clock's current year plus the selected index, so
                // index 1 means next year. It then feeds updateDay, because February's length
                // depends on it.
                mCurrentyear = (Calendar.getInstance()).get(Calendar.YEAR) + pCurrent;
                updateDay();
            } else if (wheel == id_month) {
                int pCurrent =	id_month.getCurrentItem();
                mCurrentmonth = pCurrent + 1;
                updateDay();
            } else if (wheel == id_day) {
                int pCurrent =	id_day.getCurrentItem();
                mCurrentday = pCurrent + 1;
            } else if (wheel == id_hour) {
                int pCurrent =	id_hour.getCurrentItem();
                mCurrenthour =  pCurrent;
            } else if (wheel == id_minute) {
                int pCurrent =	id_minute.getCurrentItem();
                mCurrentminute = pCurrent;
            }
            tvCurrentTime.setText(mCurrentyear+"-"+mCurrentmonth+"-"+mCurrentday+" "+String.format("%02d",mCurrenthour)+":"+String.format("%02d",mCurrentminute));

        }
    };

    private View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==btn_confirm_time){
                Intent intent=new Intent();
                // Built from the same fields and format as the preview text, so the returned
                // string always matches what was last shown.
                intent.putExtra("time",mCurrentyear+"-"+mCurrentmonth+"-"+mCurrentday+" "+String.format("%02d",mCurrenthour)+":"+String.format("%02d",mCurrentminute));
                GetTimeActivity.this.setResult(RESULT_OK,intent);
                GetTimeActivity.this.finish();
            }
        }
    };

    /**
     * 更新"日"
     */
    private void updateDay() {
        // The leap-year rule: divisible by 4 and not by 100, or divisible by 400. So a year
        // divisible by 100 but not 400 gets 28 days in February.
        if (mCurrentyear % 4 == 0 && mCurrentyear % 100 != 0 || mCurrentyear % 400 == 0)
            monthDays[1] = 29;
        else
            monthDays[1] = 28;

        // Clamps the day before the wheel is rebuilt. Example: day 31 with the month switched to
        // April (30 days) becomes 30, and the wheel is set to item 29.
        if(mCurrentday>monthDays[mCurrentmonth - 1])
            mCurrentday=monthDays[mCurrentmonth - 1];
        id_day.setViewAdapter(new NumericWheelAdapter(context, 1, monthDays[mCurrentmonth - 1], "%d日"));

        id_day.setCurrentItem(mCurrentday - 1);
    }
}
