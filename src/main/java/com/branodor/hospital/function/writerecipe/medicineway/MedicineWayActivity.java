/*
 * Shows a searchable list of drug use-way entries. onInit loads the list with an empty keyword,
 * and each search loads it again through the presenter. The presenter calls showUseWays, which
 * gives the result's data rows to the list view. The listener and onInit share the presenter
 * instance that getPresenters returns.
 */
package com.branodor.hospital.function.writerecipe.medicineway;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

public class MedicineWayActivity extends BaseTitleActivity implements MedicineWayView {

    private MedicineWayUiView uiView;
    /**
     * Created with the activity, so the listener and onInit reach the same presenter that the base
     * class manages.
     */
    private MedicineWayPresenter presenter = new MedicineWayPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MedicineWayPresenter[] getPresenters() {
        return new MedicineWayPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicineWayUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String searchStr) {
                presenter.loadUseWays(searchStr);
            }

            @Override
            public void onClear() {

            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("用药方式");
        presenter.loadUseWays("");
    }

    @Override
    public void showUseWays(DrugUseWayListNetResult result) {
        uiView.setData(result.getData());
    }
}
