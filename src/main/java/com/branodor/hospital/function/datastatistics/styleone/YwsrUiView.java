/*
 * Renders the ywsr statistics as a recycler list with one header view chosen by tabType: type 1, 2
 * or 3 adds the ywsr, rjxf or yhzb header. onCreateView binds the list and installs a delegate
 * that binds each row. Position 1 becomes a column title row whose labels follow tabType; every
 * other position becomes a data row. setTabType needs recycleView, so onCreateView must already
 * have run. setData forwards the list unchanged.
 */
package com.branodor.hospital.function.datastatistics.styleone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class YwsrUiView extends BaseUiView
{
	private YwsrHeaderView ywsrHeader;
	private RjxfHeaderView rjxfHeader;
	private YhzbHeaderView yhzbHeader;
	private MRecycleView<YwsrItem> recycleView;

	private int tabType;

	/**
	 * Adds a header only while the adapter has none, so repeated calls never stack headers, and a
	 * later call with a different type keeps the first header. The stored tabType still changes,
	 * and bindItem reads it whenever rows bind. Returns this so calls can be chained.
	 */
	public YwsrUiView setTabType(int tabType)
	{
		this.tabType = tabType;
		if (this.tabType == 1) {
			if (recycleView.getAdapter().getHeaderLayoutCount() == 0) {
				ywsrHeader = new YwsrHeaderView(getContext());
				recycleView.getAdapter().addHeaderView(ywsrHeader);
			}
		} else if (this.tabType == 2) {
			if (recycleView.getAdapter().getHeaderLayoutCount() == 0) {
				rjxfHeader = new RjxfHeaderView(getContext());
				recycleView.getAdapter().addHeaderView(rjxfHeader);
			}
		} else if (this.tabType == 3) {
			if (recycleView.getAdapter().getHeaderLayoutCount() == 0) {
				yhzbHeader = new YhzbHeaderView(getContext());
				recycleView.getAdapter().addHeaderView(yhzbHeader);
			}
		}
		return this;
	}

	public YwsrUiView(Context context)
	{
		super(context);
	}

	public YwsrUiView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public YwsrUiView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreateView()
	{
		recycleView = findViewById(R.id.recycleview);
		recycleView.setDelegate(new RecycleDelegate<YwsrItem>()
		{
			// These are shared by every row: bindItem reassigns them from each holder, so they
			// only refer to the views of the most recently bound row.
			private TextView nameText;
			private TextView allText;
			private TextView rateText;
			private View arrowView;

			@Override
			public void onConvert(BaseAdapter adapter, BaseViewHolder holder, YwsrItem thing)
			{
				bindItem(adapter, holder, thing);
			}

			@Override
			public int getLayout()
			{
				return R.layout.ywsr_list_item;
			}

			@Override
			public void onItemClick(YwsrItem thing, int index)
			{
				onRowSelected(thing, index);
			}

			@Override
			public View emptyView()
			{
				return null;
			}

			public void onRowSelected(final YwsrItem thing, int i)
			{

			}

			public void bindItem(BaseAdapter adapter, final BaseViewHolder holder, final YwsrItem item)
			{
				// The name view's id comes from a different R class than the other ids, so the row
				// layout must define that id.
				nameText = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
				allText = (TextView) holder.getView(R.id.all);
				rateText = (TextView) holder.getView(R.id.ratee);
				arrowView = holder.getView(R.id.arrow);
				// Position 0 is the header view, position 1 is the column title row
				if (holder.getLayoutPosition() == 1) {
					if (tabType == 1) {
						nameText.setText("名称");
						allText.setText("总输入");
						rateText.setText("同比");
					} else if (tabType == 2) {
						nameText.setText("名称");
						allText.setText("门诊人均费用");
						rateText.setText("同比");
					} else if (tabType == 3) {
						nameText.setText("名称");
						allText.setText("药品占比");
						rateText.setText("同比");
					}
					// The arrow is hidden on the title row and shown again on data rows, because a
					// recycled holder keeps whatever visibility it was last given.
					arrowView.setVisibility(View.GONE);
					allText.setTextColor(0xFF007374);
					rateText.setTextColor(0xFF007374);
				} else {
					arrowView.setVisibility(View.VISIBLE);
					nameText.setText(item.name);
					rateText.setText(item.rate);
					// The count gets a unit suffix. Text colors are set in both branches so that a
					// recycled holder does not keep the other kind of row's color.
					allText.setText(item.count + "万");
					allText.setTextColor(0xFF149D10);
					rateText.setTextColor(0xFF149D10);
					if (item.up) {
						arrowView.setBackgroundResource(R.drawable.arrow_stylegreen_up);
					} else {
						arrowView.setBackgroundResource(R.drawable.arrow_stylered_down);
					}
				}


			}
		});
	}

	@Override
	public int getLayoutRes()
	{
		return R.layout.fragment_ywsr_layout;
	}

	public void setData(List<YwsrItem> data)
	{
		recycleView.setData(data);
	}
}
