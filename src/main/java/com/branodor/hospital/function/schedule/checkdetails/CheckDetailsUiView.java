/*
 * Lays out the application detail screen, caches its views in onCreateView and fills them from an
 * ApplyListModel in bind. Both action buttons start invisible, and only bind shows them: for
 * status 4, and according to the role reported by HomeRouter.dispatchByRole. The click handler
 * asks for the role again to decide whether the commit button means withdraw or approve. User
 * choices leave through the Listener given to setListener. The time-slot rows are drawn by a
 * RecycleDelegate, and the caller sets their data through getRecycleview.
 */
package com.branodor.hospital.function.schedule.checkdetails;

import android.content.Context;
import android.graphics.Color;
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
import com.branodor.hospital.function.home.main2.HomeRouter;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

public class CheckDetailsUiView extends BaseUiView {

    private ImageView userIcon;
    private TextView userName;
    private TextView userAge;
    private TextView userStatus;
    private RelativeLayout selectDateLayout;
    private TextView selectDate;
    private View arrowSelectDate;
    private LinearLayout selectClinicLayout;
    private LinearLayout lineLayout;
    private MRecycleView<DailyApplyRequest> recycleView;
    private TextView markText;
    /**
     * Opens the rejection input dialog; only a manager viewing a pending application can see it.
     */
    private RTextView noPassButton;
    /**
     * Shared by the approve and withdraw actions; which one it triggers depends on the role at
     * click time.
     */
    private RTextView commitButton;

    /**
     * Null until setListener is called; every callback site checks for null, so clicks made before
     * then do nothing.
     */
    private Listener listener;

    private ApplyListModel applyModel;
    private RTextView refuseMark;
    private RelativeLayout selectDeptLayout;
    private TextView selectDept;
    private View arrowSelectDept;

    /**
     * Must run after onCreateView, since it writes into the views found there. The room value goes
     * into both userAge and selectDept. Going by the label each branch shows, status 1 is
     * approved, 2 not approved, 3 withdrawn, 4 not yet reviewed and 5 expired. Any other value
     * leaves the buttons and status text as they were.
     */
    public CheckDetailsUiView bind(ApplyListModel applyModel) {
        this.applyModel = applyModel;
        selectDate.setText(this.applyModel.getDate());
        userAge.setText(this.applyModel.getRoom());
        userName.setText(applyModel.getName());
        selectDept.setText(applyModel.getRoom());
        // An empty or null mark leaves markText as it was rather than clearing it.
        if (!TextUtils.isEmpty(this.applyModel.getMark())) {
            markText.setText(this.applyModel.getMark());
        }

        // Any value other than "女", null included, gets the male icon.
        if ("女".equals(applyModel.getSex())) {
            userIcon.setBackgroundResource(R.drawable.user_doctor_girl);
        } else {
            userIcon.setBackgroundResource(R.drawable.user_doctor_boy);
        }

        // INVISIBLE hides the buttons but keeps their space in the layout, unlike GONE.
        if (applyModel.getStatus() == 1) {
            noPassButton.setVisibility(View.INVISIBLE);
            commitButton.setVisibility(View.INVISIBLE);
            userStatus.setText("审核通过");
            userStatus.setTextColor(getResources().getColor(R.color.app_blue));
        } else if (applyModel.getStatus() == 4) {
            // For a pending application, a doctor sees only the commit button, relabelled as
            // withdraw, and a manager sees both reject and commit. For a checker nothing changes,
            // so both buttons stay invisible and the status text is left unset. No branch here
            // sets a text colour.
            HomeRouter.dispatchByRole(new HomeRouter.RoleCallback() {
                @Override
                public void onDoctor() {
                    // 医生
                    noPassButton.setVisibility(View.GONE);
                    commitButton.setVisibility(View.VISIBLE);
                    commitButton.setText("撤销申请");
                    userStatus.setText("未审核");

                }

                @Override
                public void onChecker() {

                }

                @Override
                public void onManager() {
                    // 管理员
                    noPassButton.setVisibility(View.VISIBLE);
                    commitButton.setVisibility(View.VISIBLE);
                    userStatus.setText("未审核");
                }
            });

        } else if (applyModel.getStatus() == 2) {
            noPassButton.setVisibility(View.INVISIBLE);
            commitButton.setVisibility(View.INVISIBLE);
            userStatus.setText("审核未通过");
            userStatus.setTextColor(Color.RED);
            // Only the not-approved state shows the refusal note. For statuses 3 and 5 the note
            // text is set but the view stays GONE, and all three states disable markText.
            refuseMark.setVisibility(View.VISIBLE);
            refuseMark.setText(applyModel.getRefuse());
            markText.setEnabled(false);
        } else if (applyModel.getStatus() == 5) {
            noPassButton.setVisibility(View.INVISIBLE);
            commitButton.setVisibility(View.INVISIBLE);
            userStatus.setText("已过期");
            userStatus.setTextColor(Color.RED);
            refuseMark.setVisibility(View.GONE);
            refuseMark.setText(applyModel.getRefuse());
            markText.setEnabled(false);
        } else  if ( applyModel.getStatus() == 3){
            noPassButton.setVisibility(View.INVISIBLE);
            commitButton.setVisibility(View.INVISIBLE);
            userStatus.setText("已撤销");
            userStatus.setTextColor(Color.RED);
            refuseMark.setVisibility(View.GONE);
            refuseMark.setText(applyModel.getRefuse());
            markText.setEnabled(false);
        }
        return this;
    }

