// Stand-in for AndroidPicker 1.5 picker.DateTimePicker (obfuscated a.a): wheels for year/month[/day] within a range,
// plus hour/minute unless the time mode is NONE. Modes: 0 = YEAR_MONTH_DAY, 1 = YEAR_MONTH, -1 = NONE,
// 3 = HOUR_24, 4 = HOUR. a(y,m[,d]) / b(y,m[,d]) = setDateRangeStart / End, a(y,m,d,h,min) and a(y,m,h,min) =
// setSelectedItem, a(e|f) = setOnDateTimePickListener. Picked values come as zero-padded strings.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import cn.qqtheme.framework.popup.ConfirmPopup;

public class a extends ConfirmPopup {

    public static final int NONE = -1, YEAR_MONTH_DAY = 0, YEAR_MONTH = 1, HOUR_24 = 3, HOUR = 4;

    /** OnYearMonthDayTimePickListener */
    public interface e {
        void a(String year, String month, String day, String hour, String minute);
    }

    /** OnYearMonthTimePickListener */
    public interface f {
        void a(String year, String month, String hour, String minute);
    }

    private final int dateMode;
    private final int timeMode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2020, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private Object listener;
    private NumberPicker yearView, monthView, dayView, hourView, minuteView;

    public a(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void a(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void b(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void a(int year, int month) {
        a(year, month, 1);
    }

    public void b(int year, int month) {
        b(year, month, daysIn(year, month));
    }

    public void a(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void a(int year, int month, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        if (dateMode != NONE) {
            yearView = addWheel(row, startYear, endYear, selectedYear, "年");
            monthView = addWheel(row, 1, 12, selectedMonth, "月");
            if (dateMode == YEAR_MONTH_DAY) {
                dayView = addWheel(row, 1, 31, selectedDay, "日");
            }
            NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                }
            };
            yearView.setOnValueChangedListener(change);
            monthView.setOnValueChangedListener(change);
            updateRanges();
        }
        if (timeMode != NONE) {
            hourView = timeMode == HOUR ? addWheel(row, 1, 12, selectedHour % 12 == 0 ? 12 : selectedHour % 12, "时")
                    : addWheel(row, 0, 23, selectedHour, "时");
            minuteView = addWheel(row, 0, 59, selectedMinute, "分");
        }
        return row;
    }

    /** Keeps month and day inside the date range for the year and month now shown. */
    private void updateRanges() {
        int year = yearView.getValue();
        setRange(monthView, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, monthView.getValue());
        if (dayView != null) {
            int month = monthView.getValue();
            int min = year == startYear && month == startMonth ? startDay : 1;
            int max = year == endYear && month == endMonth ? Math.min(endDay, daysIn(year, month)) : daysIn(year, month);
            setRange(dayView, min, max, dayView.getValue());
        }
    }

    @Override
    protected void onSubmit() {
        String year = yearView == null ? "" : String.valueOf(yearView.getValue());
        String month = monthView == null ? "" : fillZero(monthView.getValue());
        String day = dayView == null ? "" : fillZero(dayView.getValue());
        String hour = hourView == null ? "" : fillZero(hourView.getValue());
        String minute = minuteView == null ? "" : fillZero(minuteView.getValue());
        if (listener instanceof e) {
            ((e) listener).a(year, month, day, hour, minute);
        } else if (listener instanceof f) {
            ((f) listener).a(year, month, hour, minute);
        }
    }
}
