/*
 * Left-pads a string with zeros to a given length: "A" with length 3 becomes "00A", and a string
 * already at least that long is returned unchanged.
 */
package com.branodor.hospital.base.util;

public class HexUtils {
    final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    //左填0补齐
    public static String padLeft(String str, int length) {
        int len = str.length();
        if (len < length) {
            while (len < length) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(str);
                str = sb.toString();
                len = str.length();
            }
        }
        return str;
    }
}
