/*
 * Builds the detail layout for a stop-clinic application, fills it from a DataBean and collects
 * the admin's decision. onCreateView binds the widgets and sets up the shift list and the two
 * buttons; setDetailData then fills in the text, the status and the shift rows and stores the
 * bean. The refuse button opens an input dialog and the pass button opens a confirmation dialog.
 * Each confirmed choice goes to the listener set with setOnCheckViewClickListener, together with
 * the stored bean. Neither button checks that data has loaded, so a tap before setDetailData
 * passes null.
 */
package com.branodor.hospital.function.admin.stopmedicaldetailadmin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.dialog.SimpleInputDialog;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class StopMedicalAuditDetailUiView extends BaseUiView {

    private ImageView userIcon;
    private TextView userNameView , deptNameView , statusView;
    private RTextView refuseMarkView;
    private RelativeLayout selectDataLayout;
    private TextView checkDateView;
    private View arrowSelectData;
    private LinearLayout selectChuzhenLayout;
    private LinearLayout lineLayout;
    private MRecycleView recyclerView;
    private TextView markView;

    private LinearLayout bottomLayout;
    private RTextView unpassButton , passButton;

    /**
     * Holds the bean from the last setDetailData call, even when that was null; the dialog
     * handlers read it at confirm time, not when the dialog opens.
     */
    private StopSchedulingDetailResult.DataBean detailData;

    /**
     * Stays null until setOnCheckViewClickListener is called, and both dialogs skip the callback
     * while it is null.
     */
    private OnCheckViewClickListener clickListener;

    public StopMedicalAuditDetailUiView(Context context) {
        super(context);
    }

    public StopMedicalAuditDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopMedicalAuditDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDetailData(StopSchedulingDetailResult.DataBean data){
        detailData = data;

        // The null bean is still stored before returning, so text from an earlier call stays on
        // screen while detailData becomes null.
        if(detailData == null){
            return;
        }

        // Only the text before the first space is shown, so a value holding a date and a time
        // separated by a space shows just the date; a value with no space is shown whole.
        String[] stopDates = detailData.getOutpatientStop().getStopDate().split(" ");

        checkDateView.setText(stopDates[0]);

        deptNameView.setText(detailData.getOutpatientStop().getDeptName());
        userNameView.setText(detailData.getOutpatientStop().getDoctorName());

        // When "say" is null or empty, the remark view keeps whatever text it already has.
        if(!TextUtils.isEmpty(detailData.getOutpatientStop().getSay())){
            markView.setText(detailData.getOutpatientStop().getSay());
        }

        // String.valueOf turns auditState into text whatever its type, so it can be compared with
        // "0", "1" and "2".
        String status = String.valueOf(detailData.getOutpatientStop().getAuditState());
        if("0".equals(status)){
            //未审核
            bottomLayout.setVisibility(View.VISIBLE);
            statusView.setText("未审核");
        }else if("1".equals(status)){
            //通过
            statusView.setText("审核通过");

            // INVISIBLE hides the approve and reject buttons but keeps their space in the layout.
            bottomLayout.setVisibility(View.INVISIBLE);
        }else if("2".equals(status)){
            //不通过
            statusView.setText("审核不通过");

            bottomLayout.setVisibility(View.INVISIBLE);

            // Only the rejected state shows the reason view; the other branches never change its
            // visibility.
            refuseMarkView.setVisibility(View.VISIBLE);
            refuseMarkView.setText(detailData.getOutpatientStop().getReason());
        }else{
            // An unknown state hides the status label completely and leaves the bottom bar as the
            // layout defines it.
            statusView.setVisibility(View.GONE);
        }

        // The shift rows are replaced on each call, and each row is drawn by bindItem.
        recyclerView.setData(detailData.getShiftsDetails());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.stopmedicalauditdetail_activity_layout;
    }

    @Override
    public void onCreateView() {
        userIcon = findViewById(R.id.user_icon);
        userNameView = findViewById(R.id.user_name);
        deptNameView = findViewById(R.id.user_dept_name);
        statusView = findViewById(R.id.user_status);

        refuseMarkView = findViewById(R.id.refuse_mark);
        selectDataLayout = findViewById(R.id.select_data_rela);
        checkDateView = findViewById(R.id.check_stop_medical_date);
        arrowSelectData = findViewById(R.id.arrow_select_data);

        selectChuzhenLayout = findViewById(R.id.select_chuzhen_rela);
        // lineLayout and the row's "lin" view are looked up with IDs from the
        // com.netease.nim.uikit R class, not this app's R.
        lineLayout = findViewById(com.netease.nim.uikit.R.id.line);
        recyclerView = findViewById(R.id.recycleview);
        markView = findViewById(R.id.check_stop_medical_mark);

        bottomLayout = findViewById(R.id.check_stop_medical_bottom);
        unpassButton = findViewById(R.id.check_stop_medical_unpass);
        passButton = findViewById(R.id.check_stop_medical_pass);

        recyclerView.setDelegate(new RecycleDelegate<StopSchedulingDetailResult.DataBean.ShiftsDetailsBean>() {

            @Override
            public int getLayout() {
                return R.layout.item_stop_scheduling_apply;
            }

            // These four fields are shared by all rows: bindItem overwrites them for each holder,
            // so they only hold the views of the row bound last.
            LinearLayout linLayout;
            TextView whichView;
            TextView timeView;
            View deleteView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, StopSchedulingDetailResult.DataBean.ShiftsDetailsBean item) {
                bindItem(adapter , holder , item);
            }

            @Override
            public void onItemClick(StopSchedulingDetailResult.DataBean.ShiftsDetailsBean item, int position) {
                handleItemClick(item , position);
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder viewHolder, StopSchedulingDetailResult.DataBean.ShiftsDetailsBean data){
                linLayout = viewHolder.getView(com.netease.nim.uikit.R.id.lin);
                whichView = viewHolder.getView(R.id.stop_medical_which);
                timeView = viewHolder.getView(R.id.stop_medical_time);
                deleteView = viewHolder.getView(R.id.stop_medical_delete);
                // The delete control from the shared row layout is hidden on every row, and no
                // delete handling exists here.
                deleteView.setVisibility(View.GONE);

                whichView.setText(data.getShifts());
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the intervals as start～end separated by commas with no trailing comma,
                // e.g. 08:00-12:00 and 14:00-17:00 give "08:00～12:00,14:00～17:00"; an empty list
                // gives "".
                for(int i=0;i<data.getInterval().size();i++){
                    String time = data.getInterval().get(i).getStartTime()+"～"+data.getInterval().get(i).getEndTime();
                    if(i != data.getInterval().size()-1){
                        stringBuffer.append(time).append(",");
                    }else{
                        stringBuffer.append(time);
                    }
                }
                timeView.setText(stringBuffer.toString());
            }

            // Row taps reach this method and do nothing.
            public void handleItemClick(StopSchedulingDetailResult.DataBean.ShiftsDetailsBean data , int position){

            }

            @Override
            public View emptyView() {
                return null;
            }
        });

        unpassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleInputDialog inputDialog = new SimpleInputDialog(getActivity());
                inputDialog.setTitleText("审核不通过")
                        .setHintText("限50字")
                        .setDialogWidth(mm2px(300))
                        .setInputListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String s) {
                                // Empty input never reaches onRefuse, so a rejection always
                                // carries a reason; the 50-character limit is only a hint and is
                                // not checked here.
                                if(clickListener != null && !TextUtils.isEmpty(s)){
                                    clickListener.onRefuse(detailData , s);
                                }
                            }
                        }).show();
            }
        });
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageTipDialog tipDialog = new MessageTipDialog(getActivity());
                tipDialog.setTitleText("审核通过")
                        .setMessageText("是否确定通过该停诊申请？\n审核通过后不能再次申请该时间段")
                        .setConfirmListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                // onPass fires only after the dialog is confirmed, and cancelling
                                // does nothing.
                                if(clickListener != null){
                                    clickListener.onPass(detailData);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });
    }

    public void setOnCheckViewClickListener(OnCheckViewClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * The activity implements this and maps onPass to audit status "1" and onRefuse to "2".
     */
    public interface OnCheckViewClickListener{
        void onPass(StopSchedulingDetailResult.DataBean data);
        void onRefuse(StopSchedulingDetailResult.DataBean data , String reason);
    }
}
