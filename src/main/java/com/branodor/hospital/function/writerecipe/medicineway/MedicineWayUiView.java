/*
 * List view for the use-way screen, built on SearchRecycleView. Each row shows a use-way name
 * followed by its short code. Tapping a row posts the chosen entry with two add-screen classes as
 * targets and then finishes the current activity. It has no header view, and it uses the same row
 * layout as the frequency list.
 */
package com.branodor.hospital.function.writerecipe.medicineway;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

public class MedicineWayUiView extends SearchRecycleView<DrugUseWayListNetResult.DataBean> {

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
    public View getHeaderView() {
        return null;
    }

    @Override
    public String getHint() {
        return "请输入用药方式关键字";
    }

    /**
     * Assigned again on every bind, so it points only at the last bound row's text view.
     */
    TextView useWayText;

    @Override
    public void convertItem(BaseViewHolder helper, DrugUseWayListNetResult.DataBean data) {
        useWayText = (TextView) helper.getView(R.id.medicine_way_frq);
        // Example: an entry named "oral" with code "PO" shows as "oral（简码：PO）".
        useWayText.setText(data.getUseWayName() + "（简码：" + data.getUseWayCode() + "）");
    }

    @Override
    public int getItemlayout() {
        return R.layout.item_add_medicine_frq_way_list;
    }

    @Override
    public void onItemClick(DrugUseWayListNetResult.DataBean data, int position) {
        BaseActivity activity = (BaseActivity) getActivity();

        if (activity != null) {
            // The same DataBean is posted twice, once with each add-screen class as the target.
            activity.postIntentMessage(data, MedicineAddActivity.class);
            activity.postIntentMessage(data, AddMedicineActivity.class); // the older order writer's add screen
        }
        activity.finish();
    }
}
