/*
 * Renders stop-service applications in a two-tab NavigationRecycleView, with tab 0 for unaudited
 * items and tab 1 for audited ones. setInitData installs the first page of both tabs and enables
 * paging for a tab only when that page is full. setUncheckData and setCheckedData then append
 * later pages or end paging. Reaching the end of a tab is routed through the stored
 * LoadMoreCallback to the activity, and tapping a row opens the audit detail screen for that item.
 * onCreateView must run before any data setter, because it assigns recycleView.
 */
package com.branodor.hospital.function.admin.stopmedicallist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.admin.stopmedicaldetailadmin.StopMedicalAuditDetailActivity;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.navigationrecycle.AdapterCallback;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.branodor.hospital.widget.navigationrecycle.OnLoadMoreListener;
import com.branodor.hospital.widget.navigationrecycle.PageData;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

public class CheckStopMedicalListUiView extends BaseUiView {

    private NavigationRecycleView recycleView;

    public CheckStopMedicalListUiView(Context context) {
        super(context);
    }

    public CheckStopMedicalListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckStopMedicalListUiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Appends a page to the audited tab (view type 1). The presenter sends a null or empty list
     * both for an empty page and after a failed request, and either one marks the tab as having no
     * more pages.
     */
    public void setCheckedData(ArrayList<StopMedicalListModel> models){
        if(models!=null && models.size()>0){
            recycleView.addPageData(models, 1);
            recycleView.loadMoreComplete(1);
        }else{
            recycleView.loadMoreEnd(1);
        }
    }

    /**
     * Same rule as setCheckedData, applied to the unaudited tab (view type 0).
     */
    public void setUncheckData(ArrayList<StopMedicalListModel> models) {
        if(models!=null && models.size()>0){
            recycleView.addPageData(models, 0);
            recycleView.loadMoreComplete(0);
        }else{
            recycleView.loadMoreEnd(0);
        }
    }

    @Override
    public void onCreateView() {
        recycleView = findViewById(R.id.stop_medical_recycleview);

        ArrayList<NavigationTitleView.NavigationItem> titles = new ArrayList<>();
        NavigationTitleView.NavigationItem item = new NavigationTitleView.NavigationItem("审核列表");
        NavigationTitleView.NavigationItem item2 = new NavigationTitleView.NavigationItem("已审核");
        item.enabled = true;
        titles.add(item);
        titles.add(item2);
        recycleView.setTitles(titles);
        recycleView.setCallback(new AdapterCallback<StopMedicalListModel>() {
            // Row views are looked up again in every convertItem call, so these fields only hold
            // the row that was bound most recently.
            ImageView userimage;
            TextView name;
            TextView date;
            TextView applyname;
            TextView room;
            TextView status;
            TextView resultDate;

            @Override
            public int getItemLayout() {
                return R.layout.apply_list_listitem_layout;
            }

            @Override
            public void convertItem(BaseViewHolder helper, StopMedicalListModel model) {
                userimage = helper.getView(R.id.userimage);
                name = helper.getView(com.netease.nim.uikit.R.id.name);
                date = helper.getView(R.id.date);
                applyname = helper.getView(R.id.applyname);
                room = helper.getView(R.id.room);
                status = helper.getView(R.id.status_src);
                resultDate = helper.getView(R.id.check_date);
                name.setText(model.getDoctorName() + "提交的停诊申请");
                date.setText("出诊时间：" + model.getOutTime());
                applyname.setText("申请人：" + model.getDoctorName());
                room.setText("科室：" + model.getDeptName());
                resultDate.setText(model.getApplyTime());
                // The presenter gives every unaudited item status 0, and gives audited items
                // status 2 or 1. Statuses 0 and 2 show in red and status 1 shows in black.
                if(model.getStatus()==0){
                    status.setText("未审核");
                    status.setTextColor(Color.RED);
                }else if(model.getStatus()==2){
                    status.setText("审核不通过");
                    status.setTextColor(Color.RED);
                }else if(model.getStatus()==1){
                    status.setText("审核已通过");
                    status.setTextColor(Color.BLACK);
                }
            }

            @Override
            public View getEmptyView() {
                return null;
            }

            @Override
            public void onItemClick(StopMedicalListModel model, int position) {
                // The tapped model itself is passed to the detail screen.
                StopMedicalAuditDetailActivity.toThisActivity(CheckStopMedicalListUiView.this.getActivity(), StopMedicalAuditDetailActivity.class, model);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkstopmedicallist_activity_layout;
    }


    /**
     * Both lists must be non-null because their sizes are read. The presenter calls this after
     * each half of the combined load, so the first call carries an empty audited list and the
     * second carries both lists.
     */
    public void setInitData(ArrayList<StopMedicalListModel> uncheckList, ArrayList<StopMedicalListModel> checkedList) {
        ArrayList<PageData<StopMedicalListModel>> pageDatas = new ArrayList<>();
        PageData<StopMedicalListModel> noCheckedPageData = new PageData<>();
        noCheckedPageData.viewType = 0;
        noCheckedPageData.items = uncheckList;
        pageDatas.add(noCheckedPageData);
        PageData<StopMedicalListModel> checkedPageData = new PageData<>();
        checkedPageData.viewType = 1;
        checkedPageData.items = checkedList;
        pageDatas.add(checkedPageData);

        // Only a full first page (10 items) can have more pages to load
        if (uncheckList.size() >= 10) {
            // The listener forwards the tab's view type unchanged, so the activity receives 0 or
            // 1.
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int viewType) {
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onLoadMore(viewType);
                    }
                }
            }, 0);
        }

        // The threshold matches the presenter's pageSize of 10. For example, 7 audited items leave
        // tab 1 without a load-more listener, so that tab never asks for page 2.
        if (checkedList.size() >= 10) {
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int viewType) {
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onLoadMore(viewType);
                    }
                }
            }, 1);
        }
        recycleView.setInitData(pageDatas);
    }


    /**
     * Set by the activity in buildUiView. While it is null, load-more events are dropped.
     */
    private CheckStopMedicalListUiView.LoadMoreCallback loadMoreCallback;

    public void setOnLoadMoreCallback(CheckStopMedicalListUiView.LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public interface LoadMoreCallback {
        void onLoadMore(int type);
    }
}
