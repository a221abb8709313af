/*
 * Builds the picker layout: a search box and a two-page navigation list whose page 0 shows common
 * medicines and page 1 all medicines. Search and clear events go to the listener with a flag taken
 * from the page currently shown, and setInitData wraps the two lists into page data. Tapping a row
 * hands the model on to MedicineAddActivity and closes the screen.
 */
package com.branodor.hospital.function.writerecipe.selmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.SearchEditView;
import com.branodor.hospital.widget.navigationrecycle.AdapterCallback;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.branodor.hospital.widget.navigationrecycle.PageData;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

@Deprecated
public class SelectMedicineUiView extends BaseUiView {

    private NavigationRecycleView navigationRecycle;

    private SearchEditView searchEdit;

    private ImageView searchIcon;

    /**
     * Set by the activity; each event checks it for null, so events before it is set are dropped.
     */
    private OnSearchListener listener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public SelectMedicineUiView setListener(OnSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectMedicineUiView(Context context) {
        super(context);
    }

    public SelectMedicineUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.selectmedicine_activity_layout;
    }

    @Override
    public void onCreateView() {

        searchIcon = (ImageView) findViewById(R.id.search_icon);
        // The search box id comes from the uikit R class, not the app's own R.
        searchEdit = (SearchEditView) findViewById(com.netease.nim.uikit.R.id.edit);
        navigationRecycle = (NavigationRecycleView) findViewById(R.id.navigation_recycle);
        searchEdit.setOnSearchListener(new SearchEditView.SearchListener() {
            @Override
            public void onSearch(String keyWord) {
                if (listener != null) {
                    // Any page type other than 0 counts as the all page, matching the viewType
                    // values set in setInitData.
                    boolean isAll = navigationRecycle.getCurrentShowType() != 0;
                    listener.onSearch(keyWord, isAll);
                }
            }

            @Override
            public void onClear() {
                if (listener != null) {
                    boolean isAll = navigationRecycle.getCurrentShowType() != 0;
                    listener.onSearchCleared(isAll);
                }
            }
        });
        // Title order fixes the page indices: common first, all second.
        ArrayList<NavigationTitleView.NavigationItem> navList = new ArrayList<>();
        NavigationTitleView.NavigationItem item1 = new NavigationTitleView.NavigationItem("常用药品");
        NavigationTitleView.NavigationItem item2 = new NavigationTitleView.NavigationItem("全部药品");
        item1.enabled = false;
        item2.enabled = false;
        navList.add(item1);
        navList.add(item2);
        navigationRecycle.setTitles(navList);
        navigationRecycle.setCallback(new AdapterCallback<SelecMedicineModel>() {


            private TextView nameView;

            private TextView specView;

            @Override
            public int getItemLayout() {
                return R.layout.select_medicine_item_layout;
            }

            @Override
            public void convertItem(BaseViewHolder holder, SelecMedicineModel item) {
                // Views are looked up on every bind and stored in fields of the callback, so those
                // fields always point at the most recently bound row.
                nameView = holder.getView(com.netease.nim.uikit.R.id.name);
                specView = holder.getView(R.id.spec);

                nameView.setText(item.name);
                specView.setText(item.spec);
            }

            @Override
            public View getEmptyView() {
                return null;
            }

            @Override
            public void onItemClick(SelecMedicineModel item, int pos) {
                // Without an attached base activity the tap does nothing.
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    // The chosen model goes to postIntentMessage addressed to MedicineAddActivity
                    // before finish closes the picker.
                    activity.postIntentMessage(item,MedicineAddActivity.class);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Always builds two pages in fixed order, even when a list is null; a search passes null for
     * the page it does not update.
     */
    public void setInitData(ArrayList<SelecMedicineModel> commonMedicines, ArrayList<SelecMedicineModel> allMedicines) {
        ArrayList<PageData<SelecMedicineModel>> pageDatas = new ArrayList<>();
        PageData<SelecMedicineModel> page1 = new PageData<>();
        page1.items = commonMedicines;
        page1.viewType = 0;
        pageDatas.add(page1);
        PageData<SelecMedicineModel> page2 = new PageData<>();
        page2.items = allMedicines;
        page2.viewType = 1;
        pageDatas.add(page2);
        navigationRecycle.setInitData(pageDatas);
    }

    /**
     * Callback from the view to the activity; isAll is true when the all page is showing.
     */
    public interface OnSearchListener {

        void onSearch(String keyWord, boolean isAll);

        void onSearchCleared(boolean isAll);
    }
}
