// Stand-in for com.infrastructure (utils: formatting of timestamps in seconds): written from this app's callers, not the real library.
package com.infrastructure.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** All timestamps are Unix seconds, in the device's time zone. */
public class TimeUtils {

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String stampedConvertYMDHM(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    public static String stampedConvertYMD(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    public static String stampedConvertHM(long seconds) {
        return format("HH:mm", seconds);
    }

    public static String stampedConvertYMDHM_CN(long seconds) {
        return format("yyyy年MM月dd日 HH:mm", seconds);
    }

    public static String stampedConvert(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    /** Parses "yyyy-M-d HH:mm" (any trailing ":ss" is ignored) to seconds; 0 when it does not parse. */
    public static long stringToStamped(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }
}
