/*
 * Hosts the medicine picker with one presenter and one UI view. Search input from the view goes to
 * the presenter as a non-reset query, and on creation the presenter's current lists are shown
 * before a full reload of both pages starts.
 */
package com.branodor.hospital.function.writerecipe.selmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.ArrayList;

/**
 * 选择药品界面
 */
@Deprecated
public class SelectMedicineActivity extends BaseTitleActivity implements SelectMedicineView {

    private SelectMedicinePresenter presenter = new SelectMedicinePresenter();

    private SelectMedicineUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected SelectMedicinePresenter[] getPresenters() {
        return new SelectMedicinePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new SelectMedicineUiView(this);
        // Searches run as non-reset queries without the loading dialog, so only the page being
        // searched gets new data.
        uiView.setListener(new SelectMedicineUiView.OnSearchListener() {
            @Override
            public void onSearch(String keyWord, boolean isAll) {
                presenter.loadMedicines(keyWord, isAll, false,false);
            }

            @Override
            public void onSearchCleared(boolean isAll) {

            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("选择药品");
        // Pushes the cached lists first so both pages exist before the network returns; the reset
        // load then fetches the all list and chains the common list.
        presenter.showInitData();
        presenter.loadMedicines("", true, true, true);
    }

    @Override
    public void setInitData(ArrayList<SelecMedicineModel> commonMedicines, ArrayList<SelecMedicineModel> allMedicines) {
        uiView.setInitData(commonMedicines,allMedicines);
    }
}
