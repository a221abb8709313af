/*
 * Shows date and time pickers over an activity and forwards the chosen values as strings to a
 * listener. Each show method fills unset defaults from the current clock, configures a picker,
 * attaches a callback that passes on only the fields its listener takes, and calls l() last.
 */
package com.branodor.hospital.common.manager;

import android.app.Activity;

import java.util.Calendar;

public class PickerDialogs
{
    public Activity activity;

    public PickerDialogs(Activity activity)
    {
        this.activity = activity;
    }


    public interface OnDateSelectedListener
    {
        void onDateSelected(String year, String month, String day);
    }

    public void showDatePicker(OnDateSelectedListener listener)
    {
        // Zero for all three defaults means today's date.
        showDatePicker(listener, 0, 0, 0);
    }


    public void showDatePicker(OnDateSelectedListener listener, int defYear, int defMonth, int defDay)
    {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives a 1-based month matching defMonth; for
        // example, January reads 0 and becomes 1.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Any default of 0 or below falls back to the current value, so a caller cannot preset
        // zero.
        int year = defYear > 0 ? defYear : currentYear;
        int month = defMonth > 0 ? defMonth : currentMonth;
        int day = defDay > 0 ? defDay : currentDay;
        cn.qqtheme.framework.a.a picker = new cn.qqtheme.framework.a.a(activity, 0, -1);
        picker.a(1990, 1, 1);
        // The first call gets 1990, 1, 1 and the second gets January 1 of the year after the later
        // of the chosen and current years, so the second year always exceeds the default year.
        picker.b(Math.max(year, currentYear) + 1, 1, 1);
        picker.a(year, month, day, 0, 0);
        picker.a(false);
        picker.a(new cn.qqtheme.framework.a.a.e()
        {
            @Override
            public void a(String year, String month, String day, String hour, String minute)
            {
                if (listener != null)
                    listener.onDateSelected(year, month, day);
            }
        });
        picker.l();
    }


    public interface OnTimeSelectedListener
    {
        void onTimeSelected(String hour, String minute);
    }

    public void showTimePicker(OnTimeSelectedListener listener)
    {
        showTimePicker(listener, 0, 0);
    }

    public void showTimePicker(OnTimeSelectedListener listener, int defHour, int defMinute)
    {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // An hour of 0 counts as unset, so midnight cannot be preset and the current hour is used
        // instead; minute 0 is handled the same way.
        int hour = defHour > 0 ? defHour : currentHour;
        int minute = defMinute > 0 ? defMinute : currentMinute;
        cn.qqtheme.framework.a.d picker = new cn.qqtheme.framework.a.d(activity, 3);
        picker.c(hour, minute);
        picker.a(false);
        picker.a(new cn.qqtheme.framework.a.d.a()
        {
            @Override
            public void a(String hour, String minute)
            {
                if (listener != null)
                    listener.onTimeSelected(hour, minute);
            }
        });
        picker.l();
    }


}
