/*
 * Shows exam requisition rows, with the search box and status selector inherited from
 * SearchRecycleView. convert binds each row and calls updateButtons, which picks the status color
 * and the buttons from the row's status code and wires submit and sign to OutExamPresenter. The
 * delete button abolishes through WriteExamListPresenter. Both presenters are reached by casting
 * the host to WriteExamListActivity and taking positions 0 and 1 of its presenter arrays, so this
 * view works only inside that activity. Tapping a row opens the detail screen only when its
 * caDoctorState is 1.
 */
package com.branodor.hospital.function.writetest.testlist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;
import com.branodor.hospital.function.writetest.outexam.OutExamDetailActivity;
import com.branodor.hospital.function.writetest.outexam.OutExamPresenter;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class WriteExamSearchView extends SearchRecycleView<JcListModelNetResult.DataBean> {


    private LinearLayout layoutLeft, contentLayout;

    private TextView nameView, nameTypeView, checkNoView,
            dateView, statusView;

    private View dividerView;

    private RTextView submitButton, editButton, deleteButton;

    private LinearLayout buttonLayout;

    private TextView doctorNameView, checkNameView;

    /**
     * Visit data shared with the UI view and activity; row taps and submit attach row data to it
     * when it holds clinic data.
     */
    private WaitDetailsNetResult waitDetails;

    public WriteExamSearchView(Context context) {
        super(context);
    }

    public WriteExamSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteExamSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "患者姓名/检查单号";
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public int getItemlayout() {
        return R.layout.newcheck_mainlist_item_layout;
    }

    public void setWaitDetail(WaitDetailsNetResult details) {
        waitDetails = details;
    }

    @Override
    public void onItemClick(JcListModelNetResult.DataBean itemData, int position) {
        // Without clinic data, a new WaitDetailsNetResult is built from the tapped item instead
        // of the shared one.
        WaitDetailsNetResult details = waitDetails.getData() == null ? new WaitDetailsNetResult(itemData) : waitDetails;
        // Only caDoctorState 1 opens the row; any other value, null included, passes the message
        // to e.a and goes nowhere.
        if ("1".equals(itemData.getCaDoctorState())) {
            //可以修改
            details.setJcDataBen(itemData);

            // Copies the row's five clinical texts into the message so the details object carries
            // them to the detail screen.
            JianChaMessage message = new JianChaMessage();
            message.setZhuSu(itemData.getMainComplaint());
            message.setXianBingShi(itemData.getCurrentHistory());
            message.setTiGeJianCha(itemData.getSymptoms());
            message.setJianChaMuDi(itemData.getExamPurpose());
            message.setFuJiaShuoMing(itemData.getAdditional());
            details.setJianChaMessage(message);
            //跳转到我的检查申请单详情界面
            OutExamDetailActivity.toThisActivity(getActivity(), OutExamDetailActivity.class, details);
        } else {
            e.a("当前检查单状态不支持查看或修改");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, JcListModelNetResult.DataBean itemData) {
        // These row-view fields are reassigned on every bind, so updateButtons, which reads them,
        // must run after the lookups.
        layoutLeft = helper.getView(R.id.checkl_left);
        contentLayout = helper.getView(R.id.content_lin);
        nameView = helper.getView(com.netease.nim.uikit.R.id.name);
        nameTypeView = helper.getView(R.id.name_type);
        checkNoView = helper.getView(R.id.checkno);
        dateView = helper.getView(R.id.date);
        statusView = helper.getView(R.id.check_type);
        dividerView = helper.getView(com.netease.nim.uikit.R.id.line);
        submitButton = helper.getView(R.id.button_1);
        editButton = helper.getView(R.id.button_2);
        deleteButton = helper.getView(R.id.button_3);
        buttonLayout = helper.getView(R.id.button_lin);
        doctorNameView = helper.getView(R.id.doctor_name);
        checkNameView = helper.getView(R.id.check_name);

        nameView.setText(itemData.getPatientName());
        dateView.setText(itemData.getReqDateTime());
        // The project line prefers subject with department and falls back to the first listed exam
        // item, e.g. subject CT and department Radiology give 项目:CT(Radiology); with neither, the
        // line is hidden.
        if (itemData.getSubject() != null && itemData.getImplDeptName() != null) {
            checkNameView.setVisibility(VISIBLE);
            checkNameView.setText("项目:" + itemData.getSubject() + "(" + itemData.getImplDeptName() + ")");
        } else if (itemData.getExamItemsDTOList() != null && itemData.getExamItemsDTOList().size() != 0) {
            checkNameView.setVisibility(VISIBLE);
            checkNameView.setText("项目:" + itemData.getExamItemsDTOList().get(0).getExamItem() + "(" + itemData.getExamItemsDTOList().get(0).getImplDeptName() + ")");
        } else {
            checkNameView.setVisibility(GONE);
        }
        nameTypeView.setText("检查");
        statusView.setText(itemData.getStatusName());

        updateButtons(itemData);

        // Rows with an id show the requesting department in brackets when it is known, plus the
        // exam number; rows without an id show only the doctor and hide the number.
        if (!TextUtils.isEmpty(itemData.getId())) {
            String str = TextUtils.isEmpty(itemData.getReqDept()) ? "" : "(" + itemData.getReqDept() + ")";
            doctorNameView.setText("开具医生:" + itemData.getReqPhysician() + str);
            checkNoView.setVisibility(VISIBLE);
            checkNoView.setText("检查单号:" + itemData.getExamNo());
        } else {
            doctorNameView.setText("开具医生:" + itemData.getReqPhysician());
            checkNoView.setVisibility(GONE);
        }

        //点击删除按钮
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageTipDialog(getActivity())
                        .setTitle("温馨提示")
                        .setContent("您确定要作废该单？")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                // Position 0 is WriteExamListPresenter; a successful abolish ends
                                // in showEmpty, which reloads the list.
                                WriteExamListActivity activity = (WriteExamListActivity) getActivity();
                                final WriteExamListPresenter listPresenter = (WriteExamListPresenter) activity.getPresenter()[0];
                                listPresenter.abolishExam(itemData.getExamineRedisKey(), itemData.getClinicNo(),
                                        itemData.getExamNo());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();


            }
        });
    }


    /**
     * 根据状态码动态改变按钮样式
     *
     * @param itemData
     */
    private void updateButtons(JcListModelNetResult.DataBean itemData) {
        // Final copy of the row captured by the click listeners set below.
        final JcListModelNetResult.DataBean bean = itemData;
        // Codes without a branch here leave the color and buttons untouched.
        if ("4".equals(itemData.getStatusCode())) {
            // Status 4 shows the status in blue with no divider and no buttons.
            statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            dividerView.setVisibility(GONE);
            buttonLayout.setVisibility(GONE);
        } else if ("0".equals(itemData.getStatusCode())) {
            //未提交
            statusView.setTextColor(Color.RED);
            // Status 0 (未提交) shows submit and delete; edit is labelled but stays hidden.
            dividerView.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);

            submitButton.setVisibility(VISIBLE);
            editButton.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
            submitButton.setText("提交");
            editButton.setText("编辑");
            deleteButton.setText("删除");
            //点击提交按钮
            submitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交
                    // Without clinic data, the request is submitted with details built from this row.
                    WaitDetailsNetResult details = waitDetails.getData() == null ? new WaitDetailsNetResult(bean) : waitDetails;
                    // Attaching the row makes the submit carry this requisition.
                    details.setJcDataBen(bean);
                    WriteExamListActivity activity = (WriteExamListActivity) getActivity();
                    // Position 1 of the new array is always the activity's single OutExamPresenter
                    // field.
                    OutExamPresenter outExamPresenter = (OutExamPresenter) activity.createPresenters()[1];
                    if (activity == null || outExamPresenter == null) {
                        return;
                    }
                    String regiNumber = details.getData().getRegiNumber();
                    String applyNo = bean.getExamNo();
                    String key = bean.getExamineRedisKey();
                    //检查留言信息
                    JianChaMessage message = new JianChaMessage();
                    message.setZhuSu(bean.getMainComplaint());
                    message.setXianBingShi(bean.getCurrentHistory());
                    message.setTiGeJianCha(bean.getSymptoms());
                    message.setJianChaMuDi(bean.getExamPurpose());
                    message.setFuJiaShuoMing(bean.getAdditional());
                    // A main complaint is required: if it is empty the submit stops with a prompt
                    // before any request is sent.
                    if (TextUtils.isEmpty(message.getZhuSu())) {
                        e.a("请输入主诉");
                        return;
                    }
                    outExamPresenter.submitExam(regiNumber, applyNo, key, details, message);
                }
            });
        } else if ("1".equals(itemData.getStatusCode())) {
            //未签章
            statusView.setTextColor(Color.BLACK);
            // Status 1 (未签章) always shows delete; the sign button shows only when the logged-in
            // username equals the row's requesting physician number.
            dividerView.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);

            submitButton.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
            if (AppLoginTable.getFromDb().username.equals(itemData.getReqPhysicianNo())) {
                editButton.setVisibility(VISIBLE);
            } else {
                editButton.setVisibility(GONE);
            }
            editButton.setText("签章");
            deleteButton.setText("删除");
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //签章
                    WriteExamListActivity examListActivity = (WriteExamListActivity) getActivity();
                    WriteExamListPresenter listPresenter = (WriteExamListPresenter) examListActivity.getPresenter()[0];
                    OutExamPresenter outExamPresenter = (OutExamPresenter) examListActivity.createPresenters()[1];
                    //点击签章按钮
                    outExamPresenter.signExam(bean.getExamNo(), false, true);

                }
            });
        } else if ("2".equals(itemData.getStatusCode())) {
            //未缴费
            statusView.setTextColor(Color.BLACK);
            // Status 2 (未缴费) shows only the delete button, relabelled 作废; it still abolishes
            // through the listener set in convert.
            buttonLayout.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);

            submitButton.setVisibility(GONE);
            editButton.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
            deleteButton.setText("作废");
        } else if ("3".equals(itemData.getStatusCode())) {
            //已缴费
            statusView.setTextColor(Color.BLACK);
            // Status 3 (已缴费) and status 5 show the status in black with no divider and no buttons.
            dividerView.setVisibility(GONE);
            buttonLayout.setVisibility(GONE);
        } else if ("5".equals(itemData.getStatusCode())) {
            statusView.setTextColor(Color.BLACK);
            dividerView.setVisibility(GONE);
            buttonLayout.setVisibility(GONE);
        }
    }
}
