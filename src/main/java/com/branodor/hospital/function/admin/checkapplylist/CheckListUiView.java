/*
 * Two-tab list screen built on NavigationRecycleView. Tab 0 shows pending applications and tab 1
 * shows audited ones; each row shows applicant, department, visit date, time and a colored status,
 * and a tap opens the detail screen. setInitData supplies both pages and enables load-more on a
 * tab whose first page holds at least 10 rows. Load-more events go through the OnLoadMoreListener
 * set by the activity. setUncheckData and setCheckedData then append the returned page or end
 * load-more for that tab.
 */
package com.branodor.hospital.function.admin.checkapplylist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.admin.checkscheduledetail.CheckScheduleDetailActivity;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.navigationrecycle.AdapterCallback;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.branodor.hospital.widget.navigationrecycle.PageData;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

public class CheckListUiView extends BaseUiView {
    /**
     * Assigned in onCreateView, so it is used by every data method; those need the view created
     * first.
     */
    private NavigationRecycleView<ApplyListModel> recyclerView;
    private OnLoadMoreListener loadMoreCallback;

    public CheckListUiView(Context context) {
        super(context);
    }

    public CheckListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tab 1. A non-empty page is appended and the loading state ends. A null page (presenter
     * failure) or an empty one ends load-more for this tab.
     */
    public void setCheckedData(ArrayList<ApplyListModel> list) {
        if (list != null && list.size() > 0) {
            recyclerView.addPageData(list,1);
            recyclerView.loadMoreComplete(1);
        }else {
            recyclerView.loadMoreEnd(1);
        }
    }

    /**
     * Same contract as setCheckedData, for tab 0.
     */
    public void setUncheckData(ArrayList<ApplyListModel> list) {
        if (list != null && list.size() > 0) {
            recyclerView.addPageData(list, 0);
            recyclerView.loadMoreComplete(0);
        }else {
            recyclerView.loadMoreEnd(0);
        }

    }

    @Override
    public void onCreateView() {
        recyclerView = findViewById(R.id.navigation_recycleview);
        ArrayList<NavigationTitleView.NavigationItem> titles = new ArrayList<>();
        NavigationTitleView.NavigationItem title1 = new NavigationTitleView.NavigationItem("审核列表");
        NavigationTitleView.NavigationItem title2 = new NavigationTitleView.NavigationItem("已审核");
        // Only the first title gets enabled set to true.
        title1.enabled = true;
        titles.add(title1);
        titles.add(title2);
        recyclerView.setTitles(titles);
        recyclerView.setCallback(new AdapterCallback<ApplyListModel>() {
            // These fields are re-fetched for each row in convertItem and used only inside that
            // call, so they hold only the last bound row's views.
            private View userimage;
            private TextView name;
            private TextView date;
            private TextView applyname;
            private TextView room;
            private TextView status_src;
            private TextView check_date;



            @Override
            public void convertItem(BaseViewHolder helper, ApplyListModel item) {
                userimage = helper.getView(R.id.userimage);
                name = helper.getView(R.id.name);
                date = helper.getView(R.id.date);
                applyname = helper.getView(R.id.applyname);
                room = helper.getView(R.id.room);
                status_src = helper.getView(R.id.status_src);
                check_date = helper.getView(R.id.check_date);

                // The applicant's name is used both in the title line and in the applicant line.
                name.setText(item.getName()+"提交的出诊申请");
                date.setText("出诊时间："+item.getDate());
                applyname.setText("申请人："+item.getName());
                room.setText("科室："+item.getRoom());
                check_date.setText(item.getCheckDate());

                // Status 4 (pending) and 2 (rejected) are shown in red, 1 (approved) in black. Any
                // other value leaves the text and color the reused row already had.
                if (item.getStatus() == 4) {
                    status_src.setText("未审核");
                    status_src.setTextColor(Color.RED);
                } else if (item.getStatus() == 2) {
                    status_src.setText("审核不通过");
                    status_src.setTextColor(Color.RED);
                } else if (item.getStatus() == 1) {
                    status_src.setText("审核已通过");
                    status_src.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onItemClick(ApplyListModel item, int position) {
                // The detail screen receives the whole tapped model.
                CheckScheduleDetailActivity.toThisActivity(getActivity(),CheckScheduleDetailActivity.class,item);
            }

            @Override
            public View getEmptyView() {
                return null;
            }

            @Override
            public int getItemLayout() {
                return R.layout.apply_list_listitem_layout;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checklist_activity_layout;
    }

    /**
     * Page viewType 0 holds pending rows and 1 holds audited rows. These are the tab indices that
     * setUncheckData/setCheckedData use and that the activity maps to presenter viewTypes 1 and 2.
     */
    public void setInitData(ArrayList<ApplyListModel> uncheckedList, ArrayList<ApplyListModel> checkedList) {
        ArrayList<PageData<ApplyListModel>> data = new ArrayList<>();
        PageData page_1 = new PageData<ApplyListModel>();
        page_1.viewType = 0;
        page_1.items = uncheckedList;
        data.add(page_1);
        PageData page_2 = new PageData<ApplyListModel>();
        page_2.viewType = 1;
        page_2.items = checkedList;
        data.add(page_2);


        // 10 is the presenter's page size. A shorter first page means nothing more to load; with 7
        // pending rows, tab 0 gets no load-more listener.
        if (uncheckedList.size() >= 10) {
            // Each listener forwards the tab index to the activity's callback, and does nothing
            // while no callback is set.
            recyclerView.setLoadMoreListener(new com.branodor.hospital.widget.navigationrecycle.OnLoadMoreListener() {
                @Override
                public void onLoadMore(int viewType) {
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onLoadMore(viewType);
                    }
                }
            }, 0);
        }
        if(checkedList.size()>=10){
            recyclerView.setLoadMoreListener(new com.branodor.hospital.widget.navigationrecycle.OnLoadMoreListener() {
                @Override
                public void onLoadMore(int viewType) {
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onLoadMore(viewType);
                    }
                }
            }, 1);
        }
        // Called after the listeners are attached, so both pages and their load-more setup are in
        // place together.
        recyclerView.setInitData(data);
    }

    /**
     * Set by the activity before any data arrives.
     */
    public void setOnLoadMoreCallback(OnLoadMoreListener loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int viewType);
    }
}
