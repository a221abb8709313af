/*
 * Consultation statistics screen: the adapter's position 0 is the header, position 1 the title row
 * and later positions one row per department. setData keeps the newest result, updates the header
 * totals and always switches the list to person counts. Header taps rebuild the list from the kept
 * result, as counts or as income. Month picks go out through the listener given to
 * setOnDateSeletced, and the reply returns through setData.
 */
package com.branodor.hospital.function.datastatistics.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.DataStaticConsultResult;
import com.branodor.hospital.function.datastatistics.DataStatisticsItem;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultStaticUiView extends BaseUiView{

	private MRecycleView recyclerView;

	private ConsultStaticHeaderView headerView;
	/**
	 * Holds the last result passed to setData and is null before that; both list builders rebuild
	 * from it without a new request.
	 */
	private DataStaticConsultResult data;
	private OnDateSelectedListener dateListener;

	public ConsultStaticUiView(Context context) {
		super(context);
	}

	public ConsultStaticUiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConsultStaticUiView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreateView() {
		recyclerView = (MRecycleView) findViewById(R.id.recycleview);
		recyclerView.setDelegate(new RecycleDelegate() {
			// Reassigned at every bind and used only inside bindItem, so they never hold another
			// row's views.
			private TextView nameText;
			private TextView allText;
			private TextView rateText;
			@Override
			public int getLayout() {
				return R.layout.item_data_static_registration;
			}

			@Override
			public View emptyView() {
				return null;
			}

			@Override
			public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object item) {
				bindItem(adapter, holder, (DataStatisticsItem) item);
			}

			@Override
			public void onItemClick(Object item, int index) {
				handleItemClick((DataStatisticsItem) item, index);
			}

			public void bindItem(BaseAdapter adapter, BaseViewHolder holder, DataStatisticsItem item) {
				nameText = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
				allText = (TextView) holder.getView(R.id.all);
				rateText = (TextView) holder.getView(R.id.ratee);

				// position 0 is the header view, position 1 is the column title row
				if (holder.getLayoutPosition() == 1) {
					nameText.setText("名称");
					rateText.setText("占比");
					allText.setText(item.getFragment());
					// Rows are recycled, so both branches set text and colour. A reused holder on
					// the title row takes nameText's colours, and department rows get 0xff149d10
					// again.
					allText.setTextColor(nameText.getTextColors());
					rateText.setTextColor(nameText.getTextColors());
				} else {
					nameText.setText(item.getTitle());
					rateText.setText(item.getExtra());
					allText.setText(item.getFragment());
					allText.setTextColor(0xff149d10);
					rateText.setTextColor(0xff149d10);

				}

			}

			public void handleItemClick(DataStatisticsItem item, int index) {

			}
		});
		headerView = new ConsultStaticHeaderView(getContext());
		headerView.setOnHeadClickListener(new ConsultStaticHeaderView.OnHeadClickListener() {
			@Override
			public void onPersonCountClick() {
				loadPersonCounts();
			}

			@Override
			public void onIncomeClick() {
				loadIncomeList();
			}

			@Override
			public void onDateSelected(String date) {
				if(dateListener != null){
					dateListener.onDateSelected(date);
				}
			}
		});

		// As a header it sits at adapter position 0, which puts the title row at position 1 in
		// bindItem.
		recyclerView.getAdapter().addHeaderView(headerView);

	}

	/**
	 * Does nothing until setData has run; a header click while data is null is ignored. The first entry
	 * carries only the caption and binds at position 1 as the title row. Five departments give 6
	 * items, with department rows at positions 2 to 6.
	 */
	private void loadPersonCounts(){
		if (data == null) {
			return;
		}
		List<DataStaticConsultResult.DataBean.NumListBean> numList = data.getData().getNumList();
		List<DataStatisticsItem> list = new ArrayList<>();
		DataStatisticsItem headItem = new DataStatisticsItem();
		headItem.setFragment("总人数");
		list.add(headItem);
		// Maps deptName, patientNum and persent to the name, total and share columns of each
		// department row.
		for(int i = 0; i < numList.size();i++){
			DataStatisticsItem item = new DataStatisticsItem();
			item.setTitle(numList.get(i).getDeptName());
			item.setFragment(numList.get(i).getPatientNum());
			item.setExtra(numList.get(i).getPersent());
			list.add(item);
		}
		recyclerView.setData(list);
	}
	/**
	 * Built like loadPersonCounts, but from the money list with deptFee in the total column; it
	 * returns early when no result is stored.
	 */
	private void loadIncomeList(){
		if (data == null) {
			return;
		}
		List<DataStaticConsultResult.DataBean.MoenyListBean> moenyList = data.getData().getMoenyList();
		List<DataStatisticsItem> list = new ArrayList<>();
		DataStatisticsItem headItem = new DataStatisticsItem();
		headItem.setFragment("总收入");
		list.add(headItem);
		for(int i = 0; i <moenyList.size();i++){
			DataStatisticsItem item = new DataStatisticsItem();
			item.setTitle(moenyList.get(i).getDeptName());
			item.setFragment(moenyList.get(i).getDeptFee());
			item.setExtra(moenyList.get(i).getPersent());
			list.add(item);
		}
		recyclerView.setData(list);
	}

	/**
	 * data must be assigned before loadPersonCounts reads it. A new result always shows person
	 * counts, even if income was on screen before; an empty "204" result leaves one list item and
	 * header totals of 0.
	 */
	public void setData(DataStaticConsultResult data){
		this.data = data;
		loadPersonCounts();
		headerView.setPersonCount(data.getData().getTotalNum());
		headerView.setTotalIncome(data.getData().getTotalFee());
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_consultstatic_layout;
	}

	/**
	 * Until this is set, month picks are not passed on and no request follows.
	 */
	public void setOnDateSeletced(OnDateSelectedListener listener) {
		this.dateListener = listener;
	}

	public interface OnDateSelectedListener {
		void onDateSelected(String data);
	}
}
