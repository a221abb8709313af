/*
 * Keypad form for entering a date and time into five text fields: year, month, day, hour and
 * minute. focusedView names the field that receives input, and the select methods show only that
 * field's indicator. A digit key appends its label to the focused field, after which
 * advanceIfComplete may move focus forward; delete drops the last character, after which
 * revertIfEmpty may move focus back. Tapping a field focuses it directly, and the current-date
 * view fills all five from the clock. OK checks the fields in order and, if all pass, posts a
 * SelectDateResult aimed at WriteCaseActivity and finishes the host activity.
 */
package com.branodor.hospital.common.activity.selectdate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.HexUtils;
import com.branodor.hospital.function.writecase.WriteCaseActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

import java.util.Calendar;

public class SelectDateUiView extends BaseUiView implements View.OnClickListener {
    private TextView tipView;
    private RTextView yearView, monthView, dayView, hourView, minuteView;
    private RView yearIndicator, monthIndicator, dayIndicator, hourIndicator, minuteIndicator;

    private TextView currentDateView;
    /**
     * Each key's own displayed text is what setText appends, so a key's label decides the
     * character it types.
     */
    private RTextView oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey, zeroKey;
    private RRelativeLayout deleteLayout;

    private RTextView okView;

    /**
     * Set only by the select methods, so once onCreateView has run it always points at one of the
     * five field views.
     */
    private RTextView focusedView;

    public SelectDateUiView(Context context) {
        super(context);
    }

    public SelectDateUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDateUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        tipView = findViewById(R.id.tip);
        yearView = findViewById(R.id.year);
        yearIndicator = findViewById(R.id.year_effic);
        monthView = findViewById(R.id.mounth);
        monthIndicator = findViewById(R.id.month_effic);
        dayView = findViewById(R.id.day);
        dayIndicator = findViewById(R.id.day_effic);
        hourView = findViewById(R.id.hour);
        hourIndicator = findViewById(R.id.hour_effic);
        minuteView = findViewById(R.id.minute);
        minuteIndicator = findViewById(R.id.minute_effic);

        currentDateView = findViewById(R.id.current_date);
        oneKey = findViewById(R.id.one);
        twoKey = findViewById(R.id.two);
        threeKey = findViewById(R.id.three);
        fourKey = findViewById(R.id.four);
        fiveKey = findViewById(R.id.five);
        sixKey = findViewById(R.id.six);
        sevenKey = findViewById(R.id.seven);
        eightKey = findViewById(R.id.eight);
        nineKey = findViewById(R.id.nine);
        zeroKey = findViewById(R.id.zero);
        deleteLayout = findViewById(R.id.delete);

        // This id comes from another module's R class, and onClick tests against the same
        // constant, so both places must change together.
        okView = findViewById(com.netease.nim.uikit.R.id.ok);

        // The ten digit keys, delete and OK all route to this class's onClick; the five fields and
        // the current-date view get their own listeners below.
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        okView.setOnClickListener(this);

        // initial status
        yearView.setText("");
        monthView.setText("");
        dayView.setText("");
        hourView.setText("");
        minuteView.setText("");

