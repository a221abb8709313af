/*
 * Lays out the visit list screen and binds each MainRecycleModel row. onCreateView finds the
 * recycler and gives it a delegate that supplies the row layout and binds the rows. setData,
 * called by the activity once the presenter has built the rows, pushes the list into that
 * recycler. A row's follow-up button opens DoctorFollowUpActivity with that row's model, and
 * tapping the row itself opens SeeDoctorDetailsActivity.
 */
package com.branodor.hospital.function.pmanager.patientrecordofdoc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.function.doctorvisit.DoctorFollowUpActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

//查看患者的全部就诊记录的UI

public class PatientSeeDocRecordUiView extends BaseUiView {
    public PatientSeeDocRecordUiView(Context context) {
        super(context);
    }

    public PatientSeeDocRecordUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatientSeeDocRecordUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MRecycleView recyclerView;

    /**
     * recyclerView is only assigned in onCreateView, so this must not run before the view has been
     * created.
     */
    public void setData(List<MainRecycleModel> data){
        recyclerView.setData(data);
    }
    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.patient_see_record_recycler);
        RecycleDelegate delegate = new RecycleDelegate() {
            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public int getLayout() {
                return R.layout.item_patient_see_record_list;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object object) {
                bindItem(adapter, holder, (MainRecycleModel) object);
            }

            // These fields belong to the delegate, not to a row; each bindItem overwrites them
            // with the views of the holder being bound.
            ImageView icon;
            TextView nameView;
            TextView patientNoView;
            TextView dateView;
            TextView statusView;
            RTextView actionView;
            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, final MainRecycleModel model) {
                icon = (ImageView) holder.getView(R.id.main_list_item_usericon);

                nameView = (TextView) holder.getView(R.id.main_list_name);
                patientNoView = (TextView) holder.getView(R.id.main_list_patient_no);
                dateView = (TextView) holder.getView(R.id.main_list_date);
                statusView = (TextView) holder.getView(R.id.main_list_waitorrec);
                actionView = (RTextView) holder.getView(R.id.main_list_start);

                // Every row gets the same fixed button text and the received status, whatever the
                // model's waitOrReceived holds.
                actionView.setText("随访");
                statusView.setText("已接诊");

                nameView.setText(model.name);
                patientNoView.setText("门诊号：" + model.patientNo);
                // The date slot shows duration, which the presenter fills from the visit's finish
                // time rather than from the registration date.
                dateView.setText(model.duration);

                // model is final, so the listener captures this row's own model; each bind
                // replaces the listener, so a recycled row opens follow-up for the data it
                // currently shows.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转随访界面
                        DoctorFollowUpActivity.toThisActivity(getActivity(), DoctorFollowUpActivity.class, model);
                    }
                });
            }

            @Override
            public void onItemClick(Object o, int position) {
                openDetail((MainRecycleModel) o, position);
            }
            public void openDetail(MainRecycleModel model, int position) {
                // Rows whose waitOrReceived is 1 do nothing on tap; the presenter sets 2 on all
                // rows it builds, so those rows open the detail screen.
                if (model.waitOrReceived != 1){
                    SeeDoctorDetailsActivity.start(getActivity(), model);
                }

            }
        };
        recyclerView.setDelegate(delegate);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.patientseedocrecord_activity_layout;
    }
}
