/*
 * Chosen date and time, one string per field, built when the keypad form is confirmed.
 */
package com.branodor.hospital.common.activity.selectdate;

public class SelectDateResult {
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minute;
}
