/*
 * Shows a searchable list of drug dosing frequencies, and the picked entry goes back to the
 * add-medicine screen. The activity owns one FrequencyPresenter. Text typed in
 * MedicineFrequencyUiView goes to presenter.search, and results come back through
 * showFrequencyList into the view. An empty-string search in onInit fills the list before the user
 * types.
 */
package com.branodor.hospital.function.writerx.medicinefrequency;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

/*
 * 药品频次
 * */
public class MedicineFrequencyActivity extends BaseTitleActivity implements FrequencyView {

    private MedicineFrequencyUiView uiView;
    private FrequencyPresenter presenter = new FrequencyPresenter();

    @Override
    protected MvpPresenter[] providePresenters() {
        return getPresenters();
    }

    protected FrequencyPresenter[] getPresenters() {
        return new FrequencyPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        // The select UI is turned off, and each search text is passed unchanged to the presenter.
        // Clearing the box issues no request of its own.
        uiView = new MedicineFrequencyUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setSearchListener(new SearchRecycleView.SearchListener() {
            @Override
            public void onSearch(String text) {
                presenter.search(text);
            }

            @Override
            public void onSearchCleared() {

            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitleText("用药频次");
        presenter.search("");
    }

    @Override
    public void showFrequencyList(DrugFrequencyListNetResult result) {
        // Relies on createUiView having already assigned uiView. Only the response's data list
        // reaches the view.
        uiView.setData(result.getData());
    }
}
