/*
 * Inflates the stop-clinic list layout, wires its submit button and sets how each list row looks
 * and reacts. The submit button opens the create-application screen with today's date as a
 * yyyy-MM-dd string; tapping a row opens the detail screen with that row's model. A
 * RecycleDelegate binds each row and colours its status label red, or app blue for approved. The
 * activity reaches the MRecycleView through getRecycleview to push data into it.
 */
package com.branodor.hospital.function.schedule.stopmedicallist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.function.schedule.stopmedicalcreate.StopMedicalServiceActivity;
import com.branodor.hospital.function.schedule.stopmedicaldetail.StopMedicalDetailActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

public class StopMedicalListUiView extends BaseUiView {

    private RTextView submitButton;
    private MRecycleView<StopMedicalListModel> recycleView;

    /**
     * Returns null until onCreateView has run.
     */
    public MRecycleView<StopMedicalListModel> getRecycleview() {
        return recycleView;
    }


    public StopMedicalListUiView(Context context) {
        super(context);
    }

    public StopMedicalListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopMedicalListUiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.stopmedicallist_activity_layout;
    }

    @Override
    public void onCreateView() {
        recycleView = findViewById(R.id.stop_medical_recycleview);
        submitButton = findViewById(R.id.stop_medical_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pattern keeps only year, month and day, so the create screen receives no
                // time of day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = TimeUtils.getNowString(format);
                StopMedicalServiceActivity.toThisActivity(getActivity(),StopMedicalServiceActivity.class,time);
            }
        });

        recycleView.setDelegate(new RecycleDelegate<StopMedicalListModel>() {

            // These fields are reassigned on every bindItem call, so they only ever refer to the
            // row currently being bound.
            private ImageView  avatar;
            private TextView nameView;
            private TextView dateView;
            private TextView applyNameView;
            private TextView roomView;
            private TextView statusView;
            private TextView checkDateView;

            @Override

            public int getLayout() {
                return R.layout.apply_list_listitem_layout;
            }
            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, StopMedicalListModel item) {
                bindItem(adapter,holder,item);
            }

            @Override
            public void onItemClick(StopMedicalListModel item, int position) {
                openDetail(item,position);
            }

            // A null field still produces text, such as "科室：null", because Java string
            // concatenation prints null.
            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, final StopMedicalListModel item) {
                avatar = holder.getView(R.id.userimage);
                nameView = holder.getView(com.netease.nim.uikit.R.id.name);
                dateView = holder.getView(R.id.date);
                applyNameView = holder.getView(R.id.applyname);
                roomView = holder.getView(R.id.room);
                statusView = holder.getView(R.id.status_src);
                checkDateView = holder.getView(R.id.check_date);
                // Only the exact string "女" picks the girl avatar; null, empty or any other value
                // falls through to the boy avatar.
                if("女".equals(item.getSex())){
                    avatar.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_doctor_girl);
                }else {
                    avatar.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_doctor_boy);
                }
                nameView.setText(item.getName() + "提交的停诊申请");
                dateView.setText("出诊时间：" + item.getDate());
                // Shows getName, the same doctor name used in the title line.
                applyNameView.setText("申请人：" + item.getName());
                roomView.setText("科室：" + item.getRoom());
                checkDateView.setText(item.getCheckDate());
                // Each of the statuses 0 to 4 sets both text and colour. Other values match no
                // branch and leave the label as a recycled row had it, though the presenter only
                // produces 0 to 4.
                if (item.getStatus() == StopMedicalListModel.Status_NoCheck) {
                    statusView.setText("未审核");
                    statusView.setTextColor(Color.RED);

                } else if (item.getStatus() == StopMedicalListModel.Status_NoPass) {
                    statusView.setText("审核不通过");
                    statusView.setTextColor(Color.RED);

                } else if (item.getStatus() == StopMedicalListModel.Status_Pass) {
                    statusView.setText("审核通过");
                    // Approved is the only status drawn in app blue; the other four use red.
                    statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));

                }else if (item.getStatus() == StopMedicalListModel.Status_CheXiao) {
                    statusView.setText("已撤销");
                    statusView.setTextColor(Color.RED);
                }else if (item.getStatus() == StopMedicalListModel.Status_OutDate) {
                    statusView.setText("已过期");
                    statusView.setTextColor(Color.RED);
                }
            }
            public void openDetail(StopMedicalListModel item,int position) {
                // Passes the whole Serializable model to the detail screen as its input.
                StopMedicalDetailActivity.toThisActivity(getActivity(),StopMedicalDetailActivity.class,item);
            }

        });

    }
}
