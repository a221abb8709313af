/*
 * Builds a case-template form from a name field and thirteen write items created in code, three of
 * them the required kind, inside a scroll layout with delete and edit/save buttons. The saved flag
 * of the message held in caseDetail is the mode switch: false shows every field read-only with
 * delete and an edit label, and true enables them, hides delete and labels the button save.
 * setDetail fills the fields and applies that mode. A click on the edit button either flips
 * caseDetail to saved and reapplies setDetail, or collects the fields into a new message for
 * OptionClickListener. setTemplateName and setDetail use views that onCreateView looks up and
 * builds, so they need it to have run first.
 */
package com.branodor.hospital.function.templatemanager.casetemplatedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.writecase.MustWriteItemView;
import com.branodor.hospital.function.writecase.WriteCaseUiMessage;
import com.branodor.hospital.function.writecase.WriteItemView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

public class CaseTemplateDetailUiView extends BaseUiView {

    private ScrollView scrollView;
    private EditText templateNameEdit;
    private RLinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private RTextView deleteButton;
    private RTextView editButton;

    /**
     * The three MustWriteItemView fields hold the complaint, present illness and diagnosis, which
     * match three of the values the activity requires before saving.
     */
    private MustWriteItemView complaintItem;
    private WriteItemView pastHistoryItem;
    private WriteItemView menstrualItem;
    private WriteItemView allergyItem;
    private WriteItemView familyHistoryItem;
    private MustWriteItemView presentIllnessItem;
    private WriteItemView physicalExamItem;
    private WriteItemView generalItem;
    private WriteItemView specialtyItem;
    private WriteItemView auxiliaryItem ;
    private WriteItemView treatmentItem;
    private WriteItemView suggestionItem;
    private MustWriteItemView preliminaryDiagnosisItem;
    /**
     * The items in display order; initItems replaces this list, and onCreateView adds its entries
     * to contentLayout.
     */
    private ArrayList<BaseUiView> items = new ArrayList<>();

    /**
     * The last message given to setDetail, or null before any. Its saved flag drives the edit
     * button, and collectDetail copies its case id.
     */
    private WriteCaseUiMessage caseDetail;

    private OptionClickListener optionClickListener;

    public CaseTemplateDetailUiView(Context context) {
        super(context);
    }

    public CaseTemplateDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaseTemplateDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTemplateName(String name){
        templateNameEdit.setText(name);
    }

    /**
     * Only non-null values are written, so an item whose value is null keeps the text it already
     * shows instead of being cleared.
     */
    public void setDetail(WriteCaseUiMessage detail){
        caseDetail = detail;
        if (detail.getChiefComplaint() != null){
            complaintItem.setEditText(detail.getChiefComplaint());
        }
        if (detail.getPastHistory() != null){
            pastHistoryItem.setEditText(detail.getPastHistory());
        }
        if (detail.getMenstrualHistory() != null){
            menstrualItem.setEditText(detail.getMenstrualHistory());
        }
        if (detail.getPersonalHistory() != null){
            // Personal history is shown in allergyItem, and collectDetail reads allergyItem back
            // into personal history, so the value round-trips through the same item.
            allergyItem.setEditText(detail.getPersonalHistory());
        }
        if (detail.getFamilyHistory() != null){
            familyHistoryItem.setEditText(detail.getFamilyHistory());
        }
        if (detail.getPresentIllness() != null){
            presentIllnessItem.setEditText(detail.getPresentIllness());
        }
        if (detail.getPhysicalExam() != null){
            physicalExamItem.setEditText(detail.getPhysicalExam());
        }
        if (detail.getTreatment() != null){
            treatmentItem.setEditText(detail.getTreatment());
        }
        if (detail.getGeneral() != null){
            generalItem.setEditText(detail.getGeneral());
        }
        if (detail.getDiplomate() != null){
            specialtyItem.setEditText(detail.getDiplomate());
        }
        if (detail.getFuzhu() != null){
            auxiliaryItem.setEditText(detail.getFuzhu());
        }
        if (detail.getTreatment() != null){
            treatmentItem.setEditText(detail.getTreatment());
        }
        if (detail.getAdvice() != null){
            suggestionItem.setEditText(detail.getAdvice());
        }
        if (detail.getPrimaryDiagnosis() != null){
            preliminaryDiagnosisItem.setEditText(detail.getPrimaryDiagnosis());
        }
        // Read-only mode: all thirteen items and the name are disabled, and the delete and edit
        // buttons are both visible.
        if(!detail.saved){
            complaintItem.setEnable(false);
            pastHistoryItem.setEnable(false);
            menstrualItem.setEnable(false);
            allergyItem.setEnable(false);
            generalItem.setEnable(false);
            presentIllnessItem.setEnable(false);
            specialtyItem.setEnable(false);
            treatmentItem.setEnable(false);
            suggestionItem.setEnable(false);
            treatmentItem.setEnable(false);
            physicalExamItem.setEnable(false);
            familyHistoryItem.setEnable(false);
            preliminaryDiagnosisItem.setEnable(false);
            auxiliaryItem.setEnable(false);
            templateNameEdit.setEnabled(false);
            deleteButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            editButton.setText("编辑");
        }else{
            complaintItem.setEnable(true);
            pastHistoryItem.setEnable(true);
            menstrualItem.setEnable(true);
            allergyItem.setEnable(true);
            generalItem.setEnable(true);
            presentIllnessItem.setEnable(true);
            specialtyItem.setEnable(true);
            treatmentItem.setEnable(true);
            suggestionItem.setEnable(true);
            treatmentItem.setEnable(true);
            physicalExamItem.setEnable(true);
            familyHistoryItem.setEnable(true);
            preliminaryDiagnosisItem.setEnable(true);
            auxiliaryItem.setEnable(true);
            templateNameEdit.setEnabled(true);
            deleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            editButton.setText("保存");
        }
    }

