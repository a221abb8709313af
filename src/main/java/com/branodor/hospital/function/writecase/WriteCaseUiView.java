/*
 * Shows and collects one patient's case record: a header with patient details, marital status and
 * visit time, then a column of text rows for the record's sections and a clear/commit bar.
 * onCreateView must run first; it finds the views, stamps the visit time and adds the rows built
 * by initItems. bindPatient fills the header and picks editable or read-only mode, and
 * bindCaseData fills the rows from a WriteCaseUiMessage and enables or disables them. The
 * save-template, clear and commit buttons each gather the current text with collectData and pass
 * it to the listener only when it is valid.
 */
package com.branodor.hospital.function.writecase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.FormatUtil;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.common.activity.selectdate.SelectDateActivity;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * writeMode is written by both setMode and bindCaseData, and whichever runs later wins, since
 * bindCaseData recomputes it from the message without reading the earlier value.
 */
public class WriteCaseUiView extends BaseUiView implements View.OnClickListener {

    /**
     * The three MustWriteItemView rows (chief complaint, present illness, preliminary diagnosis)
     * are set up with setTipAndHint; every other row is a WriteItemView set up through bind.
     */
    private MustWriteItemView chiefComplaint;
    private WriteItemView pastHistory;
    private WriteItemView menstrualHistory;
    private WriteItemView allergyHistory;
    private WriteItemView familyHistory;
    private MustWriteItemView presentIllness;
    private WriteItemView physicalExam;
    private WriteItemView generalCondition;
    private WriteItemView specialistExam;
    private WriteItemView auxiliaryExam;
    private WriteItemView treatment;
    private WriteItemView advice;
    private MustWriteItemView preliminaryDiagnosis;
    /**
     * 1 means editable and 2 read-only; setMode stores any other value but changes no views for
     * it.
     */
    private int writeMode = 1;
    /**
     * Rows in the order they appear in itemLayout. initItems replaces this list, and bindPatient
     * drops the menstrual-history row from it for male patients.
     */
    private ArrayList<BaseUiView> itemViews = new ArrayList<>();

    /**
     * The patient is stored even when the header views have not been found yet, but the method
     * then returns before touching any view or the mode, so it must follow onCreateView for the
     * header to fill.
     */
    public WriteCaseUiView bindPatient(WaitDetailsNetResult patient) {
        netResult = patient;
        if (userIcon == null || userName == null) {
            return this;
        }
        userName.setText(netResult.getData().getPatientName());
        // Sex and age share one line; sex "女" with age "30" shows as "女 30岁".
        userAge.setText(netResult.getData().getSex() + " " + netResult.getData().getAge() + "岁");
        userNumber.setText(netResult.getData().getRegiNumber());
        userCard.setText(FormatUtil.formatIdCard(netResult.getData().getIdCard()));
        // For sex "男" the menstrual-history row leaves both the layout and itemViews, and nothing
        // here adds it back, so a later bind for another patient on the same view still lacks it.
        // The row object itself remains, so bindCaseData and collectData keep writing and reading
        // its text.
        if(netResult.getData().getSex().equals("男")){
            itemLayout.removeView(menstrualHistory);
            itemViews.remove(menstrualHistory);
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
        }else{
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
        }
        // An editable record gets mode 1 and anything else mode 2; setMode changes only the header
        // controls and buttons, not the row inputs.
        if (netResult != null && !netResult.isReadOnly()) {
            setMode(1);
        } else {
            setMode(2);
        }
        return this;
    }

