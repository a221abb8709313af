/*
 * Layout of the exam requisition list: a pull-to-refresh layout around WriteExamSearchView, plus a
 * button that starts a new requisition. onCreateView binds the views and forwards pull and
 * load-more gestures to the RefreshListener that the activity registers. setClinicDetail then
 * decides whether the new-requisition button shows and gives the visit data to the search view.
 * setData hands each delivered row list to the search view.
 */
package com.branodor.hospital.function.writetest.testlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writetest.outexam.OutExamDetailActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WriteExamListUiView extends BaseUiView {

    private WaitDetailsNetResult waitDetails;

    private SmartRefreshLayout refreshLayout;
    private WriteExamSearchView searchView;
    private RTextView submitButton;

    public WriteExamListUiView(Context context) {
        super(context);
    }

    public WriteExamListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteExamListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WriteExamSearchView getSearchView() {
        return searchView;
    }

    /**
     * Uses submitButton and searchView, which onCreateView assigns, so it must run after the views
     * are bound; paged mode (isFrom true) hides the new-requisition button and the registration
     * mode shows it.
     */
    public void setClinicDetail(WaitDetailsNetResult details) {
        waitDetails = details;
        if (waitDetails.isFrom()) {
            submitButton.setVisibility(GONE);
        } else {
            submitButton.setVisibility(VISIBLE);
        }
        searchView.setWaitDetail(details);
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.test_list_refresh_layout);
        searchView = findViewById(R.id.test_list_recycler);
        submitButton = findViewById(R.id.submit_test_apply);
        //下拉刷新Header
        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity())
                .b(getActivity().getResources().getColor(R.color.app_white))
                .a(getActivity().getResources().getColor(R.color.colorAccent))
                .b(true));
        //上拉加载更多
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Gestures do nothing until the activity registers a listener; the outer field is
                // passed because the parameter shadows it, giving the activity the
                // SmartRefreshLayout type.
                if (searchViewListener != null) {
                    searchViewListener.onRefresh(WriteExamListUiView.this.refreshLayout);
                }
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (searchViewListener != null) {
                    searchViewListener.onLoadMore(WriteExamListUiView.this.refreshLayout);
                }
            }
        });

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same visit object is shared with the list rows, so any requisition attached
                // by an earlier row tap or submit is cleared before the new-requisition screen
                // opens.
                waitDetails.setJcDataBen(null);
                OutExamDetailActivity.toThisActivity(getActivity(), OutExamDetailActivity.class, waitDetails);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writetestlist_activity_layout;
    }

    //加载数据
    public void setData(List<JcListModelNetResult.DataBean> datas) {
        // Skips the refresh layout calls if it is not bound yet; otherwise they run on every
        // delivery, including null from an empty or failed load.
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.c();
        }
        searchView.setData(datas);
    }

    //下拉刷新、上拉加载 监听
    private RefreshListener searchViewListener;

    public void setOnSearchViewListener(RefreshListener listener) {
        searchViewListener = listener;
    }

    public interface RefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);

        void onLoadMore(SmartRefreshLayout refreshLayout);
    }
}
