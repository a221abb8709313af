/*
 * Lays out the questionnaire record list and binds its rows. onCreateView finds the MRecycleView
 * and gives it a RecycleDelegate. The delegate supplies the row layout, fills each row's send
 * time, title and fill status, and sends both row clicks and taps on the detail view to the single
 * ItemClickListener set by the activity. The activity reaches the recycler through getRecyclerview
 * to push data, so that only works after onCreateView has run.
 */
package com.branodor.hospital.function.doctorvisit.followquestionrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.FollowQuestionRecordResult;
import com.medrd.ehospital.zs2y.doctor.R;

public class FollowQuestionRecordUiView extends BaseUiView {

    private MRecycleView<FollowQuestionRecordResult.DataBean.ListBean> recyclerView;

    /**
     * May be null, in which case clicks are ignored.
     */
    private ItemClickListener itemClickListener;


    public FollowQuestionRecordUiView(Context context) {
        super(context);
    }

    public FollowQuestionRecordUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowQuestionRecordUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MRecycleView<FollowQuestionRecordResult.DataBean.ListBean> getRecyclerview() {
        return recyclerView;
    }

    @Override
    public void onCreateView() {
        recyclerView = findViewById(R.id.question_record_recycler);
        recyclerView.setDelegate(new RecycleDelegate<FollowQuestionRecordResult.DataBean.ListBean>() {
            // These fields belong to the delegate and are reassigned in bindItem for every row, so
            // they hold only the views of the row bound last.
            TextView sendTimeView;
            TextView desView;
            TextView detailView;
            TextView statusView;

            @Override
            public int getLayout() {
                return R.layout.item_follow_question_record_list;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, FollowQuestionRecordResult.DataBean.ListBean item) {
                bindItem(adapter, helper, item);
            }

            @Override
            public void onItemClick(FollowQuestionRecordResult.DataBean.ListBean item, int groupPosition) {
                handleItemClick(item, groupPosition);
            }

            @Override
            public View emptyView() {
                // Returning null supplies no placeholder for an empty list.
                return null;
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, final FollowQuestionRecordResult.DataBean.ListBean item) {
                sendTimeView = helper.getView(R.id.question_send_time);
                desView = helper.getView(R.id.question_des);
                detailView = helper.getView(R.id.question_detail);
                statusView = helper.getView(R.id.question_status);

                sendTimeView.setText("发送时间： " + item.getSendTime());
                // "1" means filled in and shows blue text. Any other value, null included, shows
                // gray not-filled-in text, since the constant-first equals never throws.
                if ("1".equals(item.getReadStatus())) {
                    // Both colors are looked up through getActivity()'s resources each time a row
                    // is bound.
                    statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
                    statusView.setText("已填写");
                } else {
                    statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_text_gray));
                    statusView.setText("未填写");
                }
                desView.setText(item.getTitle());
                // A tap on the detail view raises the same callback as a click on the whole row.
                detailView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick2(item);
                        }
                    }
                });
            }

            // Row clicks carry a position, which is dropped; the listener receives only the item.
            public void handleItemClick(FollowQuestionRecordResult.DataBean.ListBean item, int groupPosition) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(item);
                }
            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.followquestionrecord_activity_layout;
    }

    public interface ItemClickListener {
        void onItemClick2(FollowQuestionRecordResult.DataBean.ListBean listBean);
    }

    /**
     * Replaces any earlier listener. The delegate reads the field at click time, so it can be set
     * before or after rows are bound.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
