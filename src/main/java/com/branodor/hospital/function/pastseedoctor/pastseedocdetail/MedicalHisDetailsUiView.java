/*
 * Fills the visit detail screen from one past-visit record and routes taps on its section rows to
 * other screens. onCreateView finds every widget and registers this view as the click listener on
 * four rows. bindData stores the record and, once the widgets exist, writes name, sex and age,
 * photo, visit type, status, doctor, times, patient number and id card. onClick picks the target
 * screen by view id and passes it the stored record. The audio history is the exception: it gets a
 * new WaitDetailsNetResult copied from the record.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedocdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.audiohistory.AudioHistoryActivity;
import com.branodor.hospital.function.pastseedoctor.medicalrecord.MedicalRecordDetailActivity;
import com.branodor.hospital.function.pastseedoctor.recipelist.PastSeeDocRecipeListActivity;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportActivity;
import com.netease.nim.uikit.R;

public class MedicalHisDetailsUiView extends BaseUiView implements View.OnClickListener {

    private ImageView userIcon;
    private TextView userName;
    private TextView userAge;
    private TextView userStatus;
    private TextView outpatientNo;
    private TextView userIdCard;
    private TextView outpatientType;
    private TextView outpatientTime;
    private TextView endpatientTime;
    private TextView doctorName;
    private LinearLayout outpatientRecords;
    private ImageView patientImage;
    private TextView patientText;
    private LinearLayout outpatientPrescription;
    private LinearLayout outpatientMedicalRecord;
    private LinearLayout examReport;
    private LinearLayout outpatientPicRecord;
    private LinearLayout outpatientHealthAdvice;
    private PastSeeDocListReponseBody.DataBean dataBean;
    /**
     * Returns this so the call can be chained. The guard tests only userIcon, userName and
     * outpatientType as the sign that onCreateView has run, and assumes the other widgets were
     * found with them.
     */
    public MedicalHisDetailsUiView bindData(PastSeeDocListReponseBody.DataBean dataBeans){
        dataBean = dataBeans;
        AppLoginTable.getFromDb();
        if(userIcon != null && userName != null && outpatientType != null){
            userName.setText(dataBean.getName());
            userAge.setText(dataBean.getSex() + " " + dataBean.getAge() + "岁");
            // Sex "男" picks the boy photo and any other value the girl photo, the same rule the
            // list rows use.
            if(dataBean.getSex().equals("男")){
                userIcon.setBackgroundResource(R.drawable.user_photo_boy);
            }else {
                userIcon.setBackgroundResource(R.drawable.user_photo_girl);
            }
            outpatientRecords.setVisibility(View.VISIBLE);
            // Flag "1" reads as internet hospital. "2" and any other value, null included, read as
            // physical hospital.
            if("1".equals(dataBean.getOnlineFlag())){
                outpatientType.setText("互联网医院");
            }else if("2".equals(dataBean.getOnlineFlag())){
                outpatientType.setText("实体医院");
            }else {
                outpatientType.setText("实体医院");
            }
            outpatientRecords.setVisibility(View.GONE);
            // The status text is fixed rather than read from the record.
            userStatus.setText("已接诊");
            // Reads from the parameter, which is the same object just stored in dataBean.
            doctorName.setText(dataBeans.getDoctorName()+"("+dataBeans.getDepartmentName()+")");
            endpatientTime.setText(dataBeans.getDateTime());
            outpatientNo.setText(dataBean.getPatientNo());
            userIdCard.setText(dataBean.getIdCard());
            // Visit time and end time both show getDateTime(), the only time field read from the
            // record here.
            outpatientTime.setText(dataBean.getDateTime());

        }
        return this;
    }
    public MedicalHisDetailsUiView(Context context) {
        super(context);
    }

    public MedicalHisDetailsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicalHisDetailsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before bindData can fill any widget. The ids come from the app's R class, while the
     * photos in bindData come from the uikit R imported above.
     */
    @Override
    public void onCreateView() {
        userIcon = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userName = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        userAge = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        userStatus = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_statkus);
        outpatientNo = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_no);
        userIdCard = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_idcard);
        outpatientType = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_type);
        outpatientTime = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_time);
        endpatientTime = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.endpatient_time);
        doctorName = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor);
        outpatientRecords = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_wzjl);
        patientImage = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.patient_image);
        patientText = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.patient_text);
        outpatientPrescription = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_mzcf);
        outpatientMedicalRecord = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_mzbl);
        examReport = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_jcbg);
        outpatientPicRecord = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_txbl);
        outpatientHealthAdvice = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.outpatient_jwjy);
        // Only these four rows get this listener, and onClick handles exactly their four ids.
        outpatientRecords.setOnClickListener(this);
        outpatientPrescription.setOnClickListener(this);
        examReport.setOnClickListener(this);
        outpatientMedicalRecord.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.medicalhisdetails_activity_layout;
    }

    /**
     * Every target screen receives the dataBean stored by bindData (the audio history as a
     * WaitDetailsNetResult). A click before bindData passes null to the others.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.outpatient_wzjl){
            // AudioHistoryActivity reads a WaitDetailsNetResult: the past visit is handed over as one
            WaitDetailsNetResult visit = new WaitDetailsNetResult();
            visit.setData(new WaitDetailsNetResult.DataBean());
            // Only id, name, sex, age and doctor are copied, and the other fields of the new
            // result keep their defaults. This branch reads dataBean's fields directly, so
            // bindData must have stored a record first.
            visit.getData().setRegistrationId(dataBean.getRegistrationId());
            visit.getData().setPatientName(dataBean.getName());
            visit.getData().setSex(dataBean.getSex());
            visit.getData().setAge(dataBean.getAge());
            visit.getData().setDoctorName(dataBean.getDoctorName());
            AudioHistoryActivity.toThisActivity(getActivity(),AudioHistoryActivity.class,visit);
        }else if(v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.outpatient_mzcf) {
            PastSeeDocRecipeListActivity.toThisActivity(getActivity(), PastSeeDocRecipeListActivity.class, dataBean);
        }else if(v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.outpatient_mzbl) {
            MedicalRecordDetailActivity.toThisActivity(getActivity(), MedicalRecordDetailActivity.class, dataBean);
        }else if(v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.outpatient_jcbg) {
            PatientReportActivity.toThisActivity(getActivity(), PatientReportActivity.class, dataBean);
        }
    }
}
