/*
 * Renders one schedule application and collects the administrator's decision on it. onCreateView
 * binds the widgets, sets up the interval list and wires the two buttons. setData later fills the
 * widgets from a loaded detail and uses the audit state to choose which controls show. The reject
 * button opens an input dialog and the pass button a confirmation dialog. Each dialog forwards the
 * stored detail to the registered OnCheckViewClickListener, which the activity turns into an audit
 * request.
 */
package com.branodor.hospital.function.admin.checkscheduledetail;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.ResourceUtils;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.dialog.SimpleInputDialog;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.text.span.SpanBuilder;

public class CheckScheduleDetailUiView extends BaseUiView {
    private ImageView userIcon;
    private TextView userName;
    private TextView userAge;
    private TextView statusText;
    private RTextView refuseMark;
    private TextView selectedDate;
    private RelativeLayout selectDataLayout;
    private View arrowSelectData;
    private MRecycleView recycleView;
    private TextView checkMark;
    private RTextView noButton;
    private RTextView passButton;
    private LinearLayout bottomLayout;
    /**
     * Holds the last detail given to setData. The dialog callbacks pass it to the listener, so
     * before the first setData they pass null.
     */
    private ScheduleApplyListDetailsNetResult.DataBean data;

    /**
     * Set by the activity; while it is null, confirming either dialog does nothing.
     */
    private OnCheckViewClickListener clickListener;

    public CheckScheduleDetailUiView(Context context) {
        super(context);
    }

    public CheckScheduleDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckScheduleDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after onCreateView, since it writes to the widgets bound there. userAge receives
     * the department name and userName the doctor name.
     */
    public void setData(ScheduleApplyListDetailsNetResult.DataBean dataBean) {
        this.data = dataBean;
        userName.setText(this.data.getSchedulingApply().getDoctorName());
        userAge.setText(this.data.getSchedulingApply().getDeptName());
        String visitDate = this.data.getSchedulingApply().getVisitDate();
        if (!TextUtils.isEmpty(visitDate)) {
            // Only the text before the first space is shown, so a value like "A B" displays "A".
            // An empty or null date leaves the previous text in place.
            String[] split = visitDate.split(" ");

            selectedDate.setText(split[0]);
        }

        checkMark.setText(this.data.getSchedulingApply().getIllustrate());
        //判断状态
        String auditState = dataBean.getSchedulingApply().getAuditState();
        // "4" is shown as not yet audited, and it is the only state for which setData shows the
        // approve and reject buttons.
        if ("4".equals(auditState)) {
            bottomLayout.setVisibility(VISIBLE);
            statusText.setText("未审核");
        } else if ("1".equals(auditState)) {
            statusText.setText("审核通过");
            // INVISIBLE rather than GONE keeps the bottom space reserved in the layout.
            bottomLayout.setVisibility(INVISIBLE);
        } else if ("2".equals(auditState)) {
            statusText.setText("审核不通过");
            bottomLayout.setVisibility(INVISIBLE);
            // The rejection note is only made visible here; other states leave it as the layout
            // set it.
            refuseMark.setVisibility(VISIBLE);
            refuseMark.setText(dataBean.getSchedulingApply().getAuditIllustrate());
        } else {
            // For any other state the status label is removed, and the bottom layout keeps its
            // current visibility.
            statusText.setVisibility(GONE);
        }
        // Each entry becomes one row through the delegate set up in onCreateView.
        recycleView.setData(dataBean.getApplyIntervals());

    }

    @Override
    public void onCreateView() {
        userIcon = findViewById(R.id.user_icon);
        userName = findViewById(R.id.user_name);
        userAge = findViewById(R.id.user_age);
        statusText = findViewById(R.id.user_statkus);
        refuseMark = findViewById(R.id.refuse_mark);
        selectDataLayout = findViewById(R.id.select_data_rela);
        selectedDate = findViewById(R.id.admin_selected_date);
        arrowSelectData = findViewById(R.id.arrow_select_data);
        recycleView = findViewById(R.id.recycleview);
        checkMark = findViewById(R.id.admin_check_mark);
        noButton = findViewById(R.id.admin_check_no);
        passButton = findViewById(R.id.admin_check_pass);
        bottomLayout = findViewById(R.id.admin_check_bottom_layout);
        // One delegate handles every row. Its three view fields are refilled on each convert call
        // rather than kept per row.
        recycleView.setDelegate(new RecycleDelegate() {
            private TextView dateView;
            private TextView numView;
            private LinearLayout itemLayout;

            @Override
            public int getLayout() {
                return R.layout.apply_listitem2_layout;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object item) {
                convert(adapter, holder, (ScheduleApplyListDetailsNetResult.DataBean.ApplyIntervalsBean) item);
            }

            public void convert(BaseAdapter adapter, BaseViewHolder helper, ScheduleApplyListDetailsNetResult.DataBean.ApplyIntervalsBean item) {
                itemLayout =   helper.getView(com.netease.nim.uikit.R.id.lin);
                dateView = helper.getView(R.id.date);
                numView = helper.getView(R.id.num);

                // The limit number is appended after a fixed label and tinted with the app_blue
                // color; a limit of 5 shows the label followed by a blue 5.
                SpanBuilder label = new SpanBuilder("音视频限号：").append(item.getLimitNumber() + "", new ForegroundColorSpan(ResourceUtils.getColor2(com.netease.nim.uikit.R.color.app_blue)));
                numView.setText(label);
                // Shows the interval as its start and end joined by "~", in the form start~end.
                dateView.setText(item.getStartTime() + "~" + item.getEndTime());

            }

            @Override
            public void onItemClick(Object item, int pos) {
                handleClick((ScheduleApplyListDetailsNetResult.DataBean.ApplyIntervalsBean) item, pos);
            }

            public void handleClick(ScheduleApplyListDetailsNetResult.DataBean.ApplyIntervalsBean item, int pos) {

            }

            @Override
            public View emptyView() {
                return null;
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SimpleInputDialog(getActivity())
                        .setTitle("审核不通过")
                        .setHint("限50字")
                        .setInputHeight(mm2px(300))
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String input) {
                                // An empty input is dropped without feedback, so a rejection
                                // always carries a reason.
                                if (clickListener != null && !TextUtils.isEmpty(input)) {
                                    clickListener.onReject(data, input);
                                }
                            }
                        }).show();
            }
        });
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval asks for confirmation first, and cancelling does nothing.
                new MessageTipDialog(getActivity())
                        .setTitle("审核通过")
                        .setContent("是否确定通过该排班申请？\n审核通过后排班将直接发布")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                if (clickListener != null) {
                                    clickListener.onApprove(data);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // Supplies the layout whose ids onCreateView binds.
        return R.layout.checkscheduledetail_activity_layout;
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnCheckViewClickListener(OnCheckViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callbacks fired after the administrator confirms a decision in the dialogs.
     */
    public interface OnCheckViewClickListener {
        void onApprove(ScheduleApplyListDetailsNetResult.DataBean dataBean);

        void onReject(ScheduleApplyListDetailsNetResult.DataBean dataBean, String reason);
    }
}
