/*
 * Shows the prescription-writing screen: a patient header, an optional audit-failure panel, the
 * main and attached diagnoses and a list of prescribed medicines. onCreateView binds every child
 * view, builds the attached-diagnosis adapter and wires the click handlers, so it has to run
 * before setPatientInfo or any setter that touches a view. setPatientInfo then fills the header
 * and switches between read-only and editable mode through setControl_status. User actions are not
 * handled here: each tap is forwarded to the single WriteRecipeListener, if one is set, and the
 * host decides what to do. The medicine list lives inside medicineRecycler and is read and changed
 * through the delegating methods near the end.
 */
package com.branodor.hospital.function.writerecipe.writerecipe;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.core.ItemListeners;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.util.IdCardUtils;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.adapter.AddAttachDiagnoseAdapter;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen view for the prescription page; its layout comes from getLayoutRes and its children are
 * looked up in onCreateView.
 */
public class WriteRecipeUiView extends BaseUiView {

    public WriteRecipeUiView(Context context) {
        super(context);
    }

    public WriteRecipeUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteRecipeUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView userIcon;               //人像
    private TextView userName;                //人名
    private TextView userAgeIdCard;           //年龄身份证
    private TextView outpatientNo;            //流水号
    /**
     * Backing list for the attached-diagnosis adapter; it is created empty in onCreateView and
     * handed to the adapter there.
     */
    private ArrayList<CommonSelectAndSearchModel> attachDiagnoses;
    private LinearLayout checkNoPassLayout;   //审核不通过
    private RTextView checkResult;            //审核结果
    private RTextView checkResultDes;         //审核结果描述
    private TextView checkDocName;            //审核医生姓名
    private TextView checkTime;               //审核时间
    private TextView mainOutpatient;          //主诊断
    private TextView attchOutpatient;         //附诊断的标题
    private LinearLayout addMedicineButton;   //新增药品
    private LinearLayout modelLayout;         //模板
    private LinearLayout saveModelLayout;     //保存为模板
    private MRecycleView medicineRecycler;    //已开药列表
    private RTextView saveButton;             //保存
    private RTextView commitButton;           //开方
    private ImageView addAttchOutpatientIcon; //新增附诊断的按钮图标
    private RecyclerView attchOutpatientRecycler;
    private AddAttachDiagnoseAdapter addAttachDiagnoseAdapter;
    /**
     * Last patient record passed to setPatientInfo; the medicine row binder reads its isReadOnly
     * flag each time a row is drawn.
     */
    private WaitDetailsNetResult patientInfo;
    private PreferenceHelper preference;
    /**
     * Starts false, so until setPatientInfo runs the medicine list accepts taps.
     */
    private boolean readOnly = false;

