/*
 * Hosts the recipe list layout, which holds a pull-to-refresh container, the WriteRecipeSearchView
 * list and a create button. Pull gestures are forwarded to the RefreshListener that the owning
 * activity sets. setWaitDetail passes the shared detail down to the list and decides whether the
 * create button shows, and setData passes loaded rows to the list. onCreateView binds these views,
 * so setWaitDetail and getSearchView depend on it having run first.
 */
package com.branodor.hospital.function.writerecipe.recipelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipeActivity;
import com.branodor.hospital.refresh.RefreshListener;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.List;

public class WriteRecipeListUiView extends BaseUiView {

    /**
     * Bound in onCreateView. setData checks it for null, so rows can still be handed to the list
     * before it is bound.
     */
    private SmartRefreshLayout refreshLayout;
    private RefreshListener refreshListener;
    private RTextView createButton;
    private WriteRecipeSearchView searchView;
    private WaitDetailsNetResult waitDetail;

    public WriteRecipeListUiView(Context context) {
        super(context);
    }

    public WriteRecipeListUiView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WriteRecipeListUiView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * The detail is stored here and in the search view, where the row actions build on it.
     */
    public void setWaitDetail(WaitDetailsNetResult detail) {
        waitDetail = detail;
        searchView.setWaitDetail(waitDetail);
        // The create button shows only when the detail is neither isFrom nor read-only.
        if (detail.isFrom() || detail.isReadOnly()) {
            createButton.setVisibility(View.GONE);
        } else {
            createButton.setVisibility(View.VISIBLE);
        }
    }

    public void setData(List<CfListModelNetResult.DataBean> data) {
        if (refreshLayout != null)
            refreshLayout.b();
        searchView.setData(data);
    }

    public WriteRecipeSearchView getSearchView() {
        return searchView;
    }

    @Override
    public void onCreateView() {
        // The cast types must match the layout's widgets; the refresh header and both listeners
        // are attached right after binding.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.recipe_list_refresh_layout);
        searchView = (WriteRecipeSearchView) findViewById(R.id.write_recipe_recycler);
        createButton = (RTextView) findViewById(R.id.recipe_create);
        refreshLayout.a(new BezierRadarHeader(getActivity()).b(getActivity().getResources().getColor(R.color.app_white)).a(getActivity().getResources().getColor(R.color.colorAccent)).b(true));
        createButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared detail's recipe is cleared before WriteRecipeActivity opens with it.
                // Row clicks do the opposite and attach the clicked recipe.
                waitDetail.setCFdataBean(null);
                WriteRecipeActivity.toThisActivity(getActivity(), WriteRecipeActivity.class, waitDetail);
            }
        });
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The layout field is forwarded, not the callback argument, and nothing happens
                // until setOnRefreshListener has supplied a listener.
                if (refreshListener != null)
                    refreshListener.onRefresh(WriteRecipeListUiView.this.refreshLayout);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writerecipelist_activity_layout;
    }
}
