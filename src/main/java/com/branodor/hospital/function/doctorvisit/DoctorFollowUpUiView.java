/*
 * Builds the read-only record screen and fills it. onCreateView looks up the header views, builds
 * the record item views in createItems and adds them to itemLayout in list order. It also wires
 * the notify and question buttons to open FollowTemplateActivity with a PatientInfoModel.
 * bindPatient fills the header and removes the menstrual item for male patients. bindRecord copies
 * every non-null field of a WriteCaseUiMessage into its item and then disables all items. Both
 * button listeners read the patient stored by bindPatient, so bindPatient must run before either
 * button is tapped.
 */
package com.branodor.hospital.function.doctorvisit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.IdCardUtil;
import com.branodor.hospital.function.doctorvisit.followtemplate.FollowTemplateActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.writecase.MustWriteItemView;
import com.branodor.hospital.function.writecase.WriteCaseUiMessage;
import com.branodor.hospital.function.writecase.WriteItemView;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

public class DoctorFollowUpUiView extends BaseUiView {

    /**
     * Kept so the button listeners can start FollowTemplateActivity from the context this view was
     * built with.
     */
    private Context hostContext;

    public DoctorFollowUpUiView(Context context) {
        super(context);
        this.hostContext = context;
    }

    public DoctorFollowUpUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hostContext = context;
    }

    public DoctorFollowUpUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
    }

    private ImageView userIconView;

    private ScrollView scrollView;

    private LinearLayout userInfoLayout;

    private TextView nameText;

    private TextView numberText;

    private TextView caStatusText;

    private TextView ageText;

    private TextView idCardText;

    private TextView outpatientText;

    private TextView attachText;

    private RelativeLayout marriageLayout;

    private TextView marriageText;

    private View marriageArrow;

    private RelativeLayout dateLayout;

    private TextView dateText;

    private View dateArrow;

    private LinearLayout templateLayout;

    private LinearLayout saveTemplateLayout;

    private MustWriteItemView chiefComplaintField;

    private WriteItemView pastHistoryItem;

    private WriteItemView menstrualHistoryItem;

    private WriteItemView allergyHistoryItem;

    private WriteItemView familyHistoryItem;

    private MustWriteItemView presentIllnessItem;

    private WriteItemView physicalExamItem;

    private WriteItemView treatmentItem;

    private WriteItemView adviceItem;

    private WriteItemView generalConditionItem;

    private WriteItemView specialistExamItem;

    private WriteItemView auxiliaryExamItem;

    private LinearLayout itemLayout;

    private MustWriteItemView preliminaryDiagnosisItem;

    private LinearLayout bottomLayout;

    private RTextView notifyButton;

    private RTextView questionButton;

    private int mode = 1;

    private MainRecycleModel patient;

    private WriteCaseUiMessage caseMessage;

    /**
     * Needs onCreateView to have created the item views and caStatusText first; it returns this so
     * calls can be chained.
     */
    public DoctorFollowUpUiView bindRecord(WriteCaseUiMessage message) {
        caseMessage = message;
        // Comparing with "1".equals is null-safe: a null extra shows the unsigned text.
        if ("1".equals(message.getExtra())) {
            caStatusText.setText("已签章");
        } else {
            caStatusText.setText("未签章");
        }

        // Each null field leaves its view untouched, so binding a second message does not clear
        // values left by the first.
        if (null != message.getMarriage()) {
            marriageText.setText(message.getMarriage());
        }

        if (null != message.getFbDate()) {
            // Only the part before the first space is kept, so "yyyy-MM-dd HH:mm:ss" shows as
            // "yyyy-MM-dd"; a value without a space is shown whole.
            if (message.getFbDate().contains(" ")) {
                dateText.setText(message.getFbDate().split(" ")[0]);
            } else {
                dateText.setText(message.getFbDate());
            }
        }

        if (null != message.getChiefComplaint()) {
            chiefComplaintField.setEditText(message.getChiefComplaint());
        }

        if (null != message.getPastHistory()) {
            pastHistoryItem.setEditText(message.getPastHistory());
        }

        if (null != message.getMenstrualHistory()) {
            menstrualHistoryItem.setEditText(message.getMenstrualHistory());
        }

        // The personal-history value is shown in allergyHistoryItem.
        if (null != message.getPersonalHistory()) {
            allergyHistoryItem.setEditText(message.getPersonalHistory());
        }

        if (null != message.getFamilyHistory()) {
            familyHistoryItem.setEditText(message.getFamilyHistory());
        }

        if (null != message.getPresentIllness()) {
            presentIllnessItem.setEditText(message.getPresentIllness());
        }

        if (null != message.getPhysicalExam()) {
            physicalExamItem.setEditText(message.getPhysicalExam());
        }

        if (null != message.getTreatment()) {
            treatmentItem.setEditText(message.getTreatment());
        }

        if (null != message.getGeneral()) {
            generalConditionItem.setEditText(message.getGeneral());
        }

        // getDiplomate fills the specialist item and getFuzhu fills the auxiliary item.
        if (null != message.getDiplomate()) {
            specialistExamItem.setEditText(message.getDiplomate());
        }

        if (null != message.getFuzhu()) {
            auxiliaryExamItem.setEditText(message.getFuzhu());
        }
        if (null != message.getTreatment()) {
            treatmentItem.setEditText(message.getTreatment());
        }

        if (null != message.getAdvice()) {
            adviceItem.setEditText(message.getAdvice());
        }

        if (null != message.getPrimaryDiagnosis()) {
            preliminaryDiagnosisItem.setEditText(message.getPrimaryDiagnosis());
        }

        // Every item is disabled after filling, including those whose field was null, which makes
        // the whole record view-only.
        chiefComplaintField.setEnable(false);
        pastHistoryItem.setEnable(false);
        // The field still references the menstrual view after bindPatient removes it for male
        // patients, so disabling it still works.
        menstrualHistoryItem.setEnable(false);
        allergyHistoryItem.setEnable(false);
        generalConditionItem.setEnable(false);
        presentIllnessItem.setEnable(false);
        specialistExamItem.setEnable(false);
        treatmentItem.setEnable(false);
        adviceItem.setEnable(false);
        treatmentItem.setEnable(false);
        physicalExamItem.setEnable(false);
        familyHistoryItem.setEnable(false);
        preliminaryDiagnosisItem.setEnable(false);
        auxiliaryExamItem.setEnable(false);

        return this;
    }

    /**
     * The header is filled only when userIconView and nameText were found, which means after
     * onCreateView; before that, only the patient is stored.
     */
    public DoctorFollowUpUiView bindPatient(MainRecycleModel patient) {
        this.patient = patient;
        if (userIconView != null) {
            if (nameText != null) {
                nameText.setText(patient.name);
                // For example, gender "女" and age 30 show as "女 30岁".
                ageText.setText(patient.gender + " " + patient.age + "岁");

                numberText.setText(patient.patientNo);
                idCardText.setText(IdCardUtil.formatIdCard(patient.idCard));
                // male patients have no menstrual history item
                if ("男".equals(patient.gender)) {
                    // The item is removed from both the layout and itemViews. Repeating this is
                    // harmless, because removeView ignores a view that is not a child and
                    // ArrayList.remove just returns false.
                    itemLayout.removeView(menstrualHistoryItem);
                    itemViews.remove(menstrualHistoryItem);
                    userIconView.setBackgroundResource(R.drawable.user_photo_boy);
                } else {
                    userIconView.setBackgroundResource(R.drawable.user_photo_girl);
                }
            }
        }

        return this;
    }

    /**
     * Replaces itemViews with a fresh list and fills it. The add order is the on-screen order,
     * because onCreateView adds the views in list order. Required items use MustWriteItemView with
     * setTipAndHint; the others use WriteItemView with bind.
     */
    private void createItems() {
        itemViews = new ArrayList<>();
        chiefComplaintField = new MustWriteItemView(getContext());
        chiefComplaintField.setTipAndHint("主诉", "请输入主诉");
        itemViews.add(chiefComplaintField);

        pastHistoryItem = new WriteItemView(getContext());
        pastHistoryItem.bind("既往史", "请输入既往史");
        itemViews.add(pastHistoryItem);

        menstrualHistoryItem = new WriteItemView(getContext());
        menstrualHistoryItem.bind("月经史", "请输入月经史");
        itemViews.add(menstrualHistoryItem);

        allergyHistoryItem = new WriteItemView(getContext());
        allergyHistoryItem.bind("过敏史", "请输入过敏史");
        itemViews.add(allergyHistoryItem);

        familyHistoryItem = new WriteItemView(getContext());
        familyHistoryItem.bind("家族史", "请输入家族史");
        itemViews.add(familyHistoryItem);

        presentIllnessItem = new MustWriteItemView(getContext());
        presentIllnessItem.setTipAndHint("现病史", "请输入现病史");
        itemViews.add(presentIllnessItem);

        physicalExamItem = new WriteItemView(getContext());
        physicalExamItem.bind("体格检查", "请输入体格检查情况");
        itemViews.add(physicalExamItem);

        generalConditionItem = new WriteItemView(getContext());
        generalConditionItem.bind("一般情况", "请输入一般情况");
        itemViews.add(generalConditionItem);

        specialistExamItem = new WriteItemView(getContext());
        specialistExamItem.bind("专科情况", "请输入专科情况");
        itemViews.add(specialistExamItem);

        auxiliaryExamItem = new WriteItemView(getContext());
        auxiliaryExamItem.bind("辅助检查", "请输入辅助检查");
        itemViews.add(auxiliaryExamItem);

        treatmentItem = new WriteItemView(getContext());
        treatmentItem.bind("处理", "请输入处理情况");
        itemViews.add(treatmentItem);

        adviceItem = new WriteItemView(getContext());
        adviceItem.bind("建议", "请输入建议");
        itemViews.add(adviceItem);

        preliminaryDiagnosisItem = new MustWriteItemView(getContext());
        preliminaryDiagnosisItem.setTipAndHint("初步诊断", "请输入初步诊断");
        itemViews.add(preliminaryDiagnosisItem);
    }

    /**
     * createItems replaces this list, so its contents are those of the most recent createItems
     * call.
     */
    private ArrayList<BaseUiView> itemViews = new ArrayList<>();

    @Override
    public void onCreateView() {
        // The scroll view's id comes from the imported uikit R; every other id comes from the
        // app's own R.
        scrollView = findViewById(R.id.scroll);
        userIconView = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userInfoLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_info);
        nameText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        numberText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_number);
        caStatusText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.ca_status);
        ageText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        idCardText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_card);
        outpatientText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.main_outpatient);
        attachText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_attach);
        marriageLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.marriage_rela);
        marriageText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_marriage);
        marriageArrow = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_marriage);
        dateLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_date_rela);
        dateText = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_select_date);
        dateArrow = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_select_data);
        templateLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_model);
        saveTemplateLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_save_model);

        itemLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_item_ll);
        bottomLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.bottom_layout);

        notifyButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_notify);
        questionButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.follow_question);

        // The items must exist before the loop below adds them to itemLayout.
        createItems();
        for (int i = 0; i < itemViews.size(); i++) {
            itemLayout.addView(itemViews.get(i));
        }

        // post defers the scroll to a later turn of the message queue, after the newly added items
        // have gone through layout, and only then resets the view to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        notifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // patient must already be set by bindPatient, or this throws NullPointerException.
                // The notify path sends number, id, user id, type and clinic time.
                PatientInfoModel patientInfoModel = new PatientInfoModel();
                patientInfoModel.setPatientNo(patient.patientNo);
                patientInfoModel.setPatientId(patient.id);
                patientInfoModel.setPatientUserId(patient.userId);
                patientInfoModel.setType("notifycation");
                patientInfoModel.setClinicTime(patient.date);
                // hostContext is set by every constructor.
                FollowTemplateActivity.toThisActivity(hostContext, FollowTemplateActivity.class, patientInfoModel);
            }
        });

        questionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question path sends only number, id and the type "question"; it also needs
                // bindPatient to have run first.
                PatientInfoModel patientInfoModel = new PatientInfoModel();
                patientInfoModel.setPatientNo(patient.patientNo);
                patientInfoModel.setPatientId(patient.id);
                patientInfoModel.setType("question");
                FollowTemplateActivity.toThisActivity(hostContext, FollowTemplateActivity.class, patientInfoModel);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.doctorfollowup_activity_layout;
    }

    /**
     * The date is written as given, without the space trimming that bindRecord applies.
     */
    public void setDate(String date) {
        dateText.setText(date);
    }
}
