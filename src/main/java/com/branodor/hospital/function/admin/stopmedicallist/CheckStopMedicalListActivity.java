/*
 * Hosts the two-tab list of stop-service applications. It creates the presenter and the UI view,
 * starts a combined load of both tabs on init and on every refresh, and passes the presenter's
 * results on to the UI view. Scrolling in a tab reaches the presenter through the load-more
 * callback, which maps view type 0 to the unaudited load and view type 1 to the audited load.
 */
package com.branodor.hospital.function.admin.stopmedicallist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.ArrayList;

public class CheckStopMedicalListActivity extends BaseTitleActivity implements StopMedicalListView {

    /**
     * Created together with the activity and handed to the base class through getPresenterArray.
     */
    private StopMedicalListPresenter presenter = new StopMedicalListPresenter();

    private CheckStopMedicalListUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected StopMedicalListPresenter[] getPresenters() {
        return new StopMedicalListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new CheckStopMedicalListUiView(this);
        // View type 0 is the unaudited tab and view type 1 the audited tab, matching loadList
        // types 1 and 2. Any other type is ignored.
        uiView.setOnLoadMoreCallback(new CheckStopMedicalListUiView.LoadMoreCallback() {
            @Override
            public void onLoadMore(int type) {
                if (type == 0) {
                    presenter.loadList(1, false);
                } else if (type == 1) {
                    presenter.loadList(2, false);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("停诊申请列表");

        // reset must come first so that the combined load (type 3) starts with the unaudited list
        // at page 1 and with empty lists.
        presenter.reset();
        presenter.loadList(3, true);
    }

    @Override
    public void showInitData(ArrayList<StopMedicalListModel> uncheckList, ArrayList<StopMedicalListModel> checkedList) {
        uiView.setInitData(uncheckList, checkedList);
    }

    @Override
    public void showUncheckedData(ArrayList<StopMedicalListModel> models) {
        uiView.setUncheckData(models);
    }

    @Override
    public void showCheckedData(ArrayList<StopMedicalListModel> models) {
        uiView.setCheckedData(models);
    }

    @Override
    protected void onRefresh(String event, Object o) {
        super.onRefresh(event, o);
        // Repeats the onInit sequence, so a refresh discards the loaded pages and reloads both
        // tabs from page 1.
        presenter.reset();
        presenter.loadList(3, true);
    }
}
