/*
 * Drives the outpatient case-writing screen for one registration. The intent object supplies the
 * patient details, whose read-only flag picks the title and how loaded data is flagged. The UI
 * view reports commit, save-as-template and draft-save requests through its listener; each is
 * validated here, confirmed in a dialog and passed to the presenter as a request built by
 * TemplateMapper. Loaded records and templates come back through showBlList and
 * showTemplateDetails. Data messages carrying a date, a template or a diagnosis update the form.
 */
package com.branodor.hospital.function.writecase;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.dialog.SimpleInputDialog;
import com.branodor.hospital.common.activity.selectdate.SelectDateResult;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerx.template.TemplateMapper;
import com.medrd.ehospital.zs2y.doctor.R;

public class WriteCaseActivity extends BaseTitleActivity implements WriteCaseView {
    private WriteCaseIntentObj intentObj;
    private PreferenceHelper preferences;

    private WriteCasePresenter presenter = new WriteCasePresenter();
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    protected WriteCasePresenter[] getPresenters(){
        return new WriteCasePresenter[]{presenter};
    }
    private WriteCaseUiView uiView;

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new WriteCaseUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // getAction_Data must hold a WriteCaseIntentObj with a non-null WaitDetailsNetResult,
        // otherwise the cast and the calls below fail.
        intentObj = (WriteCaseIntentObj) getAction_Data();
        if(intentObj.getWaitDetailsNetResult().isReadOnly()){
            setCenterTitle("病历详情");
        }else{
            setCenterTitle("填写门诊病历");
        }
        // Opened under a fixed name. The form values written on commit and on draft save land
        // here, keyed per registration number.
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        uiView.bindPatient(intentObj.waitDetailsNetResult);
        uiView.setListener(new WriteCaseUiView.WriteCaseListener() {

            @Override
            public void onCommit(WriteCaseUiMessage message) {
                // 提交
                if(TextUtils.isEmpty(message.getChiefComplaint())){
                    e.a("请输入主诉");
                }else if(TextUtils.isEmpty(message.getPresentIllness())){
                    e.a("请输入现病史");
                }else if(TextUtils.isEmpty(message.getPrimaryDiagnosis())){
                    e.a("请输入初步诊断");
                }else{
                    // This branch is reached only when chief complaint, present illness and
                    // primary diagnosis are all non-empty; otherwise the first missing one goes to
                    // e.a and nothing is stored or sent. Each value is keyed by a fixed prefix
                    // plus the registration number, so registration 1001 stores the chief
                    // complaint under "zhusu1001". The values are stored before the dialog opens,
                    // so cancelling still keeps them.
                    preferences.putString("zhusu" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getChiefComplaint()).commit();
                    preferences.putString("xianbingshi" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getPresentIllness()).commit();
                    preferences.putString("tigejiancha" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getPhysicalExam()).commit();
                    // Submission waits for confirmation, and the dialog warns that the case cannot
                    // be changed after it is submitted.
                    new MessageTipDialog(getActivity())
                            .setTitle("提交病历")
                            .setContent("您确认要提交该病历吗，\n提交后病历内容将无法修改。")
                            .setListener(new MessageTipDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    presenter.commitRecord(TemplateMapper.buildBlUploadRequest(message,intentObj.getWaitDetailsNetResult()),true,true);
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onSaveModel(WriteCaseUiMessage message) {
                // 存为模板
                if(TextUtils.isEmpty(message.getChiefComplaint())){
                    e.a("请输入主诉");
                }else if(TextUtils.isEmpty(message.getPresentIllness())){
                    e.a("请输入现病史");
                }else if(TextUtils.isEmpty(message.getPrimaryDiagnosis())){
                    e.a("请输入初步诊断");
                }else{
                    // This runs the same three required-field checks as commit, but writes nothing
                    // to preferences.
                    new SimpleInputDialog(getActivity())
                            .setTitle("存为模版")
                            .setHint("请输入模版名称")
                            .setListener(new SimpleInputDialog.InputListener() {
                                @Override
                                public void onInputConfirm(String content) {
                                    // The name typed into the dialog is sent together with the
                                    // form message.
                                    presenter.saveTemplate(TemplateMapper.buildBlSaveRequest(content,message,null),true);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onClear(WriteCaseUiMessage message) {
                // 保存
                if(TextUtils.isEmpty(message.getChiefComplaint())){
                    e.a("请输入主诉");
                }else if(TextUtils.isEmpty(message.getPresentIllness())){
                    e.a("请输入现病史");
                }else if(TextUtils.isEmpty(message.getPrimaryDiagnosis())){
                    e.a("请输入初步诊断");
                }else{
                    // Validates and stores values exactly as commit does, but on confirmation
                    // sends the form through saveDraft rather than commitRecord.
                    preferences.putString("zhusu" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getChiefComplaint()).commit();
                    preferences.putString("xianbingshi" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getPresentIllness()).commit();
                    preferences.putString("tigejiancha" + intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),message.getPhysicalExam()).commit();
                    new MessageTipDialog(getActivity())
                            .setTitle("保存病历")
                            .setContent("您确认要保存，暂不提交该病历吗？")
                            .setListener(new MessageTipDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    presenter.saveDraft(TemplateMapper.buildBlUploadRequest(message,intentObj.getWaitDetailsNetResult()),true);
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            }
        });
        // Starts loading the existing record for this registration number once the listener is in
        // place.
        presenter.loadMedicalRecords(intentObj.getWaitDetailsNetResult().getData().getRegiNumber(),true);
    }

    @Override
    public void onDataMessage(Object param) {
        if(param instanceof SelectDateResult){
            SelectDateResult date = (SelectDateResult)param;
            // The parts are joined as year-month-day hour:minute, with the seconds fixed at 00.
            // They are concatenated as given, so no zero padding is added here.
            uiView.setDate(date.year+"-"+date.month+"-"+date.day+" "+date.hour+":"+date.minute+":00");
        }else if(param instanceof InsertModelNetResult.DataBean){
            InsertModelNetResult.DataBean bean = (InsertModelNetResult.DataBean)param;
            // Only MEDICAL templates are loaded, by their id converted to a string, and other
            // types are ignored. getTemplateType must not be null here.
            if(bean.getTemplateType().equals("MEDICAL")){
                presenter.loadTemplate(bean.getId()+"",false);
            }
        }else if(param instanceof CommonSelectAndSearchModel){
            CommonSelectAndSearchModel model = (CommonSelectAndSearchModel)param;
            uiView.setCurrentDiagnose(model);
        }
    }

    @Override
    protected void onRightViewClick() {
        super.onRightViewClick();
        // A tap on the right-side view asks the presenter for the record of this registration
        // number.
        presenter.viewRecord(intentObj.getWaitDetailsNetResult().getData().getRegiNumber());
    }

    @Override
    public void showBlList(BlListModelNetResult networkData) {
        WriteCaseUiMessage message = TemplateMapper.fromBlList(networkData);
        // There are three cases. A caDoctorState of "1" swaps the right text for a 60x60 pixel
        // signature icon and leaves the loaded flag as fromBlList set it. Otherwise a read-only
        // case is flagged loaded with no right text, and an editable one is flagged not loaded
        // with a 清空 text.
        if("1".equals(networkData.getData().getCaDoctorState())){
            setRightText("");
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            setRightView(imageView,new FrameLayout.LayoutParams(60,60));
        }else if(intentObj.getWaitDetailsNetResult().isReadOnly()){
            message.setLoaded(true);
            setRightText("");
        }else{
            message.setLoaded(false);
            setRightText("清空");
        }
        uiView.bindCaseData(message);
    }

    @Override
    public void showTemplateDetails(BlTemplateDetailsNetResult networkData) {
        WriteCaseUiMessage message = TemplateMapper.fromBlTemplate(networkData);
        // Template data follows the read-only flag alone: there is no signature check, and the
        // right text is left untouched.
        if(intentObj.getWaitDetailsNetResult().isReadOnly()){
            message.setLoaded(true);
        }else{
            message.setLoaded(false);
        }
        uiView.bindCaseData(message);
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // showBlList sets a non-empty right text only in the editable case.
        uiView.resetForm();
    }
}
