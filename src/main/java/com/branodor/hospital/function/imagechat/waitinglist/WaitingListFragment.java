/*
 * Shows the paged list of patients waiting for consultation and drives its loading. The UI view
 * reports refresh, load-more and consult taps through its listener. Those calls go to
 * WaitingListPresenter, which answers through the WaitingListView methods. Two counters track
 * paging: pendingPageNumber is the page being requested and pageNumber is the page last shown, and
 * showWaitingList and onLoadFailed settle one against the other. Starting a consultation reloads
 * page 1, posts an event to ConsultingListFragment and opens the chat session.
 */
package com.branodor.hospital.function.imagechat.waitinglist;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.function.imagechat.consultinglist.ConsultingListFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 待接诊列表
 */
public class WaitingListFragment extends BaseFragment implements WaitingListView {

    private WaitingListUiView uiView;
    private WaitingListPresenter presenter = new WaitingListPresenter();

    /**
     * Page last delivered to the view, 1-based; refresh and starting a consultation reset it to 1.
     */
    private int pageNumber = 1;

    /**
     * Page of the request in flight; showWaitingList copies it into pageNumber when a list
     * arrives.
     */
    private int pendingPageNumber = 1;

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        return getWaitingUiView();
    }

    public static WaitingListFragment newInstance() {
        WaitingListFragment fragment = new WaitingListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public WaitingListUiView getWaitingUiView() {
        return uiView;
    }

    protected WaitingListPresenter[] getPresenters() {
        return new WaitingListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new WaitingListUiView(getContext());
        uiView.setOnClinicClickListener(new WaitingListUiView.OnClinicClickListener() {
            @Override
            public void onRefresh4(RefreshLayout refreshLayout) {
                // Both counters go back to 1, so a later load-more asks for page 2.
                pageNumber = 1;
                pendingPageNumber = 1;
                presenter.queryRecentContacts2(true,pageNumber);
            }

            @Override
            public void onLoadMore2(RefreshLayout refreshLayout) {
                // The page is incremented once it has loaded. For example, after pages 1 and 2
                // have loaded, load-more asks for page 3.
                pendingPageNumber = pageNumber + 1;
                presenter.queryRecentContacts2(true,pendingPageNumber);
            }

            @Override
            public void onConsultClick(UserChatInfoModel userChatInfo) {
                // Sends "2" as the new consult status; when the request succeeds, the presenter
                // calls onStartConsult.
                presenter.updateConsultStatus(userChatInfo,"2",true);
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle extra) {
        super.initData(extra);
        // The first load uses pageNumber, which is still 1 here, and shows progress.
        presenter.queryRecentContacts2(true,pageNumber);
    }

    /**
     * 展示待接诊列表
     */
    @Override
    public void showWaitingList(List<ImageChatListResult.DataBean.ListBean> data) {
        // Trace: when a request for page 3 fails, onLoadFailed first sets pending back to 2. This
        // line then leaves pageNumber at 2, so the next load-more asks for page 3 again.
        pageNumber = pendingPageNumber;
        uiView.setWaitingData(data);
    }

    @Override
    public void onLoadFailed() {
        pendingPageNumber = pageNumber;
    }

    /**
     * 开始接诊
     */
    @Override
    public void onStartConsult(UserChatInfoModel userChatInfo) {
        pageNumber = 1;
        pendingPageNumber = 1;
        // Reloads page 1 without a progress indicator, which replaces the presenter's accumulated
        // list.
        presenter.queryRecentContacts2(false,pageNumber);
        // Posts an event with a null payload to ConsultingListFragment while this list reloads.
        postEventTo(null, ConsultingListFragment.class);
        // Opens the chat using the patient's userId and passes the whole model along with it.
        NimUIKit.startP2PSession(getActivity(),userChatInfo.userId,userChatInfo);
    }
}
