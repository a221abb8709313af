/*
 * Header of the registration screen: shows the chosen month, the total count and the total income,
 * and reports taps to one listener. Tapping the month opens a year-month picker seeded from the
 * shown text. A pick rewrites that text and is reported as "year-month". Tapping either total asks
 * the listener to switch the list and changes the rank caption. The text fields are bound in
 * onCreateView, so the setters work only after it has run.
 */
package com.branodor.hospital.function.datastatistics.Registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

public class RegistrationStaticHeaderView extends BaseUiView {

	private RLinearLayout dateSelectLayout;
	private TextView dateText;

	private LinearLayout personCountLayout;
	private TextView personCountText;

	private LinearLayout totalIncomeLayout;
	private TextView totalIncomeText;
	private TextView rankText;

	/**
	 * Null until setOnHeadClickListener is called. While it is null, taps on the totals do
	 * nothing, not even the caption change, and a picked month is not applied.
	 */
	private OnHeadClickListener listener;

	public RegistrationStaticHeaderView(Context context) {
		super(context);
	}

	public RegistrationStaticHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegistrationStaticHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Needs onCreateView to have bound personCountText first.
	 */
	public void setPersonCount(String personCount){
		personCountText.setText(personCount);
	}
	public void setTotalIncome(String income){
		totalIncomeText.setText(income);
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

		dateSelectLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(dateText);
			}
		});

		personCountLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onPersonCountClick();
					// The caption changes only after the listener has switched the list, so the
					// caption and the list always move together.
					rankText.setText("科室挂号名次");
				}
			}
		});
		totalIncomeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onIncomeClick();
					rankText.setText("科室挂号收入");
				}
			}
		});
	}

	@Override
	public int getLayoutRes() {
		return R.layout.registration_static_head_view;
	}

	public void setOnHeadClickListener(OnHeadClickListener listener) {
		this.listener = listener;
	}

	public interface OnHeadClickListener {
		void onPersonCountClick();

		void onDateSelected(String data);

		void onIncomeClick();

	}


	/**
	 * The shown text must be year and month joined by "-", as set in onCreateView or by a pick;
	 * text without a "-" or with non-numeric parts makes the split or parseInt throw.
	 */
	public void showDatePicker(final TextView
			dateView
	) {
		String str = dateView.getText().toString();

		int year = Integer.parseInt(str.split("-")[0]);
		int month = Integer.parseInt(str.split("-")[1]);
		int day = 0;
		cn.qqtheme.framework.a.a picker = new cn.qqtheme.framework.a.a(getActivity(), 1, -1);
		picker.a(1990, 1);
		picker.b(2050, 1);
		picker.a(year, month, day, 0);
		picker.a(new cn.qqtheme.framework.a.a.f() {
			@Override
			public void a(String year, String month, String day, String hour) {
				if (dateView != null && listener!= null) {
					// The picked values are joined as they arrive, so the text stays in the same
					// form that the next picker call splits.
					String date = year + "-" + month;
					dateView.setText(date);
					listener.onDateSelected(date);
				}
			}
		});

		picker.l();
	}

}
