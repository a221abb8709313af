/*
 * Screen for the schedule-application review list, with a pending tab and an audited tab. Opening
 * the screen and every refresh event clear the presenter and run the two-stage initial load.
 * Scrolling to the end of a tab asks the presenter for that tab's next page. Results come back
 * through the CheckListView methods and are passed straight to CheckListUiView.
 */
package com.branodor.hospital.function.admin.checkapplylist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;

import java.util.ArrayList;

public class CheckListActivity extends BaseTitleActivity implements CheckListView {
    /**
     * Created with the activity, so the presenter array and the load-more callback both work on
     * this same instance.
     */
    private CheckListPresenter presenter = new CheckListPresenter();
    private CheckListUiView uiView;

    @Override
    protected MvpPresenter[] getPresenterArray() {
        return createPresenters();
    }

    protected CheckListPresenter[] createPresenters() {
        return new CheckListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new CheckListUiView(this);
        // Tab position maps to the presenter's viewType: position 0 loads pending (1) and position
        // 1 loads audited (2). Any other position is ignored.
        uiView.setOnLoadMoreCallback(new CheckListUiView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int position) {
                if (position == 0) {
                    presenter.loadData(1, false);
                }else if(position == 1){
                    presenter.loadData(2, false);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("排班申请列表");
        // reset() sets both page counters back to 1, empties the lists and clears the filter, so
        // loadData(3) starts its chain at the pending stage.
        presenter.reset();
        presenter.loadData(3,true);
    }

    @Override
    public void showInitData(ArrayList<ApplyListModel> uncheckedList, ArrayList<ApplyListModel> checkedList) {
        uiView.setInitData(uncheckedList, checkedList);
    }

    @Override
    public void showCheckedData(ArrayList<ApplyListModel> list) {
        uiView.setCheckedData(list);
    }

    @Override
    public void showUncheckedData(ArrayList<ApplyListModel> list) {
        uiView.setUncheckData(list);
    }

    @Override
    protected void onRefresh(String eventID, Object event) {
        super.onRefresh(eventID, event);

        // Any refresh event rebuilds both tabs from page 1, in the same order as onInit.
        presenter.reset();
        presenter.loadData(3,true);
    }
}
