/*
 * Lets the user pick a medicine. The screen first shows the common medicines and switches to a
 * full-catalogue search when the user types. onInit reads the opener's action data, passes it to
 * the list view as the source mark and loads the common list. A search loads type "all", and
 * clearing the box loads type "common" again. Each result arrives in showMedicines, which fills
 * the list and, for the "edit" action, turns on edit mode, so a tap posts the drug back instead of
 * opening a new add screen.
 */
package com.branodor.hospital.function.writerecipe.medicineselect;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

public class MedicineSelectNewActivity extends BaseTitleActivity implements MedicineSelectView {

    private MedicineSelectPresenter presenter = new MedicineSelectPresenter();
    private MedicineSelectNewUiView uiView;
    /**
     * Set once in onInit and read again after every load in showMedicines.
     */
    private String actionData;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MedicineSelectPresenter[] getPresenters() {
        return new MedicineSelectPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicineSelectNewUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setEditRequestFocus(getActivity());
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String searchStr) {
                presenter.loadMedicines(searchStr, MedicineSelectPresenter.TYPE_ALL);
            }

            @Override
            public void onClear() {
                // Clearing returns to the starting state, the common list with no keyword, instead
                // of keeping the last search results.
                presenter.loadMedicines("", MedicineSelectPresenter.TYPE_COMMON);
            }


        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("选择药品");
        // Action data "edit" turns on edit mode after each load; "restart" or "template" (the
        // reissue and template screens) marks the new line for that screen. The value is cast to
        // String, so any other payload type throws here.
        actionData = (String) getAction_Data();
        uiView.setFrom(actionData);
        presenter.loadMedicines("", MedicineSelectPresenter.TYPE_COMMON);
    }

    @Override
    public void showMedicines(List<MedicineListResponseBody.DataBean> dataBeans) {
        uiView.setData(dataBeans);
        // Edit mode is set only after setData on a load. Until the first load returns, a tap still
        // takes the non-edit path.
        if ("edit".equals(actionData)) {
            uiView.setEditState(true);
        }
    }
}
