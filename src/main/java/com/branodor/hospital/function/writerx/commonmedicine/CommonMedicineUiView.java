/*
 * Lays out the common-medicine screen from commonmedicine_activity_layout. The screen has a button
 * that opens AllMedicineActivity and an MRecycleView whose item callback draws each DataBean's
 * name and spec. initViews must run before setData, because that is where recyclerView is
 * assigned. Picking a row starts AddMedicineActivity with that item and finishes only the hosting
 * activity, whereas the all-medicine list closes every registered screen.
 */
package com.branodor.hospital.function.writerx.commonmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.AdapterItemCallback;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.common.net.responsedata.DoctorTreatmentNetResult;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.function.writerx.allmedicine.AllMedicineActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class CommonMedicineUiView extends BaseUiView
{

    private TextView searchButton;

    private MRecycleView recyclerView;

    public CommonMedicineUiView(Context context)
    {
        super(context);
    }

    public CommonMedicineUiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CommonMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the rows shown, and throws a NullPointerException if called before initViews has
     * found recyclerView.
     */
    public void setData(List<DoctorTreatmentNetResult.DataBean> data)
    {
        recyclerView.setData(data);
    }

    @Override
    public void initViews()
    {
        searchButton = (TextView) findViewById(R.id.search_all_medicine);
        recyclerView = (MRecycleView)
                findViewById(com.medrd.ehospital.zs2y.doctor.R.id.common_medicine_recycler);
        // Opening the full search leaves this screen running, so backing out of
        // AllMedicineActivity without a pick returns here.
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CommonMedicineUiView.this.startActivity(AllMedicineActivity.class);
            }
        });

        // The recycler view delegates row layout, binding and click handling for each item to this
        // callback.
        recyclerView.setItemCallback(new AdapterItemCallback<DoctorTreatmentNetResult.DataBean>()
        {
            private TextView nameView;

            private TextView specView;
            @Override
            public void convert(BaseAdapter adapter, BaseViewHolder helper, DoctorTreatmentNetResult.DataBean data)
            {
                // The two fields are overwritten on every bind, so they refer only to the views of
                // the row bound last.
                nameView = (TextView) helper.getView(com.netease.nim.uikit.R.id.name);
                specView = (TextView) helper.getView(R.id.spec);

                nameView.setText(data.getDrugName());
                specView.setText(data.getDrugSpec());
            }

            @Override
            public void onItemClick(DoctorTreatmentNetResult.DataBean data)
            {
                BaseActivity activity = CommonMedicineUiView.this.getBaseActivity();
                if (activity != null)
                {
                    activity.startActivityWithData(data, AddMedicineActivity.class);
                    // Finishing just this activity after the start call means that leaving
                    // AddMedicineActivity goes back past the picker.
                    activity.finish();
                }
            }

            @Override
            public int getItemlayout()
            {
                return R.layout.select_medicine_item_layout;
            }

            @Override
            public View getEmptyView()
            {
                return null;
            }
        });
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.commonmedicine_activity_layout;
    }
}
