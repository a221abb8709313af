/*
 * Forwards tagged messages to the orhanobut Logger. setDebug stores the flag and, only when it is
 * true, registers a new AndroidLogAdapter; the logging methods do not read the flag.
 */
package com.branodor.hospital.base.util;

import java.util.List;

public class LoggerUtils {

    private static final String TAG = LoggerUtils.class.getSimpleName();

    public static boolean debugEnabled = true;

    public static void setDebug(String fileName, boolean debug) {

        LoggerUtils.debugEnabled = debug;

        if (debugEnabled) {
            // A new adapter is added on each call with true, so calling setDebug with true twice
            // registers two.
            com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        }
    }

    public static void logList(String tag, List list) {
        com.orhanobut.logger.Logger.t(tag).d(list);
    }

    public static void debug(String tag, String msg, Object... args) {
        com.orhanobut.logger.Logger.t(tag).d(msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        com.orhanobut.logger.Logger.t(tag).i(msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        com.orhanobut.logger.Logger.t(tag).w(msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        com.orhanobut.logger.Logger.t(tag).e(msg, args);
    }

}
