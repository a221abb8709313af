/*
 * Renders the stop-clinic application detail. It shows a header with avatar, name, department and
 * date, a status label, an optional rejection note and remark, and a list of stopped shifts with
 * their time ranges. Two buttons sit below, and their visibility depends on status and user role.
 * onCreateView looks up the widgets and installs the click handler and the row delegate; bindModel
 * then fills the header, and the hosting activity sets rows through getRecycleview. On a commit
 * tap, HomeRouter decides the role: a doctor confirms a withdrawal and a manager confirms an
 * approval, and the choice reaches the activity through ActionListener.
 */
package com.branodor.hospital.function.schedule.stopmedicaldetail;

import android.content.Context;
import android.graphics.Color;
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
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;
import com.branodor.hospital.function.home.main2.HomeRouter;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

public class StopMedicalDetailUiView extends BaseUiView{
    private ImageView userIcon;
    private TextView userName;
    private TextView userAge;
    private TextView userStatus;
    /**
     * Made visible only for rejected applications, showing the rejection reason.
     */
    private RTextView refuseMark;

    private RelativeLayout selectDateLayout;
    private TextView selectDate;
    private View selectDateArrow;

    private LinearLayout selectVisitLayout;
    private LinearLayout divider;
    private MRecycleView recycleView;

    private TextView markText;

    private RTextView noPassButton;
    private RTextView commitButton;

    /**
     * Last model bound; bindModel's branches read from it.
     */
    private StopSchedulingDetailModel model;
    /**
     * Receives withdraw or approve after the user confirms a dialog. While it is null, confirming
     * does nothing.
     */
    private ActionListener listener;
    private TextView selectDept;

    /**
     * Exposed so the activity can set rows directly; typed with the shift bean although the field
     * is a raw MRecycleView.
     */
    public MRecycleView<StopSchedulingDetailResult.DataBean.ShiftsDetailsBean> getRecycleview() {
        return recycleView;
    }

    public StopMedicalDetailUiView(Context context) {
        super(context);
    }

    public StopMedicalDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopMedicalDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call only after onCreateView has found the widgets. The date is cut at the first space, so a
     * value like "<day> <time>" shows only "<day>", and a value with no space is shown whole.
     */
    public StopMedicalDetailUiView bindModel(StopSchedulingDetailModel model) {
        this.model = model;
        if (this.model!=null){
            String dateStr = this.model.getDate();
            String[] str = dateStr.split(" ");
            selectDate.setText(str[0]);
        }
        // userAge shows the department name, the same text as selectDept.
        userAge.setText(this.model.getRoom());
        userName.setText(model.getName());
        selectDept.setText(model.getRoom());

        // An empty or null remark leaves whatever markText already shows.
        if (!TextUtils.isEmpty(this.model.getMark())) {
            markText.setText(this.model.getMark());
        }
        // Only the exact string 女 selects user_doctor_girl; null, empty or any other value gets
        // user_doctor_boy.
        if ("女".equals(model.getSex())) {
            userIcon.setBackgroundResource(R.drawable.user_doctor_girl);
        } else{
            userIcon.setBackgroundResource(R.drawable.user_doctor_boy);
        }
        // Buttons start hidden (see onCreateView). Passed, rejected and withdrawn applications
        // keep them hidden.
        if (model.getStatus() == StopSchedulingDetailModel.Status_Pass) {
            noPassButton.setVisibility(INVISIBLE);
            commitButton.setVisibility(INVISIBLE);
            userStatus.setText("审核通过");
            // Text colors are set here and on rejection but never reset, so binding another model
            // to the same view keeps the earlier color.
            userStatus.setTextColor(getResources().getColor(R.color.app_blue));
        } else if (model.getStatus() == StopSchedulingDetailModel.Status_NoCheck) {
            // For an unchecked application the buttons depend on role. A doctor sees only the
            // commit button, relabelled as withdraw. A manager sees both buttons. A checker
            // changes nothing, so both stay invisible and the status label is not set.
            HomeRouter.dispatchByRole(new HomeRouter.RoleCallback() {
                @Override
                public void onDoctor() {
                    noPassButton.setVisibility(GONE);
                    commitButton.setVisibility(VISIBLE);
                    commitButton.setText("撤销申请");
                    userStatus.setText("未审核");
                }

                @Override
                public void onChecker() {
                }

                @Override
                public void onManager() {
                    noPassButton.setVisibility(VISIBLE);
                    commitButton.setVisibility(VISIBLE);
                    userStatus.setText("未审核");
                }
            });
        } else if (model.getStatus() == StopSchedulingDetailModel.Status_NoPass) {
            noPassButton.setVisibility(INVISIBLE);
            commitButton.setVisibility(INVISIBLE);
            userStatus.setText("审核未通过");
            userStatus.setTextColor(Color.RED);
            // The rejection reason is shown and the remark field is disabled.
            refuseMark.setVisibility(VISIBLE);
            refuseMark.setText(model.getRefuse());
            markText.setEnabled(false);
        } else if (model.getStatus() == StopSchedulingDetailModel.Status_CheXiao) {
            // A withdrawn application keeps the default text color and both buttons invisible.
            userStatus.setText("已撤销");
        }

        return this;
    }

