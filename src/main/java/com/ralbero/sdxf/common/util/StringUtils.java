package com.ralbero.sdxf.common.util;

import java.util.Locale;
import java.util.UUID;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * A new random UUID as text.
     */
    public static String getGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String converLongTimeToStr(long time) {
        long totalSeconds = time / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