    /**
     * Builds a fresh message from the current text of every item, carrying over the case id when a
     * detail was set, so a save keeps pointing at the loaded case.
     */
    private WriteCaseUiMessage collectDetail(){
        WriteCaseUiMessage message = new WriteCaseUiMessage();
        if (caseDetail != null){
            message.setCaseId(caseDetail.getCaseId());
        }
        message.setChiefComplaint(complaintItem.getEditText());
        message.setPastHistory(pastHistoryItem.getEditText());
        message.setMenstrualHistory(menstrualItem.getEditText());
        message.setPersonalHistory(allergyItem.getEditText());
        message.setFamilyHistory(familyHistoryItem.getEditText());
        message.setPresentIllness(presentIllnessItem.getEditText());
        message.setPhysicalExam(physicalExamItem.getEditText());
        message.setTreatment(treatmentItem.getEditText());
        message.setGeneral(generalItem.getEditText());
        message.setDiplomate(specialtyItem.getEditText());
        message.setFuzhu(auxiliaryItem.getEditText());
        message.setAdvice(suggestionItem.getEditText());
        message.setPrimaryDiagnosis(preliminaryDiagnosisItem.getEditText());
        return  message;
    }

    /**
     * Returns the raw field text, which can be empty; the activity checks for that before saving.
     */
    public String getTemplateName(){
        return templateNameEdit.getText().toString();
    }

    @Override
    public void onCreateView() {
        scrollView = findViewById(R.id.case_template_scroll);
        templateNameEdit = findViewById(R.id.case_template_name);
        contentLayout = findViewById(R.id.case_template_ll);
        bottomLayout = findViewById(R.id.commit_layout);
        deleteButton = findViewById(R.id.delete_case_template);
        editButton = findViewById(R.id.edit_case_template);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null){
                    optionClickListener.onDeleteClick();
                }
            }
        });
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // a read-only template is first switched to edit mode; in edit mode the click saves
                if (caseDetail != null){
                    if (caseDetail.saved){
                        if(optionClickListener != null){
                            optionClickListener.onSaveClick(collectDetail());
                        }
                    }else{
                        caseDetail.setSaved(true);
                        setDetail(caseDetail);
                    }

                }else if (optionClickListener != null){
                    optionClickListener.onSaveClick(collectDetail());
                }
            }
        });
        // The items must exist before they are added below, and the setters later use these same
        // fields.
        initItems();
        for (int index = 0; index < items.size(); index ++){
            contentLayout.addView(items.get(index));
        }
        // Posting defers the scroll until the view's queue runs after the items were added, so the
        // form starts at its top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.casetemplatedetail_activity_layout;
    }

    /**
     * The order of the adds is the display order. Required items take a label and hint through
     * setTipAndHint, the others through bind.
     */
    private void initItems(){
        items =new ArrayList<>();
        complaintItem = new MustWriteItemView(getContext());
        complaintItem.setTipAndHint("主诉","请输入主诉");
        items.add(complaintItem);

        pastHistoryItem = new WriteItemView(getContext());
        pastHistoryItem.bind("既往史","请输入既往史");
        items.add(pastHistoryItem);

        menstrualItem = new WriteItemView(getContext());
        menstrualItem.bind("月经史","请输入月经史");
        items.add(menstrualItem);

        allergyItem = new WriteItemView(getContext());
        allergyItem.bind("过敏史","请输入过敏史");
        items.add(allergyItem);

        familyHistoryItem = new WriteItemView(getContext());
        familyHistoryItem.bind("家族史","请输入家族史");
        items.add(familyHistoryItem);

        presentIllnessItem = new MustWriteItemView(getContext());
        presentIllnessItem.setTipAndHint("现病史","请输入现病史");
        items.add(presentIllnessItem);

        physicalExamItem = new WriteItemView(getContext());
        physicalExamItem.bind("体格检查","请输入体格检查情况");
        items.add(physicalExamItem);

        generalItem = new WriteItemView(getContext());
        generalItem.bind("一般情况","请输入一般情况");
        items.add(generalItem);

        specialtyItem = new WriteItemView(getContext());
        specialtyItem.bind("专科情况","请输入专科情况");
        items.add(specialtyItem);

        auxiliaryItem = new WriteItemView(getContext());
        auxiliaryItem.bind("辅助检查","请输入辅助检查");
        items.add(auxiliaryItem);

        treatmentItem = new WriteItemView(getContext());
        treatmentItem.bind("处理","请输入处理情况");
        items.add(treatmentItem);

        suggestionItem = new WriteItemView(getContext());
        suggestionItem.bind("建议","请输入建议");
        items.add(suggestionItem);

        preliminaryDiagnosisItem = new MustWriteItemView(getContext());
        preliminaryDiagnosisItem.setTipAndHint("初步诊断", "请输入初步诊断");
        items.add(preliminaryDiagnosisItem);
    }

    /**
     * The listener may stay null; both click handlers check for that before calling it.
     */
    public void setOnOptionClickListener(OptionClickListener listener){
        optionClickListener = listener;
    }

    /**
     * Delete carries no data; save receives the message that collectDetail just built from the
     * fields.
     */
    public interface OptionClickListener{
        void onDeleteClick();
        void onSaveClick(WriteCaseUiMessage message);
    }
}
