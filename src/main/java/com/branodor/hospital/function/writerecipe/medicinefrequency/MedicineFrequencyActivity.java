/*
 * Shows a searchable list of drug-frequency entries. onInit loads the list with an empty keyword,
 * and each search loads it again through the presenter. The presenter calls showFrequencies, which
 * gives the result's data rows to the list view. The search listener and onInit use the same
 * presenter instance that getPresenters returns.
 */
package com.branodor.hospital.function.writerecipe.medicinefrequency;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

public class MedicineFrequencyActivity extends BaseTitleActivity implements MedicineFrequencyView {

    private MedicineFrequencyUiView uiView;
    /**
     * Created with the activity, so the listener built in buildUiView and the call in onInit reach
     * the presenter that the base class was given.
     */
    private MedicineFrequencyPresenter presenter = new MedicineFrequencyPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MedicineFrequencyPresenter[] getPresenters() {
        return new MedicineFrequencyPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicineFrequencyUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String searchStr) {
                presenter.loadFrequencies(searchStr);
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
        setCenterTitle("用药频次");
        // The first load sends an empty keyword, and the presenter still puts it into the
        // parameter map.
        presenter.loadFrequencies("");

    }

    @Override
    public void showFrequencies(DrugFrequencyListNetResult result) {
        uiView.setData(result.getData());
    }
}
