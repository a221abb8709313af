package com.branodor.hospital.base.util;

import java.util.List;

public class LoggerUtils {

    private static final String TAG = LoggerUtils.class.getSimpleName();

    /**
     * Public and writable; the logging methods below do not check it.
     */
    public static boolean debugEnabled = true;

    /**
     * fileName is not read. Only the true case calls into the library; passing false leaves any
     * earlier setup unchanged.
     */
    public static void setDebug(String fileName, boolean debug) {

        LoggerUtils.debugEnabled = debug;

        if (debugEnabled) {
            com.c.a.f.a(new com.c.a.a());
        }
    }

    public static void logList(String tag, List list) {
        com.c.a.f.a(tag).a(list);
    }

    public static void debug(String tag, String msg, Object... args) {
        com.c.a.f.a(tag).d(msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        com.c.a.f.a(tag).a(msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        com.c.a.f.a(tag).c(msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        com.c.a.f.a(tag).b(msg, args);
    }

}
