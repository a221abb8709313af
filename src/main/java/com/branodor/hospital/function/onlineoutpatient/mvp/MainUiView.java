/*
 * Builds the two-tab patient list screen: a NavigationRecycleView with the waiting list at index 0
 * and the received list at index 1, both drawn by a single MainRecycleAdapter. Refresh and
 * load-more events of either page go to the MainUiListener with the page index, and the activity
 * turns them into presenter calls. The set, refresh and init methods take the presenter's results;
 * the adapter's model list is kept on the waiting page's rows, which its start-consultation check
 * scans.
 */
package com.branodor.hospital.function.onlineoutpatient.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.onlineoutpatient.adapter.MainRecycleAdapter;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.branodor.hospital.widget.navigationrecycle.OnLoadMoreListener;
import com.branodor.hospital.widget.navigationrecycle.PageData;
import com.branodor.hospital.widget.navigationrecycle.PageRefreshListener;
import com.netease.nim.uikit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MainUiView extends BaseUiView {

    private NavigationRecycleView recycleView;
    private LinearLayout rootLayout;
    private MainUiListener listener;
    private MainRecycleAdapter adapter;

    public MainUiView setListener(MainUiListener listener) {
        this.listener = listener;
        return this;
    }

    public MainUiView(Context context) {
        super(context);
    }

    public MainUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        rootLayout = findViewById(R.id.root);
        // Only the waiting tab is marked enabled here.
        final ArrayList<NavigationTitleView.NavigationItem> list = new ArrayList<NavigationTitleView.NavigationItem>();
        recycleView = new NavigationRecycleView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recycleView.setLayoutParams(lp);
        final NavigationTitleView.NavigationItem item1 = new NavigationTitleView.NavigationItem("候诊列表");
        final NavigationTitleView.NavigationItem item2 = new NavigationTitleView.NavigationItem("已接诊");
        item1.enabled = true;
        list.add(item1);
        list.add(item2);
        recycleView.setTitles(list);
        // One adapter serves both pages; its context is set right away because binding, dialogs
        // and the empty view use it.
        adapter = new MainRecycleAdapter();
        adapter.setContext(getContext());
        recycleView.setCallback(adapter);
        // Start-consultation clicks pass through to the activity's listener.
        adapter.setOnPatientClickListener(new MainRecycleAdapter.PatientClickListener() {
            @Override
            public void onPatientClick(MainRecycleModel model) {
                if(listener != null) listener.onPatientClick(model);
            }
        });


        // Each page gets its own refresh listener; both forward the index they receive, so the
        // activity can tell which list to reset.
        recycleView.setRefreshListener(new PageRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout, int index) {
                if(listener != null) listener.onRefresh(refreshLayout,index);
            }
        },0);
        recycleView.setRefreshListener(new PageRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout, int index) {
                if(listener != null) listener.onRefresh(refreshLayout,index);
            }
        },1);

        rootLayout.addView(recycleView);


    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.main_activity_layout;
    }

    public void setWaitList(ArrayList<MainRecycleModel> datas) {
        // Replaces page 0's rows, used for the first page after a reset; the adapter follows so
        // its scan sees the same rows.
        recycleView.setPageData(datas,0);
        adapter.setModels(datas);
    }

    public void refreshWaitList(ArrayList<MainRecycleModel> datas) {
        // A non-empty batch is added to page 0 and load more is released; an empty or null batch
        // ends load more for that page. The adapter is pointed at page 0's full item list, not
        // only the new batch.
        if(datas != null && datas.size() > 0) {
            recycleView.addPageData(datas,0);
            adapter.setModels(getWaitList());
            recycleView.loadMoreComplete(0);
        } else {
            recycleView.loadMoreEnd(0);
        }

    }

    public void setReceivedList(ArrayList<MainRecycleModel> datas) {
        // The adapter stays on the waiting rows; received rows do not enter its scan.
        recycleView.setPageData(datas,1);
    }

    public void refreshReceivedList(ArrayList<MainRecycleModel> datas) {
        if(datas != null && datas.size() > 0 ) {
            recycleView.addPageData(datas,1);
            recycleView.loadMoreComplete(1);
        } else {
            recycleView.loadMoreEnd(1);
        }

    }

    public ArrayList<MainRecycleModel> getWaitList() {
        // Page 0's PageData items, reached through a raw cast.
        return ((PageData) recycleView.getPagerArrayList().get(0)).items;
    }

    public ArrayList<MainRecycleModel> getReceivedList() {
        return ((PageData) recycleView.getPagerArrayList().get(1)).items;
    }

    public void setInitData(ArrayList<MainRecycleModel> wait_models, ArrayList<MainRecycleModel> received_models) {
        final ArrayList<PageData> pages = new ArrayList<PageData>();
        final PageData<MainRecycleModel> page1 = new PageData();
        page1.viewType = 0;
        page1.items = wait_models;
        pages.add(page1);
        adapter.setModels(wait_models);

        final PageData<MainRecycleModel> page2 = new PageData();
        page2.viewType = 1;
        page2.items = received_models;
        pages.add(page2);

        // 7 matches the presenter's page size, so load more is turned on only when a first page
        // was full: 5 waiting rows mean no load more on page 0, while 7 rows attach a listener
        // that asks for the next page through onPageSelected(0). Both lists must be non-null; the
        // presenter passes its own lists.
        if(wait_models.size() >= 7) {
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int index) {
                    if(listener != null) listener.onPageSelected(index);
                }
            },0);
        }

        if(received_models.size() >= 7) {
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int index) {
                    if(listener != null) listener.onPageSelected(index);
                }
            },1);
        }
        recycleView.setInitData(pages);

    }


    /**
     * Implemented by the activity: onPageSelected carries load-more requests, onPatientClick
     * start-consultation requests, and onRefresh pull-to-refresh with its layout and page index.
     */
    public interface MainUiListener {
        void onPageSelected(int index);
        void onPatientClick(MainRecycleModel model);
        void onRefresh(SmartRefreshLayout refreshLayout,int index);
    }
}
