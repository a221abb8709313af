/*
 * Pretty-prints JSON text one character at a time, adding line breaks and three-space indents
 * around brackets and commas; it tracks only bracket depth, so characters inside quoted strings
 * are handled the same way.
 */
package com.branodor.hospital.base.util;

public class JsonFormatter {

    private static String INDENT = "   ";   //缩进字符串

    /**
     * 转换
     *
     * @param str json字符串
     */
    public static String format(String str) {
        StringBuffer sb = new StringBuffer();
        int i = 0;//遍历字符串的指针
        int tab = 0;  //缩进制表符个数
        int strLen = str.length();

        //循环字符串，格式化每个字母
        for (; i < strLen; i++) {
            char c = str.charAt(i);

            switch (c) {
                case '{':
                case '[':
                    // A bracket right after a colon moves to its own line at the current depth, so
                    // in "a":{ the brace starts a new line indented like the key.
                    if (i - 1 > 0 && str.charAt(i - 1) == ':') {
                        sb.append('\n');
                        sb.append(indent(tab));
                    }
                    sb.append(c);
                    sb.append('\n');
                    tab++;
                    sb.append(indent(tab));
                    break;

                case '}':
                case ']':
                    sb.append('\n');
                    // Unbalanced closing brackets can drive tab below zero, and indent then
                    // returns an empty string.
                    tab--;
                    sb.append(indent(tab));
                    sb.append(c);
                    // No line break is added when a comma follows, so "}," stays together and the
                    // comma case adds the break.
                    if (i + 1 < strLen && str.charAt(i + 1) != ',') {
                        sb.append('\n');
                    }
                    break;

                case ',':
                    sb.append(c);
                    sb.append('\n');
                    sb.append(indent(tab));
                    break;

                default:
                    sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * 缩进
     *
     * @param tab 缩进的TAB数
     */
    private static String indent(int tab) {
        StringBuffer sb = new StringBuffer();

        //按照缩进TAB数目，每次缩进都放入缩进的字符
        for (int i = 0; i < tab; i++) {
            sb.append(INDENT); //放入缩进的字符
        }

        return sb.toString();
    }
}
