/*
 * List view of past visits. initView finds the recycler and gives it a callback that supplies the
 * row layout, fills each row from one record and opens the detail screen on tap. setData only
 * forwards a list to the recycler, so initView must have run first or recycleView is still null.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoclist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.AdapterItemCallback;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.function.pastseedoctor.pastseedocdetail.MedicalHisDetailsActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

/**
 * 既往就医记录列表
 */
public class MedicalHisUiView extends BaseUiView {
    private MRecycleView recycleView;

    public MedicalHisUiView(Context context) {
        super(context);
    }

    public MedicalHisUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicalHisUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.medicalhis_activity_layout;
    }
    public void setData(List<PastSeeDocListReponseBody.DataBean> datas){
        recycleView.setData(datas);
    }
    @Override
    public void initView() {
         recycleView=(MRecycleView)findViewById(R.id.past_see_doc_recycleview);
         // The row's views are stored in fields of this single callback, so every bind overwrites
         // them and they refer only to the row being bound at that moment.
         AdapterItemCallback<PastSeeDocListReponseBody.DataBean> callback = new AdapterItemCallback<PastSeeDocListReponseBody.DataBean>() {
             private  ImageView   userIcon;//性别图标
             private  TextView   userName;//姓名
             private  TextView   userAge;//年龄
             private TextView   outpatientNo;//门诊号
             private TextView   outpatientType;//门诊类型
             private TextView   endTime;//结束接诊时间
             private TextView   doctorName;//医生名
             private RelativeLayout  patientDoctorRela;//接诊医生
             @Override
             public int getItemLayout() {
                 return R.layout.medical_his_listitem;
             }

             @Override
             public void bindItem(BaseAdapter adapter, BaseViewHolder holder, PastSeeDocListReponseBody.DataBean items) {
                  userIcon=(ImageView)holder.getView(R.id.user_icon);
                  userName=(TextView)holder.getView(R.id.user_name);
                  userAge=(TextView)holder.getView(R.id.user_age);
                  outpatientNo=(TextView)holder.getView(R.id.outpatient_no);
                  outpatientType=(TextView)holder.getView(R.id.outpatient_type);
                  endTime=(TextView)holder.getView(R.id.endpatient_time);
                  doctorName=(TextView)holder.getView(R.id.doctor);
                  patientDoctorRela=(RelativeLayout)holder.getView(R.id.patient_doctor_rela);

                  // Compares sex to the literal 男. Any other value picks the girl image, and a
                  // null sex throws a NullPointerException.
                  if(items.getSex().equals("男")){
                      userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                  }else {
                      userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                  }
                  userName.setText(items.getName());
                  // Joins sex and age with a space and adds the 岁 suffix, so sex 男 and age 35 show
                  // as 男 35岁.
                  userAge.setText(items.getSex()+" "+items.getAge()+"岁");
                  outpatientNo.setText(items.getPatientNo());
                  endTime.setText(items.getDateTime());
                  // The doctor row is made visible on every bind. Its text is the doctor name
                  // followed by the department in parentheses, so name A and department B give
                  // A(B).
                  patientDoctorRela.setVisibility(VISIBLE);
                  doctorName.setText(items.getDoctorName()+"("+items.getDepartmentName()+")");
                  // Every row shows the same fixed consultation type, whatever the record holds.
                  outpatientType.setText("音视频问诊");


             }

             @Override
             public void onItemClick(PastSeeDocListReponseBody.DataBean item) {
                 // Passes the tapped record itself to the detail screen as its launch data.
                 MedicalHisDetailsActivity.start(getActivity(),MedicalHisDetailsActivity.class,item);

             }

             @Override
             public View getHeaderView() {
                 return null;
             }

         };
         recycleView.setAdapterCallback(callback);

    }
}
