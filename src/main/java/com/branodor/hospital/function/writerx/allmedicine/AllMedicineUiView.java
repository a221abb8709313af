/*
 * Renders medicine search results as rows built from select_medicine_item_layout, and convert
 * fills each row's name and spec text from a DataBean. Tapping a row opens AddMedicineActivity
 * with that DataBean and then finishes the registered screens through util. The user lands on the
 * add screen with the selection chain closed.
 */
package com.branodor.hospital.function.writerx.allmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.manager.util;
import com.branodor.hospital.common.net.responsedata.DoctorTreatmentNetResult;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

public class AllMedicineUiView extends SearchRecycleView<DoctorTreatmentNetResult.DataBean>
{


    public AllMedicineUiView(Context context)
    {
        super(context);
    }

    public AllMedicineUiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AllMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private TextView nameView;

    private TextView specView;


    @Override
    public void convert(BaseViewHolder helper, DoctorTreatmentNetResult.DataBean data)
    {
        // Both views are looked up again on every bind, so these fields hold only the views of the
        // row bound most recently.
        nameView = (TextView) helper.getView(R.id.name);
        specView = (TextView) helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);

        nameView.setText(data.getDrugName());
        specView.setText(data.getDrugSpec());
    }

    @Override
    public void onItemClick(DoctorTreatmentNetResult.DataBean data)
    {
        BaseActivity activity = getBaseActivity();
        // Without a hosting BaseActivity the click does nothing: no screen is started and nothing
        // is finished.
        if (activity != null)
        {
            // The add screen is started before finishAll runs, so the new activity is already
            // requested when the registered ones close.
            activity.startActivityWithData(data, AddMedicineActivity.class);
            // close the registered medicine selection screens
            util.finishAll();
        }
    }

    @Override
    public int getItemlayout()
    {
        return com.medrd.ehospital.zs2y.doctor.R.layout.select_medicine_item_layout;
    }

    @Override
    public View getEmptyView()
    {
        return null;
    }
}
