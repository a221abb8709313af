// Stand-in for AndroidUtilCode TimeUtils: current time and week-day labels.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String getChineseWeek(Date date) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }
}
