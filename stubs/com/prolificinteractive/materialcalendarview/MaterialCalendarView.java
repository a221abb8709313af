// Stand-in for material-calendarview 2.0 MaterialCalendarView: a month title with previous/next buttons, the
// week-day names and a 6 x 7 grid of the shown month's days. Tapping a day selects it (single selection) and
// tells the listener; decorators mark the days they match. Obfuscated: a(DayViewDecorator) = addDecorator.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Redraws one fixed grid of 42 labels on every change, while the library pages through separate
 * month views.
 */
public class MaterialCalendarView extends LinearLayout {

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        TextView previous = cell("<");
        TextView next = cell(">");
        title = cell("");
        top.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        top.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentDate(CalendarDay.from(month.minusMonths(1)));
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentDate(CalendarDay.from(month.plusMonths(1)));
            }
        });
        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDays.addView(cell(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault())),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                final TextView day = cell("");
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked((CalendarDay) v.getTag());
                    }
                });
                week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(week);
        }
        refresh();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setText(text);
        return view;
    }

    private void onDayClicked(CalendarDay day) {
        setDateSelected(day, true);
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Single selection: selecting a day clears the previous one. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            selectedDate = day;
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        refresh();
    }

    /** Shows the month that holds this day. */
    public void setCurrentDate(CalendarDay day) {
        // A null day throws here, whereas the library's setCurrentDate returns without change on
        // null.
        month = day.getDate().withDayOfMonth(1);
        refresh();
    }

    /** addDecorator */
    public void a(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    private void refresh() {
        // The title shows the year, a dash and the month number, while the library's default title
        // shows the month name and year.
        title.setText(month.getYear() + "-" + month.getMonthValue());
        int offset = (month.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate date = month.minusDays(offset);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = (LinearLayout) grid.getChildAt(row);
            for (int i = 0; i < 7; i++, date = date.plusDays(1)) {
                TextView cell = (TextView) week.getChildAt(i);
                CalendarDay day = CalendarDay.from(date);
                boolean inMonth = date.getMonthValue() == month.getMonthValue();
                SpannableString label = new SpannableString(String.valueOf(date.getDayOfMonth()));
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        DayViewFacade facade = new DayViewFacade();
                        decorator.decorate(facade);
                        // Only spans reach the label, since this stub's facade keeps nothing else;
                        // the library's facade can also set backgrounds and disable days.
                        for (Object span : facade.spans) {
                            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                cell.setTag(day);
                cell.setVisibility(inMonth ? VISIBLE : INVISIBLE);
                cell.setText(label);
                cell.setSelected(day.equals(selectedDate));
                cell.setTextColor(day.equals(selectedDate) ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(day.equals(selectedDate) ? 0xff3a9bff : Color.TRANSPARENT);
            }
        }
    }
}
