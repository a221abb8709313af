/*
 * Shows one clinic visit's patient details and a four-column grid of action items, and opens a
 * separate screen for each action. onCreateView finds the views, installs the grid delegate, and
 * hides the accepted-only rows until data arrives. bindDetails needs the list given to setItemList
 * and the grid found in onCreateView. It stores the visit, fills the header and sets the visit's
 * read-only flag from its finish status. Grid taps and the end-visit and add-to-group buttons all
 * read that stored visit. Confirmed end-visit and group choices go to OnSeeDoctorActionListener,
 * and setGroupList must run first to supply the groups.
 */
package com.branodor.hospital.function.seeDocDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.chat.imagetext.ITextImageChatActivity;
import com.branodor.hospital.chat.nimconfig.NimManager;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.audiohistory.AudioHistoryActivity;
import com.branodor.hospital.function.leaveword.LeaveWordsActivity;
import com.branodor.hospital.function.pastseedoctor.pastmain.MedicalHisActivity;
import com.branodor.hospital.function.patientremark.OpenRemarkIntentEvent;
import com.branodor.hospital.function.patientremark.PatientRemarkActivity;
import com.branodor.hospital.function.pmanager.AddPatientToGroupModel;
import com.branodor.hospital.function.reporter.outpatientreport.OutPatientReportActivity;
import com.branodor.hospital.function.writecase.WriteCaseActivity;
import com.branodor.hospital.function.writecase.WriteCaseIntentObj;
import com.branodor.hospital.function.writecheck.checklist.NewCheckListActivity;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.entity.WriteChecklistIntentObj;
import com.branodor.hospital.function.writetest.testlist.WriteExamListActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Package com.branodor.hospital.function.seeDocDetail 就诊详情
 */

public class SeeDoctorDetailsUiView extends BaseUiView {

    private ImageView userIcon;
    private TextView userName;
    private TextView userAge;
    private TextView userStatus;
    private TextView outpatientNo;
    private TextView userIdCard;
    private TextView outpatientType;
    private TextView outpatientTime;
    private RTextView outpatientClose;
    /**
     * Grid of action items laid out four per row by initRecycler, filled from itemList in
     * bindDetails.
     */
    private MRecycleView<SeeDoctorItem> bottomRecycleView;
    /**
     * Set through setItemList before bindDetails, which loops over it without a null check;
     * bindDetails and the 患者留言 tap write unreadCount on these same item objects.
     */
    private List<SeeDoctorItem> itemList;
    /**
     * Visit from the last bindDetails call, null before it; grid taps and the add-to-group button
     * read it, and several branches also change its fields before passing it on.
     */
    private WaitDetailsNetResult waitDetails;
    private TextView overchargeTime;
    private TextView seeDoctor;
    private RTextView addPatientGroup;
    /**
     * Read only for the "video_status" flag, which blocks starting another call and blocks ending
     * the visit while a call is active.
     */
    private PreferenceHelper preferences;
    /**
     * May stay null; both places that call it check first.
     */
    private OnSeeDoctorActionListener listener;
    private TextView userPhone;
    private RTextView seeDocDetailHint;
    /**
     * groupList and groupNames are parallel: a dialog position in groupNames picks the entry with
     * the same index in groupList.
     */
    private List<PatientGroupNameListResult.DataBean> groupList;
    private ArrayList<String> groupNames = new ArrayList<>();

    /**
     * Returns this so it can be chained with bindDetails and setListener.
     */
    public SeeDoctorDetailsUiView setItemList(List<SeeDoctorItem> list) {
        this.itemList = list;
        return this;
    }

    public SeeDoctorDetailsUiView(Context context) {
        super(context);
    }

