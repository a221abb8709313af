/*
 * Builds the shift selection screen: a recycler list of shifts, each row with a checkbox, plus a
 * submit button. Each row's checkbox writes straight into its DataBean's select flag, so the data
 * list itself holds the selection state. On submit, the list is scanned for selected beans, which
 * go to the listener, and then the activity finishes. setListener must be called beforehand;
 * otherwise submit does nothing and the screen stays open.
 */
package com.branodor.hospital.function.schedule.stopmedicalselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.CanStopSchedulingResult;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectStopMedicalUiView extends BaseUiView {

    /**
     * The activity fills this through getRecycleview().setData.
     */
    private MRecycleView<CanStopSchedulingResult.DataBean> recycleView;
    private LinearLayout container;
    private RTextView submitButton;
    private OnSelectListener listener;

    public SelectStopMedicalUiView(Context context) {
        super(context);
    }

    public SelectStopMedicalUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectStopMedicalUiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MRecycleView<CanStopSchedulingResult.DataBean> getRecycleview() {
        return recycleView;
    }

    @Override
    public void onCreateView() {
        container = (LinearLayout) findViewById(R.id.select_scheduling_can);
        // Raw cast. The element type comes only from the field declaration.
        recycleView = (MRecycleView) findViewById(R.id.select_scheduling_recyclerview);
        submitButton = (RTextView) findViewById(R.id.select_scheduling_submit);
        recycleView.setDelegate(new RecycleDelegate<CanStopSchedulingResult.DataBean>() {
            // These fields are shared by all rows and overwritten on every bind, so they only ever
            // hold the views of the row bound most recently.
            TextView whichText, timeText;
            LinearLayout itemContainer;
            CheckBox checkBox;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder baseViewHolder, CanStopSchedulingResult.DataBean dataBean) {
                bindItem(adapter, baseViewHolder, dataBean);
            }

            @Override
            public int getLayout() {
                return R.layout.item_can_stop_scheduling;
            }

            @Override
            public void onItemClick(CanStopSchedulingResult.DataBean itemInfo, int position) {
                handleItemClick(itemInfo, position);
            }

            @Override
            public View emptyView() {
                return null;
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder baseViewHolder, final CanStopSchedulingResult.DataBean dataBean) {
                itemContainer = baseViewHolder.getView(com.netease.nim.uikit.R.id.lin);
                whichText = baseViewHolder.getView(R.id.stop_medical_which);
                timeText = baseViewHolder.getView(R.id.stop_medical_time);
                checkBox = baseViewHolder.getView(R.id.select_stop_scheduling);
                // The row's first line shows the shift name, and the second line shows every time
                // interval of that shift.
                whichText.setText(dataBean.getShifts());
                StringBuffer stringBuffer = new StringBuffer();
                // Joins each interval as start～end, with commas in between and no trailing comma.
                // For example, 08:00–12:00 and 14:00–17:00 give "08:00～12:00,14:00～17:00". An
                // empty interval list leaves the text empty.
                for (int i = 0; i < dataBean.getInterval().size(); i++) {
                    String time = dataBean.getInterval().get(i).getStartTime() +
                            "～" +
                            dataBean.getInterval().get(i).getEndTime();
                    if (i != dataBean.getInterval().size() - 1) {
                        stringBuffer.append(time).append(",");
                    } else {
                        stringBuffer.append(time);
                    }
                }
                timeText.setText(stringBuffer.toString());
                // Held views are recycled between beans. The old listener is removed first so that
                // setChecked does not write this bean's state into the bean the view showed
                // before.
                checkBox.setOnCheckedChangeListener(null);
                // The checkbox reflects the bean's stored flag, so scrolling away and back keeps
                // each row's choice.
                checkBox.setChecked(dataBean.isSelect());
                // The new listener captures this row's bean, so a tick only ever changes the bean
                // currently shown.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Copies isChecked into the bean. These flags are what submit later reads.
                        if (isChecked) {
                            dataBean.setSelect(true);
                        } else {
                            dataBean.setSelect(false);
                        }
                    }
                });
            }

            /**
             * 单个点击事件处理
             */
            public void handleItemClick(CanStopSchedulingResult.DataBean dataBean, int position) {

            }
        });

        // Collects the selection at the moment of the click, from the flags the checkboxes have
        // written.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CanStopSchedulingResult.DataBean> dataList = recycleView.getDataList();
                ArrayList<CanStopSchedulingResult.DataBean> selectList = new ArrayList<>();
                // Keeps list order. If nothing is ticked, selectList is empty but is still
                // delivered.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        selectList.add(dataList.get(i));
                    }
                }

                // Without a listener, both the delivery and the finish are skipped.
                if (listener != null) {
                    listener.onSelected(selectList);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.selectstopmedical_activity_layout;
    }

    /**
     * Receives the selected beans in list order; the list may be empty.
     */
    public interface OnSelectListener {
        void onSelected(List<CanStopSchedulingResult.DataBean> selectList);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SelectStopMedicalUiView setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
