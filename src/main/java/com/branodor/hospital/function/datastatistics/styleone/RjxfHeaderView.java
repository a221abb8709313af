/*
 * Header placed above the ywsr list when the tab type is 2. onCreateView binds a date row and two
 * text views from this header's own layout. Clicking the date row passes the date text view to the
 * inherited pickDate. The fields and the click listener exist only after onCreateView has run.
 */
package com.branodor.hospital.function.datastatistics.styleone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.function.datastatistics.StatisticsView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

public class RjxfHeaderView extends StatisticsView
{
	private RLinearLayout dateSelect;
	private TextView dateText;
	private TextView menzhenText;
	private TextView zhuyuanText;

	public RjxfHeaderView(Context context)
	{
		super(context);
	}

	public RjxfHeaderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RjxfHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreateView()
	{
		dateSelect = findViewById(R.id.date_select);
		dateText = findViewById(R.id.date);
		menzhenText = findViewById(R.id.menzhen);
		zhuyuanText = findViewById(R.id.zhuyuan);

		// The listener captures the bound dateText, so the lookups above must come first.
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
		return R.layout.rjxf_header_layout;
	}
}