    /**
     * Returns this so the call can be chained straight after the constructor, as the activity
     * does.
     */
    public CheckDetailsUiView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public CheckDetailsUiView(Context context) {
        super(context);
    }

    public CheckDetailsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckDetailsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.checkdetails_activity_layout;
    }

    /**
     * Exposed so the caller can push the rows with setData; this view never fills the list itself.
     */
    public MRecycleView<DailyApplyRequest> getRecycleview() {
        return recycleView;
    }

    @Override
    public void onCreateView() {
        userIcon = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userName = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        userAge = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        userStatus = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_statkus);
        selectDateLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data_rela);
        selectDate = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data);
        arrowSelectDate = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_select_data);
        selectClinicLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_chuzhen_rela);
        lineLayout = findViewById(R.id.line);
        recycleView = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.recycleview);
        markText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.mark);
        noPassButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.nopass);
        commitButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.commit);
        refuseMark = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.refuse_mark);
        selectDeptLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_dept_rela);
        selectDept = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_dept);
        arrowSelectDept = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_select_dept);


        setTextEmpty(userName, userAge, selectDate);
        // The buttons stay hidden until bind decides which ones to show for the status and role.
        noPassButton.setVisibility(View.INVISIBLE);
        commitButton.setVisibility(View.INVISIBLE);
        noPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's hint reads as a 50-character limit, and the input box height comes
                // from mm2px(300).
                new SimpleInputDialog(getActivity())
                        .setTitle("审核不通过")
                        .setHint("限50字")
                        .setInputHeight(mm2px(300))
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String input) {
                                // Empty input is ignored, so a rejection always carries a reason.
                                if (listener != null && !TextUtils.isEmpty(input)) {
                                    listener.onRejected(input);
                                }
                            }
                        })
                        .show();
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The role is asked again at click time. A doctor confirms a withdrawal, a manager
                // confirms an approval, and a checker's click does nothing. This matches the
                // labels that bind set for status 4.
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
                                            listener.onWithdraw();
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
                                            listener.onApproved();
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


        // With the empty view switched off and emptyView returning null, an application with no
        // intervals shows a blank list.
        recycleView.setEmptyViewEnabled(false);

        recycleView.setDelegate(new RecycleDelegate<DailyApplyRequest>() {
            // These fields are overwritten for every row that is bound, so they only ever hold the
            // views of the row being converted.
            private LinearLayout itemLayout;
            private TextView dateText;
            private TextView numText;


            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, final DailyApplyRequest item) {
                itemLayout = holder.getView(R.id.lin);
                dateText = holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.date);
                numText = holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.num);

                // The fixed label and the count, coloured with an app_blue ForegroundColorSpan,
                // are passed to com.a.a.a, and the result becomes numText's text.
                com.a.a.a span = new com.a.a.a("音视频限号：")
                        .a(item.getCount() + "", new ForegroundColorSpan(ResourceUtils.getColor2(R.color.app_blue)));
                numText.setText(span);
                // A row with start 08:00 and end 12:00, for example, shows "08:00~12:00".
                dateText.setText(item.getStartTime() + "~" + item.getEndTime());
            }

            // Rows are display-only; taps on them are ignored.
            @Override
            public void onItemClick(DailyApplyRequest item, int pos) {

            }

            @Override
            public int getLayout() {
                return com.medrd.ehospital.zs2y.doctor.R.layout.apply_listitem2_layout;
            }

            @Override
            public View emptyView() {
                return null;
            }
        });
    }


    /**
     * Callbacks this view fires once the user confirms a dialog; the host decides what each one
     * does.
     */
    public interface Listener {

        /**
         * 审核通过
         */
        void onApproved();

        /**
         * 审核不通过
         *
         * @param suggestion 拒绝的理由
         */
        void onRejected(String suggestion);

        /**
         * Fired when a doctor confirms the withdraw dialog.
         */
        void onWithdraw();

    }
}
