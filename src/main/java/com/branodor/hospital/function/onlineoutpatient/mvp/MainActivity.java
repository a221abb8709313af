/*
 * Hosts the online outpatient screen: it builds MainUiView, owns one MainPresenter and relays
 * between them. View events such as load more, pull-to-refresh and start of consultation become
 * presenter calls, and the presenter's results come back through the MainView methods, which hand
 * the lists to the view. List index 0 is the waiting list and 1 the received list; the presenter's
 * loadList type is 1, 2, or 3 for both in turn.
 */
package com.branodor.hospital.function.onlineoutpatient.mvp;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends BaseTitleActivity implements MainView{
    private MainUiView uiView;
    /**
     * Created with the activity, so it exists before onCreate and buildUiView use it.
     */
    private MainPresenter presenter = new MainPresenter();

    private SmartRefreshLayout refreshLayout;

    long createTime = new Date().getTime();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MainPresenter[] getPresenters() {
        return new MainPresenter[] {presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MainUiView(this);
        uiView.setListener(new MainUiView.MainUiListener() {
            @Override
            public void onPageSelected(int index) {
                // Reached through load more on a page; index 0 maps to loadList type 1 for waiting
                // and index 1 to type 2 for received, without the loading indicator.
                if(index == 0) {
                    presenter.loadList(1,false);
                } else if(index == 1) {
                    presenter.loadList(2,false);
                }
            }

            @Override
            public void onPatientClick(MainRecycleModel model) {
                presenter.startClinic(model,true);
            }

            @Override
            public void onRefresh(SmartRefreshLayout layout, int index) {
                // Kept so the append callbacks below can act on the layout that started the
                // refresh; until the first refresh it stays null.
                refreshLayout = layout;
                if(index == 0) {
                   presenter.resetWaitList();
                   presenter.loadList(1,false);
                } else if(index == 1) {
                    presenter.resetReceivedList();
                    presenter.loadList(2,false);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads both lists in one chain with the loading indicator shown; the presenter hands both
        // to showInitData once the received step finishes.
        presenter.loadList(3,true);
        presenter.showHospitalTitle();
    }

    @Override
    protected void onFirstFrameClick() {
        super.onFirstFrameClick();
    }

    @Override
    protected void onSecondFrameClick() {
        super.onSecondFrameClick();
    }

    @Override
    public boolean isShowBackButton() {
        return true;
    }

    @Override
    public void showInitData(ArrayList<MainRecycleModel> waitlist, ArrayList<MainRecycleModel> received_models) {
        uiView.setInitData(waitlist,received_models);
    }

    @Override
    public void showWaitList(ArrayList<MainRecycleModel> waitlist) {
        uiView.refreshWaitList(waitlist);
    }

    @Override
    public void showReceivedList(ArrayList<MainRecycleModel> received_models) {
        uiView.refreshReceivedList(received_models);
    }

    @Override
    public void appendWaitList(ArrayList<MainRecycleModel> waitlist) {
        uiView.setWaitList(waitlist);
        // Nothing is done to a layout before a pull-to-refresh has stored one.
        if(refreshLayout != null) refreshLayout.b();
    }

    @Override
    public void appendReceivedList(ArrayList<MainRecycleModel> received_modles) {
        uiView.setReceivedList(received_modles);
        if(refreshLayout != null) refreshLayout.b();
    }

    @Override
    public void showTitle(String title) {
        setCenterTitle("线上门诊");
    }

    @Override
    public void onPageSelected(int index) {

    }

    @Override
    public void openPatientDetail(MainRecycleModel model) {
        // Reached after the server accepts a start of consultation: both lists are rebuilt from
        // page 1 so the row's new state appears, then the detail screen opens.
        presenter.resetAll();
        presenter.loadList(3,false);
        SeeDoctorDetailsActivity.start(MainActivity.this,model);
    }


    @Override
    protected void onRefresh(String action, Object data) {
        super.onRefresh(action, data);
        // The "medical_already_write" action reloads only the waiting list; every other action
        // reloads both.
        if("medical_already_write".equals(action)) {
            presenter.resetWaitList();
            presenter.loadList(1,false);

        } else {
            presenter.resetAll();
            presenter.loadList(3,false);
        }
    }
}
