/*
 * Lists exam requisitions in one of two modes, chosen by the visit data passed in. When isFrom()
 * is true it pages through requisitions with keyword and status filters; otherwise it shows the
 * requisitions of one registration number with search and filter hidden. The UI view raises
 * search, clear, filter, refresh and load-more events, and each resets or advances currentPage and
 * asks WriteExamListPresenter to reload. The presenter answers through showList, or through
 * showEmpty after an abolish, which reloads. keyword, statusCode and currentPage persist between
 * events, so each reload reuses the current filters.
 */
package com.branodor.hospital.function.writetest.testlist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writetest.outexam.OutExamPresenter;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WriteExamListActivity extends BaseTitleActivity implements TestListView {
    /**
     * Position 0 of the presenter arrays; WriteExamSearchView takes the presenter at that position
     * to abolish a row.
     */
    private WriteExamListPresenter listPresenter = new WriteExamListPresenter();
    private OutExamPresenter outExamPresenter = new OutExamPresenter();
    private WaitDetailsNetResult waitDetails;
    private WriteExamListUiView uiView;
    /**
     * 关键字
     */
    private String keyword;

    /**
     * Empty means no status filter, and the presenter then leaves statusCode out of the request.
     */
    private String statusCode = "";

    /**
     * One-based page for the paged query; search, clear, filter and refresh set it back to 1.
     */
    private int currentPage = 1;

    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    /**
     * Builds a new array on each call but always over the same two fields, so position 1 is the
     * single outExamPresenter that row buttons fetch for submit and sign.
     */
    protected BaseListPresenter[] createPresenters() {
        return new BaseListPresenter[]{listPresenter, outExamPresenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new WriteExamListUiView(this);
        //就诊数据带入
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        uiView.setClinicDetail(waitDetails);

        //查询监听
        uiView.getSearchView().setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                currentPage = 1;
                keyword = key;
                listPresenter.loadExamList(false, keyword, statusCode, currentPage);
            }

            @Override
            public void onClear() {
                currentPage = 1;
                keyword = "";
                // Clearing the box refetches only in paged mode, because the registration list
                // sends no keyword.
                if (waitDetails.isFrom()) {
                    listPresenter.loadExamList(false, keyword, statusCode, currentPage);
                }
            }
        });
        //状态筛选监听
        uiView.getSearchView().setOnSelectListener(new SearchRecycleView.OnSelectListener() {
            @Override
            public void onSelect(String selectStr, int index) {
                currentPage = 1;
                uiView.getSearchView().setSearchText("");
                // Maps labels to codes, e.g. choosing 未缴费 sends statusCode 2 from page 1 with
                // loading shown; 全部 and any other label fall through to empty, meaning all
                // statuses.
                if ("未提交".equals(selectStr)) {
                    statusCode = "0";
                } else if ("未签章".equals(selectStr)) {
                    statusCode = "1";
                } else if ("未缴费".equals(selectStr)) {
                    statusCode = "2";
                } else if ("已缴费".equals(selectStr)) {
                    statusCode = "3";
                } else {
                    statusCode = "";
                }
                listPresenter.loadExamList(true, keyword, statusCode, currentPage);
            }
        });
        //下拉刷新上拉加载更多
        uiView.setOnSearchViewListener(new WriteExamListUiView.RefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshlayout) {
                uiView.getSearchView().setEditClearFocus();
                currentPage = 1;
                uiView.getSearchView().setSearchText("");
                if (!waitDetails.isFrom()) {
                    uiView.getSearchView().setHint("患者姓名/检查单号");
                    listPresenter.loadByRegiNumber(waitDetails.getData().getRegiNumber(), true);
                } else {
                    listPresenter.loadExamList(true, keyword, statusCode, currentPage);
                }
            }

            @Override
            public void onLoadMore(SmartRefreshLayout refreshlayout) {
                uiView.getSearchView().setEditClearFocus();
                // Advances the page, e.g. from 2 to 3, and the presenter appends page 3 to the
                // rows it already holds; the registration query sends no page, so in that mode the
                // same list is fetched again.
                currentPage = currentPage + 1;
                if (!waitDetails.isFrom()) {
                    listPresenter.loadByRegiNumber(waitDetails.getData().getRegiNumber(), true);
                } else {
                    listPresenter.loadExamList(true, keyword, statusCode, currentPage);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("检查申请单");
        // Only paged mode gets the status choices, and it then loads page 1 with the initial empty
        // filter.
        if (waitDetails.isFrom()) {
            List<String> list = new ArrayList<>();
            list.add("全部");
            list.add("未签章");
            list.add("未缴费");
            list.add("已缴费");
            uiView.getSearchView().setSelectList(list);
            listPresenter.loadExamList(true, keyword, statusCode, currentPage);
        } else {
            uiView.getSearchView().setShowSearchUi(false);
            uiView.getSearchView().setShowSelectUi(false);
            listPresenter.loadByRegiNumber(waitDetails.getData().getRegiNumber(), true);
        }
    }

    @Override
    public void showList(List<JcListModelNetResult.DataBean> list) {
        uiView.setData(list);
    }

    /**
     * The presenter calls this after a successful abolish, so the list is reloaded without a
     * loading indicator.
     */
    @Override
    public void showEmpty() {
        loadList(false);
    }

    /**
     * 刷新
     */
    @Override
    protected void onRefresh(String action, Object values) {
        super.onRefresh(action, values);
        loadList(false);
    }

    /**
     * Paged mode restarts at page 1 so the presenter replaces its stored rows instead of appending
     * to them.
     */
    private void loadList(boolean loading) {
        if (!waitDetails.isFrom()) {
            listPresenter.loadByRegiNumber(waitDetails.getData().getRegiNumber(), loading);
        } else {
            currentPage = 1;
            listPresenter.loadExamList(loading, keyword, statusCode, currentPage);
        }
    }
}
