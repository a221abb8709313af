/*
 * Formats a count of seconds as mm:ss below one hour and as hh:mm:ss from one hour on, capping at
 * 99:59:59.
 */
package com.branodor.hospital.base.util;

/**
 * 描述：时间格式化工具
 */

public class DurationFormatter {
    public static String formatDuration(long second) {

        String result = "";
        // 秒数小于等于0，显示"00：00"
        if (second <= 0) {
            result = "00:00";
            return result;
        }
        // 3725 seconds gives 62 minutes, so the hour branch yields 1 hour, 2 minutes and 3725 -
        // 3600 - 120 = 5 seconds, "01:02:05"; 125 seconds gives "02:05".
        long min = second / 60;
        if (min < 60) {
            long sec = second % 60;
            result = padZero(min) + ":" + padZero(sec);
        } else {
            long hour = min / 60;
            if (hour > 99) {
                result = "99:59:59";
            } else {
                min = min % 60;
                long sec = second - hour * 3600 - min * 60;
                result = padZero(hour) + ":" + padZero(min) + ":" + padZero(sec);
            }
        }
        return result;
    }

    public static String padZero(long src) {
        if (src >= 0 && src < 10)
            return "0" + Long.toString(src);
        return src + "";
    }
}
