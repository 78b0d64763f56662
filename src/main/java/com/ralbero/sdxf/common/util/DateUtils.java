/*
 * Date helpers built around a device clock that can be shifted by a server offset. getTwoWeeksDate
 * builds a seven-day window around the shifted time. distanceTime, compare_date and getNow use the
 * plain device clock. Both parsing methods read minute-precision text through the shared simple
 * formatter, and on a parse failure they print the stack trace instead of throwing.
 */
package com.ralbero.sdxf.common.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
 
    /**
     * A fresh instance is stored here on each loop pass of getTwoWeeksDate, and the field is
     * shared by every call.
     */
    private static Calendar calendar;
    /**
     * Parses the text given to distanceTime and compare_date. Text after the minutes, such as
     * seconds, is ignored rather than rejected.
     */
    public static SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final String YMD = "yyyy-MM-dd";
    public static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 
    /**
     * Returns 14 strings. Indexes 0-6 are the weekday characters for three days back through three
     * days ahead, and indexes 7-13 are the matching yyyy-MM-dd dates, so entry k and entry k+7
     * describe the same day.
     */
    public static ArrayList<String> getTwoWeeksDate() {
        ArrayList<String> dates = new ArrayList<>();//日期数组
        ArrayList<String> weekDays = new ArrayList<>();//星期数组
        // Offsets -3 to 3 give seven days centred on the server-adjusted current time.
        // Calendar.add rolls over month and year ends.
        for (int i = -3; i < 4; i++) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getServerDate()); //系统当前时间
            calendar.add(Calendar.DATE, i);
            dates.add(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            switch (calendar.get(Calendar.DAY_OF_WEEK)) { //获取指定日期为星期几
                case Calendar.SUNDAY:
                    weekDays.add("日");
                    break;
                case Calendar.MONDAY:
                    weekDays.add("一");
                    break;
                case Calendar.TUESDAY:
                    weekDays.add("二");
                    break;
                case Calendar.WEDNESDAY:
                    weekDays.add("三");
                    break;
                case Calendar.THURSDAY:
                    weekDays.add("四");
                    break;
                case Calendar.FRIDAY:
                    weekDays.add("五");
                    break;
                case Calendar.SATURDAY:
                    weekDays.add("六");
                    break;
            }
        }
        // The dates go after the weekday characters, so the list splits at index 7.
        weekDays.addAll(dates);
        return weekDays;
    }
 
    //手机时间与服务器时间差
    private static BigDecimal timed;
 
    /**
     * 获取当前时间，加上与服务器的时间差；未设置时间差时返回手机时间
     */
    public static long getServerDate() {
        long time;
        try {
            // The device milliseconds become a BigDecimal through their decimal string and are
            // added to timed. A null timed makes add throw, and the catch below falls back.
            time = timed.add(new BigDecimal(System.currentTimeMillis() + "")).longValue();
        } catch (Exception ex) {
            time = System.currentTimeMillis();
        }
        return time;
    }
 
    /**
     * 将时间转换为 刚刚 1小时前 1天前 等
     *
     * @param createTime
     */
    public static String distanceTime(String createTime) {
        long date;
        String result = "";
        Date nowDate = new Date();
        long nd = nowDate.getTime();
        try {
            date = simple.parse(createTime).getTime();
            // Integer division truncates. A createTime 90 minutes back gives MM=90, HH=1 and DD=0,
            // which yields "1小时前".
            int MM = (int) ((nd - date) / (1000 * 60));//分钟
            int HH = (int) ((nd - date) / (1000 * 60 * 60));//小时
            int DD = (int) ((nd - date) / (1000 * 60 * 60 * 24));//天
            if (DD == 0) {
                if (HH == 0) {
                    if (MM == 0) {
                        result = "刚刚";
                    } else {
                        result = "刚刚";
                    }
                } else {
                    result = HH + "小时前";
                }
            } else {
                if (DD == 1) {
                    result = "1天前";
                } else {
                    result = "1天前";
                }
            }
        } catch (ParseException e) {
            // The result stays "", and that empty string is what the caller gets.
            e.printStackTrace();
        }
        return result;
    }
 
    /**
     * 比较时间与当前时间，DATE1晚于当前时间返回1，早于返回-1
     *
     * @param DATE1
     */
    public static int compare_date(String DATE1) {
        // Stays 0 when parsing fails or when the parsed time equals now to the millisecond.
        int back = 0;
        try {
            Date dt1 = simple.parse(DATE1);
            Date dt2 = new Date();
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                back = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                back = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return back;
    }

    public static String getNow(){
        // Unlike getServerDate, this adds no server offset.
        return sf.format(new Date());
    }

}
