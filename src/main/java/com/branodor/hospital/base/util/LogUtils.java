/*
 * Writes log text to logcat in pieces of at most 4000 characters at a chosen level. The three
 * wrappers check the enabled flag and pass either the default TAG or their own tag to printLog,
 * which itself has no such check.
 */
package com.branodor.hospital.base.util;

import android.util.Log;

public class LogUtils {
    private static String TAG = "TLOG";
    private static boolean enabled = true;

    public static void errorWithDefaultTag(String log) {
        if (enabled) {
            printLog(TAG, log, Log.ERROR);
        }
    }

    public static void info(String tag, String log) {
        if (enabled) {
            printLog(tag, log, Log.INFO);
        }
    }

    public static void error(String tag, String log) {
        if (enabled) {
            printLog(tag, log, Log.ERROR);
        }
    }

    public static void printLog(String tag, String text, int level) {
        if (null == text) {
            return;
        }
        text = text.trim();
        int index = 0;
        int maxLength = 4000;
        String sub;
        while (index < text.length()) {
            // java的字符不允许指定超过总的长度end
            if (text.length() <= index + maxLength) {
                sub = text.substring(index);
            } else {
                sub = text.substring(index, index + maxLength);
            }

            index += sub.length();
            switch (level) {
                case Log.ERROR:
                    Log.e(tag, sub.trim());
                    break;
                case Log.INFO:
                    Log.i(tag, sub.trim());
                    break;
                case Log.DEBUG:
                    Log.d(tag, sub.trim());
                    break;
                case Log.VERBOSE:
                    Log.v(tag, sub.trim());
                    break;
                case Log.WARN:
                    Log.w(tag, sub.trim());
                    break;
                // Levels other than the five listed print nothing, though the loop still walks the
                // whole text.
                default:
                    break;
            }

        }
    }
}
