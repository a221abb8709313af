/*
 * Header shown above the inspection statistics list: it shows the selected month, the month's
 * patient total and income total, and passes taps to an OnHeadClickListener. Tapping the date
 * opens a month picker seeded from the shown "yyyy-MM" text. A picked month is written back to the
 * date text and reported through onDateChanged. Tapping either total reports the matching rank
 * request and retitles the rank heading. Every report needs a listener set through
 * setOnHeadClickListener; without one, the total taps do nothing and a picked month is not shown.
 */
package com.branodor.hospital.function.datastatistics.inspection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

public class InspectionStaticHeaderView extends BaseUiView {

    private RLinearLayout dateSelectLayout;
    private TextView dateText;


    private LinearLayout personCountLayout;
    private LinearLayout totalIncomeLayout;
    /**
     * Heading above the department list; its text follows whichever total was tapped last.
     */
    private TextView rankText;

    private TextView personCountText;
    private TextView totalIncomeText;

    public InspectionStaticHeaderView(Context context) {
        super(context);
    }

    public InspectionStaticHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InspectionStaticHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        dateSelectLayout = (RLinearLayout) findViewById(R.id.date_select);
        dateText = (TextView) findViewById(R.id.date);
        // the picker reads the shown year-month, the month initData loads
        dateText.setText(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));

        personCountLayout = (LinearLayout) findViewById(R.id.person_count);
        personCountText = (TextView) findViewById(R.id.registration_static_count);

        totalIncomeLayout = (LinearLayout) findViewById(R.id.total_income);
        totalIncomeText = (TextView) findViewById(R.id.registration_static_income);

        rankText = (TextView) findViewById(R.id.registration_static_rank);

        // Opening the picker parses dateText, so it relies on the "yyyy-MM" text set just above.
        dateSelectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(dateText);
            }
        });

        personCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored completely, heading included.
                if (onHeadClickListener != null) {
                    onHeadClickListener.onPersonRankClick();
                    rankText.setText("科室检查、检验名次");
                }
            }
        });

        totalIncomeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadClickListener != null) {
                    onHeadClickListener.onIncomeRankClick();
                    rankText.setText("科室检查、检验收入");
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inspection_static_head_view;
    }

    /**
     * Receives all three header events; it stays null until setOnHeadClickListener is called.
     */
    private OnHeadClickListener onHeadClickListener;

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    /**
     * Shows the string exactly as given; the caller does any formatting.
     */
    public void setPersonCount(String count) {
        personCountText.setText(count);
    }

    public void setTotalIncome(String income) {
        totalIncomeText.setText(income);
    }

    /**
     * Header events: the two rank requests, plus a month change passed as a "year-month" string.
     */
    public interface OnHeadClickListener {
        void onPersonRankClick();

        void onIncomeRankClick();

        void onDateChanged(String date);
    }


    /**
     * Requires textView to hold year and month separated by '-'. Text without a '-' or with
     * non-numeric parts makes the parse throw before the picker opens.
     */
    public void showDatePicker(final TextView textView) {

        String time = textView.getText().toString();

        // split("-") runs twice: index 0 gives the year and index 1 the month. Both are parsed as
        // ints, so a month text of "03" becomes 3.
        int selectedYear = Integer.parseInt(time.split("-")[0]);

        int selectedMonth = Integer.parseInt(time.split("-")[1]);

        // picker limited to 1990-01 .. 2050-01, preselected to the shown year and month
        final cn.qqtheme.framework.a.a pickerView = new cn.qqtheme.framework.a.a(getActivity(), 1, -1);
        pickerView.a(1990, 1);
        pickerView.b(2050, 1);
        pickerView.a(selectedYear, selectedMonth, 0, 0);

        pickerView.a(new cn.qqtheme.framework.a.a.f() {
            @Override
            public void a(String year, String month, String day, String time) {
                // The picked month is written and reported only when a listener exists. The joined
                // "year-month" string is both shown and passed to onDateChanged, and the next open
                // of the picker parses it.
                if (textView != null && onHeadClickListener != null) {

                    String date = year + "-" + month;
                    textView.setText(date);

                    onHeadClickListener.onDateChanged(date);
                }
            }
        });
        pickerView.l();
    }

}