        // Calendar.MONTH counts from zero, hence the +1, and no value is padded here: at 9:05 on
        // the third day of March, month is "3", hour "9" and minute "5". Focus does not move, so
        // further digit taps append to these values.
        currentDateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DATE);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);

                yearView.setText(currentYear+"");
                monthView.setText(currentMonth+"");
                dayView.setText(currentDay+"");
                hourView.setText(currentHour+"");
                minuteView.setText(currentMinute+"");
            }
        });

        // A tap focuses the field with no check on the others, so fields can be filled in any
        // order and the auto-advance chain can be skipped.
        yearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectYear();
            }
        });
        monthView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth();
            }
        });
        dayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDay();
            }
        });
        hourView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHour();
            }
        });
        minuteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMinute();
            }
        });

        // Focus starts on year, so the first digits typed form the year.
        selectYear();
    }

    /**
     * Each of the five select methods follows this pattern: exactly one indicator visible, the
     * rest INVISIBLE so the layout keeps their space, then focusedView set to the matching field.
     */
    private void selectYear() {
        yearIndicator.setVisibility(VISIBLE);
        monthIndicator.setVisibility(INVISIBLE);
        dayIndicator.setVisibility(INVISIBLE);
        hourIndicator.setVisibility(INVISIBLE);
        minuteIndicator.setVisibility(INVISIBLE);
        focusedView = yearView;
    }

    private void selectMonth() {
        yearIndicator.setVisibility(INVISIBLE);
        monthIndicator.setVisibility(VISIBLE);
        dayIndicator.setVisibility(INVISIBLE);
        hourIndicator.setVisibility(INVISIBLE);
        minuteIndicator.setVisibility(INVISIBLE);
        focusedView = monthView;
    }

    private void selectDay() {
        yearIndicator.setVisibility(INVISIBLE);
        monthIndicator.setVisibility(INVISIBLE);
        dayIndicator.setVisibility(VISIBLE);
        hourIndicator.setVisibility(INVISIBLE);
        minuteIndicator.setVisibility(INVISIBLE);
        focusedView = dayView;
    }

    private void selectHour() {
        yearIndicator.setVisibility(INVISIBLE);
        monthIndicator.setVisibility(INVISIBLE);
        dayIndicator.setVisibility(INVISIBLE);
        hourIndicator.setVisibility(VISIBLE);
        minuteIndicator.setVisibility(INVISIBLE);
        focusedView = hourView;
    }

    private void selectMinute() {
        yearIndicator.setVisibility(INVISIBLE);
        monthIndicator.setVisibility(INVISIBLE);
        dayIndicator.setVisibility(INVISIBLE);
        hourIndicator.setVisibility(INVISIBLE);
        minuteIndicator.setVisibility(VISIBLE);
        focusedView = minuteView;
    }

    /**
     * tipView is null until onCreateView has run, so an earlier call does nothing; otherwise the
     * shown prompt is a fixed prefix followed by tipStr.
     */
    public void setTip(String tipStr) {
        if (tipView != null) tipView.setText("请输入" + tipStr);
    }

    /**
     * Called after every delete tap. Focus steps back only from month to year or from day to
     * month, and only when the focused field is now empty; year, hour and minute never move focus
     * back. For example, month "1" deleted to "" moves focus to year.
     */
    private void revertIfEmpty() {
        if (focusedView == null) return;

        if (focusedView.getId() == R.id.year) return;
        if (focusedView.getId() == R.id.mounth) {
            String monthStr = monthView.getText().toString();
            if (TextUtils.isEmpty(monthStr)) selectYear();
            return;
        }
        if (focusedView.getId() == R.id.day) {
            String dayStr = dayView.getText().toString();
            if (TextUtils.isEmpty(dayStr)) selectMonth();
            return;
        }
    }

    /**
     * Called after every digit tap. Year moves to month once it holds exactly 4 characters, so
     * typing 1, 2, 3, 4 moves focus to month. Day, hour and minute never advance on their own and
     * must be tapped.
     */
    private void advanceIfComplete() {
        if (focusedView == null) return;

        if (focusedView.getId() == R.id.year) {
            String yearStr = yearView.getText().toString();
            if (TextUtils.isEmpty(yearStr)) return;
            else if (yearStr.length() == 4) selectMonth();
            return;
        }
        if (focusedView.getId() == R.id.mounth) {
            String monthStr = monthView.getText().toString();
            if (TextUtils.isEmpty(monthStr)) return;
            else if (monthStr.length() == 2) selectDay();
            else if (!monthStr.startsWith("1") && !monthStr.startsWith("0")) selectDay();
            return;
        }
        if (focusedView.getId() == R.id.day) {
            return;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.selectdate_activity_layout;
    }

    /**
     * Parses a digit field. A value too large for an int gives Integer.MAX_VALUE, so it fails
     * every upper-bound check.
     */
    private static int parseField(String str) {
        // OK tests each field for emptiness before parsing it, so an empty string never reaches
        // here.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Appends with no length limit, so a field such as day can grow to "123" and is only rejected
     * when OK is tapped. A non-TextView, or a call made before any field is focused, changes
     * nothing.
     */
    private void setText(View view) {
        if (!(view instanceof TextView)) return;

        TextView textView = (TextView) view;
        if (focusedView != null) {
            String oldStr = focusedView.getText().toString();
            String newStr = textView.getText().toString();
            String totalStr = oldStr + newStr;
            focusedView.setText(totalStr);
        }
    }

    /**
     * Dispatches by view id. Every digit branch does the same two steps: append the key's text,
     * then let advanceIfComplete decide whether focus moves on.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.two) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.three) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.four) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.five) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.six) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.seven) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.eight) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.nine) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.zero) {
            setText(v);
            advanceIfComplete();
        } else if (v.getId() == R.id.delete) {
            if (focusedView != null) {
                String oldStr = focusedView.getText().toString();
                if (!TextUtils.isEmpty(oldStr)) {
                    oldStr = oldStr.substring(0, oldStr.length() - 1);
                    focusedView.setText(oldStr);
                }
                // Runs even when the field was already empty, so delete on an empty day field,
                // with nothing to trim, still moves focus back to month.
                revertIfEmpty();
            }
        } else if (v.getId() == com.netease.nim.uikit.R.id.ok) {
            // Fields are checked in order and the first failure stops the tap. Only upper bounds
            // are checked: month 12, day 31, hour 23, minute 59.
            String yearStr = yearView.getText().toString();
            // Year is only tested for emptiness, so any non-empty entry such as "12" passes.
            if (TextUtils.isEmpty(yearStr)) {
                e.a("请选择年");
                return;
            }
            String monthStr = monthView.getText().toString();
            if (TextUtils.isEmpty(monthStr)) {
                e.a("请选择月");
                return;
            }
            // For example, "13" parses to 13, which is over 12, so the tap stops here.
            if (parseField(monthStr) > 12) {
                e.a("请输入正确的月份");
                return;
            }
            String dayStr = dayView.getText().toString();
            if (TextUtils.isEmpty(dayStr)) {
                e.a("请选择天");
                return;
            }
            // Day is checked against 31 whatever the month, so "31" passes for every month.
            if (parseField(dayStr) > 31) {
                e.a("请输入正确的日期");
                return;
            }
            String hourStr = hourView.getText().toString();
            if (TextUtils.isEmpty(hourStr)) {
                e.a("请选择小时");
                return;
            }
            if (parseField(hourStr) > 23) {
                e.a("请输入正确的时间");
                return;
            }
            String minuteStr = minuteView.getText().toString();
            if (TextUtils.isEmpty(minuteStr)) {
                e.a("请选择分钟");
                return;
            }
            if (parseField(minuteStr) > 59) {
                e.a("请输入正确的时间");
                return;
            }

            // Year is stored as typed, while month, day, hour and minute each go through
            // HexUtils.padLeft with width 2.
            SelectDateResult selectDateResult = new SelectDateResult();
            selectDateResult.year = yearStr;
            selectDateResult.month = HexUtils.padLeft(monthStr, 2);
            selectDateResult.day = HexUtils.padLeft(dayStr, 2);
            selectDateResult.hour = HexUtils.padLeft(hourStr, 2);
            selectDateResult.minute = HexUtils.padLeft(minuteStr, 2);

            // The cast throws ClassCastException if the host is not a BaseActivity; the result is
            // posted toward WriteCaseActivity before finish closes this screen.
            BaseActivity activity = (BaseActivity) getActivity();
            activity.postIntentMessage(selectDateResult, WriteCaseActivity.class);
            activity.finish();
        }
    }
}
