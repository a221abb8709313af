/*
 * Base for statistics views that adds a year-month picker bound to a TextView. pickDate parses the
 * TextView's current text into a year and a month. It passes them to a picker from
 * cn.qqtheme.framework, whose callback writes year-month back into the same TextView.
 */
package com.branodor.hospital.function.datastatistics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;

public abstract class StatisticsView extends BaseUiView {

    public StatisticsView(Context context) {
        super(context);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pickDate(final TextView month) {
        // The text must be year, a dash, then month, with both parts numeric. A missing dash
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        String currentDate = month.getText().toString();
        int currentYear = Integer.parseInt(currentDate.split("-")[0]);
        int currentMonth = Integer.parseInt(currentDate.split("-")[1]);
        cn.qqtheme.framework.a.a picker = new cn.qqtheme.framework.a.a(getActivity(), 1, -1);
        picker.a(1990, 1);//最小日期的年、月
        picker.b(2050, 1);//最大日期的年、月
        picker.a(currentYear, currentMonth, 0, 0);
        picker.a(new cn.qqtheme.framework.a.a.f() {
            @Override
            public void a(String year, String month1, String day, String hour) {
                if (month != null) {
                    // Joining with a dash keeps the form that the next pickDate call parses, as
                    // long as the picker supplies numeric strings.
                    String dateText = year + "-" + month1;
                    month.setText(dateText);
                }
            }
        });
        picker.l();
    }
}