    /**
     * Needs onCreateView to have run first, because every header view is dereferenced here, and
     * patientInfo.getData() must not be null, because it is read for the sex and the preference
     * key even when a CF bean is present.
     */
    public void setPatientInfo(WaitDetailsNetResult patientInfo) {
        this.patientInfo = patientInfo;
        preference = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        // Any sex value other than "男", including an empty one, gets the girl icon; a null sex
        // throws.
        if (this.patientInfo.getData().getSex().equals("男")) {
            userIcon.setBackgroundResource(R.drawable.user_photo_boy);
        } else {
            userIcon.setBackgroundResource(R.drawable.user_photo_girl);
        }
        // When the CF bean exists, the name, registration number, age and ID card all come from
        // it; otherwise the same fields come from getData().
        if (this.patientInfo.getCFdataBean() != null) {
            userName.setText(this.patientInfo.getCFdataBean().getPatiName());
            outpatientNo.setText(this.patientInfo.getCFdataBean().getRegiNumber());
            userAgeIdCard.setText(this.patientInfo.getCFdataBean().getSex() + " " + this.patientInfo.getCFdataBean().getAge() + "岁    " + IdCardUtils.formatIdCard(this.patientInfo.getCFdataBean().getIdCard()));
        } else {
            userName.setText(this.patientInfo.getData().getPatientName());
            outpatientNo.setText(this.patientInfo.getData().getRegiNumber());
            userAgeIdCard.setText(this.patientInfo.getData().getSex() + " " + this.patientInfo.getData().getAge() + "岁    " + IdCardUtils.formatIdCard(this.patientInfo.getData().getIdCard()));
        }
        // The audit panel is shown only for a CF bean whose status code is exactly "6"; with no CF
        // bean, or with any other code, it stays hidden.
        if (this.patientInfo.getCFdataBean() != null && "6".equals(this.patientInfo.getCFdataBean().getStatusCode())) {
            String caAuditResult = this.patientInfo.getCFdataBean().getCaAuditReason();
            String caAuditExplain = this.patientInfo.getCFdataBean().getCaAuditExplain();
            checkNoPassLayout.setVisibility(View.VISIBLE);
            checkResult.setText(caAuditResult);
            // An empty explanation hides its line entirely instead of showing a blank badge.
            if (TextUtils.isEmpty(caAuditExplain)) {
                checkResultDes.setVisibility(View.GONE);
            } else {
                checkResultDes.setVisibility(View.VISIBLE);
                checkResultDes.setText(caAuditExplain);
            }
            checkDocName.setText("药师：" + this.patientInfo.getCFdataBean().getCaAuditName());
            checkTime.setText(this.patientInfo.getCFdataBean().getCaAuditDate());
        } else {
            checkNoPassLayout.setVisibility(View.GONE);
        }
        // The mode follows patientInfo.isReadOnly() each time this method is called.
        if (this.patientInfo.isReadOnly()) {
            setControl_status(true);
        } else {
            setControl_status(false);
        }
        //读取主诊断
        String diagnose = preference.getString("zhuyaozhenduan" + this.patientInfo.getData().getRegiNumber());
        // The key is the fixed prefix plus the registration number from getData(), so each
        // registration stores its own main diagnosis as JSON; when nothing is stored, the main
        // diagnosis text is left unchanged.
        if (!TextUtils.isEmpty(diagnose)) {
            Gson gson = new Gson();
            CommonSelectAndSearchModel model = gson.fromJson(diagnose, CommonSelectAndSearchModel.class);
            mainOutpatient.setText(model.diagnosisName);
        }

    }

    /**
     * 设置控制状态
     * @param readOnly 是否只读
     */
    public void setControl_status(boolean readOnly) {
        // Kept so the tap handlers can check it at tap time. Row close icons follow
        // patientInfo.isReadOnly() instead, not this field.
        this.readOnly = readOnly;
        // Read-only hides every editing control and makes both diagnosis titles unclickable; the
        // else branch reverses each of these steps.
        if (readOnly) {
            commitButton.setVisibility(View.GONE);
            addMedicineButton.setVisibility(View.GONE);
            modelLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            saveModelLayout.setVisibility(View.GONE);
            mainOutpatient.setClickable(false);
            attchOutpatient.setClickable(false);
            ((BaseTitleActivity) getActivity()).setRightText("");
            addAttchOutpatientIcon.setVisibility(View.GONE);
        } else {
            commitButton.setVisibility(View.VISIBLE);
            addMedicineButton.setVisibility(View.VISIBLE);
            modelLayout.setVisibility(View.VISIBLE);
            saveModelLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            mainOutpatient.setClickable(true);
            attchOutpatient.setClickable(true);
            ((BaseTitleActivity) getActivity()).setRightText("清空");
            // Registered only in editable mode; taps are ignored while read-only.
            // Attached rows always report false for isChangeDrug; the main diagnosis reports true.
            addAttachDiagnoseAdapter.setOnItemClickListener(new ItemListeners.ItemClickListener<CommonSelectAndSearchModel>() {
                @Override
                public void onItemClick(CommonSelectAndSearchModel model, View view, int position) {
                    // The flag is read when the tap happens rather than when the listener is made,
                    // so a later switch to read-only still blocks taps without unregistering the
                    // listener.
                    if (!WriteRecipeUiView.this.readOnly && listener != null) {
                        listener.onAttachItemClick(false, position);
                    }
                }
            });
        }
    }

