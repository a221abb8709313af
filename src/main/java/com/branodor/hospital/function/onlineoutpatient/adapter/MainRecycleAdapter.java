/*
 * Binds one row of the online outpatient lists and handles its clicks, as the item callback that
 * MainUiView registers with its NavigationRecycleView. convertItem fills the row from a
 * MainRecycleModel and picks what the row's button does from waitOrReceived. onItemClick opens the
 * patient detail screen for rows that are not waiting. The adapter scans the list given to
 * setModels on each button click, so MainUiView must keep that list current. A consultation is not
 * started here: the request goes up through PatientClickListener to MainUiView, then to the
 * activity's presenter.
 */
package com.branodor.hospital.function.onlineoutpatient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.function.doctorvisit.DoctorFollowUpActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainEmptyView;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.branodor.hospital.widget.navigationrecycle.AdapterCallback;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class MainRecycleAdapter implements AdapterCallback<MainRecycleModel> {

    /**
     * Used for dialogs, colors, the empty view and activity launches; setContext must run before
     * the first bind or click.
     */
    private Context context;
    /**
     * The view fields are reassigned on every convertItem call, so they point at the row bound
     * last; the click handler uses the captured model and none of these fields.
     */
    private TextView nameView;
    private ImageView avatarView;
    private TextView patientNoView;
    private TextView dateView;
    private TextView statusView;
    private RTextView startButton;
    private RTextView numberView;
    private TextView ageView;
    private RTextView medicalStatusView;
    private PatientClickListener listener;
    /**
     * Scanned on each button click for a patient already in consultation; MainUiView points it at
     * the waiting page's items.
     */
    private List<MainRecycleModel> models;
    /**
     * Recomputed from models at the start of every button click, so it carries no meaning between
     * clicks.
     */
    private boolean hasClinicing = false;

    public MainRecycleAdapter setContext(Context context) {
        this.context = context;
        return this;
    }

    public void setModels(List<MainRecycleModel> models) {
        this.models = models;
    }

    @Override
    public void convertItem(BaseViewHolder holder, final MainRecycleModel model) {
        avatarView = holder.getView(R.id.main_list_item_usericon);
        nameView = holder.getView(R.id.main_list_name);
        patientNoView = holder.getView(R.id.main_list_patient_no);
        dateView = holder.getView(R.id.main_list_date);
        statusView = holder.getView(R.id.main_list_waitorrec);
        startButton = holder.getView(R.id.main_list_start);
        numberView = holder.getView(R.id.main_list_item_num);
        ageView = holder.getView(R.id.main_list_age);
        medicalStatusView = holder.getView(R.id.main_list_medical_status);

        // Positions are 0-based and shown 1-based with two digits up to 9: position 0 shows "01",
        // position 8 shows "09", position 9 shows "10".
        if (holder.getAdapterPosition() < 9) {
            numberView.setText("0" + (holder.getAdapterPosition() + 1));
        } else {
            numberView.setText("" + (holder.getAdapterPosition() + 1));
        }

        // Only the values "女" (female) and "男" (male) change the avatar; the label starts as "女"
        // and becomes "男" only in the second branch.
        String gender = "女";
        if(model.gender.equals("女")) {
            gender = "女";
                avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
        } else if ("男".equals(model.gender)) {
                gender = "男";
            avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
        }

        if(!TextUtils.isEmpty(model.name)) {
            nameView.setText(model.name);
            // The gender and age label is written only together with a non-empty name.
            ageView.setText(gender + "   " + model.age + "岁");
        }

        if(!TextUtils.isEmpty(model.patientNo)) {
            patientNoView.setText("门诊号：" + model.patientNo);
        }

        // The status text is tinted blue for patients in consultation, and rows are reused. The
        // first bind of a view stores its original text colors under its own id as tag key, and
        // every bind restores them before choosing a status, so a reused row does not stay blue.
        if(statusView.getTag(R.id.main_list_waitorrec) == null) {
            statusView.setTag(R.id.main_list_waitorrec, statusView.getTextColors());
        }
        statusView.setTextColor((ColorStateList) statusView.getTag(R.id.main_list_waitorrec));
        // Received rows label the button for follow-up, waiting rows show it, and rows in
        // consultation hide it, so a press cannot come from that state.
        if(model.waitOrReceived == MainRecycleModel.Type_Received) {
            statusView.setText("已接诊");
            startButton.setText("随访");
        } else if(model.waitOrReceived == MainRecycleModel.Type_Wait) {
            statusView.setText("待接诊");
            startButton.setVisibility(View.VISIBLE);
        } else if(model.waitOrReceived == MainRecycleModel.Type_Clinicing) {
            statusView.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            statusView.setText("接诊中");
            startButton.setVisibility(View.GONE);
        }

        // The date line is written only when both date and time range are present, joined by one
        // space.
        if(!TextUtils.isEmpty(model.date) && !TextUtils.isEmpty(model.duration)) {
            dateView.setText(model.date + " " + model.duration);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any row in consultation in the current list, not only this one, decides which
                // confirmation a waiting patient gets.
                hasClinicing = false;
                for(int i = 0; i < models.size();i++) {
                    if(models.get(i).waitOrReceived == MainRecycleModel.Type_Clinicing) {
                        hasClinicing = true;
                        break;
                    }
                }


                // A waiting patient needs a confirmation first, and with another consultation
                // still open the dialog warns about it. Only OK notifies the listener, and only if
                // one was set.
                if (model.waitOrReceived == MainRecycleModel.Type_Wait) {
                    if(hasClinicing) {
                        new MessageTipDialog(context)
                                .setTitle("接诊")
                                .setContent("您还有未结束接诊的患者，是否开始接诊新患者？")
                                .setListener(new MessageTipDialog.ConfirmListener(){
                                    @Override
                                    public void onOk() {
                                        if(listener != null) listener.onPatientClick(model);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                    } else {
                        new MessageTipDialog(context)
                                .setTitle("接诊")
                                .setContent("是否开始接诊该患者？")
                                .setListener(new MessageTipDialog.ConfirmListener(){
                                    @Override
                                    public void onOk() {
                                        if(listener != null) listener.onPatientClick(model);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                    }
                } else if(model.waitOrReceived == MainRecycleModel.Type_Received) {
                    // Received rows go straight to the follow-up screen with this row's model.
                    DoctorFollowUpActivity.toThisActivity(context, DoctorFollowUpActivity.class,model);
                }
            }
        });
    }

    @Override
    public void onItemClick(MainRecycleModel model, int position) {
        if(model.waitOrReceived != MainRecycleModel.Type_Wait) {
            SeeDoctorDetailsActivity.start(context, model);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.main_recycle_item_layout;
    }

    @Override
    public View getEmptyView() {
        // A new empty view is built on each call, using the context set beforehand.
        return new MainEmptyView(context);
    }

    public void setOnPatientClickListener(PatientClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by MainUiView, which forwards to the activity and so to
     * MainPresenter.startClinic.
     */
    public interface PatientClickListener {
        void onPatientClick(MainRecycleModel model);
    }
}
