/*
 * Collects an outpatient stop application: a department, a date, the shifts to stop, and a note.
 * The date starts as a formatted string and changes through a date picker. Tapping the time row
 * checks that a department is set and that the date is later than now, then opens
 * SelectStopMedicalActivity with the date text and the department's org code. The shifts chosen
 * there are put into the recycler by the hosting activity, and changing the department or the date
 * clears them. Submit turns the recycler contents into a StopSchedulingNetRequest and passes it to
 * the listener set by the activity.
 */
package com.branodor.hospital.function.schedule.stopmedicalcreate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.d;
import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.manager.OptionPicker;
import com.branodor.hospital.common.manager.PickerDialogs;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.StopSchedulingNetRequest;
import com.branodor.hospital.common.net.responsedata.CanStopSchedulingResult;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;
import com.branodor.hospital.function.schedule.SelectStopModel;
import com.branodor.hospital.function.schedule.stopmedicalselect.SelectStopMedicalActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StopMedicalServiceUiView extends BaseUiView
{

    /**
     * 选择停诊日期
     */
    private RelativeLayout selectDataLayout;
    private TextView dateText;
    private View arrowView;

    /**
     * 选择时段
     */
    private RelativeLayout timeLayout;


    private MRecycleView<CanStopSchedulingResult.DataBean> recyclerView;
    private EditText markEdit;
    private RTextView submitButton;
    private PickerDialogs datePicker;

    private RelativeLayout deptLayout;
    private TextView deptText;
    private OptionPicker deptPicker;

    public MRecycleView<CanStopSchedulingResult.DataBean> getRecyclerView()
    {
        return recyclerView;
    }

    /**
     * Must run after onCreateView, since it writes to deptText and deptLayout. With a null or
     * empty list no department is chosen, names stays empty and selectedDept keeps its old value.
     */
    public void setCurrentDepts(CurrentDeptRespoenseBody body)
    {

        final AppLoginTable fromDb = AppLoginTable.getFromDb();
        final List<CurrentDeptRespoenseBody.DataBean> depts = body.getData();
        // Names are added in the same order as depts, so the picker's selected index maps straight
        // back into depts.
        final ArrayList<String> names = new ArrayList<>();
        if (null != depts && depts.size() > 0)
        {
            // Default to the first dept; the logged-in org wins if it is in the list
            deptText.setText(depts.get(0).getOrgName());
            selectedDept = depts.get(0);
            for (int i = 0; i < depts.size(); i++)
            {
                names.add(depts.get(i).getOrgName());

                // A null org code in the login record skips matching and leaves the first
                // department chosen. If several entries share the login org code, the last one
                // wins, because the loop doesn't break.
                if (fromDb.getOrgCode() != null && fromDb.getOrgCode().equals(depts.get(i).getOrgCode()))
                {
                    deptText.setText(depts.get(i).getOrgName());
                    selectedDept = depts.get(i);
                }
            }
        }

        deptLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                deptPicker.showOptions(new OptionPicker.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(int selectedIndex, String selectedValue)
                    {
                        deptText.setText(selectedValue);
                        // depts is the list captured when this listener was attached; a later
                        // setCurrentDepts call attaches a new listener with its own list.
                        selectedDept = depts.get(selectedIndex);
                        // Shifts picked for another department no longer apply.
                        recyclerView.setData(null);
                    }
                }, names);
            }
        });
    }

    public StopMedicalServiceUiView(Context context)
    {
        super(context);
    }

    public StopMedicalServiceUiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StopMedicalServiceUiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView()
    {
        datePicker = new PickerDialogs(getActivity());
        selectDataLayout = (RelativeLayout) findViewById(R.id.select_data_rela);
        dateText = (TextView) findViewById(R.id.stop_medical_date);
        arrowView = findViewById(R.id.arrow_select_data);
        timeLayout = (RelativeLayout) findViewById(R.id.stop_medical_select_time);
        recyclerView = (MRecycleView) findViewById(R.id.stop_medical_recycleview);
        markEdit = (EditText) findViewById(R.id.stop_medical_mark);
        submitButton = (RTextView) findViewById(R.id.submit);
        deptLayout = (RelativeLayout) findViewById(R.id.select_stop_dept_rela);
        deptText = (TextView) findViewById(R.id.select_dept);
        deptPicker = new OptionPicker(getActivity());

        // Initial date text, built from a yyyy-MM-dd formatter. The time row, the picker and
        // submit all work from this text rather than from a stored date.
        String noteTime = d.a(new SimpleDateFormat("yyyy-MM-dd"));
        dateText.setText(noteTime);


        recyclerView.setDelegate(new RecycleDelegate()
        {
            LinearLayout linearLayout;
            TextView whichText;
            TextView timeText;
            View deleteButton;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, Object data)
            {
                bindItem(adapter, helper, (CanStopSchedulingResult.DataBean) data);
            }

            @Override
            public void onItemClick(Object data, int position)
            {
                handleItemClick((CanStopSchedulingResult.DataBean) data, position);
            }

            // Joins the intervals as start～end, separated by commas with none after the last one.
            // Two intervals 08:00–12:00 and 14:00–17:00 give "08:00～12:00,14:00～17:00". An empty
            // interval list leaves the time text empty.
            public void bindItem(final BaseAdapter adapter, final BaseViewHolder helper, final CanStopSchedulingResult.DataBean item)
            {
                linearLayout = helper.getView(com.netease.nim.uikit.R.id.lin);
                whichText = helper.getView(R.id.stop_medical_which);
                timeText = helper.getView(R.id.stop_medical_time);
                deleteButton = helper.getView(R.id.stop_medical_delete);

                List<CanStopSchedulingResult.DataBean.IntervalBean> interval = item.getInterval();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < interval.size(); i++)
                {
                    String time = interval.get(i).getStartTime() + "～" + interval.get(i).getEndTime();

                    if (i != interval.size() - 1)
                    {
                        stringBuffer.append(time).append(",");
                    } else
                    {
                        stringBuffer.append(time);
                    }
                }
                timeText.setText(stringBuffer.toString());

                deleteButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read when the click happens, not when the row was bound,
                        // so the row removed is at its current position even after earlier
                        // removals have shifted rows.
                        adapter.remove(helper.getLayoutPosition());
                    }
                });
            }

            public void handleItemClick(CanStopSchedulingResult.DataBean item, int position)
            {

            }

            @Override
            public int getLayout()
            {
                return R.layout.item_stop_scheduling_apply;
            }

            @Override
            public View emptyView()
            {
                return null;
            }
        });


        selectDataLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                datePicker.showDatePicker(new PickerDialogs.OnDateSelectedListener()
                {
                    @Override
                    public void onDateSelected(String year, String month, String day)
                    {
                        // The picker's strings are joined with '-' as given. The time row parses
                        // this text with yyyy-MM-dd, and a text that fails to parse is only logged
                        // there.
                        dateText.setText(year + "-" + month + "-" + day);
                        // Shifts picked for another date no longer apply.
                        recyclerView.setData(null);

                    }
                });
            }
        });


        timeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                long selectDateTime = 0;
                try
                {
                    // The parsed date is the start of that day in the default time zone. Today's
                    // date is therefore already earlier than now and is rejected; only tomorrow
                    // onward passes.
                    selectDateTime = formatter.parse(dateText.getText().toString()).getTime();

                    // Checks the department text rather than selectedDept; both are set together
                    // in setCurrentDepts and in the picker.
                    if (TextUtils.isEmpty(deptText.getText().toString()))
                    {
                        e.a("请选择停诊门诊");
                    } else if (selectDateTime < System.currentTimeMillis())
                    {
                        e.a("不能选择当前日期或之前的时间");
                    } else
                    {
                        // The model carries the current date text and the org code of the selected
                        // department.
                        SelectStopModel stopModel = new SelectStopModel();
                        stopModel.setDate(dateText.getText().toString());
                        stopModel.setOrgCode(selectedDept.getOrgCode());
                        SelectStopMedicalActivity.toThisActivity(getActivity(), SelectStopMedicalActivity.class, stopModel);
                    }
                } catch (ParseException ex)
                {
                    // An unparsable date text only prints the stack trace; nothing is opened and
                    // no prompt is given.
                    ex.printStackTrace();
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StopSchedulingNetRequest stopScheduling = getStopScheduling();
                // getStopScheduling returns null when no shifts are listed, and nothing is sent
                // while no listener is set.
                if (stopScheduling != null && submitListener != null)
                {
                    submitListener.onSubmit(stopScheduling);
                }
            }
        });
    }

    /**
     * Package-private. Written by setCurrentDepts and the department picker, read by the time row
     * and by submit. Null until a non-empty department list arrives.
     */
    CurrentDeptRespoenseBody.DataBean selectedDept;

    /**
     * Builds one request from the login record, the form and every listed shift. The hospital id
     * goes on both the request and its outpatient stop. Every interval of every shift becomes one
     * StopIntervals entry. Start and end are the date text, a space, the interval time and ":00",
     * so date text D with start 08:30 gives "D 08:30:00".
     */
    private StopSchedulingNetRequest getStopScheduling()
    {
        List<CanStopSchedulingResult.DataBean> dataList = recyclerView.getDataList();

        if (dataList == null || dataList.size() == 0)
        {
            e.a("请选择停诊班次！");
            return null;
        } else
        {
            StopSchedulingNetRequest stopSchedulingNetRequest = new StopSchedulingNetRequest();
            AppLoginTable db = AppLoginTable.getFromDb();
            stopSchedulingNetRequest.setHospitalId(db.getHospitalId());
            stopSchedulingNetRequest.setHisUserId(db.getUsername());
            StopSchedulingNetRequest.OutpatientStop outpatientStop = new StopSchedulingNetRequest.OutpatientStop();
            outpatientStop.setHospitalId(db.getHospitalId());
            outpatientStop.setDoctorName(db.getNickName());
            outpatientStop.setSay(markEdit.getText().toString());
            // Read from dateText at submit time; it matches the date the shifts were picked for.
            outpatientStop.setStopDate(dateText.getText().toString());
            outpatientStop.setDeptCode(selectedDept.getHisCode());
            outpatientStop.setDeptName(selectedDept.getOrgName());
            outpatientStop.setOrgCode(selectedDept.getOrgCode());
            outpatientStop.setDoctorId(db.getDoctorId());
            stopSchedulingNetRequest.setOutpatientStop(outpatientStop);
            ArrayList<StopSchedulingNetRequest.StopIntervals> stopIntervalsArrayList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++)
            {
                CanStopSchedulingResult.DataBean dataBean = dataList.get(i);

                // Shifts are flattened: two shifts with two and three intervals give five entries.
                for (int k = 0; k < dataBean.getInterval().size(); k++)
                {
                    StopSchedulingNetRequest.StopIntervals stopIntervals = new StopSchedulingNetRequest.StopIntervals();
                    CanStopSchedulingResult.DataBean.IntervalBean intervalBean = dataBean.getInterval().get(k);
                    stopIntervals.setShifts(intervalBean.getShifts());
                    stopIntervals.setSchedulingId(intervalBean.getId());
                    stopIntervals.setStartTime(dateText.getText().toString() + " " + intervalBean.getStartTime() + ":00");
                    stopIntervals.setEndTime(dateText.getText().toString() + " " + intervalBean.getEndTime() + ":00");
                    stopIntervalsArrayList.add(stopIntervals);
                }
            }
            stopSchedulingNetRequest.setStopIntervals(stopIntervalsArrayList);
            return stopSchedulingNetRequest;
        }


    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.stopmedicalservice_activity_layout;
    }

    /**
     * Called only with a fully built request, which needs at least one listed shift.
     */
    public interface SubmitListener
    {
        void onSubmit(StopSchedulingNetRequest stopSchedulingNetRequest);
    }

    private SubmitListener submitListener;

    /**
     * Returns this so calls can be chained; StopMedicalServiceActivity sets it while building its
     * view.
     */
    public StopMedicalServiceUiView setSubmitListener(SubmitListener submitListener)
    {
        this.submitListener = submitListener;
        return this;
    }
}
