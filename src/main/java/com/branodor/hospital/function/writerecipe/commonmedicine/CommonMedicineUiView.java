/*
 * Builds the medicine selection screen: a search button that opens AllMedicineActivity, and a
 * recycler list whose rows show each drug's name and spec. setData fills the list with the
 * presenter's result through the delegate installed in onCreateView. Tapping a row posts the
 * chosen bean addressed to two add-medicine activity classes and then finishes the hosting
 * activity.
 */
package com.branodor.hospital.function.writerecipe.commonmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.function.writerecipe.allmedicine.AllMedicineActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class CommonMedicineUiView extends BaseUiView {
    /**
     * Both view fields are assigned only in onCreateView, so setData must not run before that.
     */
    private TextView searchButton;
    private MRecycleView medicineList;

    public CommonMedicineUiView(Context context) {
        super(context);
    }

    public CommonMedicineUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list is handed as is to MRecycleView, which renders each item with the delegate below.
     */
    public void setData(List<MedicineListResponseBody.DataBean> list) {
        medicineList.setData(list);
    }

    @Override
    public void onCreateView() {
        // These ids must exist in the layout returned by getLayoutRes, or the casts and listener
        // calls fail.
        searchButton = (TextView) findViewById(R.id.search_all_medicine);
        medicineList = (MRecycleView) findViewById(R.id.common_medicine_recycler);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMedicineUiView.this.toActivity(AllMedicineActivity.class);
            }
        });

        medicineList.setDelegate(new RecycleDelegate<MedicineListResponseBody.DataBean>() {

            // These hold the views of whichever row was bound last; bindItem reassigns them for
            // every row, so they are only meaningful inside that call.
            private TextView nameView;
            private TextView specView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, MedicineListResponseBody.DataBean item) {
                bindItem(adapter, holder, item);
            }

            @Override
            public void onItemClick(MedicineListResponseBody.DataBean bean, int position) {
                onItemSelected(bean, position);
            }

            @Override
            public int getLayout() {
                // Each row is inflated from this layout, which must contain the name and spec ids
                // used in bindItem.
                return R.layout.select_medicine_item_layout;
            }

            @Override
            public View emptyView() {
                // Returning null means no empty-state view is supplied.
                return null;
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, MedicineListResponseBody.DataBean item) {
                // The name id is resolved from a library R class rather than the app's own R,
                // while spec uses the app's; both must match ids in select_medicine_item_layout.
                nameView = holder.getView(com.netease.nim.uikit.R.id.name);
                specView = holder.getView(R.id.spec);
                nameView.setText(item.getDrugName());
                specView.setText(item.getDrugSpec());
            }

            public void onItemSelected(MedicineListResponseBody.DataBean bean, int position) {
                // If no BaseActivity is available, the tap does nothing: nothing is posted and the
                // screen stays open.
                BaseActivity activity = CommonMedicineUiView.this.getBaseActivity();
                if (activity != null) {
                    // The same bean is posted for both target classes before finish, so the
                    // selection is sent out whichever add screen is waiting.
                    activity.postIntentMessage(bean, MedicineAddActivity.class);
                    activity.postIntentMessage(bean, AddMedicineActivity.class); // the older order writer's add screen
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.commonmedicine_activity_layout;
    }
}
