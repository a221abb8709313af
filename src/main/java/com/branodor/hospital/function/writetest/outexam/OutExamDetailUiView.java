/*
 * Renders and edits an outpatient exam request form: five text fields, a main diagnosis, a list of
 * attached diagnoses and a list of exam items, in either read-only or editable mode. onCreateView
 * binds the views and wires every click, and setClinicDetail must follow it, since it uses the
 * attach adapter and stores waitDetails, which each exam-row bind reads. setClinicDetail restores
 * text cached in preferences under keys ending with the registration number. setExamDetail fills
 * the form from an OutExamTemp, and collectExamDetail copies it back. User actions are not handled
 * here: after local checks they are forwarded to the OutExamClickListener set with
 * setOnOutExamClickListener, and OnOutExamClickListener adapts a second set of callback names onto
 * it.
 */
package com.branodor.hospital.function.writetest.outexam;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.core.ItemListeners;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.adapter.AddAttachDiagnoseAdapter;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.branodor.hospital.function.writetest.CommonWriteItemView;
import com.branodor.hospital.function.writetest.entity.OutExamTemp;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OutExamDetailUiView extends BaseUiView {

    /**
     * Shows the main diagnosis name; empty text blocks add, save and commit, and a tap asks the
     * listener to pick a main diagnosis.
     */
    private TextView mainOutpatient;
    /**
     * A separate text view, set only by setAttchOutPatient; the attached diagnosis rows themselves
     * live in attachAdapter.
     */
    private TextView attchOutpatient;

    private CommonWriteItemView chiefComplaint;
    private CommonWriteItemView currentIllness;
    private CommonWriteItemView physicalExam;
    private CommonWriteItemView examPurpose;
    private CommonWriteItemView additionalNote;
    private LinearLayout addMedicineLayout;
    private LinearLayout modelLayout;
    private LinearLayout saveModelLayout;
    private MRecycleView examRecycler;
    private RTextView saveButton;
    private RTextView commitButton;
    private ImageView addAttachButton;
    private RecyclerView attachRecycler;
    /**
     * Assigned in setClinicDetail, not in onCreateView, so it is null until that call.
     */
    private PreferenceHelper preferences;
    /**
     * Created in onCreateView over attachList; containsAttach reads attachAdapter.getList() rather
     * than attachList.
     */
    private AddAttachDiagnoseAdapter attachAdapter;
    private ArrayList<CommonSelectAndSearchModel> attachList;
    /**
     * Set by setClinicDetail and read on every exam-row bind to decide whether the remove icon is
     * shown.
     */
    private WaitDetailsNetResult waitDetails;




    /**
     * Call after onCreateView. Cached text only overwrites a field when it is non-empty, so a
     * missing key keeps whatever the field already shows; the mode switch then sets every editable
     * control from waitDetails.isReadOnly().
     */
    public void setClinicDetail(WaitDetailsNetResult waitDetails) {
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        this.waitDetails = waitDetails;
        // Keys are a fixed prefix plus the registration number, e.g. registration 1001 reads
        // "zhusu1001", so each registration keeps its own cached text.
        String zhusu = preferences.getString("zhusu"+waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(zhusu)){
            chiefComplaint.setRightText(zhusu);
        }

        String xianbing = preferences.getString("xianbingshi"+waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(xianbing)){
            currentIllness.setRightText(xianbing);
        }

        String tige = preferences.getString("tigejiancha"+waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(tige)){
            physicalExam.setRightText(tige);
        }

        // Read-only hides the add, template, save and commit controls and locks the five text
        // fields; this branch sets no attach-row click listener, so attach rows cannot be
        // reselected.
        if (waitDetails.isReadOnly()) {
            addMedicineLayout.setVisibility(View.GONE);
            saveModelLayout.setVisibility(View.GONE);
            modelLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            commitButton.setVisibility(View.GONE);
            addAttachButton.setVisibility(View.GONE);
            mainOutpatient.setClickable(false);
            chiefComplaint.setEditUnInput();
            currentIllness.setEditUnInput();
            physicalExam.setEditUnInput();
            examPurpose.setEditUnInput();
            additionalNote.setEditUnInput();

        } else {
            addMedicineLayout.setVisibility(View.VISIBLE);
            saveModelLayout.setVisibility(View.VISIBLE);
            modelLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            // Commit stays hidden in editable mode as well; save is the visible action.
            commitButton.setVisibility(View.GONE);
            mainOutpatient.setClickable(true);
            chiefComplaint.setEditInputable();
            currentIllness.setEditInputable();
            physicalExam.setEditInputable();
            examPurpose.setEditInputable();
            additionalNote.setEditInputable();
            // Reports the tapped attach row through onAttachItemSelect with isMain false and the
            // row's position.
            attachAdapter.setOnItemClickListener(new ItemListeners.ItemClickListener<CommonSelectAndSearchModel>() {
                @Override
                public void onItemClick(CommonSelectAndSearchModel itemObj, View itemView, int position) {
                    if (clickListener != null) {
                        clickListener.onAttachItemSelect(false, position);
                    }
                }
            });

        }
        // The main diagnosis is cached as Gson JSON of a CommonSelectAndSearchModel; only its
        // diagnosisName is shown, and this runs in both modes.
        String zhuyaozhenduan = preferences.getString("zhuyaozhenduan"+waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(zhuyaozhenduan)&&mainOutpatient!=null){
            Gson gson = new Gson();
            CommonSelectAndSearchModel model = gson.fromJson(zhuyaozhenduan, CommonSelectAndSearchModel.class);
            mainOutpatient.setText(model.diagnosisName);
        }
    }

    /**
     * Overwrites the five text fields and replaces the exam list; the main and attached diagnoses
     * change only when temp holds them, so a null getFuZhen keeps the current attach rows. A null
     * temp leaves the form untouched.
     */
    public void setExamDetail(OutExamTemp temp) {
        if (null != temp) {
            chiefComplaint.setRightText(temp.getZushu());
            currentIllness.setRightText(temp.getXianbing());
            physicalExam.setRightText(temp.getTige());
            examPurpose.setRightText(temp.getJianchamudi());
            additionalNote.setRightText(temp.getFujia());
            if (null!=temp.getMainZhen())
                mainOutpatient.setText(temp.getMainZhen().diagnosisName);

            if (null != temp.getFuZhen()) {
                attachAdapter.setList(temp.getFuZhen());
                attachAdapter.notifyDataSetChanged();
            }
            examRecycler.setData(temp.getExamList());
        }
    }

    public OutExamDetailUiView(Context context) {
        super(context);
    }

    public OutExamDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutExamDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.outtestdetail_activity_layout;
    }

    private OutExamClickListener clickListener;


    /**
     * Looks up every view and wires the listeners; setClinicDetail and setExamDetail use these
     * views and attachAdapter, so they must come after this.
     */
    @Override
    public void onCreateView() {
        // attachList backs the adapter from the start, so the attach list is empty until rows are
        // added.
        attachList = new ArrayList<>();
        mainOutpatient = findViewById(R.id.out_exam_main_outpatient);
        attchOutpatient = findViewById(R.id.out_exam_attch_outpatient);
        chiefComplaint = findViewById(R.id.out_exam_zhu_su);
        currentIllness = findViewById(R.id.out_exam_current_ill);
        physicalExam = findViewById(R.id.out_exam_ti_ge);
        examPurpose = findViewById(R.id.out_exam_mu_di);
        additionalNote = findViewById(R.id.out_exam_fu_jia);
        addMedicineLayout = findViewById(R.id.out_exam_add_medicine);
        modelLayout = findViewById(R.id.out_exam_model);
        saveModelLayout = findViewById(R.id.out_exam_save_model);
        examRecycler = findViewById(R.id.out_exam_medicine_recycler);
        saveButton = findViewById(R.id.out_exam_save);
        commitButton = findViewById(R.id.out_exam_commit);
        addAttachButton = findViewById(R.id.out_exam_add_attch_outpatient);
        attachRecycler = findViewById(R.id.out_exam_attch_outpatient_recycler);

        // Forwards with isMain true; clickListener is used here without a null check, so it must
        // be registered before this view can be tapped.
        mainOutpatient.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onMainOutpatientClick(true);
            }
        });
        attachAdapter = new AddAttachDiagnoseAdapter(getActivity(), attachList);
        attachRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachRecycler.setAdapter(attachAdapter);
        // A row's delete control is reported through onAttachItemClick, which
        // OnOutExamClickListener routes to onRemoveAttachDiagnosis; this view does not remove the
        // row itself.
        attachAdapter.setOnDeleteClickListener(new AddAttachDiagnoseAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(CommonSelectAndSearchModel item, int position) {
                if (clickListener != null) {
                    clickListener.onAttachItemClick(item,position);
                }
            }
        });
        // Appends a blank CommonSelectAndSearchModel and refreshes the last index, e.g. a size of
        // 3 after adding refreshes position 2.
        addAttachButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
                attachAdapter.add(model);
                attachAdapter.notifyItemChanged(attachAdapter.getList().size() - 1);
            }
        });
        // Adding an exam needs non-empty chief complaint text and main diagnosis text; the first
        // one missing shows a toast and stops the action. Save and commit repeat the same two
        // checks.
        addMedicineLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(chiefComplaint.getRightText())){
                    ToastUtils.a("请填写主诉");
                    return;
                }
                if (TextUtils.isEmpty(mainOutpatient.getText().toString())){
                    ToastUtils.a("请填写主要诊断");
                    return;
                }
                if (clickListener != null) {
                    clickListener.onAddMedicineClick();
                }
            }
        });
        saveModelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onSaveModelClick();
                }
            }
        });
        // Starts InsertModelActivity itself instead of going through clickListener, with an
        // InsertModelIntentObj built from 3.
        modelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertModelIntentObj intentObj = new InsertModelIntentObj(3);
                InsertModelActivity.toThisActivity(getActivity(), InsertModelActivity.class, intentObj);
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(chiefComplaint.getRightText())){
                    ToastUtils.a("请填写主诉");
                    return;
                }
                if (TextUtils.isEmpty(mainOutpatient.getText().toString())){
                    ToastUtils.a("请填写主要诊断");
                    return;
                }
                if (clickListener != null) {
                    clickListener.onSaveClick();
                }
            }
        });
        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(chiefComplaint.getRightText())){
                    ToastUtils.a("请填写主诉");
                    return;
                }
                if (TextUtils.isEmpty(mainOutpatient.getText().toString())){
                    ToastUtils.a("请填写主要诊断");
                    return;
                }
                if (clickListener != null) {
                    clickListener.onCommitClick();
                }
            }
        });
        // Each exam row is a JcExamItemListNetResult.DataBean cast from Object in onConvert and
        // onItemClick, so only that type may be added to examRecycler.
        examRecycler.setDelegate(new RecycleDelegate() {

            // Reassigned on every bind, so these hold the views of the last bound row only.
            private TextView itemText;
            private ImageView closeIcon;

            @Override
            public void onConvert(BaseAdapter wrapper, BaseViewHolder helper, Object itemObj) {
                convertItem(wrapper, helper, (JcExamItemListNetResult.DataBean) itemObj);
            }

            @Override
            public int getLayout() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public void onItemClick(Object itemObj, int position) {
                itemClicked((JcExamItemListNetResult.DataBean) itemObj, position);
            }

            @Override
            public View emptyView() {
                // Shown while the exam list is empty.
                return new WriteRxEmptyUiView(getContext());
            }

            // Reads waitDetails, so setClinicDetail must run before any row binds. Read-only rows
            // hide the close icon with INVISIBLE, which keeps its space so the label does not
            // shift.
            public void convertItem(final BaseAdapter wrapper, final BaseViewHolder helper, JcExamItemListNetResult.DataBean itemObj) {
                itemText = helper.getView(R.id.text);
                closeIcon = helper.getView(R.id.close);
                if (waitDetails.isReadOnly()) {
                    closeIcon.setVisibility(View.INVISIBLE);
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                    closeIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time rather than captured at bind
                            // time, so it stays correct after earlier rows are removed.
                            int pos = helper.getLayoutPosition();
                            wrapper.remove(pos);
                        }
                    });
                }
                // Label is the item followed by its department in parentheses, e.g. item "CT" in
                // "Radiology" shows "CT(Radiology)".
                itemText.setText(itemObj.getExamItem() + "(" + itemObj.getImplDeptName() + ")");

            }

            // Row taps do nothing.
            public void itemClicked(JcExamItemListNetResult.DataBean itemObj, int position) {
            }

        });
    }

    /**
     * Copies the five text fields and the current exam list into temp and returns that same
     * object; the main and attached diagnoses are not copied here.
     */
    public OutExamTemp collectExamDetail(OutExamTemp temp) {
        temp.setZushu(chiefComplaint.getRightText());
        temp.setXianbing(currentIllness.getRightText());
        temp.setTige(physicalExam.getRightText());
        temp.setJianchamudi(examPurpose.getRightText());
        temp.setFujia(additionalNote.getRightText());
        temp.setExamList(examRecycler.getDataList());
        return temp;
    }

    /**
     * Returns null after a toast when there are no exam items, so callers must treat null as a
     * failed check, not as an empty list.
     */
    public List<JcExamItemListNetResult.DataBean> getExamList() {
        if (examRecycler.getDataList() == null || examRecycler.getDataList().size() == 0) {
            ToastUtils.a("请至少添加一个项目");
            return null;
        }
        return examRecycler.getDataList();
    }

    /**
     * Shows only diagnosisName; the selected model itself is not kept by this view.
     */
    public void setMainOutPatient(CommonSelectAndSearchModel selectedObj) {
        mainOutpatient.setText(selectedObj.diagnosisName);
    }

    public void setAttchOutPatient(CommonSelectAndSearchModel selectedObj) {
        attchOutpatient.setText(selectedObj.diagnosisName);
    }

    public void setOnOutExamClickListener(OutExamClickListener l) {
        clickListener = l;
    }

    public void addExamItem(JcExamItemListNetResult.DataBean selectedObj) {
        examRecycler.addItem(selectedObj);
    }

    public AddAttachDiagnoseAdapter getAddAttachDiagnoseAdapter() {
        return attachAdapter;
    }

    /**
     * True when any attached row has the same diagnosisCode; the loop scans every row without
     * stopping early. selectedObj.diagnosisCode must be non-null because equals is called on it.
     * E.g. rows with codes A and B and a selection of B give true.
     */
    public boolean containsAttach(CommonSelectAndSearchModel selectedObj) {
        boolean contains = false;
        List<CommonSelectAndSearchModel> attachDiagnoseList = attachAdapter.getList();
        for (int i = 0; i < attachDiagnoseList.size(); i++) {
            if (selectedObj.diagnosisCode.equals(attachDiagnoseList.get(i).diagnosisCode)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Same result as collectExamDetail and containsAttach under other names.
     */
    public OutExamTemp fillExamTemp(OutExamTemp temp) { return collectExamDetail(temp); }

    public boolean isDuplicateAttachDiagnosis(CommonSelectAndSearchModel selectedObj) { return containsAttach(selectedObj); }

    /**
     * The callback names OutExamDetailActivity implements, mapped onto OutExamClickListener.
     */
    public interface OnOutExamClickListener extends OutExamClickListener {
        /**
         * An implementer supplies these seven methods; the defaults below route each
         * OutExamClickListener callback to one of them, so this view keeps calling its own names.
         */
        void onSaveTemplateClick();
        void onConfirmClick();
        void onSaveAsNewClick();
        void onSelectDiagnosis(boolean main);
        void onAddExamClick();
        void onRemoveAttachDiagnosis(CommonSelectAndSearchModel model, int position);
        void onSelectAttachDiagnosis(boolean main, int position);
        /**
         * isMain passes through unchanged, e.g. the main diagnosis view sends true to
         * onSelectDiagnosis.
         */
        default void onMainOutpatientClick(boolean isMain) { onSelectDiagnosis(isMain); }
        default void onAttachItemClick(CommonSelectAndSearchModel item, int position) { onRemoveAttachDiagnosis(item, position); }
        default void onAddMedicineClick() { onAddExamClick(); }
        /**
         * Save maps to onSaveAsNewClick and commit to onConfirmClick, not to the template method
         * onSaveTemplateClick.
         */
        default void onSaveClick() { onSaveAsNewClick(); }
        default void onSaveModelClick() { onSaveTemplateClick(); }
        default void onCommitClick() { onConfirmClick(); }
        default void onAttachItemSelect(boolean isMain, int position) { onSelectAttachDiagnosis(isMain, position); }
    }

    /**
     * The seven events this view raises; add, save and commit fire only after the chief complaint
     * and main diagnosis checks pass.
     */
    public interface OutExamClickListener {
        void onMainOutpatientClick(boolean isMain);

        void onAttachItemClick(CommonSelectAndSearchModel item, int position);

        void onAddMedicineClick();

        void onSaveClick();

        void onSaveModelClick();

        void onCommitClick();

        void onAttachItemSelect(boolean isMain, int position);
    }

}
