/*
 * Renders each use-way entry as one text row. It reuses the row layout and text view id of the
 * frequency list. SearchRecycleView handles search, list storage and clicks; this subclass
 * supplies the binding and the selection action, which sends the entry to AddMedicineActivity and
 * closes the host.
 */
package com.branodor.hospital.function.writerx.medicineway;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

public class MedicineWayUiView  extends SearchRecycleView<DrugUseWayListNetResult.DataBean> {
    TextView useWayText;

    public MedicineWayUiView(Context context) {
        super(context);
    }

    public MedicineWayUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineWayUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(BaseViewHolder holder, DrugUseWayListNetResult.DataBean dataBean) {
        // useWayText is reassigned on every bind, so it only holds the last bound row's view. The
        // row shows getUseWayName.
        useWayText = holder.getView(R.id.medicine_way_frq);
        useWayText.setText(dataBean.getUseWayName());

    }

    @Override
    public void onItemSelected(DrugUseWayListNetResult.DataBean bean) {
        // The host must be a BaseActivity for the cast to work. When it is null the tap does
        // nothing; otherwise the bean is sent first and finish() then closes the picker.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.sendDataTo(bean, AddMedicineActivity.class);
            baseActivity.finish();
        }
    }

    @Override
    public int getItemlayout() {
        return R.layout.item_add_medicine_frq_way_list;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

}