    public SeeDoctorDetailsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeDoctorDetailsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the visit and copies its unread count onto the 患者留言 item, then hands the list to the
     * grid. If the header views exist, it fills them and sets the visit's read-only flag, so later
     * screens receive that flag.
     */
    public SeeDoctorDetailsUiView bindDetails(final WaitDetailsNetResult details) {
        //绑档案详情
        waitDetails = details;
        for (int i = 0; i < itemList.size(); i++) {
            // Matched by exact label text, the same string that bindItem and onItemSelected test.
            if ("患者留言".equals(itemList.get(i).label)) {
                itemList.get(i).unreadCount = details.getData().getUnreadNumber();
            }
        }
        bottomRecycleView.setData(itemList);
        // Only the grid is refreshed when the header views were not found; the whole header block
        // depends on this check.
        if (outpatientType != null) {
            // Type 0 is audio/video and type 1 is image-text; any other value leaves the text that
            // onCreateView cleared.
            if (waitDetails.getData().getPatientType() == 0) {
                //音视频问诊
                outpatientType.setText("音视频问诊");
            } else if (waitDetails.getData().getPatientType() == 1) {
                //图文问诊
                outpatientType.setText("图文问诊");
            }
            userName.setText(details.getData().getPatientName());
            userAge.setText(details.getData().getSex() + " " + details.getData().getAge() + "岁");
            // Only the exact value "男" gets the boy picture; every other value gets the girl
            // picture.
            if (details.getData().getSex().equals("男")) {
                userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
            } else {
                userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
            }
            // Finish status 0 means waiting and 1 means accepted; any other value, for example 2,
            // takes the last branch as in progress.
            if (details.getData().getFinishStatus() == 0) {
                //待接诊
                outpatientClose.setVisibility(View.VISIBLE);
                ((RelativeLayout) seeDoctor.getParent()).setVisibility(View.GONE);
                ((RelativeLayout) overchargeTime.getParent()).setVisibility(View.GONE);
                userStatus.setText("待接诊");
                seeDocDetailHint.setVisibility(View.GONE);
                // Waiting and in-progress visits stay editable, so screens opened from the grid
                // may modify them.
                details.setReadOnly(false);
            } else if (details.getData().getFinishStatus() == 1) {
                //已接诊
                outpatientClose.setVisibility(View.INVISIBLE);
                ((RelativeLayout) seeDoctor.getParent()).setVisibility(View.VISIBLE);
                ((RelativeLayout) overchargeTime.getParent()).setVisibility(View.VISIBLE);
                // Status 1 is the only branch that shows the add-to-group button; onCreateView
                // hides it at the start.
                addPatientGroup.setVisibility(View.VISIBLE);
                seeDoctor.setText(details.getData().getDoctorName());
                overchargeTime.setText(details.getData().getFinishTime());
                userStatus.setText("已接诊");
                seeDocDetailHint.setVisibility(View.GONE);
                // An accepted visit is marked read-only, matching the end-visit dialog's warning
                // that details can't be changed afterwards.
                details.setReadOnly(true);
            } else {
                //接诊中
                outpatientClose.setVisibility(View.VISIBLE);
                ((RelativeLayout) seeDoctor.getParent()).setVisibility(View.GONE);
                ((RelativeLayout) overchargeTime.getParent()).setVisibility(View.GONE);
                userStatus.setText("接诊中");
                details.setReadOnly(false);
                seeDocDetailHint.setVisibility(View.GONE);
                seeDocDetailHint.setText(getResources().getString(R.string.no_end_clinic_hint));
            }
            outpatientNo.setText(details.getData().getRegiNumber());
            userIdCard.setText(details.getData().getIdCard());
            // With a number present, tapping the phone text builds an ACTION_DIAL intent for
            // "tel:" plus the number; with none, the text shows "空" and no listener is set here.
            if (!TextUtils.isEmpty(details.getData().getPhone())) {
                userPhone.setText(details.getData().getPhone());
                userPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        // details is the final parameter, so the click dials the number from this
                        // bind, not from waitDetails.
                        intent.setData(Uri.parse("tel:" + details.getData().getPhone()));
                        com.blankj.utilcode.util.a.a(intent);
                    }
                });
            } else {
                userPhone.setText("空");
            }

            outpatientTime.setText(details.getData().getRegistrationTime());
        }

        return this;
    }

    private void initRecycler() {
        // Four columns: eight items, for example, fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        bottomRecycleView.setLayoutManager(layoutManager);
        bottomRecycleView.setDelegate(new RecycleDelegate() {
            private ImageView itemIcon;
            private TextView itemLabel;
            private FrameLayout itemBadge;

            private RTextView itemBadgeCount;

            @Override
            public int getLayout() {
                return R.layout.ssd_bottomitem_layout;
            }

            @Override
            public View emptyView() {
                // No placeholder view is given for an empty list.
                return null;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object obj) {
                bindItem(adapter, holder, (SeeDoctorItem) obj);
            }

            @Override
            public void onItemClick(Object item, int position) {
                onItemSelected((SeeDoctorItem) item, position);
            }

            // Reads the cell's views from the holder and sets the icon and label. The unread badge
            // appears only on the 患者留言 item.
            public void bindItem(BaseAdapter adapter, BaseViewHolder helper,
                                 SeeDoctorItem item) {
                itemIcon = helper.getView(R.id.patient_image);
                itemLabel = helper.getView(R.id.patient_text);
                itemBadge = helper.getView(R.id.leave_word_unread_layout);
                itemBadgeCount = helper.getView(R.id.leave_word_unread_count);
                itemIcon.setBackgroundResource(item.iconRes);
                itemLabel.setText(item.label);
                // With unreadCount "3" the badge shows 3; "0" hides it. Any other label always
                // hides it.
                if ("患者留言".equals(item.label) && !"0".equals(item.unreadCount)) {
                    itemBadge.setVisibility(View.VISIBLE);
                    itemBadgeCount.setText(item.unreadCount);
                } else {
                    // INVISIBLE rather than GONE, so the cell keeps the badge's space and its
                    // layout doesn't shift.
                    itemBadge.setVisibility(View.INVISIBLE);
                }
            }


            // Chooses the action by comparing the item's label with fixed strings; a label
            // matching none of them does nothing. Only the first branch checks waitDetails for
            // null.
            public void onItemSelected(SeeDoctorItem item, int position) {
                if (item.label.equals("音视频问诊")) {
                    if (null != waitDetails) {
                        // For a type-0 visit: an active call blocks the tap; finish status 0 or 2
                        // starts a video call through NimManager; status 1 opens the call history
                        // instead.
                        if (waitDetails.getData().getPatientType() == 0) {
                            //音视频问诊
                            if (preferences.getBoolean("video_status")) {
                                e.a("已经在通话中");
                            } else if (waitDetails.getData().getFinishStatus() == 0 || waitDetails.getData().getFinishStatus() == 2) {
                                NimManager.getInstance().startVideoChat(waitDetails.getData().getUserId(),
                                        waitDetails.getData().getPatientName(),
                                        waitDetails.getData().getRegiNumber(),
                                        waitDetails.getData().getDoctorName());
                            } else {
                                AudioHistoryActivity.toThisActivity(getActivity(),
                                        AudioHistoryActivity.class,
                                        waitDetails);
                            }
                        } else if (waitDetails.getData().getPatientType() == 1) {
                            //图文问诊
                            UserChatInfoModel chatInfo = new UserChatInfoModel();
                            // The chat screen receives the registration id, patient name and user
                            // id, not the whole visit object.
                            chatInfo.id = waitDetails.getData().getRegistrationId();
                            chatInfo.name = waitDetails.getData().getPatientName();
                            chatInfo.userId = waitDetails.getData().getUserId();
                            ITextImageChatActivity.toThisActivity(getActivity(), ITextImageChatActivity.class, chatInfo);
                        }
                    }

                } else if (item.label.equals("开具处方")) {
                    // Before the visit is passed to the recipe list, its diagnose type is set to
                    // ChuFang and its from flag to false.
                    WriteChecklistIntentObj chuFang = new WriteChecklistIntentObj(DiagnoseType.ChuFang);
                    waitDetails.setDiagnoseType(DiagnoseType.ChuFang);
                    waitDetails.setFrom(false);
                    chuFang.mainDetails = waitDetails;
                    WriteRecipeListActivity.toThisActivity(getActivity(),
                            WriteRecipeListActivity.class,
                            waitDetails);

                } else if (item.label.equals("检查开单")) {
                    // Sets the from flag to false on the shared visit before opening the exam
                    // list, as the prescription and check branches also do.
                    waitDetails.setFrom(false);
                    WriteExamListActivity.toThisActivity(getActivity(),
                            WriteExamListActivity.class,
                            waitDetails);
                } else if (item.label.equals("检验开单")) {
                    waitDetails.setFrom(false);
                    NewCheckListActivity.toThisActivity(getActivity(),
                            NewCheckListActivity.class,
                            waitDetails);
                } else if (item.label.equals("填写病历")) {
                    WriteCaseIntentObj writeCaseObj = new WriteCaseIntentObj();
                    writeCaseObj.setWaitDetailsNetResult(waitDetails);

                    WriteCaseActivity.toThisActivity(getActivity(),
                            WriteCaseActivity.class,
                            writeCaseObj);

                } else if (item.label.equals("既往就医")) {
                    MedicalHisActivity.toThisActivity(getActivity(),
                            MedicalHisActivity.class,
                            waitDetails);
                } else if (item.label.equals("问诊记录")) {
                    //跳转到问诊记录列表
                    AudioHistoryActivity.toThisActivity(getActivity(),
                            AudioHistoryActivity.class,
                            waitDetails);
                } else if (item.label.equals("门诊处方")) {
                    // Same steps as the 开具处方 branch: diagnose type ChuFang, from flag false, then
                    // the recipe list.
                    WriteChecklistIntentObj chuFang = new WriteChecklistIntentObj(DiagnoseType.ChuFang);
                    waitDetails.setDiagnoseType(DiagnoseType.ChuFang);
                    waitDetails.setFrom(false);
                    chuFang.mainDetails = waitDetails;
                    WriteRecipeListActivity.toThisActivity(getActivity(),
                            WriteRecipeListActivity.class,
                            waitDetails);
                } else if (item.label.equals("门诊病历")) {
                    // The case screen receives the visit wrapped in a WriteCaseIntentObj, as the
                    // 填写病历 branch does.
                    WriteCaseIntentObj writeCaseObj = new WriteCaseIntentObj();
                    writeCaseObj.setWaitDetailsNetResult(waitDetails);
                    WriteCaseActivity.toThisActivity(getActivity(),
                            WriteCaseActivity.class,
                            writeCaseObj);
                } else if (item.label.equals("门诊报告")) {
                    OutPatientReportActivity.toThisActivity(getActivity(),
                            OutPatientReportActivity.class,
                            waitDetails);
                } else if (item.label.equals("患者备注")) {
                    // The remark screen receives the visit wrapped in an OpenRemarkIntentEvent.
                    OpenRemarkIntentEvent intentEvent = new OpenRemarkIntentEvent();
                    intentEvent.setWaitDetailsNetResult(waitDetails);
                    PatientRemarkActivity.toThisActivity(getActivity(),
                            PatientRemarkActivity.class,
                            intentEvent);
                } else if ("患者留言".equals(item.label)) {
                    // Clears the count before opening the message screen, and the grid refresh
                    // makes bindItem hide the badge when it binds the item again.
                    item.unreadCount = "0";
                    itemBadge.setVisibility(View.INVISIBLE);
                    bottomRecycleView.getAdapter().notifyDataSetChanged();
                    LeaveWordsActivity.toThisActivity(getActivity(),
                            LeaveWordsActivity.class,
                            waitDetails);
                }
            }
        });
    }

    @Override
    public void onCreateView() {
        // Binds every view field by id, builds the grid delegate, clears the header text, and sets
        // the buttons and rows hidden until bindDetails shows them by status.
        userIcon = (ImageView) this.findViewById(R.id.user_icon);
        userName = (TextView) this.findViewById(R.id.user_name);
        userAge = (TextView) this.findViewById(R.id.user_age);
        userStatus = (TextView) this.findViewById(R.id.user_statkus);
        outpatientNo = (TextView) this.findViewById(R.id.outpatient_no);
        userIdCard = (TextView) this.findViewById(R.id.user_idcard);
        outpatientType = (TextView) this.findViewById(R.id.outpatient_type);
        outpatientTime = (TextView) this.findViewById(R.id.outpatient_time);
        outpatientClose = (RTextView) this.findViewById(R.id.outpatient_close);
        bottomRecycleView = (MRecycleView<SeeDoctorItem>) this.findViewById(R.id.bottom_refresh);
        overchargeTime = (TextView) this.findViewById(R.id.overcharge_time);
        seeDoctor = (TextView) this.findViewById(R.id.see_doctor);
        addPatientGroup = findViewById(R.id.add_patient_group);
        userPhone = findViewById(R.id.user_contact_phone);
        seeDocDetailHint = findViewById(R.id.see_doc_detail_hint);
        // The grid needs its layout manager and delegate before bindDetails gives it data.
        initRecycler();
        // Same preference store whose "video_status" flag the click handlers check.
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        setTextEmpty(
                userName,
                userAge,
                userStatus,
                outpatientNo,
                userIdCard,
                outpatientType,
                outpatientTime
        );
        // The end button stays invisible until bindDetails shows it for waiting or in-progress
        // visits.
        outpatientClose.setVisibility(View.INVISIBLE);
        ((RelativeLayout) seeDoctor.getParent()).setVisibility(View.GONE);
        ((RelativeLayout) overchargeTime.getParent()).setVisibility(View.GONE);
        addPatientGroup.setVisibility(View.GONE);
        // During an active video call the tap is refused. Otherwise a confirmation dialog opens,
        // and only confirming calls onEndClinic; cancelling does nothing.
        outpatientClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("video_status")) {
                    e.a("请先挂断视频通话，再结束就诊");
                } else {
                    MessageTipDialog.create(getActivity())
                            .setTitle("结束就诊")
                            .setContent("是否结束患者就诊？\n结束后将不能修改患者信息")
                            .setListener(new MessageTipDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    if (listener != null)
                                        listener.onEndClinic();
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            }
        });

        // Builds a group-membership model from the stored visit and lists the known group names in
        // a bottom dialog. The chosen group is then sent to the listener.
        addPatientGroup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model is filled from waitDetails before the group check, so this tap
                        // needs bindDetails to have run.
                        final AddPatientToGroupModel model = new AddPatientToGroupModel();
                        model.setIdCard(waitDetails.getData().getIdCard());
                        model.setUserId(waitDetails.getData().getUserId());
                        model.setPatientId(waitDetails.getData().getPatientId());
                        model.setPatientName(waitDetails.getData().getPatientName());
                        model.setHospitalId(waitDetails.getData().getHospitalId());
                        // With no groups loaded, the tap shows a message and returns without
                        // opening the dialog.
                        if (groupNames == null || groupNames.size() == 0) {
                            e.a("请先在患者管理创建分组");
                            return;
                        }
                        new BottomSelectDialog(getContext())
                                .setTitle("请选择分组")
                                .setItems(groupNames)
                                .setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                                    @Override
                                    public void onSelect(String item, int position) {
                                        // position indexes groupList directly, relying on
                                        // groupNames following the same order.
                                        model.setGroupId(groupList.get(position).getId());
                                        if (listener != null)
                                            listener.onAddToGroup(model);
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Appends each group's name to groupNames in list order, so dialog positions match groupList
     * indexes; list must not be null.
     */
    public void setGroupList(List<PatientGroupNameListResult.DataBean> list) {
        groupList = list;
        for (int i = 0; i < this.groupList.size(); i++) {
            groupNames.add(this.groupList.get(i).getGroupName());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.seedoctordetails_activity_layout;
    }

    /**
     * Returns this for chaining; passing null turns the end-visit and add-to-group callbacks into
     * no-ops.
     */
    public SeeDoctorDetailsUiView setListener(OnSeeDoctorActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Host side of the two confirmed actions; this view builds the request, and the listener does
     * the actual work.
     */
    public interface OnSeeDoctorActionListener {
        /**
         * 就医完成
         */
        void onEndClinic();

        /**
         * 添加到分组
         */
        void onAddToGroup(AddPatientToGroupModel model);
    }
}
