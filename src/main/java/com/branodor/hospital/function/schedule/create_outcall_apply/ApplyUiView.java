/*
 * Builds the outcall apply form: visit date, department, up to five time slots, and a remark.
 * setCurrentDepts fills the department choice from the server list. Slots are opened through
 * DailyApplyActivity and appended to recycleView by the hosting activity. On submit, getUploadData
 * checks the date and slots and builds a ScheduleApplyNetRequest from the form and the stored
 * login. The click handler then rejects it when no department is set, and otherwise passes it to
 * the SubmitListener.
 */
package com.branodor.hospital.function.schedule.create_outcall_apply;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.ResourceUtils;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.manager.OptionPicker;
import com.branodor.hospital.common.manager.PickerDialogs;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.ScheduleApplyNetRequest;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyActivity;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class ApplyUiView extends BaseUiView {

    private RelativeLayout  dateLayout;
    private TextView dateText;
    private View dateArrow;

    private RelativeLayout  visitLayout;
    private RTextView addDateButton;

    private MRecycleView recycleView;

    private EditText remarkInput;

    private RTextView submitButton;

    private RelativeLayout deptLayout;
    private TextView deptText;
    private View  deptArrow;

    private SubmitListener listener;

    private OptionPicker deptPicker;

    /**
     * Holds the date given to setDate. Submission reads dateText, so a date picked later is not
     * copied here.
     */
    private String date;

    PickerDialogs datePicker;

    /**
     * This stays null until setCurrentDepts gets a non-empty list. While it is null, the
     * department fields in the request are null, and submit is refused.
     */
    CurrentDeptRespoenseBody.DataBean  selectedDept;


    /**
     * It receives only requests that passed the date, slot and department checks.
     */
    public  interface  SubmitListener{
        void onSubmit(ScheduleApplyNetRequest data);
    }

    public ApplyUiView setSubmitListener(SubmitListener listener) {
        this.listener = listener;
        return  this;
    }

    public ApplyUiView setDate(String date) {
        // dateText must already be bound by onCreateView, or this call fails.
        this.date = date;
        dateText.setText(this.date);
        return  this;

    }

    public ApplyUiView(Context context) {
        super(context);
    }

    public ApplyUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyUiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    //接口结果返回后
    public  void   setCurrentDepts(CurrentDeptRespoenseBody data){
        // The first department is the default, and any department whose orgCode equals the login's
        // org code replaces it. If several match, the last one wins. For example, with A(01),
        // B(02) and C(02) and a login org code of 02, C is selected.
        AppLoginTable  loginInfo = AppLoginTable.getFromDb();
       final List<CurrentDeptRespoenseBody.DataBean>  dataBeans = data.getData();
        List<String>  names =  new ArrayList<>();
        // For a null or empty list, no name is shown, selectedDept keeps its previous value, and
        // the picker has no options.
        if (dataBeans!=null &&dataBeans.size()>0){
            deptText.setText(dataBeans.get(0).getOrgName());
            selectedDept = dataBeans.get(0);
            for (int i = 0; i < dataBeans.size(); i++) {
                names.add(dataBeans.get(i).getOrgName());
                if (loginInfo.getOrgCode()!=null && loginInfo.getOrgCode().equals(dataBeans.get(i).getOrgCode())){
                    selectedDept = dataBeans.get(i);
                    deptText.setText(dataBeans.get(i).getOrgName());
                }
            }
        }
        final List<String>  finalNames = names;

        // Each call replaces the click listener, so the picker always uses the latest list.
        deptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deptPicker.showOptions(new OptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String item) {
                        deptText.setText(item);
                        // The position indexes dataBeans directly, because names were added in the
                        // same order.
                        selectedDept = dataBeans.get(position);
                    }
                },finalNames);
            }
        });


    }



    @Override
    public void onCreateView() {
        datePicker = new PickerDialogs(getActivity());
        dateLayout = (RelativeLayout) findViewById(R.id.select_data_rela);
        dateText = (TextView) findViewById(R.id.select_data);
        dateArrow = (View) findViewById(R.id.arrow_select_data);

        visitLayout = (RelativeLayout) findViewById(R.id.select_chuzhen_rela);
        addDateButton = (RTextView) findViewById(R.id.select_add_data);

        recycleView = (MRecycleView) findViewById(R.id.recycleview);

        remarkInput = (EditText) findViewById(R.id.mark);
        submitButton = (RTextView) findViewById(R.id.submit);
        deptLayout = (RelativeLayout) findViewById(R.id.select_dept_rela);
        deptText = (TextView) findViewById(R.id.select_dept);
        deptArrow = (View) findViewById(R.id.arrow_select_dept);

        deptPicker =new OptionPicker(getActivity());


        recycleView.setDelegate(new RecycleDelegate<DailyApplyRequest>() {
            @Override
            public int getLayout() {
                return R.layout.apply_listitem_layout;
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, DailyApplyRequest data) {
                bindItem(adapter,holder,data);
            }

            @Override
            public void onItemClick(DailyApplyRequest object, int position) {
                handleItemClick(object,position);
            }

            // These are overwritten on each bind and only refer to the row being bound at that
            // moment.
            private LinearLayout linearLayout;
            private TextView dateView;
            private TextView numView;
            View closeView;
            public void bindItem( final BaseAdapter adapter,final  BaseViewHolder holder, final DailyApplyRequest item){

                linearLayout = holder.getView(R.id.lin);
                dateView = (TextView) holder.getView(R.id.date);
                numView = (TextView) holder.getView(R.id.num);
                closeView = holder.getView(R.id.close);
                com.a.a.a sp = (new com.a.a.a("音视频限号：")).a(item.getCount()+"",new ForegroundColorSpan(ResourceUtils.getColor2(R.color.app_blue)));
                numView.setText(sp);
                // The row shows the slot as start time, a tilde, then end time, without the date.
                dateView.setText(item.getStartTime()+"~"+item.getEndTime());
                closeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row was bound,
                        // so rows that moved after earlier removals still remove themselves.
                        recycleView.removeItem(holder.getLayoutPosition());
                    }
                });
            }


            // Clicking a row does nothing; only the close view removes it.
            public void handleItemClick( final DailyApplyRequest item,  int position){

            }

        });

        dateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.showDatePicker(new PickerDialogs.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        // Only the text changes. getUploadData reads the visit date from this
                        // text, so the picked date is the one submitted.
                        dateText.setText(year+"-"+month+"-"+day);
                        //动态更新申请日期
                    }
                });
            }
        });

        addDateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is five. With four slots the slot screen opens; with five the message
                // is shown instead.
                if (recycleView.getDataList().size()<5){
                    toActivity(DailyApplyActivity.class);
                }else {
                    e.a("最多添加5个排班");
                }
            }
        });


        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleApplyNetRequest  data =  getUploadData();
                // A null data means getUploadData already refused the form and showed its message.
                // Only a built request is checked for missing department fields.
                if (data!=null && (data.getSchedulingApply() ==null
                                ||data.getSchedulingApply().getDeptCode()==null
                                ||data.getSchedulingApply().getOrgCode()==null
                                ||data.getSchedulingApply().getDeptName()==null)){
                    e.a("请选择正确的出诊门诊");
                }else {
                    // When data is null, nothing more happens here.
                    if (data!=null && listener!=null){
                        listener.onSubmit(data);
                    }
                }


            }
        });

    }


    public MRecycleView<DailyApplyRequest> getRecycleview() {
        return recycleView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.apply_activity_layout;
    }

    /**
     * Returns null when the visit date text is empty or no slot has been added. Otherwise it
     * returns a request whose interval list has one entry per slot, in list order.
     */
    public ScheduleApplyNetRequest getUploadData() {
        ScheduleApplyNetRequest data = null;
        String visitDate = dateText.getText().toString();
        List<DailyApplyRequest> list =   recycleView.getDataList();
        String  remark = remarkInput.getText().toString();
        if (TextUtils.isEmpty(visitDate)){
            e.a("请填写出诊日期");
        }else {
            if (list==null || list.size()==0){
                e.a("请填写出诊排班");
            }else {
                data = new ScheduleApplyNetRequest();

                ScheduleApplyNetRequest.SchedulingApplyBean bean = new ScheduleApplyNetRequest.SchedulingApplyBean();

                AppLoginTable loginInfo =  AppLoginTable.getFromDb();

                bean.setHospitalId(loginInfo.getHospitalId());
                bean.setDoctorName(loginInfo.getNickName());

                // Every apply sends the same fixed shift string.
                bean.setShifts("机动班");
                bean.setVisitDate(visitDate);
                bean.setIllustrate(remark);

                if (selectedDept!=null){
                    bean.setOrgCode(selectedDept.getOrgCode());
                    bean.setDeptCode(selectedDept.getHisCode());
                    bean.setDeptName(selectedDept.getOrgName());
                }else {
                    bean.setOrgCode(null);
                    bean.setDeptCode(null);
                    bean.setDeptName(null);
                }

                data.setSchedulingApply(bean);
                // The hospital id is set both on the apply bean and on the outer request.
                data.setHospitalId(loginInfo.getHospitalId());
                data.setHisUserId(loginInfo.getUsername());

                List<ScheduleApplyNetRequest.ApplyIntervalsBean> intervals = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    DailyApplyRequest item =    list.get(i);
                    // Each item is given the current visit date before its start and end
                    // date-times are read, so the intervals use the date as it is at submit time.
                    item.fillDates(visitDate);
                    ScheduleApplyNetRequest.ApplyIntervalsBean b = new ScheduleApplyNetRequest.ApplyIntervalsBean();
                    b.setStartTime(item.getStartDateTime());
                    b.setEndTime(item.getEndDateTime());
                    b.setLimitNumber(item.getCount());
                    intervals.add(b);
                }
                data.setApplyIntervals(intervals);
            }
        }

        return  data;

    }
}
