/*
 * Drives the messages tab: it keeps two page counters, asks NoticeMessagePresenter for pages and
 * hands the results to NoticeMessageUiView. A page index is staged in pendingPageIndex before a
 * request and committed only in showMessages. onLoadFailed rolls the stage back first, so a failed
 * page is asked for again next time. Tapping a row marks it read when it is unread and opens its
 * detail. Every list or read update reposts the unread count to HomeActivity.
 */
package com.branodor.hospital.function.home.noticemessagelist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.home.notification.NotificationDetailActivity;
import com.branodor.hospital.refresh.RefreshStateListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Messages tab of HomeActivity: lists the messages, opens one in NotificationDetailActivity and
 * marks it read. The unread count goes to the tab badge.
 */
public class NoticeMessageFragment extends BaseFragment implements NoticeMessageView {

    private NoticeMessagePresenter presenter = new NoticeMessagePresenter();
    private NoticeMessageUiView uiView;
    /**
     * Last page shown; pendingPageIndex is the page in flight. Example: at page 2 a load-more
     * stages 3. Success commits 3, while failure restores 2, so the next load-more asks for 3
     * again.
     */
    private int pageIndex = 1;
    private int pendingPageIndex = 1;

    @Override
    protected Presenter[] createPresenters() {
        return new NoticeMessagePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new NoticeMessageUiView(getContext());
        uiView.setOnRefreshListener(new RefreshStateListener() {
            @Override
            public void onHeaderStateChanged(RefreshLayout refreshLayout) {
                // Load-more arrives here, following the UiView routing, and asks for the page
                // after the committed one.
                pendingPageIndex = pageIndex + 1;
                presenter.loadMessages(false, pendingPageIndex);
            }

            @Override
            public void onFooterStateChanged(RefreshLayout refreshLayout) {
                // Pull-to-refresh arrives here and restarts at page 1, resetting both counters.
                pageIndex = 1;
                pendingPageIndex = 1;
                presenter.loadMessages(false, pageIndex);
            }
        });
        uiView.setOnMessageClickListener(new NoticeMessageUiView.OnMessageClickListener() {
            @Override
            public void onMessageClick(MyMessageModel message) {
                // Only unread rows (status "0") send the read request. The detail screen opens at
                // once without waiting for that request.
                if ("0".equals(message.status)) {
                    presenter.markRead(message);
                }
                NotificationDetailActivity.toThisActivity(getActivity(), NotificationDetailActivity.class, message);
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadMessages(false, pageIndex);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Each time the tab shows, paging restarts from page 1, so the list and the badge are
        // reloaded.
        pageIndex = 1;
        pendingPageIndex = 1;
        presenter.loadMessages(false, pageIndex);
    }

    @Override
    public void showMessages(List<MyMessageModel> list) {
        pageIndex = pendingPageIndex;
        uiView.setMessages(list);
        showUnreadBadge();
    }

    @Override
    public void onLoadFailed() {
        pendingPageIndex = pageIndex;
    }

    @Override
    public void onMessageRead(MyMessageModel message) {
        uiView.refreshRows();
        showUnreadBadge();
    }

    private void showUnreadBadge() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).postIntentMessage(presenter.unreadCount(), HomeActivity.class);
        }
    }
}
