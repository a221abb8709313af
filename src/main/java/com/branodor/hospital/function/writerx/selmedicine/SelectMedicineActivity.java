/*
 * Lets the user pick a medicine from a two-tab list and search it. One SelectMedicinePresenter
 * feeds SelectMedicineUiView. Search callbacks go to presenter.searchMedicines, and loaded lists
 * come back through showMedicines into the view.
 */
package com.branodor.hospital.function.writerx.selmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;

import java.util.ArrayList;

/**
 * 选择药品
 */
public class SelectMedicineActivity extends BaseTitleActivity implements SelectMedicineView {

    private SelectMedicineUiView uiView;
    private SelectMedicinePresenter presenter = new SelectMedicinePresenter();

    @Override
    protected MvpPresenter[] providePresenters() {
        return getPresenters();
    }

    protected SelectMedicinePresenter[] getPresenters() {
        return new SelectMedicinePresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        uiView = new SelectMedicineUiView(this);
        uiView.setListener(new SelectMedicineUiView.SearchListener() {
            @Override
            public void onSearch(String key, boolean type) {
                // The boolean from the view is true when the shown type is nonzero. The two
                // trailing flags are always passed as false. Clearing the search sends no request.
                presenter.searchMedicines(key, type, false, false);
            }

            @Override
            public void onSearchCleared(boolean type) {

            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择药品");
        // Loading starts in onCreate, after super.onCreate. It uses loadMedicines rather than the
        // empty search that the frequency and use-way screens use.
        presenter.loadMedicines();
    }

    @Override
    public void showMedicines(ArrayList<SelectedMedicine> common, ArrayList<SelectedMedicine> nCommon) {
        // common fills the first group and nCommon the second, in that order.
        uiView.setInitData(common, nCommon);
    }
}
