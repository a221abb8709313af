/*
 * Shows the mzyy breakdown as a pie chart with a matching colored label list, plus a date row that
 * passes its text view to the inherited pickDate. onCreateView binds the child views and must run
 * before setData. setData turns raw values into percentages and fills the chart and the legend in
 * list order.
 */
package com.branodor.hospital.function.datastatistics.mzyy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.function.datastatistics.StatisticsView;
import com.branodor.hospital.widget.PielabelListView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

import im.dacer.androidcharts.PieView;
import im.dacer.androidcharts.c;

import java.util.ArrayList;
import java.util.List;

public class MzyyUiView extends StatisticsView
{
	private TextView yuyueNumText;
	private TextView yuyueRateText;
	private PieView pieChart;
	private PielabelListView pieLabelList;
	private RLinearLayout dateSelect;
	private TextView dateText;

	public MzyyUiView(Context context)
	{
		super(context);
	}

	public MzyyUiView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MzyyUiView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreateView()
	{
		dateSelect = findViewById(R.id.date_select);
		dateText = findViewById(R.id.date);
		yuyueNumText = findViewById(R.id.yuyuenum);
		yuyueRateText = findViewById(R.id.yuyuerate);
		pieChart = findViewById(R.id.piechart);
		pieLabelList = findViewById(R.id.pielistlabel);

		dateSelect.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				pickDate(dateText);
			}
		});
	}

	@Override
	public int getLayoutRes()
	{
		return R.layout.fragment_mzyy_layout;
	}

	/**
	 * Works in two passes: the first sums all values, the second turns each one into a percentage.
	 * With the presenter's data the sum is 152988, so the first entry, 58669, becomes about 38.35.
	 * An empty list leaves both lists empty. If every value is 0, each share is 0/0 in float
	 * arithmetic, which yields NaN rather than an exception.
	 */
	public void setData(List<MzyyStat> data)
	{
		ArrayList<c> pieItems = new ArrayList<c>();
		List<PielabelListView.PieLabel> pieLabels = new ArrayList<>();
		// This is a float so that value / sumValue is float division. With int division, every
		// share below the total would truncate to 0.
		float sumValue = 0;
		for (int i = 0; i < data.size(); i++) {
			sumValue += data.get(i).value;
		}
		for (int i = 0; i < data.size(); i++) {
			float percent = data.get(i).value / sumValue;
			PielabelListView.PieLabel pieLabel = new PielabelListView.PieLabel();
			pieLabel.color = data.get(i).color;
			pieLabel.text = data.get(i).name;
			pieLabels.add(pieLabel);
			pieItems.add(new c(percent * 100, data.get(i).color));
		}
		pieChart.setDate(pieItems);
		pieChart.a(true);
		pieLabelList.setItems(pieLabels);
	}
}
