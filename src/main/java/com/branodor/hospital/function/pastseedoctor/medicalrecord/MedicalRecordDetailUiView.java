/*
 * Lays out and fills the read-only medical record screen: a patient header (name, sex and age,
 * clinic number, masked ID card, marriage, disease time) above a scrolling column of labelled text
 * sections. onCreateView looks up the header views, stamps the time field with the current time,
 * builds the section views through buildItems and adds them to writeCaseContainer in list order.
 * setDetailData is called later with the loaded record. It writes each non-null value into its
 * view, drops the menstrual history section for male patients and calls setEnable(false) on every
 * section. It depends on the fields assigned in onCreateView, so it must come after it.
 */
package com.branodor.hospital.function.pastseedoctor.medicalrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.StringUtils;
import com.branodor.hospital.common.net.responsedata.PastSeeDocMedialRecordDetailBody;
import com.branodor.hospital.function.writecase.MustWriteItemView;
import com.branodor.hospital.function.writecase.WriteItemView;
import com.netease.nim.uikit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MedicalRecordDetailUiView extends BaseUiView {


    private ScrollView scrollView;
    private ImageView userIcon;
    private LinearLayout userInfo;
    private TextView userName;
    private TextView userNumber;
    private TextView caStatus;
    private TextView userAge;
    private TextView userCard;
    private RelativeLayout marriageLayout;
    private TextView marriage;
    private View marriageArrow;
    private RelativeLayout selectDataLayout;
    private TextView selectData;
    private View selectDataArrow;
    private LinearLayout writeCaseContainer;
    /**
     * Section views in display order, as built by buildItems. The list fills writeCaseContainer in
     * onCreateView, and setDetailData removes menstrualHistory from it for male patients.
     */
    private ArrayList<BaseUiView> items;
    private MustWriteItemView mainComplaint;
    private WriteItemView previousHistory;
    private WriteItemView menstrualHistory;
    private WriteItemView allergyHistory;
    private WriteItemView familyHistory;
    private MustWriteItemView currentHistory;
    private WriteItemView healthCheck;
    private WriteItemView generalDetails;
    private WriteItemView specialistDetails;
    private WriteItemView auxiliaryExam;
    private WriteItemView treatment;
    private WriteItemView remark;
    private MustWriteItemView westernDiagnosis;

    public MedicalRecordDetailUiView(Context context) {
        super(context);
    }

    public MedicalRecordDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicalRecordDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects onCreateView to have run, since every view field used here is assigned there, and
     * expects body.getData() to return a record.
     */
    public void setDetailData(PastSeeDocMedialRecordDetailBody body){

        PastSeeDocMedialRecordDetailBody.DataBean data = body.getData();

        userName.setText(data.getPatientName());

        // Joins sex, a space, the age and the 岁 suffix; for sex "女" and age 42 the label reads "女
        // 42岁".
        userAge.setText(data.getSex()+" "+data.getAge()+"岁");

        userNumber.setText(data.getClinicNo());

        userCard.setText(StringUtils.hideIdCard(data.getIdCard()));

        // Only the exact string "男" takes this branch; any other value, including null, keeps the
        // section and gets the girl icon.
        if("男".equals(data.getSex())){
            //是男性去掉月经史
            writeCaseContainer.removeView(menstrualHistory);
            items.remove(menstrualHistory);

            userIcon.setBackgroundResource(R.drawable.user_photo_boy);
        }else{
            userIcon.setBackgroundResource(R.drawable.user_photo_girl);
        }

        // The CA status line is hidden outright on this screen whatever the record holds.
        caStatus.setVisibility(GONE);

        if(data.getMarriage()!=null)
        marriage.setText(data.getMarriage());

        // When diseaseTime is null the guard leaves the current time that onCreateView wrote, so
        // the field never shows empty.
        if(data.getDiseaseTime()!=null)
        selectData.setText(data.getDiseaseTime());

        // Each guard skips null values only, so a section whose value is missing keeps the blank
        // content it was built with, while an empty string is still written.
        if(data.getMainComplaint()!=null)
        mainComplaint.setEditText(data.getMainComplaint());

        if(data.getPreviousHistory()!=null)
        previousHistory.setEditText(data.getPreviousHistory());

        if(data.getMenstrualHistory()!=null)
        menstrualHistory.setEditText(data.getMenstrualHistory());

        if(data.getAllergyHistory()!=null)
        allergyHistory.setEditText(data.getAllergyHistory());

        if(data.getFamilyHistory()!=null)
        familyHistory.setEditText(data.getFamilyHistory());

        if(data.getCurrentHistory()!=null)
        currentHistory.setEditText(data.getCurrentHistory());

        if(data.getHealthCheck()!=null)
        healthCheck.setEditText(data.getHealthCheck());

        if(data.getGeneralDetails()!=null)
        generalDetails.setEditText(data.getGeneralDetails());

        if(data.getSpecialistDetails()!=null)
        specialistDetails.setEditText(data.getSpecialistDetails());

        if(data.getAuxiliaryExam()!=null)
        auxiliaryExam.setEditText(data.getAuxiliaryExam());

        if(data.getTreatment()!=null)
        treatment.setEditText(data.getTreatment());

        if(data.getRemark()!=null)
        remark.setEditText(data.getRemark());

        if(data.getWesternDiagnosis()!=null)
        westernDiagnosis.setEditText(data.getWesternDiagnosis());

        // These calls run after all text is set. menstrualHistory is still called after its
        // removal for male patients, because the field keeps referring to the detached view.
        mainComplaint.setEnable(false);
        previousHistory.setEnable(false);
        menstrualHistory.setEnable(false);
        allergyHistory.setEnable(false);
        generalDetails.setEnable(false);
        currentHistory.setEnable(false);
        specialistDetails.setEnable(false);
        treatment.setEnable(false);
        remark.setEnable(false);
        treatment.setEnable(false);
        healthCheck.setEnable(false);
        familyHistory.setEnable(false);
        westernDiagnosis.setEnable(false);
        auxiliaryExam.setEnable(false);

    }
    /**
     * Runs once to bind the layout. The order matters: header views first, then the default time,
     * then buildItems, then adding the sections, then the deferred scroll.
     */
    @Override
    public void onCreateView() {

        // The scroll id comes from the imported R class, while every other id comes from the fully
        // qualified doctor R class.
        scrollView=(ScrollView)findViewById(R.id.scroll);
        userIcon=(ImageView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userInfo =(LinearLayout)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_info);
        userName=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        userNumber=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_number);
        caStatus=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.ca_status);
        userAge=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        userCard=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_card);
        marriageLayout=(RelativeLayout)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.marriage_rela);
        marriage=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.marriage);
        marriageArrow=findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_marriage);
        selectDataLayout=(RelativeLayout)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data_rela);
        selectData=(TextView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select_data);
        selectDataArrow=findViewById(com.medrd.ehospital.zs2y.doctor.R.id.arrow_select_data);
        writeCaseContainer=(LinearLayout)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.writecase_item_lin);


        // setTextEmpty is applied to the four header labels before any record arrives;
        // setDetailData fills them later.
        setTextEmpty(userName,userAge,userNumber,userCard);

        Date date = new Date();
        // The pattern gives a 24-hour timestamp down to seconds, always 19 characters long, as the
        // placeholder disease time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String dateTime=simpleDateFormat.format(date);

        selectData.setText(dateTime);

        // items stays null until buildItems runs, so this call has to precede the loop below.
        buildItems();


        for(int i=0;i<items.size();i++){

            writeCaseContainer.addView(items.get(i));
        }


        // Posting defers the scroll until the sections just added have gone through layout;
        // scrolling immediately could act before their heights are known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {

                scrollView.scrollTo(0,0);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.medicalrecorddetail_activity_layout;
    }

    /**
     * Creates 13 section views in fixed display order. Main complaint, current history and
     * preliminary diagnosis are MustWriteItemView set with setTipAndHint; the other ten are
     * WriteItemView set with bind. Each call takes a label and a hint text.
     */
    private void buildItems(){


        // A new list on every call, so rebuilding also replaces every section field with fresh
        // views.
        items=new ArrayList<>();


        mainComplaint= new MustWriteItemView(getContext());
        mainComplaint.setTipAndHint("主诉","请输入主诉");
        items.add(mainComplaint);


        previousHistory = new WriteItemView(getContext());
        previousHistory.bind("既往史","请输入既往史");
        items.add(previousHistory);


        menstrualHistory = new WriteItemView(getContext());
        menstrualHistory.bind("月经史","请输入月经史");
        items.add(menstrualHistory);


        allergyHistory = new WriteItemView(getContext());
        allergyHistory.bind("过敏史","请输入过敏史");
        items.add(allergyHistory);


        familyHistory = new WriteItemView(getContext());
        familyHistory.bind("家族史","请输入家族史");
        items.add(familyHistory);


        currentHistory = new MustWriteItemView(getContext());
        currentHistory.setTipAndHint("现病史","请输入现病史");
        items.add(currentHistory);


        healthCheck = new WriteItemView(getContext());
        healthCheck.bind("体格检查","请输入体格检查情况");
        items.add(healthCheck);


        generalDetails = new WriteItemView(getContext());
        generalDetails.bind("一般情况","请输入一般情况");
        items.add(generalDetails);


        specialistDetails = new WriteItemView(getContext());
        specialistDetails.bind("专科情况","请输入专科情况");
        items.add(specialistDetails);


        auxiliaryExam = new WriteItemView(getContext());
        auxiliaryExam.bind("辅助检查","请输入辅助检查");
        items.add(auxiliaryExam);


        treatment= new WriteItemView(getContext());
        treatment.bind("处理","请输入处理情况");
        items.add(treatment);


        remark= new WriteItemView(getContext());
        remark.bind("建议","请输入建议");
        items.add(remark);


        westernDiagnosis = new MustWriteItemView(getContext());
        westernDiagnosis.setTipAndHint("初步诊断","请输入初步诊断");
        items.add(westernDiagnosis);

    }
}
