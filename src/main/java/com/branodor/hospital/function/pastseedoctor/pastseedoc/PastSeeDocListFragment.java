/*
 * Shows a list of past visits for one patient, taken from the WaitDetailsNetResult passed in the
 * fragment's arguments. createViewLifecycle builds the list view, reads that result back, and asks
 * the presenter for the list by the patient's id card. It also wires pull-to-refresh to the same
 * request. The presenter answers through showPastSeeDocList, which hands the rows to the view.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoc;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PastSeeDocListFragment extends BaseFragment implements PastSeeDocListView {
    private PastSeeDocListUiView uiView;
    private WaitDetailsNetResult waitDetails;
    /**
     * Created together with the fragment and wrapped by getPresenters in a one-element array, so
     * the presenter handed to the base class is the same one used for the loads below.
     */
    private PastSeeDocListPresenter presenter = new PastSeeDocListPresenter();

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        return getUiView();
    }

    /**
     * Stores the result under the "wait_detail" key, which createViewLifecycle reads back, so the
     * fragment is meant to be created here rather than with the bare constructor.
     */
    public static PastSeeDocListFragment newInstance(WaitDetailsNetResult waitDetails){
        PastSeeDocListFragment fragment = new PastSeeDocListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wait_detail",waitDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PastSeeDocListUiView getUiView() {
        return uiView;
    }

    protected PastSeeDocListPresenter[] getPresenters() {
        return new PastSeeDocListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new PastSeeDocListUiView(getContext());
        waitDetails = (WaitDetailsNetResult)getArguments().getSerializable("wait_detail");
        // With no stored result, nothing is requested, either now or on refresh.
        if(waitDetails != null){
            presenter.loadPastSeeDocList(waitDetails.getData().getIdCard());
        }
        // A refresh repeats the first load with the same id card read at creation.
        uiView.setOnRefreshListener(new PastSeeDocListUiView.OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout) {
                if(waitDetails != null){
                    presenter.loadPastSeeDocList(waitDetails.getData().getIdCard());
                }
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void showPastSeeDocList(List<PastSeeDocListReponseBody.DataBean> data) {
        uiView.setData(data);
    }
}
