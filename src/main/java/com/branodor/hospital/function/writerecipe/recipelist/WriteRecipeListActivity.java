/*
 * Shows a recipe list screen whose loading mode depends on the WaitDetailsNetResult passed in as
 * action data. When its isFrom() is false, the list is loaded by registration number through
 * loadHisRecipes, and the search box and status selector are hidden. When it is true, pages are
 * loaded through loadRecipePage with the current keyword and status code. In that mode, search,
 * status selection, load-more and pull-to-refresh each clear the presenter caches before
 * reloading. The keyword and statusCode fields are the filter state that every paged load reads,
 * and the row widgets in WriteRecipeSearchView reach the two presenters by their index in
 * getPresenters.
 */
package com.branodor.hospital.function.writerecipe.recipelist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.recycleview.LoadMoreListener;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipePresenter;
import com.branodor.hospital.refresh.RefreshListener;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WriteRecipeListActivity extends BaseTitleActivity implements RecipeListView {

    private RecipeListPresenter listPresenter = new RecipeListPresenter();
    private WriteRecipePresenter recipePresenter = new WriteRecipePresenter();
    private WriteRecipeListUiView uiView;
    /**
     * Empty at start. onSelect sets it from "1" to "7" by selector label, and sets "" for the
     * first label, which matches none of the tested strings.
     */
    private String statusCode = "";//处方状态，0 未提交，1 未签章，2 未审方，3 未缴费，4 未发药，5 已发药，6 审方不通过，7 已作废
    private WaitDetailsNetResult waitDetail;
    /**
     * Null until the first search and "" after a clear. Every loadRecipePage call passes it as it
     * stands.
     */
    private String keyword;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * The order matters: WriteRecipeSearchView casts index 0 to RecipeListPresenter and index 1 to
     * WriteRecipePresenter, so swapping these breaks the row actions.
     */
    protected BaseListPresenter[] getPresenters() {
        return new BaseListPresenter[]{listPresenter, recipePresenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new WriteRecipeListUiView(this);
        // The detail is passed to the ui view so that the create button and the list rows can read
        // it.
        waitDetail = (WaitDetailsNetResult) getAction_Data();
        if (waitDetail != null) {
            uiView.setWaitDetail(waitDetail);
        }
        uiView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
                // Caches are dropped and the search box is emptied, but the keyword field is left
                // as it was, so a paged refresh still filters by the last search term.
                listPresenter.releaseCaches();
                uiView.getSearchView().setSearchText("");
                if (!waitDetail.isFrom()) {
                    uiView.getSearchView().setHint("患者姓名/处方编号");
                    listPresenter.loadHisRecipes(waitDetail.getData().getRegiNumber(), true);
                } else {
                    listPresenter.loadRecipePage(true, keyword, statusCode);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("处方列表");
        setupSearch();
    }

    public void setupSearch() {
        // In this mode the search and selector UI are hidden and the only load is the list for the
        // detail's registration number.
        if (!waitDetail.isFrom()) {
            uiView.getSearchView().setShowSearchUi(false);
            uiView.getSearchView().setShowSelectUi(false);
            listPresenter.loadHisRecipes(waitDetail.getData().getRegiNumber(), true);
        } else {
            uiView.getSearchView().setHint("处方编号");
            // The presenter receives the list's adapter for paged results, and load-more repeats
            // the same paged query with the current filters.
            listPresenter.setBaseAdapter(uiView.getSearchView().getRecycle().getAdapter());
            uiView.getSearchView().getRecycle().setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listPresenter.loadRecipePage(true, keyword, statusCode);
                }
            });
            listPresenter.loadRecipePage(true, keyword, statusCode);
        }
        // These labels must match the strings tested in onSelect; a label added here without a
        // matching branch maps to "".
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("未签章");
        strings.add("未审方");
        strings.add("未缴费");
        strings.add("未发药");
        strings.add("已发药");
        strings.add("审方不通过");
        strings.add("已作废");
        uiView.getSearchView().setSelectItems(strings);
        uiView.getSearchView().setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                keyword = s;
                listPresenter.releaseCaches();
                // A search passes false as the first argument, whereas the initial load and status
                // selection pass true.
                listPresenter.loadRecipePage(false, keyword, statusCode);
            }

            @Override
            public void onClear() {
                // Clearing resets the keyword and the caches but starts no load. The next
                // selection, refresh or load-more then uses the empty keyword.
                keyword = "";
                listPresenter.releaseCaches();
            }
        });
        uiView.getSearchView().setOnSelectListener(new SearchRecycleView.OnSelectListener() {
            @Override
            public void onSelect(String select, int position) {
                listPresenter.releaseCaches();
                uiView.getSearchView().setSearchText("");
                // Example: picking the third label gives "2", while picking the first label falls
                // through to the else and gives "".
                if (("未提交").equals(select)) {
                    statusCode = "0";
                } else if (("未签章").equals(select)) {
                    statusCode = "1";
                } else if (("未审方").equals(select)) {
                    statusCode = "2";
                } else if (("未缴费").equals(select)) {
                    statusCode = "3";
                } else if (("未发药").equals(select)) {
                    statusCode = "4";
                } else if (("已发药").equals(select)) {
                    statusCode = "5";
                } else if (("审方不通过").equals(select)) {
                    statusCode = "6";
                } else if (("已作废").equals(select)) {
                    statusCode = "7";
                } else {
                    statusCode = "";
                }
                listPresenter.loadRecipePage(true, keyword, statusCode);
            }
        });
    }

    @Override
    public void showCfList(List<CfListModelNetResult.DataBean> list) {
        uiView.setData(list);
    }

    @Override
    public void onAbolished() {
        // When the presenter reports an abolished recipe, the list reloads in whichever mode
        // waitDetail selects.
        loadList(false);
    }

    @Override
    protected void onRefresh(String tag, Object t) {
        super.onRefresh(tag, t);
        loadList(false);
    }

    /**
     * Each call rebinds the adapter and replaces the load-more listener, so later load-more calls
     * reuse this call's refresh flag, which is false from both callers here.
     */
    private void loadList(boolean refresh) {
        listPresenter.releaseCaches();
        if (!waitDetail.isFrom()) {
            listPresenter.loadHisRecipes(waitDetail.getData().getRegiNumber(), refresh);
        } else {
            listPresenter.setBaseAdapter(uiView.getSearchView().getRecycle().getAdapter());
            uiView.getSearchView().getRecycle().setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listPresenter.loadRecipePage(refresh, keyword, statusCode);
                }
            });
            listPresenter.loadRecipePage(refresh, keyword, statusCode);
        }
    }
}
