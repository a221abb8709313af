/*
 * Parses strings to long, int or float and returns a default on any exception, including null or
 * malformed input; the one-argument forms and the toInt and toFloat aliases use -1, so a parsed
 * "-1" looks the same as a failure.
 */
package com.branodor.hospital.base.util;

public class NumberParser {

    public static long parseLong(String str, long defaultValue) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static long parseLong(String str) {
        return parseLong(str, -1);
    }

    public static int parseInt(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static float parseFloat(String str, float defaultValue) {
        try {
            // Float.parseFloat trims surrounding whitespace while Integer.parseInt does not, so "
            // 5" gives 5.0 here but -1 from parseInt(" 5").
            return Float.parseFloat(str);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static int parseInt(String str) {
        return parseInt(str, -1);
    }

    public static float parseFloat(String str) {
        return parseFloat(str, -1);
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    public static float toFloat(String str) {
        return parseFloat(str);
    }
}