    public TextView getMainOutpatient() {
        return mainOutpatient;
    }

    public TextView getAttchOutpatient() {
        return attchOutpatient;
    }

    public RecyclerView getAttchOutpatientRecycler(){
        return attchOutpatientRecycler;
    }

    public AddAttachDiagnoseAdapter getAddAttachDiagnoseAdapter() {
        return addAttachDiagnoseAdapter;
    }

    @Override
    public void onCreateView() {

        // Created before the adapter below, which is given this same list instance.
        attachDiagnoses = new ArrayList<>();

        userIcon = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_user_icon);
        userName = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_user_name);
        userAgeIdCard = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_user_age_idcard);
        outpatientNo = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_user_outpatient_no);
        checkNoPassLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_check_no_pass_layout);
        checkResult = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_check_result);
        checkResultDes = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_check_result_des);
        checkDocName = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_check_doc_name);
        checkTime = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_check_time);
        mainOutpatient = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_main_outpatient);
        attchOutpatient = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_attch_outpatient);
        addMedicineButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_add_medicine);
        modelLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_model);
        saveModelLayout = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_save_model);
        medicineRecycler = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_medicine_recycler);
        saveButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_save);
        commitButton = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_commit);
        addAttchOutpatientIcon = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_add_attch_outpatient);
        attchOutpatientRecycler = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.write_recipe_attch_outpatient_recycler);

        // The adapter is attached with a vertical LinearLayoutManager so the attached diagnoses
        // stack one per row.
        addAttachDiagnoseAdapter = new AddAttachDiagnoseAdapter(getActivity(), attachDiagnoses);
        attchOutpatientRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        attchOutpatientRecycler.setAdapter(addAttachDiagnoseAdapter);
        // Delete taps are forwarded with the model and its row index; whether the row is actually
        // removed is left to the listener.
        addAttachDiagnoseAdapter.setOnDeleteClickListener(new AddAttachDiagnoseAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(CommonSelectAndSearchModel model, int position) {
                if (listener != null) {
                    listener.onAttachDiagnoseClick(model, position);
                }
            }
        });

        addAttchOutpatientIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank model is added as a new empty row for the user to fill in; nothing is
                // sent to the listener at this point.
                CommonSelectAndSearchModel addModel = new CommonSelectAndSearchModel();
                addAttachDiagnoseAdapter.add(addModel);
                addAttachDiagnoseAdapter.notifyItemChanged(attachDiagnoses.size());
            }
        });

        // The delegate supplies the row layout and binding for the medicine list and routes row
        // taps to the listener.
        medicineRecycler.setDelegate(new RecycleDelegate() {
            private TextView descriptionView;
            private ImageView closeView;

            @Override
            public int getLayout() {
                return com.medrd.ehospital.zs2y.doctor.R.layout.writerx_main_listitem;
            }

            @Override
            public View emptyView() {
                // Returning null gives the list no placeholder view when it is empty.
                return null;
            }

            @Override
            public void onItemClick(Object data, int position) {
                handleItemClick((MedicineModel) data, position);
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object data) {
                convert(adapter, holder, (MedicineModel) data);
            }

            public void convert(final BaseAdapter adapter, final BaseViewHolder holder, MedicineModel data) {
                // Holds the current row's views in delegate fields; they are reassigned on every
                // bind, so they always refer to the row being bound now.
                descriptionView = holder.getView(org.litepal.R.id.text);
                closeView = holder.getView(R.id.close);
                // When the patient is read-only the close icon is made INVISIBLE rather than GONE,
                // so it still keeps its space in the row and the rows stay aligned.
                if (patientInfo.isReadOnly()) {
                    closeView.setVisibility(View.INVISIBLE);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time, not at bind time, so after earlier
                            // rows are removed the tap still removes the row it belongs to.
                            final int position = holder.getLayoutPosition();
                            adapter.remove(position);
                        }
                    });
                }
                // toDiscribeText is called twice here; a null result is shown as an empty line.
                descriptionView.setText(data.toDiscribeText() == null ? "" : data.toDiscribeText());
            }

            public void handleItemClick(MedicineModel data, int position) {
                // Taps on a medicine row are passed on only while readOnly is false and a listener
                // is set.
                if (!readOnly) {
                    if (listener != null) {
                        listener.onMedicineClick(data, position);
                    }
                }
            }
        });

        // Always reports true for isChangeDrug; in read-only mode setControl_status makes this
        // view unclickable.
        mainOutpatient.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMainOutpatientClick(true);
                }
            }
        });

        addMedicineButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddMedicine();
                }
            }
        });
        //保存模板
        saveModelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSaveModel();
                }
            }
        });

        //从模板中保存药品
        modelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the template picker with a request object built from 1; the result is not
                // handled in this view.
                InsertModelIntentObj obj = new InsertModelIntentObj(1);
                InsertModelActivity.toThisActivity(getActivity(), InsertModelActivity.class, obj);
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });

        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommit();
                }
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.writerecipe_activity_layout;
    }

    /**
     * Replaces the whole medicine list with the given list.
     */
    public void setData(List<MedicineModel> list) {
        medicineRecycler.setData(list);
    }

    public List<MedicineModel> getData() {
        // Returns the list held by medicineRecycler; containsDrug scans this list.
        return medicineRecycler.getDataList();
    }

    public void addMedicine(MedicineModel model) {
        medicineRecycler.addItem(model);
    }

    public void clearMedicines() {
        medicineRecycler.clearData();
    }

    /**
     * Keeps the text before the first "(": "Fever(R50.9)" becomes "Fever", a text with no "(" is
     * shown whole, a text starting with "(" shows as empty, and null throws.
     */
    public void setMainDiagnose(String diagnose) {
        mainOutpatient.setText(diagnose.split("\\(")[0]);
    }

    /**
     * Only one listener is kept; a later call to the setter replaces it, and while it is null
     * every forwarded tap is dropped.
     */
    private WriteRecipeListener listener;

    public void setOnWriteRecipeListener(WriteRecipeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the host receives every user action on this screen.
     */
    public interface WriteRecipeListener {

        /**
         * Called with true from the main diagnosis title.
         */
        void onMainOutpatientClick(boolean isChangeDrug);

        void onAddMedicine();

        void onSave();

        void onCommit();

        void onMedicineClick(MedicineModel medicine, int position);

        /**
         * Called with false and the row index when an attached diagnosis row is tapped in editable
         * mode.
         */
        void onAttachItemClick(boolean isChangeDrug, int position);

        /**
         * Called from an attached diagnosis row's delete control.
         */
        void onAttachDiagnoseClick(CommonSelectAndSearchModel model, int position);

        void onSaveModel();
    }

    /**
     * Compares drug codes only: true if any entry in the current list has the same code as the
     * model. An empty list gives false, and the whole list is scanned even after a match.
     */
    public boolean containsDrug(MedicineModel model) {
        List<MedicineModel> dataSource = getData();
        boolean contains = false;
        for (int i = 0; i < dataSource.size(); i++) {
            if (model.getMedicine().getDrugCode().equals(dataSource.get(i).getMedicine().getDrugCode())) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Overwrites the row at the given position, for example with an edited version of a medicine
     * the user tapped.
     */
    public void replaceMedicine(MedicineModel model, int position) {
        medicineRecycler.setItem(model, position);
    }
}
