/*
 * Builds the application-list screen: a recycle view whose delegate binds each ApplyListModel row,
 * plus a submit button. Tapping a row opens CheckDetailsActivity with that row's model. The submit
 * button opens ApplyActivity with today's date. The activity reaches the list through
 * getRecycleview to push rows in.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.function.schedule.checkdetails.CheckDetailsActivity;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

public class ApplyListUiView extends BaseUiView {
    private RTextView submitButton;
    private MRecycleView<ApplyListModel> recycleView;

    /**
     * Set only by the one-argument constructor, which is the one ApplyListActivity uses; the other
     * constructors leave it null.
     */
    private Context context;
    /**
     * Used by ApplyListActivity.showList to replace the list data.
     */
    public MRecycleView<ApplyListModel> getRecycleview() {
        return recycleView;
    }

    public ApplyListUiView(Context context) {
        super(context);
        this.context = context;
    }

    public ApplyListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        recycleView = (MRecycleView) findViewById(R.id.recycleview);
        submitButton = (RTextView) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's date in yyyy-MM-dd form, taken from the device clock in its default time
                // zone, is passed as the new application's date.
                String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                ApplyActivity.toThisActivity(getActivity(), ApplyActivity.class, time);
            }
        });
        recycleView.setDelegate(new RecycleDelegate<ApplyListModel>() {
            @Override
            public int getLayout() {
                return R.layout.apply_list_listitem_layout;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, ApplyListModel itemData) {
                bindItem(adapter, holder, itemData);
            }

            // These fields belong to the delegate and are reassigned on every bindItem call, so
            // between calls they point at the views of the last row bound.
            private View avatarView;
            private TextView nameText, checkDateText, dateText, applyText, roomText, statusText;

            @Override
            public void onItemClick(ApplyListModel itemData, int position) {
                openDetail(itemData, position);
            }

            @Override
            public View emptyView() {
                return null;
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, ApplyListModel itemData) {
                avatarView = holder.getView(R.id.userimage);
                nameText = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
                dateText = (TextView) holder.getView(R.id.date);
                applyText = (TextView) holder.getView(R.id.applyname);
                roomText = (TextView) holder.getView(R.id.room);
                statusText = (TextView) holder.getView(R.id.status_src);
                checkDateText = (TextView) holder.getView(R.id.check_date);
                // The constant is compared first, so a null sex is safe and falls through to the
                // male avatar, as does any value other than "女".
                if ("女".equals(itemData.getSex())) {
                    avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_doctor_girl);
                } else {
                    avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_doctor_boy);
                }
                // Both the title line and the applicant line use the doctor name that the
                // presenter copied from the bean.
                nameText.setText(itemData.getName() + "提交的出诊申请");
                dateText.setText("出诊时间：" + itemData.getDate());
                applyText.setText("申请人：" + itemData.getName());
                roomText.setText("科室：" + itemData.getRoom());
                // Shown as received; the presenter fills it from the bean's update time.
                checkDateText.setText(itemData.getCheckDate());
                // Only passed applications are shown in black; the four other known states are
                // red. A status outside the five constants leaves the text and colour unchanged.
                if (itemData.getStatus() == ApplyListModel.Status_NoCheck) {
                    statusText.setText("未审核");
                    statusText.setTextColor(Color.RED);
                } else if (itemData.getStatus() == ApplyListModel.Status_NoPass) {
                    statusText.setText("审核不通过");
                    statusText.setTextColor(Color.RED);
                } else if (itemData.getStatus() == ApplyListModel.Status_Pass) {
                    statusText.setText("审核已通过");
                    statusText.setTextColor(Color.BLACK);
                } else if (itemData.getStatus() == ApplyListModel.Status_CheXiao) {
                    statusText.setText("已撤销");
                    statusText.setTextColor(Color.RED);
                } else if (itemData.getStatus() == ApplyListModel.Status_Past) {
                    statusText.setText("已过期");
                    statusText.setTextColor(Color.RED);
                }
            }

            public void openDetail(ApplyListModel model, int position) {
                // The whole model, raw bean included, is handed to the detail screen.
                CheckDetailsActivity.toThisActivity(getActivity(), CheckDetailsActivity.class, model);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.applylist_activity_layout;
    }
}
