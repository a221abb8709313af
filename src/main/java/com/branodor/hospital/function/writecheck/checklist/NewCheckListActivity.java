/*
 * Lists lab test application forms in one of two modes, chosen by waitDetail.isFrom() from the
 * launch payload. When it is true, the list loads page by page and can be narrowed by a search
 * keyword and a status filter. When it is false, the search and status controls are hidden and the
 * forms for one registration number load in a single request. Every listener shares keyword,
 * statusFilter and pageNum, so each request carries the latest values. A new search, filter,
 * refresh or reload starts again at page 1, and load-more moves to the next page.
 */
package com.branodor.hospital.function.writecheck.checklist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckPresenter;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewCheckListActivity extends BaseTitleActivity implements WriteCheckListView {
    private NewCheckListUiView uiView;
    private WriteCheckListPresenter presenter = new WriteCheckListPresenter();
    private OutCheckPresenter outCheckPresenter = new OutCheckPresenter();
    private WaitDetailsNetResult waitDetail;
    /**
     * Starts as null, so paged requests carry a null keyword until a search sets one.
     */
    private String keyword;
    /**
     * An empty string means no status filter.
     */
    private String statusFilter = "";
    private int pageNum = 1;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected BaseListPresenter[] getPresenters() {
        return new BaseListPresenter[]{presenter, outCheckPresenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new NewCheckListUiView(this);
        // The payload must be a WaitDetailsNetResult. Every later branch reads it, so it is set
        // here before any listener can run.
        waitDetail = (WaitDetailsNetResult) getAction_Data();
        uiView.setClinicDetail(waitDetail);
        uiView.getSearchView().setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                pageNum = 1;
                keyword = s;
                presenter.loadCheckList(false, keyword, statusFilter, pageNum);
            }

            @Override
            public void onClear() {
                pageNum = 1;
                keyword = "";

                // In registration mode, clearing the search makes no request.
                if (waitDetail.isFrom()) {
                    presenter.loadCheckList(false, keyword, statusFilter, pageNum);
                }
            }
        });
        uiView.getSearchView().setOnSelectListener(new SearchRecycleView.OnSelectListener() {
            @Override
            public void onSelect(String s, int position) {
                pageNum = 1;
                uiView.getSearchView().setSearchText("");
                // Maps the chosen label to the status code that is sent: 未提交 to "0", 未签章 to "1",
                // 未缴费 to "2" and 已缴费 to "3". Anything else, such as 全部, gives "" for no filter.
                // The search text is cleared, but the keyword field is not changed here.
                if ("未提交".equals(s)) {
                    statusFilter = "0";
                } else if ("未签章".equals(s)) {
                    statusFilter = "1";
                } else if ("未缴费".equals(s)) {
                    statusFilter = "2";
                } else if ("已缴费".equals(s)) {
                    statusFilter = "3";
                } else {
                    statusFilter = "";
                }
                presenter.loadCheckList(true, keyword, statusFilter, pageNum);
            }
        });
        uiView.setOnSearchViewListener(new NewCheckListUiView.OnSearchViewListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout) {
                uiView.getSearchView().setEditClearFocus();
                pageNum = 1;
                uiView.getSearchView().setSearchText("");
                // Registration mode sets the search hint and reloads the whole list, with no page
                // number.
                if (!waitDetail.isFrom()) {
                    uiView.getSearchView().setHint("患者姓名/检查单号");
                    presenter.loadCheckListByRegiNumber(waitDetail.getData().getRegiNumber(), true);
                } else {
                    presenter.loadCheckList(true, keyword, statusFilter, pageNum);
                }
            }

            @Override
            public void onLoadMore(SmartRefreshLayout refreshLayout) {
                uiView.getSearchView().setEditClearFocus();
                // pageNum also increases in registration mode, where the request takes no page
                // number and simply reloads the same list.
                pageNum = pageNum + 1;
                if (!waitDetail.isFrom()) {
                    presenter.loadCheckListByRegiNumber(waitDetail.getData().getRegiNumber(), true);
                } else {
                    presenter.loadCheckList(true, keyword, statusFilter, pageNum);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("检验申请单");
        // Only paged mode offers the status choices and makes a first paged request; registration
        // mode hides both controls.
        if (waitDetail.isFrom()) {
            List<String> statusList = new ArrayList<>();
            statusList.add("全部");
            statusList.add("未签章");
            statusList.add("未缴费");
            statusList.add("已缴费");
            uiView.getSearchView().setSelectItems(statusList);
            presenter.loadCheckList(true, keyword, statusFilter, pageNum);
        } else {
            uiView.getSearchView().setShowSearchUi(false);
            uiView.getSearchView().setShowSelectUi(false);
            presenter.loadCheckListByRegiNumber(waitDetail.getData().getRegiNumber(), true);
        }
    }

    @Override
    public void showCheckList(List<JyListModelNetResult.DataBean> checkListDetail) {
        uiView.setData(checkListDetail);
    }

    @Override
    public void reload() {
        // Reloads without a dialog. In paged mode loadData also goes back to page 1 but keeps
        // keyword and statusFilter.
        loadData(false);
    }

    @Override
    protected void onRefresh(String filterKey, Object filterTo) {
        super.onRefresh(filterKey, filterTo);
        loadData(false);
    }

    private void loadData(boolean isShowDialog) {
        if (!waitDetail.isFrom()) {
            presenter.loadCheckListByRegiNumber(waitDetail.getData().getRegiNumber(), isShowDialog);
        } else {
            pageNum = 1;
            presenter.loadCheckList(isShowDialog, keyword, statusFilter, pageNum);
        }
    }
}
