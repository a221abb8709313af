/*
 * Builds the notification-record screen from followrecord_activity_layout. It finds the
 * MRecycleView and gives it a delegate that inflates item_follow_notify_record_list for each
 * record and fills in its send time, content and read status. FollowRecordActivity reaches the
 * list through getRecyclerView, which returns null until onCreateView has run.
 */
package com.branodor.hospital.function.doctorvisit.followrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.FollowNotifyRecordResult;
import com.medrd.ehospital.zs2y.doctor.R;

public class FollowRecordUiView extends BaseUiView {
    public FollowRecordUiView(Context context) {
        super(context);
    }

    public FollowRecordUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowRecordUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only in onCreateView.
     */
    private MRecycleView<FollowNotifyRecordResult.DataBean.ListBean> recyclerView;

    public MRecycleView<FollowNotifyRecordResult.DataBean.ListBean> getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.followrecord_activity_layout;
    }

    @Override
    public void onCreateView() {
        recyclerView = findViewById(R.id.notification_record);
        recyclerView.setDelegate(new RecycleDelegate<FollowNotifyRecordResult.DataBean.ListBean>() {
            // These fields are shared by every row and reassigned on each bind, so they only hold
            // the views of the row bound last.
            TextView sendTimeView, recordDesView, statusView;

            @Override
            public int getLayout() {
                return R.layout.item_follow_notify_record_list;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, FollowNotifyRecordResult.DataBean.ListBean item) {
                bindItem(adapter, helper, item);
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, FollowNotifyRecordResult.DataBean.ListBean item) {
                sendTimeView = helper.getView(R.id.notify_send_time);
                recordDesView = helper.getView(R.id.notify_record_des);
                statusView = helper.getView(R.id.notify_status);
                // The send time from getCrtTime is shown after a fixed "发送时间：" label.
                sendTimeView.setText("发送时间： " + item.getCrtTime());
                recordDesView.setText(item.getContent());
                // Read status "0" shows 未读 (unread), and any other value shows 已查看 (viewed). The
                // status must be non-null, because equals is called on it.
                if (item.getReadStatus().equals("0")) statusView.setText("未读");
                else statusView.setText("已查看");

            }

            @Override
            public void onItemClick(FollowNotifyRecordResult.DataBean.ListBean item, int i) {
                handleItemClick(item, i);
            }

            public void handleItemClick(FollowNotifyRecordResult.DataBean.ListBean item, int i) {

            }

            @Override
            public View emptyView() {
                // No custom empty view is supplied.
                return null;
            }
        });

    }
}
