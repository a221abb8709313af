/*
 * Renders each check requisition row in a searchable list and wires its action buttons to
 * presenters held by NewCheckListActivity. convert fills the row's views, picks the item line from
 * the subject or the first listed item, and lets updateButtons set the status colour and buttons
 * from the status code. Delete confirmation calls abolishCheck on the first entry of the
 * activity's getPresenter() array, while submit and sign go to the OutCheckPresenter at index 1 of
 * getPresenters(). waitDetail, set from outside through setWaitDetail, supplies the patient
 * context for item clicks and submit.
 */
package com.branodor.hospital.function.writecheck.checklist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckDetailActivity;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckPresenter;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class WriteCheckSearchView extends SearchRecycleView<JyListModelNetResult.DataBean> {
    /**
     * Shared by every row; submit and item clicks both attach the chosen row to it through
     * setJyDataBean, so it carries whichever row was chosen last.
     */
    private WaitDetailsNetResult waitDetail;
    /**
     * View fields hold only the row currently being bound: convert reassigns every one of them per
     * row, and updateButtons works on them right after.
     */
    private LinearLayout leftLayout;
    private LinearLayout contentLayout;
    private TextView nameView;
    private TextView typeView;
    private TextView checkNoView;
    private TextView dateView;
    private TextView statusView;
    private View lineView;
    private RTextView submitButton;
    private RTextView editButton;
    private RTextView deleteButton;
    private LinearLayout buttonLayout;
    private TextView doctorView;
    private TextView itemNameView;

    @Override
    public int getItemlayout() {
        return R.layout.newcheck_mainlist_item_layout;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    public WriteCheckSearchView(Context context) {
        super(context);
    }

    public WriteCheckSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteCheckSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "患者姓名/检验单号";
    }

    public void setWaitDetail(WaitDetailsNetResult waitDetail) {
        this.waitDetail = waitDetail;
    }

    @Override
    public void convert(BaseViewHolder helper, JyListModelNetResult.DataBean item) {
        // Every view is looked up again for each row because these fields are shared across all
        // rows.
        leftLayout = helper.getView(R.id.checkl_left);
        contentLayout = helper.getView(R.id.content_lin);
        // The name and line views use ids from the uikit R class rather than the app's own R.
        nameView = helper.getView(com.netease.nim.uikit.R.id.name);
        typeView = helper.getView(R.id.name_type);
        checkNoView = helper.getView(R.id.checkno);
        dateView = helper.getView(R.id.date);
        statusView = helper.getView(R.id.check_type);
        lineView = helper.getView(com.netease.nim.uikit.R.id.line);
        submitButton = helper.getView(R.id.button_1);
        editButton = helper.getView(R.id.button_2);
        deleteButton = helper.getView(R.id.button_3);
        buttonLayout = helper.getView(R.id.button_lin);
        doctorView = helper.getView(R.id.doctor_name);
        itemNameView = helper.getView(R.id.check_name);
        nameView.setText(item.getPatientName());
        dateView.setText(item.getRequestedDateTime());
        // The item line prefers the subject with its department; if either is null it falls back
        // to the first entry of the items list, so a null subject with one item shows "项目:" plus
        // that item's name and department in brackets, and with neither the line is hidden.
        if (item.getSubject() != null && item.getImplDeptName() != null) {
            itemNameView.setVisibility(View.VISIBLE);
            itemNameView.setText("项目:" + item.getSubject() + "(" + item.getImplDeptName() + ")");
        } else if (item.getLabTestItemsDTOList() != null && item.getLabTestItemsDTOList().size() != 0) {
            itemNameView.setVisibility(View.VISIBLE);
            itemNameView.setText("项目:" + item.getLabTestItemsDTOList().get(0).getItemName() + "(" + item.getLabTestItemsDTOList().get(0).getImplDeptName() + ")");
        } else {
            itemNameView.setVisibility(View.GONE);
        }
        typeView.setText("检验");
        statusView.setText(item.getStatusName());
        // updateButtons sets visibility and labels first; the delete listener set below is
        // attached in every status, though the button is hidden in some.
        updateButtons(item);
        // With an id, the row shows the test number and adds the ordering department in brackets
        // only when it is non-empty; without an id the number is hidden and the doctor stands
        // alone.
        if (!TextUtils.isEmpty(item.getId())) {
            String dept = TextUtils.isEmpty(item.getOrderingDept()) ? "" : ("(" + item.getOrderingDept() + ")");
            doctorView.setText("开具医生:" + item.getOrderingProvider() + dept);
            checkNoView.setVisibility(View.VISIBLE);
            checkNoView.setText("检验单号:" + item.getTestNo());
        } else {
            doctorView.setText("开具医生:" + item.getOrderingProvider());
            checkNoView.setVisibility(View.GONE);
        }
        // Confirming passes the row's redis key, its clinic number as the registration number, and
        // its test number to abolishCheck; cancelling does nothing.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageTipDialog(getActivity()).setTitle("温馨提示")
                        .setContent("您确定要作废该单？")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                ((WriteCheckListPresenter) ((BaseListPresenter[]) ((NewCheckListActivity) getActivity()).getPresenter())[0]).abolishCheck(item.getCheckRedisKey(), item.getClinicNo(), item.getTestNo());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });
    }

    @Override
    public void onItemClick(JyListModelNetResult.DataBean item, int position) {
        // setWaitDetail must be called before any click. When waitDetail carries no data, one
        // built from the clicked item is used instead.
        WaitDetailsNetResult detail = waitDetail.getData() == null ? new WaitDetailsNetResult(item) : waitDetail;
        // Rows whose caDoctorState is not "1" ignore the click, though the detail is still chosen
        // above.
        if ("1".equals(item.getCaDoctorState())) {
            detail.setJyDataBean(item);
            OutCheckDetailActivity.toThisActivity(getActivity(), OutCheckDetailActivity.class, detail);
        }

    }

    // Status color and action buttons depend on the request's status code
    private void updateButtons(JyListModelNetResult.DataBean item) {
        // Code "4" hides the line and every button and colours the status app_blue; codes "3", "5"
        // and any unknown code hide them too but keep the status black.
        if ("4".equals(item.getStatusCode())) {
            statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if ("0".equals(item.getStatusCode())) {
            statusView.setTextColor(Color.RED);
            lineView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            // Edit is hidden in this status, so only submit and delete show even though the edit
            // label is set.
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            editButton.setText("编辑");
            deleteButton.setText("删除");
            // Submit stores this row's item in waitDetail and saves through the host activity's
            // second presenter, using the registration number from waitDetail's data. Without
            // data, a detail built from this row is used instead.
            submitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaitDetailsNetResult detail = waitDetail.getData() != null ? waitDetail : new WaitDetailsNetResult(item);
                    detail.setJyDataBean(item);
                    NewCheckListActivity activity = (NewCheckListActivity) getActivity();
                    OutCheckPresenter activityPresenter = (OutCheckPresenter) activity.getPresenters()[1];
                    if (activity != null && activityPresenter != null) {

                        activityPresenter.saveCheck(detail.getData().getRegiNumber(), item.getTestNo(), item.getCheckRedisKey(), detail);
                    }
                }
            });
        } else if ("1".equals(item.getStatusCode())) {
            statusView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            // The login record is read from the database for each row bound in this status; sign
            // shows only when its username equals the row's ordering provider number, while delete
            // shows for everyone.
            if (AppLoginTable.getFromDb().username.equals(item.getOrderingProviderNo())) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }

            editButton.setText("签章");
            deleteButton.setText("删除");
            // The listener is attached even when the button is hidden for other users.
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OutCheckPresenter) ((NewCheckListActivity) getActivity()).getPresenters()[1]).signDocument(item.getTestNo(), false, true);
                }
            });
        } else if ("2".equals(item.getStatusCode())) {
            statusView.setTextColor(Color.BLACK);
            buttonLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            // Only the relabelled delete button shows; its action is still the abolishCheck call
            // wired in convert, the same as for codes "0" and "1".
            deleteButton.setText("作废");
        } else if ("3".equals(item.getStatusCode())) {
            statusView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

        } else if ("5".equals(item.getStatusCode())) {
            statusView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

        } else {
            statusView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
    }
}
