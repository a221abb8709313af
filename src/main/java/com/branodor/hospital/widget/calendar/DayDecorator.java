/*
 * Marks calendar days with a red dot when their date matches the date of any ApplyDraft in the
 * supplied list. shouldDecorate splits each draft's "-"-separated date into three numbers and
 * compares them with the day's parts, stopping at the first match. decorate then adds the dot span
 * to each matched day. setApplies must be given a non-null list before the calendar calls
 * shouldDecorate, because the list is read without a check.
 */
package com.branodor.hospital.widget.calendar;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.TypedValue;

import com.branodor.hospital.App;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyDraft;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Calendar;
import java.util.List;

/*
*  @描述：   小红点日期视图
*/

public class DayDecorator implements DayViewDecorator {

    private List<ApplyDraft> applies;

    private final Calendar calendar = Calendar.getInstance();

    public DayDecorator setApplies(List<ApplyDraft> applies) {
        this.applies = applies;
        return this;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        boolean result = false;
        int year = day.b();
        int month = day.c();
        int dayy = day.d();
        // dates are stored as "year-month-day"
        for (int i = 0; i < applies.size(); i++) {
            String date = applies.get(i).getDate();
            // Each date must have at least three "-"-separated parts. For example, "2019-03-07"
            // gives 2019, 3 and 7 after NumberParser.
            int _year = NumberParser.parseInt(date.split("-")[0]);
            int _month = NumberParser.parseInt(date.split("-")[1]);
            int _day = NumberParser.parseInt(date.split("-")[2]);
            if (_year == year && _month == month && _day == dayy) {
                result = true;
                break;
            }
        }
       return result;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void decorate(DayViewFacade view) {
        // The 13 mm value is converted to pixels and passed as the dot's radius.
        view.addSpan(new DotSpan(mmToPx(13), Color.RED));
    }

    public int mmToPx(int mm) {
        // applyDimension multiplies millimetres by xdpi / 25.4, and the cast truncates the result.
        // With xdpi 320, 13 mm becomes 163.8, which is stored as 163.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, App.getInstance2().getResources().getDisplayMetrics());
    }

}
