/*
 * List view for the frequency screen, built on SearchRecycleView. Each row shows a frequency
 * description followed by its short code. Tapping a row posts the chosen entry with two add-screen
 * classes as targets and then finishes the current activity. It has no header view.
 */
package com.branodor.hospital.function.writerecipe.medicinefrequency;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

public class MedicineFrequencyUiView extends SearchRecycleView<DrugFrequencyListNetResult.DataBean> {

    public MedicineFrequencyUiView(Context context) {
        super(context);
    }

    public MedicineFrequencyUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineFrequencyUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public String getHint() {
        return "请输入用药频次关键字";
    }

    /**
     * Assigned again on every bind, so it only ever points at the most recently bound row's text
     * view.
     */
    TextView frequencyText;

    @Override
    public void convertItem(BaseViewHolder helper, DrugFrequencyListNetResult.DataBean data) {
        frequencyText = (TextView) helper.getView(R.id.medicine_way_frq);
        // Example: an entry with description "twice daily" and code "BID" shows as "twice
        // daily（简码：BID）".
        frequencyText.setText(data.getFreqDesc() + "（简码：" + data.getFreqCode() + "）");
    }

    @Override
    public int getItemlayout() {
        return R.layout.item_add_medicine_frq_way_list;
    }


    @Override
    public void onItemClick(DrugFrequencyListNetResult.DataBean data, int position) {
        BaseActivity activity = (BaseActivity) getActivity();

        if (activity != null) {
            // The same DataBean is posted twice, once with each add-screen class as the target.
            activity.postIntentMessage(data, MedicineAddActivity.class);
            activity.postIntentMessage(data, AddMedicineActivity.class); // the older order writer's add screen
        }
        activity.finish();

    }
}
