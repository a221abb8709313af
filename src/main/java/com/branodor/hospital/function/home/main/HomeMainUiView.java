/*
 * Home dashboard view that inflates the home layout, binds its counters, two large entry tiles and
 * six shortcut rows, and sends taps on those entries to other screens. initView caches every child
 * view and registers this object as the one click listener. onClick then tells the entries apart
 * by view id and either starts an activity directly or builds an intent object first.
 */
package com.branodor.hospital.function.home.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.admin.checkapplylist.CheckListActivity;
import com.branodor.hospital.function.datastatistics.DataStatisticsActivity;
import com.branodor.hospital.function.me.recipel.main.RecipelMainActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.pmanager.PatientManagmentActivity;
import com.branodor.hospital.function.writechecklist.list.CheckMainListActivity;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistIntentObj;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Implements OnClickListener itself, so a single onClick serves every tappable entry.
 */
public class HomeMainUiView extends BaseUiView implements View.OnClickListener{
    private TextView todayNum;
    private TextView monthNum;
    private TextView allNum;
    private RLinearLayout betweenRela;
    private RelativeLayout betweenRela1;
    private View betweenLinOneImage;
    private TextView betweenLinOneTitle;
    private TextView betweenNum1;
    private RelativeLayout betweenRela2;
    private View betweenLinTwoImage;
    private TextView betweenLinTwoTitle;
    private TextView betweenNum2;
    private LinearLayout outpatientDianzi;
    private LinearLayout outpatientJcsqd;
    private LinearLayout outpatientJysqd;
    private LinearLayout outpatientJytj;
    private LinearLayout schedule;
    private LinearLayout shenhe;
    public HomeMainUiView(Context context) {
        super(context);
    }

    public HomeMainUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMainUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Each cast assumes the layout gives that id the matching widget type, or a ClassCastException
     * is thrown. A missing id on one of the clickable views yields null and a NullPointerException
     * at the setOnClickListener calls below.
     */
    @Override
    public void initView() {
        todayNum=(TextView)findViewById(R.id.today_num);
        monthNum=(TextView)findViewById(R.id.month_num);
        allNum=(TextView)findViewById(R.id.all_num);
        betweenRela=(RLinearLayout)findViewById(R.id.between_rela);
        betweenRela1=(RelativeLayout)findViewById(R.id.between_rela_1);
        betweenLinOneImage=findViewById(R.id.between_lin_oneimage);
        betweenLinOneTitle=(TextView)findViewById(R.id.between_lin_onetitle);
        betweenNum1=(TextView)findViewById(R.id.between_num_1);
        betweenRela2=(RelativeLayout)findViewById(R.id.between_rela_2);
        betweenLinTwoImage=findViewById(R.id.between_lin_twoimage);
        betweenLinTwoTitle=(TextView)findViewById(R.id.between_lin_twotitle);
        betweenNum2=(TextView)findViewById(R.id.between_num_2);
        outpatientDianzi=(LinearLayout)findViewById(R.id.outpatient_dianzi);
        outpatientJcsqd=(LinearLayout)findViewById(R.id.outpatient_jcsqd);
        outpatientJysqd=(LinearLayout)findViewById(R.id.outpatient_jysqd);
        outpatientJytj=(LinearLayout)findViewById(R.id.outpatient_jytj);
        schedule=(LinearLayout)findViewById(R.id.schedule);
        shenhe=(LinearLayout)findViewById(R.id.shenhe);
        // Only the two tiles and the six rows get this listener, so onClick sees no other id.
        betweenRela1.setOnClickListener(this);
        betweenRela2.setOnClickListener(this);
        outpatientDianzi.setOnClickListener(this);
        outpatientJcsqd.setOnClickListener(this);
        outpatientJysqd.setOnClickListener(this);
        outpatientJytj.setOnClickListener(this);
        schedule.setOnClickListener(this);
        shenhe.setOnClickListener(this);



    }

    /**
     * The ids looked up in initView are expected to come from this layout.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homemain_layout;
    }

    /**
     * Compares the tapped view's id against each registered id in turn, stopping at the first
     * match. An id outside these branches falls through with no effect.
     */
    @Override
    public void onClick(View v) {
if(v.getId()==R.id.between_rela_1){
    // Plain screen launches go through the base view's startActivity with only a class, so the
    // target gets no intent object.
    startActivity(MainActivity.class);//常规诊
}else if (v.getId()==R.id.between_rela_2){
    startActivity(PatientManagmentActivity.class);//患者管理
}else if (v.getId()==R.id.schedule){
    //待完成
}else if (v.getId()==R.id.outpatient_dianzi){
    startActivity(RecipelMainActivity.class);//开处方
}else if (v.getId()==R.id.outpatient_jcsqd){
    // Inspection and lab orders share CheckMainListActivity. Only the DiagnoseType inside the
    // intent object differs: JianCha here and JianYan in the next branch.
    WriteChecklistIntentObj obj = new WriteChecklistIntentObj(DiagnoseType.JianCha);
    CheckMainListActivity.start(getActivity(),CheckMainListActivity.class,obj);//开单
}else if (v.getId()==R.id.outpatient_jysqd){
    WriteChecklistIntentObj obj = new WriteChecklistIntentObj(DiagnoseType.JianYan);
    CheckMainListActivity.start(getActivity(),CheckMainListActivity.class,obj);//开单
}else if (v.getId()==R.id.outpatient_jytj){
    startActivity(DataStatisticsActivity.class);//数据统计
}else if (v.getId()==R.id.shenhe){
    // Opens the review list screen with no extra data.
    startActivity(CheckListActivity.class);
}
    }
}