    @Override
    public void onCreateView() {
        // Most ids come from the app's R class; divider and the row layout's lin use the imported
        // uikit R.
        userIcon = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userName = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        userAge = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        userStatus = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_statkus);
        refuseMark = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.refuse_mark);

        selectDateLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data_rela);
        selectDate = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data);
        selectDateArrow = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_select_data);

        selectVisitLayout = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_chuzhen_rela);

        divider = (LinearLayout) findViewById(R.id.line);

        recycleView = (MRecycleView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.recycleview);
        markText = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.mark);
        noPassButton = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.nopass);
        commitButton = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.commit);
        selectDept = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_dept);
        // INVISIBLE rather than GONE keeps the buttons' space in the layout until bindModel
        // changes them.
        noPassButton.setVisibility(INVISIBLE);
        commitButton.setVisibility(INVISIBLE);

        // The role is asked again at click time rather than stored from bindModel. The same button
        // therefore means withdraw for a doctor and approve for a manager, and a checker's tap
        // does nothing.
        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeRouter.dispatchByRole(new HomeRouter.RoleCallback() {
                    @Override
                    public void onDoctor() {
                        new MessageTipDialog(getActivity())
                                .setTitle("撤销申请")
                                .setContent("您确定要撤销这次申请吗？")
                                .setListener(new MessageTipDialog.ConfirmListener() {
                                    @Override
                                    public void onOk() {
                                        if (listener != null) {
                                            listener.withdraw();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onChecker() {
                    }

                    @Override
                    public void onManager() {
                        new MessageTipDialog(getActivity())
                                .setTitle("审核通过")
                                .setContent("是否确定通过该排班申请？\n审核通过后排班将直接发布")
                                .setListener(new MessageTipDialog.ConfirmListener() {
                                    @Override
                                    public void onOk() {
                                        if (listener != null) {
                                            listener.approve();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .show();
                    }
                });
            }
        });
        // With the empty view off and emptyView returning null, an application with no shifts just
        // shows an empty list area.
        recycleView.setEmptyViewEnabled(false);
        recycleView.setDelegate(new RecycleDelegate<StopSchedulingDetailResult.DataBean.ShiftsDetailsBean>() {
            @Override
            public int getLayout() {
                return com.medrd.ehospital.zs2y.doctor.R.layout.item_stop_scheduling_apply;
            }

            // Row widgets live in delegate fields, but each onConvert rebinds them from the
            // holder, so they always refer to the row being bound.
            LinearLayout layout;
            TextView whichText;
            TextView timeText;
            View deleteView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, StopSchedulingDetailResult.DataBean.ShiftsDetailsBean item) {
                bindItem(adapter, helper, item);
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, StopSchedulingDetailResult.DataBean.ShiftsDetailsBean item) {
                layout = (LinearLayout) helper.getView(R.id.lin);
                whichText = (TextView) helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.stop_medical_which);
                timeText = (TextView) helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.stop_medical_time);
                deleteView = helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.stop_medical_delete);
                // Rows on this screen are read-only, so the delete control is hidden on every
                // bind.
                deleteView.setVisibility(View.GONE);

                whichText.setText(item.getShifts());

                // Joins each interval as start～end with commas between and none at the end:
                // intervals (a,b) and (c,d) give "a～b,c～d", and an empty interval list gives an
                // empty string.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < item.getInterval().size(); i++) {
                    String contant = item.getInterval().get(i).getStartTime() + "～" + item.getInterval().get(i).getEndTime();
                    if (i != item.getInterval().size() - 1) {
                        buffer.append(contant).append(",");
                    } else {
                        buffer.append(contant);
                    }
                }
                timeText.setText(buffer.toString());
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onItemClick(StopSchedulingDetailResult.DataBean.ShiftsDetailsBean bean, int pos) {
                handleItemClick(bean, pos);
            }

            public void handleItemClick(StopSchedulingDetailResult.DataBean.ShiftsDetailsBean bean, int pos) {
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.stopmedicaldetail_activity_layout;
    }

    /**
     * Returns this for chaining; replaces any earlier listener.
     */
    public StopMedicalDetailUiView setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    //点击事件的回调
    public interface ActionListener {
        /**
         * Called after a doctor confirms the withdraw dialog.
         */
        void withdraw();

        /**
         * Called after a manager confirms the approve dialog.
         */
        void approve();
    }
}