    /**
     * Mode 1 makes the marital-status and visit-time rows clickable and shows both template
     * buttons and the commit bar; mode 2 reverses this, hiding the bar with GONE so it takes no
     * space. Row inputs are enabled or disabled only in bindCaseData.
     */
    public WriteCaseUiView setMode(int mode) {
        writeMode = mode;
        if (writeMode == 1) {
            marriageRelative.setClickable(true);
            selectDataRelative.setClickable(true);
            modelButton.setVisibility(View.VISIBLE);
            saveModelButton.setVisibility(View.VISIBLE);
            commitLayout.setVisibility(View.VISIBLE);
        } else if (writeMode == 2) {
            marriageRelative.setClickable(false);
            selectDataRelative.setClickable(false);
            modelButton.setVisibility(View.INVISIBLE);
            saveModelButton.setVisibility(View.INVISIBLE);
            //此处隐藏commitLayout
            commitLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The mode starts from messages.loaded and is forced to 2 when the signature state is "1". A null
     * field leaves the text already shown in place, so binding never blanks a field that the
     * message leaves null.
     */
    public WriteCaseUiView bindCaseData(WriteCaseUiMessage messages) {

        // The starting mode comes from loaded alone, regardless of what setMode or bindPatient set
        // earlier.
        if (messages.loaded) {
            this.writeMode = 2;
        } else {
            this.writeMode = 1;
        }

        // Signature state (extra) "1" shows the "已签章" status and locks the header the same way
        // setMode(2) does. Any other state, including null, shows "未签章" with the commit bar visible.
        if ("1".equals(messages.getExtra())) {
            writeMode = 2;
            caStatusText.setText("已签章");
            commitLayout.setVisibility(View.INVISIBLE);
            marriageRelative.setClickable(false);
            selectDataRelative.setClickable(false);
            modelButton.setVisibility(View.INVISIBLE);
            saveModelButton.setVisibility(View.INVISIBLE);
            commitLayout.setVisibility(View.GONE);
        } else {
            commitLayout.setVisibility(View.VISIBLE);
            caStatusText.setText("未签章");
        }

        // The bound message is kept in caseData; collectData builds a fresh message from the views
        // rather than reading it.
        caseData = messages;

        // Marital status and visit time replace the header text only when present, so a message
        // without them keeps the timestamp set in onCreateView.
        if (messages.getMarriage() != null) {
            marriage.setText(messages.getMarriage());
        }

        if (messages.getFbDate() != null) {
            selectData.setText(messages.getFbDate());
        }

        if (messages.getChiefComplaint() != null) {
            chiefComplaint.setEditText(messages.getChiefComplaint());
        }

        if (messages.getPastHistory() != null) {
            pastHistory.setEditText(messages.getPastHistory());
        }

        if (messages.getMenstrualHistory() != null) {
            menstrualHistory.setEditText(messages.getMenstrualHistory());
        }

        // The message's personal history is shown in the allergyHistory row, and collectData
        // writes that row back to personalHistory, so the two stay paired.
        if (messages.getPersonalHistory() != null) {
            allergyHistory.setEditText(messages.getPersonalHistory());
        }

        if (messages.getFamilyHistory() != null) {
            familyHistory.setEditText(messages.getFamilyHistory());
        }

        if (messages.getPresentIllness() != null) {
            presentIllness.setEditText(messages.getPresentIllness());
        }

        if (messages.getPhysicalExam() != null) {
            physicalExam.setEditText(messages.getPhysicalExam());
        }

        if (messages.getTreatment() != null) {
            treatment.setEditText(messages.getTreatment());
        }

        if (messages.getGeneral() != null) {
            generalCondition.setEditText(messages.getGeneral());
        }

        // getDiplomate fills the specialist-exam row and getFuzhu the auxiliary-exam row, matching
        // the setters used in collectData.
        if (messages.getDiplomate() != null) {
            specialistExam.setEditText(messages.getDiplomate());
        }

        if (messages.getFuzhu() != null) {
            auxiliaryExam.setEditText(messages.getFuzhu());
        }

        if (messages.getTreatment() != null) {
            treatment.setEditText(messages.getTreatment());
        }

        if (messages.getAdvice() != null) {
            advice.setEditText(messages.getAdvice());
        }

        if (messages.getPrimaryDiagnosis() != null) {
            preliminaryDiagnosis.setEditText(messages.getPrimaryDiagnosis());
        }

        // Inputs are disabled here for a read-only bind and enabled again for an editable one.
        if (writeMode == 2) {
            chiefComplaint.setEnable(false);
            pastHistory.setEnable(false);
            menstrualHistory.setEnable(false);
            allergyHistory.setEnable(false);
            generalCondition.setEnable(false);
            presentIllness.setEnable(false);
            specialistExam.setEnable(false);
            treatment.setEnable(false);
            advice.setEnable(false);
            treatment.setEnable(false);
            physicalExam.setEnable(false);
            familyHistory.setEnable(false);
            preliminaryDiagnosis.setEnable(false);
            auxiliaryExam.setEnable(false);
            // This overrides the VISIBLE set by the signature check: with loaded true and extra
            // null, the status reads "未签章" but the commit bar still ends up hidden.
            commitLayout.setVisibility(View.GONE);
        } else {
            // The editable branch leaves the commit bar as the signature check set it.
            chiefComplaint.setEnable(true);
            pastHistory.setEnable(true);
            menstrualHistory.setEnable(true);
            allergyHistory.setEnable(true);
            generalCondition.setEnable(true);
            presentIllness.setEnable(true);
            specialistExam.setEnable(true);
            treatment.setEnable(true);
            advice.setEnable(true);
            physicalExam.setEnable(true);
            familyHistory.setEnable(true);
            preliminaryDiagnosis.setEnable(true);
            auxiliaryExam.setEnable(true);
        }

        return this;
    }

    /**
     * Each callback receives a message freshly built by collectData, and only after its isValid
     * check has passed.
     */
    public interface WriteCaseListener {
        void onCommit(WriteCaseUiMessage msg);

        void onSaveModel(WriteCaseUiMessage msg);

        void onClear(WriteCaseUiMessage msg);
    }

    private WriteCaseListener listener;

    public WriteCaseUiView setListener(WriteCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public WriteCaseUiView(Context context) {
        super(context);
    }

    public WriteCaseUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteCaseUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ScrollView scrollView;
    private ImageView userIcon;
    private LinearLayout userInfoLayout;
    private TextView userName;
    private TextView userNumber;
    private TextView userAge;
    private TextView userCard;
    private RelativeLayout marriageRelative;
    private TextView marriage;
    private View arrowMarriage;
    private RelativeLayout selectDataRelative;
    private TextView selectData;
    private View arrowSelectData;
    private LinearLayout modelButton;
    private LinearLayout saveModelButton;

    private LinearLayout itemLayout;
    private LinearLayout commitLayout;
    private RTextView clearButton;
    private RTextView commitButton;

    //签章状态
    private TextView caStatusText;
    private TextView diagnoseText;

    private WriteCaseUiMessage caseData;
    public WaitDetailsNetResult netResult;

    /**
     * bindCaseData skips null fields, so a row is blanked only if clear() gives it a non-null
     * value; the mode follows the cleared message's loaded and extra values.
     */
    public void resetForm() {
        bindCaseData(new WriteCaseUiMessage().clear());
    }

    /**
     * Reads every row, including a menstrual-history row already removed from the layout, so every
     * field of the message is set from the current view text; marital status and visit time come
     * from the header.
     */
    private WriteCaseUiMessage collectData() {
        WriteCaseUiMessage d = new WriteCaseUiMessage();

        d.setMarriage(marriage.getText().toString());
        d.setFbDate(selectData.getText().toString());
        d.setChiefComplaint(chiefComplaint.getEditText());
        d.setPastHistory(pastHistory.getEditText());
        d.setMenstrualHistory(menstrualHistory.getEditText());

        d.setPersonalHistory(allergyHistory.getEditText());
        d.setFamilyHistory(familyHistory.getEditText());
        d.setPresentIllness(presentIllness.getEditText());
        d.setPhysicalExam(physicalExam.getEditText());
        d.setTreatment(treatment.getEditText());
        d.setGeneral(generalCondition.getEditText());
        d.setDiplomate(specialistExam.getEditText());
        d.setFuzhu(auxiliaryExam.getEditText());
        d.setAdvice(advice.getEditText());
        d.setPrimaryDiagnosis(preliminaryDiagnosis.getEditText());
        return d;
    }


    public void setCurrentDiagnose(CommonSelectAndSearchModel diagnose) {
        if (diagnoseText != null && diagnose != null) {
            diagnoseText.setText(diagnose.diagnosisName);
        }
    }

    /**
     * Replaces the visit time text; collectData later sends whatever string is shown, with no
     * format check.
     */
    public void setDate(String date) {
        selectData.setText(date);
    }


    /**
     * Each row is created, labelled and appended in display order; onCreateView adds them to
     * itemLayout in this same order.
     */
    private void initItems() {
        itemViews = new ArrayList<>();
        chiefComplaint = new MustWriteItemView(getContext());
        chiefComplaint.setTipAndHint("主诉", "请输入主诉");
        itemViews.add(chiefComplaint);

        pastHistory = new WriteItemView(getContext());
        pastHistory.bind("既往史", "请输入既往史");
        itemViews.add(pastHistory);

        menstrualHistory = new WriteItemView(getContext());
        menstrualHistory.bind("月经史", "请输入月经史");
        itemViews.add(menstrualHistory);

        allergyHistory = new WriteItemView(getContext());
        allergyHistory.bind("过敏史", "请输入过敏史");
        itemViews.add(allergyHistory);

        familyHistory = new WriteItemView(getContext());
        familyHistory.bind("家族史", "请输入家族史");
        itemViews.add(familyHistory);

        presentIllness = new MustWriteItemView(getContext());
        presentIllness.setTipAndHint("现病史", "请输入现病史");
        itemViews.add(presentIllness);

        physicalExam = new WriteItemView(getContext());
        physicalExam.bind("体格检查", "请输入体格检查情况");
        itemViews.add(physicalExam);

        generalCondition = new WriteItemView(getContext());
        generalCondition.bind("一般情况", "请输入一般情况");
        itemViews.add(generalCondition);

        specialistExam = new WriteItemView(getContext());
        specialistExam.bind("专科情况", "请输入专科情况");
        itemViews.add(specialistExam);

        auxiliaryExam = new WriteItemView(getContext());
        auxiliaryExam.bind("辅助检查", "请输入辅助检查");
        itemViews.add(auxiliaryExam);

        treatment = new WriteItemView(getContext());
        treatment.bind("处理", "请输入处理情况");
        itemViews.add(treatment);

        advice = new WriteItemView(getContext());
        advice.bind("建议", "请输入建议");
        itemViews.add(advice);

        preliminaryDiagnosis = new MustWriteItemView(getContext());
        preliminaryDiagnosis.setTipAndHint("初步诊断", "请输入初步诊断");
        itemViews.add(preliminaryDiagnosis);
    }

    @Override
    public void onCreateView() {
        scrollView = findViewById(com.netease.nim.uikit.R.id.scroll);
        userIcon = findViewById(R.id.user_icon);
        userInfoLayout = findViewById(R.id.user_info);
        userName = findViewById(R.id.user_name);
        userNumber = findViewById(R.id.user_number);
        userAge = findViewById(R.id.user_age);
        userCard = findViewById(R.id.user_card);
        marriageRelative = findViewById(R.id.marriage_rela);
        marriage = findViewById(R.id.marriage);
        arrowMarriage = findViewById(R.id.arrow_marriage);
        selectDataRelative = findViewById(R.id.select_data_rela);
        selectData = findViewById(R.id.select_data);
        arrowSelectData = findViewById(R.id.arrow_select_data);
        modelButton = findViewById(R.id.model);
        saveModelButton = findViewById(R.id.save_model);
        itemLayout = findViewById(R.id.writecase_item_lin);
        commitLayout = findViewById(R.id.commit_layout);
        clearButton = findViewById(R.id.outpatient_clear);
        commitButton = findViewById(R.id.outpatient_commit);
        caStatusText = findViewById(R.id.ca_status);

        setTextEmpty(userName, userAge, userNumber, userCard);

        // The visit time defaults to the current local time in "yyyy-MM-dd HH:mm:ss" form, so a
        // form submitted without picking a date still carries a time.
        Date nowTime = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timess = time.format(nowTime);
        selectData.setText(timess);

        marriageRelative.setOnClickListener(this);
        selectDataRelative.setOnClickListener(this);
        modelButton.setOnClickListener(this);
        saveModelButton.setOnClickListener(this);

        clearButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // itemViews must be filled before the loop, since the loop adds exactly the rows initItems
        // put in the list.
        initItems();
        for (int i = 0; i < itemViews.size(); i++) {
            itemLayout.addView(itemViews.get(i));
        }

        // Posting defers the scroll to the top until after this method returns and the newly added
        // rows are in the layout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writecase_activity_layout;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; the marital-status dialog writes the chosen text straight into
        // the header, where collectData reads it.
        if (view.getId() == R.id.marriage_rela) {
            new BottomSelectDialog(getContext())
                    .addItems("未婚", "已婚", "丧偶", "离异", "其他")
                    .setTitle("请选择婚姻状况")
                    .setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(String text, int pos) {
                            marriage.setText(text);
                        }
                    }).show();
        }else if (view.getId() == R.id.select_data_rela) {
            // Opens SelectDateActivity for the visit time; in this class a new time is shown only
            // through setDate or bindCaseData.
            SelectDateActivity.start(getActivity(), "就诊时间");
        } else if (view.getId() == R.id.model) {
            InsertModelIntentObj obj = new InsertModelIntentObj(4);
            InsertModelActivity.toThisActivity(getActivity(), InsertModelActivity.class, obj);
        } else if (view.getId() == R.id.save_model) {
            WriteCaseUiMessage d = collectData();
            // An invalid message or a missing listener drops the click with nothing shown; clear
            // and commit below follow the same rule.
            if (d.isValid() && this.listener != null) {
                this.listener.onSaveModel(d);
            }
        } else if (view.getId() == R.id.outpatient_clear) {
            WriteCaseUiMessage d = collectData();
            if (d.isValid() && this.listener != null) {
                this.listener.onClear(d);
            }
        } else if (view.getId() == R.id.outpatient_commit) {
            WriteCaseUiMessage d = collectData();
            if (d.isValid() && this.listener != null) {
                this.listener.onCommit(d);
            }
        }
    }
}
