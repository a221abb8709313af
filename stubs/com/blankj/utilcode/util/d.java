// Stand-in for AndroidUtilCode TimeUtils (obfuscated name d): a(DateFormat) = getNowString, a(Date) = getChineseWeek.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

public final class d {
    public static String a(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    public static String a(Date date) {
        return TimeUtils.getChineseWeek(date);
    }
}
