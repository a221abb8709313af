/*
 * List view for the medicine picker. Each row shows a drug's name and specification. A tap either
 * posts the drug back, in edit mode, or starts a new MedicineAddActivity with it, and then
 * finishes the current activity. The activity sets the two mode fields, from once in onInit and
 * editState after each load, and onItemClick reads them to choose a path.
 */
package com.branodor.hospital.function.writerecipe.medicineselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.writerecipe.addmedicine.AddMedicineEvent;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

public class MedicineSelectNewUiView extends SearchRecycleView<MedicineListResponseBody.DataBean> {

    public MedicineSelectNewUiView(Context context) {
        super(context);
    }

    public MedicineSelectNewUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineSelectNewUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public String getHint() {
        return "请输入关键字";
    }

    /**
     * Assigned again on every bind, so they hold only the last bound row's views.
     */
    private TextView nameText;
    private TextView specText;

    @Override
    public void convertItem(BaseViewHolder helper, MedicineListResponseBody.DataBean data) {
        nameText = (TextView) helper.getView(R.id.name);
        // The name view is looked up with the uikit R class and the spec view with the app's R
        // class. Both IDs must exist in the layout that getItemlayout returns.
        specText = (TextView) helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);

        nameText.setText(data.getDrugName());
        specText.setText(data.getDrugSpec());
    }

    // When set, the selected medicine is handed back to an already open MedicineAddActivity
    private boolean editState;
    // The opener's mark for a new line; none means "add"
    private String from;

    @Override
    public void onItemClick(MedicineListResponseBody.DataBean data, int position) {
        // Edit mode posts the raw DataBean. Otherwise the drug is wrapped in a MedicineModel
        // inside an AddMedicineEvent marked with from ("add" when none), and a new
        // MedicineAddActivity is started with it.
        if (editState) {
            getBaseActivity().postIntentMessage(data, MedicineAddActivity.class);
        } else {
            AddMedicineEvent event = new AddMedicineEvent();
            // Example: opened with action "template", the event's from is "template". Opened with
            // no action data, from is null and becomes "add".
            event.setFrom(from == null ? "add" : from);
            MedicineModel entity = new MedicineModel();
            entity.setMedicine(data);
            event.setMedicineModel(entity);
            MedicineAddActivity.toThisActivity(getActivity(), MedicineAddActivity.class,
                    event);
        }
        // Runs on both paths, after the post or after the add screen is started.
        getActivity().finish();
    }

    @Override
    public int getItemlayout() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.select_medicine_item_layout;
    }


    /**
     * The activity only ever passes true, and nothing in this class sets it back to false.
     */
    public void setEditState(boolean state) {
        this.editState = state;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
