/*
 * Builds the medicine picker view: a search box over a two-tab NavigationRecycleView whose groups
 * hold common and all medicines. Text changes become SearchListener calls tagged with the current
 * show type. The host pushes loaded lists in through setInitData. A tapped row is sent to
 * AddMedicineActivity, and then the host closes. Events are dropped while listener is null, so
 * setListener must run before the user types.
 */
package com.branodor.hospital.function.writerx.selmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.SearchEditView;
import com.branodor.hospital.widget.navigationrecycle.NavigationGroup;
import com.branodor.hospital.widget.navigationrecycle.NavigationItemCallback;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

/**
 * 选择药品控件
 */
public class SelectMedicineUiView extends BaseUiView {

    /**
     * Null until setListener runs; both text callbacks check it before use.
     */
    private SearchListener listener;

    /**
     * Returns this so the call can be chained.
     */
    public SelectMedicineUiView setListener(SearchListener listener) {

        this.listener = listener;
        return this;
    }

    private ImageView searchIcon;
    private SearchEditView searchEdit;
    private NavigationRecycleView navigationRecycle;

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
    public void initViews() {
        searchIcon = findViewById(R.id.search_icon);
        searchEdit = findViewById(R.id.edit);
        navigationRecycle = findViewById(R.id.navigation_recycle);
        searchEdit.setTextChangeListener(new SearchEditView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                if (listener != null) {
                    int currentPosition = navigationRecycle.getCurrentShowType();
                    // Any show type other than 0 maps to true. With groups built by setInitData,
                    // type 1 (the ncommon group) gives true and type 0 gives false.
                    boolean type = currentPosition != 0;
                    listener.onSearch(text, type);
                }
            }

            @Override
            public void onTextCleared() {
                if (listener != null) {
                    // Uses the same mapping as onTextChanged, so a clear reports the same tab flag
                    // as a search would.
                    int currentPosition = navigationRecycle.getCurrentShowType();
                    boolean type = currentPosition != 0;
                    listener.onSearchCleared(type);
                }
            }
        });

        // Titles are added in the same order as the groups in setInitData, common first and then
        // all.
        ArrayList<NavigationTitleView.NavigationTitleItem> tabItems = new ArrayList<>();
        NavigationTitleView.NavigationTitleItem first = new NavigationTitleView.NavigationTitleItem("常用药品");
        NavigationTitleView.NavigationTitleItem second = new NavigationTitleView.NavigationTitleItem("全部药品");
        first.selected = false;
        second.selected = false;
        tabItems.add(first);
        tabItems.add(second);
        navigationRecycle.setTitles(tabItems);
        navigationRecycle.setItemCallback(new NavigationItemCallback<SelectedMedicine>() {

            // These hold only the last bound row's views, because bindItem reassigns them for
            // every row.
            private TextView nameText;
            private TextView specText;

            @Override
            public void bindItem(BaseViewHolder holder, SelectedMedicine baseDataEntry) {
                nameText = holder.getView(R.id.name);
                specText = holder.getView(R.id.spec);
                nameText.setText(baseDataEntry.name);
                specText.setText(baseDataEntry.spec);
            }

            @Override
            public void onItemSelected(SelectedMedicine baseDataEntry) {
                // A null activity makes the tap a no-op. Otherwise the medicine goes to
                // AddMedicineActivity, and then the picker finishes.
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    activity.sendDataTo(baseDataEntry, AddMedicineActivity.class);
                    activity.finish();
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.select_medicine_item_layout;
            }

            @Override
            public View getEmptyView() {
                return null;
            }
        });

    }

    /**
     * Groups are built in a fixed order: common with type 0, then ncommon with type 1. The lists
     * are stored by reference, so later changes the caller makes to them show through group.items.
     * Each call creates new group objects.
     */
    public void setInitData(ArrayList<SelectedMedicine> common, ArrayList<SelectedMedicine> ncommon) {
        ArrayList<NavigationGroup> navigationGroups = new ArrayList<>();
        NavigationGroup<SelectedMedicine> group = new NavigationGroup<>();
        group.items = common;
        group.type = 0;
        navigationGroups.add(group);
        NavigationGroup<SelectedMedicine> group1 = new NavigationGroup<>();
        group1.items = ncommon;
        group1.type = 1;
        navigationGroups.add(group1);
        navigationRecycle.setInitData(navigationGroups);
    }

    /**
     * Both callbacks receive currentType as false when the shown type is 0 and true for any other
     * type.
     */
    public interface SearchListener {
        void onSearch(String key, boolean currentType);

        void onSearchCleared(boolean currentType);
    }
}
