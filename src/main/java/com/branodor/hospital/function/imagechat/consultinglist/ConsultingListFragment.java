/*
 * Shows a paged list of ongoing consultations. The fragment builds ConsultingListUiView, owns one
 * ConsultingListPresenter, and turns pull-to-refresh, load-more and chat notices into
 * presenter.loadRecentContacts calls with a page number. It tracks the last page confirmed by a
 * result apart from the page just requested, so a failed load-more can be asked for again. A
 * broadcast receiver is registered in initData and removed in onDestroy, and each notice it
 * delivers reloads the list from page 1.
 */
package com.branodor.hospital.function.imagechat.consultinglist;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.common.receiver.ChatBroadcastReceiver;
import com.branodor.hospital.refresh.RefreshStateListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ConsultingListFragment extends BaseFragment implements ChatBroadcastReceiver.ActionListener, ConsultingListView {
    private ConsultingListUiView uiView;
    private ConsultingListPresenter presenter = new ConsultingListPresenter();
    /**
     * Page of the last result that was shown; it moves only when showConsultingList commits
     * pendingPage or a reset sets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page most recently requested; it differs from currentPage only while a load-more is waiting
     * for its result.
     */
    private int pendingPage = 1;

    @Override
    protected Presenter[] createPresenters() {
        return getPresenterArray();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        return getUiView();
    }

    public static ConsultingListFragment newInstance() {
        ConsultingListFragment fragment = new ConsultingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ConsultingListUiView getUiView() {
        return uiView;
    }


    protected ConsultingListPresenter[] getPresenterArray() {
        return new ConsultingListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new ConsultingListUiView(getContext());
        uiView.setOnRefreshListener(new RefreshStateListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the confirmed one without touching currentPage. With
                // currentPage 2 this requests 3, and currentPage becomes 3 only once that result
                // is shown.
                pendingPage = currentPage + 1;
                presenter.loadRecentContacts(false, pendingPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage =  1;
                pendingPage = 1;
                presenter.loadRecentContacts(false, currentPage);
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ChatBroadcastReceiver chatBroadcastReceiver = new ChatBroadcastReceiver();
        BroadcastManager.getInstance(getActivity()).registerReceiver("com.branodor.imagechat.tzzx", chatBroadcastReceiver);
        chatBroadcastReceiver.setListener(this);
        presenter.loadRecentContacts(false, currentPage);
    }

    @Override
    public void showConsultingList(List<ImageChatListResult.DataBean.ListBean> list) {
        // Commits the requested page, so the next load-more asks for the one after it.
        currentPage = pendingPage;
        uiView.setConsultingData(list);
    }

    @Override
    public void onLoadFailed() {
        // Rolls the request back. With currentPage 2 and pendingPage 3, a failure sets pendingPage
        // to 2, and the next load-more requests page 3 again.
        pendingPage = currentPage;
    }

    @Override
    public void onReceiveEvent(Object event) {
        super.onReceiveEvent(event);
        currentPage = 1;
        pendingPage = 1;
        presenter.loadRecentContacts(false, currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receivers registered under the same action string in initData.
        BroadcastManager.getInstance(getActivity()).unregisterReceivers("com.branodor.imagechat.tzzx");
    }

    @Override
    public void onNoticeReceived() {
        // Called through the listener set in initData. Both pages are reset before reloading, so a
        // later load-more continues from page 2.
        currentPage = 1;
        pendingPage = 1;
        presenter.loadRecentContacts(false, currentPage);
    }
}
