/*
 * Screen body for inspection statistics: a list whose header is an InspectionStaticHeaderView and
 * whose rows show per-department figures. setData caches the response, shows the patient-count
 * ranking and fills the header totals. Header taps then rebuild the list from that cached response
 * as either the count or the income ranking, without a new request. Month changes in the header go
 * out through OnDateSelectedListener to whoever loads data. In both rankings the first data row is
 * a title row; the rest use green text, and original colors kept in view tags let recycled title
 * rows be restored.
 */
package com.branodor.hospital.function.datastatistics.inspection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.DataStaticInspectionResult;
import com.branodor.hospital.function.datastatistics.DataStatisticsItem;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class InspectionStatisticsUiView extends BaseUiView {

    private MRecycleView recyclerView;
    private InspectionStaticHeaderView headerView;
    /**
     * Last response passed to setData; while it is null, both list builders return early.
     */
    private DataStaticInspectionResult statisticData;
    private OnDateSelectedListener dateSelectedListener;

    public InspectionStatisticsUiView(Context context) {
        super(context);
    }

    public InspectionStatisticsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InspectionStatisticsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.recycleview);

        recyclerView.setDelegate(new RecycleDelegate<DataStatisticsItem>() {

            // Reassigned on every bind, so they only hold the views of the row currently being
            // converted.
            private TextView nameText;
            private TextView allText;
            private TextView rateText;

            @Override
            public int getLayout() {
                return R.layout.item_data_static_registration;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, DataStatisticsItem item) {
                convertItem(adapter, helper, item);
            }

            public void convertItem(BaseAdapter adapter, BaseViewHolder helper, DataStatisticsItem item) {
                nameText = helper.getView(com.netease.nim.uikit.R.id.name);
                allText = helper.getView(R.id.all);
                rateText = helper.getView(R.id.ratee);

                // the first row after the header only shows the column title
                if (helper.getLayoutPosition() == 1) {
                    nameText.setText("");
                    rateText.setText("");
                    // A row view that was once a data row carries its original colors in its tag,
                    // and restoring them undoes the green from that earlier bind. A view never
                    // used as a data row has no tag and keeps its colors.
                    if (allText.getTag() != null) {
                        allText.setTextColor((ColorStateList) allText.getTag());
                        rateText.setTextColor((ColorStateList) rateText.getTag());
                    }
                    allText.setText(item.getFragment());
                } else {
                    // Save the original colors only once, before any green is applied, so a later
                    // title bind can restore them.
                    if (allText.getTag() == null) {
                        allText.setTag(allText.getTextColors());
                        rateText.setTag(rateText.getTextColors());
                    }


                    nameText.setText(item.getTitle());
                    rateText.setText(item.getExtra());
                    allText.setText(item.getFragment());
                    allText.setTextColor(0xff149d10);
                    rateText.setTextColor(0xff149d10);
                }
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onItemClick(DataStatisticsItem item, int position) {
                handleItemClick(item, position);
            }

            // Row taps have no effect.
            public void handleItemClick(DataStatisticsItem item, int position) {

            }
        });

        // The header is created in code, not inflated from the layout, and added to the adapter
        // below. It must exist before setData calls its setters.
        headerView = new InspectionStaticHeaderView(getContext());
        headerView.setOnHeadClickListener(new InspectionStaticHeaderView.OnHeadClickListener() {
            @Override
            public void onPersonRankClick() {
                showCountList();
            }

            @Override
            public void onIncomeRankClick() {
                showIncomeList();
            }

            @Override
            public void onDateChanged(String date) {
                // Without a listener a picked month is dropped and nothing reloads.
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(date);
                }
            }
        });


        recyclerView.getAdapter().addHeaderView(headerView);
    }


    /**
     * Does nothing until setData has run. The list
     * starts with the "总人数" title row, followed by one row per department in response order.
     */
    private void showCountList() {
        if (statisticData == null) {
            return;
        }
        // getData() must be non-null; the presenter's "204" fallback supplies an empty list here,
        // not null.
        List<DataStaticInspectionResult.DataBean.NumListBean> numList = statisticData.getData().getNumList();

        List<DataStatisticsItem> list = new ArrayList<>();

        DataStatisticsItem subHeadItem = new DataStatisticsItem();
        subHeadItem.setFragment("总人数");

        list.add(subHeadItem);

        // Departments keep their response order. With three departments the adapter gets four
        // items: the title row plus three.
        for (int i = 0; i < numList.size(); i++) {
            DataStatisticsItem item = new DataStatisticsItem();
            item.setTitle(numList.get(i).getDeptName());
            // fragment fills the "all" column and extra fills the rate column.
            item.setFragment(numList.get(i).getPatientNum());
            item.setExtra(numList.get(i).getPersent());

            list.add(item);
        }

        // Replaces the whole list; this is how switching between the two rankings works.
        recyclerView.setData(list);
    }

    /**
     * Same shape as showCountList: the "总收入" title row, then each department's fee and share. It
     * also does nothing until setData has run.
     */
    private void showIncomeList() {
        if (statisticData == null) {
            return;
        }

        // Same precondition as the count ranking: getData() must be non-null.
        List<DataStaticInspectionResult.DataBean.MoenyListBean> moenyList = statisticData.getData().getMoenyList();

        List<DataStatisticsItem> list = new ArrayList<>();

        DataStatisticsItem subHeadItem = new DataStatisticsItem();
        subHeadItem.setFragment("总收入");
        list.add(subHeadItem);

        for (int i = 0; i < moenyList.size(); i++) {
            DataStatisticsItem item = new DataStatisticsItem();
            item.setTitle(moenyList.get(i).getDeptName());
            item.setFragment(moenyList.get(i).getDeptFee());
            item.setExtra(moenyList.get(i).getPersent());

            list.add(item);
        }

        recyclerView.setData(list);
    }

    /**
     * Precondition: onCreateView has run, so headerView exists, and data.getData() is non-null.
     * Each call resets the list to the count ranking, even if the income ranking was showing.
     */
    public void setData(DataStaticInspectionResult data) {
        this.statisticData = data;

        showCountList();
        // 默认显示各科室的人数名次
        headerView.setPersonCount(data.getData().getTotalNum());
        headerView.setTotalIncome(data.getData().getTotalFee());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inspectionstatistics_layout;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * Stores the listener for header month changes; a later call replaces the earlier one.
     */
    public void setOnDateSeletced(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }
}
