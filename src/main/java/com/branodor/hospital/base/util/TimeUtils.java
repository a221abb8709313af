/*
 * Turns a seconds string into hours-and-minutes text, dropping leftover seconds: "3725" gives
 * 1小时2分钟; empty or null input gives "", and non-numeric text throws NumberFormatException.
 */
package com.branodor.hospital.base.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    public static String formatHoursMinutes(String durationTime) {
        long time = 0L;
        if (!TextUtils.isEmpty(durationTime)) {
            time = Long.parseLong(durationTime);
        } else {
            return "";
        }
        long h = time / 60 / 60;
        long max = h * 60;
        long m = time / 60 - max;
        return h + "小时" + m + "分钟";
    }
}
