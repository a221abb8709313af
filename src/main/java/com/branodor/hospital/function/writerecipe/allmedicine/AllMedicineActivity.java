/*
 * Screen that searches the whole medicine dictionary. Typed search text goes to the presenter with
 * type "all", and the returned list comes back through showMedicineList into the list view. The
 * screen adds itself to ActivityStack so that picking an item, which finishes every stacked
 * activity, also closes it.
 */
package com.branodor.hospital.function.writerecipe.allmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ActivityStack;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

public class AllMedicineActivity extends BaseTitleActivity implements AllMedicineView {

    private AllMedicineUiView uiView;
    /**
     * Made at field initialisation so it exists when the search listener built in buildUiView
     * calls it.
     */
    private AllMedicinePresenter presenter = new AllMedicinePresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected AllMedicinePresenter[] getPresenters() {
        return new AllMedicinePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new AllMedicineUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                // Each search sends the text with the fixed type "all".
                presenter.loadMedicines(s, "all");
            }

            @Override
            public void onCancel() {

            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("全部药品");

        // The check keeps the screen from being added to the stack twice when onInit runs again.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.addActivity(this);
        }
    }

    @Override
    public void showMedicineList(MedicineListResponseBody body) {
        // Replaces the list with the response's data entries.
        uiView.setData(body.getData());
    }
}
