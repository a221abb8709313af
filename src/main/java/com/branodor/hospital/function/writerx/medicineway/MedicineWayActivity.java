/*
 * Shows a searchable list of drug use ways, and the picked entry goes back to the add-medicine
 * screen. One UseWayPresenter is driven by the MedicineWayUiView search listener, and results
 * return through showUseWayList. An empty-string search in onInit fills the list before any input.
 */
package com.branodor.hospital.function.writerx.medicineway;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

/*
 * 用药方式
 * */
public class MedicineWayActivity extends BaseTitleActivity implements UseWayView {

    private MedicineWayUiView uiView;
    private UseWayPresenter presenter = new UseWayPresenter();

    @Override
    protected MvpPresenter[] providePresenters() {
        return getPresenters();
    }

    protected UseWayPresenter[] getPresenters() {
        return new UseWayPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        // The select UI is turned off, and each search text goes unchanged to the presenter.
        // Clearing the box issues no request of its own.
        uiView = new MedicineWayUiView(this);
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
        setTitleText("用药方式");
        presenter.search("");
    }

    @Override
    public void showUseWayList(DrugUseWayListNetResult result) {
        // Relies on createUiView having already assigned uiView. Only the response's data list is
        // handed to the view.
        uiView.setData(result.getData());
    }
}
