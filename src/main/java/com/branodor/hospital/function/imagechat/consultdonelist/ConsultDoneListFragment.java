/*
 * Lists completed consultations page by page through the presenter. initData loads page 1,
 * pull-to-refresh reloads page 1 and load-more asks for the next page. The requested page stays in
 * pendingPageIndex until the presenter answers. showList then commits it to pageIndex, and
 * onLoadFailed rolls it back; the presenter calls onLoadFailed just before showList on failure.
 */
package com.branodor.hospital.function.imagechat.consultdonelist;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.refresh.RefreshStateListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ConsultDoneListFragment extends BaseFragment implements ConsultDoneListView {

    private ConsultDoneListUiView uiView;

    private ConsultDoneListPresenter presenter = new ConsultDoneListPresenter();

    /**
     * One-based page number. Pull-to-refresh resets it to 1 and a successful load-more increments it.
     */
    private int pageIndex = 1;

    /**
     * The page last asked for. For example, with pageIndex 2, load-more sets this to 3. A success
     * makes pageIndex 3, while a failure resets this to 2, so the following showList leaves
     * pageIndex at 2.
     */
    private int pendingPageIndex = 1;

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new ConsultDoneListUiView(getContext());
        // The UI view wires load-more to onHeaderStateChanged and pull-to-refresh to
        // onFooterStateChanged. Both calls skip the loading indicator.
        uiView.setOnRefreshListener(new RefreshStateListener() {
            @Override
            public void onHeaderStateChanged(RefreshLayout refreshLayout) {
                //加载更多
                pendingPageIndex = pageIndex + 1;
                presenter.loadList(false, pendingPageIndex);
            }

            @Override
            public void onFooterStateChanged(RefreshLayout refreshLayout) {
                //刷新
                pageIndex = 1;
                pendingPageIndex = 1;
                presenter.loadList(false, pageIndex);
            }
        });
        return uiView;
    }


    public static ConsultDoneListFragment newInstance() {
        ConsultDoneListFragment fragment = new ConsultDoneListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ConsultDoneListUiView getUiView() {
        return uiView;
    }

    protected ConsultDoneListPresenter[] getPresenters(){
        return new ConsultDoneListPresenter[]{presenter};
    }

    @Override
    protected void initData(Bundle savedInstancestate) {
        super.initData(savedInstancestate);
        // Only this first load shows the loading indicator.
        presenter.loadList(true,pageIndex);
    }

    @Override
    public void showList(List<ImageChatListResult.DataBean.ListBean> list) {
        pageIndex = pendingPageIndex;
        uiView.setConsultDoneData(list);
    }

    @Override
    public void onLoadFailed() {
        pendingPageIndex = pageIndex;
    }
}
