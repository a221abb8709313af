/*
 * Search list of medicine dictionary entries that shows each entry's drug name and spec in a row.
 * Picking a row posts that entry to both the current and the older add-medicine screens, then
 * finishes every activity in ActivityStack, which returns the user past the search screens to the
 * form. The list has no header.
 */
package com.branodor.hospital.function.writerecipe.allmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.util.ActivityStack;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

public class AllMedicineUiView extends SearchRecycleView<MedicineListResponseBody.DataBean> {

    /**
     * These fields are overwritten for each row bound and hold only the last row's views.
     */
    private TextView nameView;
    private TextView specView;

    public AllMedicineUiView(Context context) {
        super(context);
    }

    public AllMedicineUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "请输入关键字";
    }

    @Override
    public void convertItem(BaseViewHolder holder, MedicineListResponseBody.DataBean bean) {
        nameView = holder.getView(R.id.name);
        // Name and spec ids come from two different R classes.
        specView = holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);
        nameView.setText(bean.getDrugName());
        specView.setText(bean.getDrugSpec());
    }

    @Override
    public void onItemClick(MedicineListResponseBody.DataBean bean, int positon) {
        BaseActivity activity = getBaseActivity();
        // With no base activity, a click does nothing.
        if (activity != null) {
            activity.postIntentMessage(bean, MedicineAddActivity.class);
            activity.postIntentMessage(bean, AddMedicineActivity.class); // the older order writer's add screen
            // Runs after both posts, so the picked entry has been sent before the stacked screens
            // close.
            ActivityStack.finishAll();
        }
    }

    @Override
    public int getItemlayout() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.select_medicine_item_layout;
    }

    @Override
    public View getHeaderView() {
        // Null means the list has no header view.
        return null;
    }
}
