/*
 * Shows, creates and edits one patient remark. On start it reads the OpenRemarkIntentEvent and
 * asks the presenter to load the remark for a consult or a registration. The presenter then calls
 * back showRemark or showEmptyRemark, which put the right title button into edit or save mode. In
 * save mode the right button sends an update when a remark already exists and a create otherwise;
 * in edit mode it makes the field editable again. The editable, hasExistingRemark and remarkId
 * fields are shared between these callbacks and the click handler.
 */
package com.branodor.hospital.function.patientremark;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.KeyboardUtils;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PatientRemarkResponseBody;

public class PatientRemarkActivity extends BaseTitleActivity implements PatientRemarkView {

    private PatientRemarkPresenter presenter=new PatientRemarkPresenter();

    private PatientRemarkUiView uiView;

    private OpenRemarkIntentEvent intentEvent;

    //需要判断备注是否存在 如果存在的话 页面值不能修改 点击右上角编辑即可修改
    private boolean editable=true;

    /**
     * Id of the loaded remark. It is set only by showRemark, together with hasExistingRemark, and
     * is sent back in an update.
     */
    private String remarkId;

    private boolean hasExistingRemark=false;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PatientRemarkPresenter[] getPresenters(){
        return new PatientRemarkPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView=new PatientRemarkUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The action data must be an OpenRemarkIntentEvent with at least one source set; otherwise
        // the cast or getWaitDetailsNetResult().getData() throws.
        intentEvent= (OpenRemarkIntentEvent) getAction_Data();
        setCenterTitle("患者备注");

        // The chat source is checked first. Without it, the waiting-list record's registration id
        // is used with type REGISTRATION.
        if(intentEvent.getUserChatInfoModel()!=null){
            presenter.loadRemark(intentEvent.getUserChatInfoModel().id,"CONSULT");
        }else {
            presenter.loadRemark(intentEvent.getWaitDetailsNetResult().getData().getRegistrationId(),"REGISTRATION");
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // In save mode only non-empty text is sent; empty text just passes a message to e.a and
        // makes no request.
        if(editable){
            if(TextUtils.isEmpty(uiView.getRemarkView().getText().toString())){
                e.a("备注不能为空");
            }else{
                if(hasExistingRemark){//如果已经存在改备注，就是修改了
                    PatientRemarkBody patientRemarkBody=new PatientRemarkBody();
                    patientRemarkBody.setId(remarkId);
                    patientRemarkBody.setRemark(uiView.getRemarkView().getText().toString());
                    patientRemarkBody.setHospitalId(AppLoginTable.getFromDb().getHospitalId());
                    presenter.updateRemark(patientRemarkBody);
                }else{
                    // Here the waiting-list source is checked first, while onInit checks the chat
                    // source first, so both choose the same source when exactly one is set.
                    if(intentEvent.getWaitDetailsNetResult()!=null){//如果是等待就诊过来的
                        PatientRemarkBody patientRemarkBody=new PatientRemarkBody();
                        patientRemarkBody.setBusinessId(intentEvent.getWaitDetailsNetResult().getData().getRegistrationId());
                        patientRemarkBody.setBusinessType("REGISTRATION");
                        patientRemarkBody.setRemark(uiView.getRemarkView().getText().toString());
                        patientRemarkBody.setHospitalId(AppLoginTable.getFromDb().getHospitalId());
                        presenter.saveRemark(patientRemarkBody);
                    }else {//否则就是消息过来的
                        PatientRemarkBody patientRemarkBody=new PatientRemarkBody();
                        patientRemarkBody.setBusinessId(intentEvent.getUserChatInfoModel().id);
                        patientRemarkBody.setBusinessType("CONSULT");
                        patientRemarkBody.setRemark(uiView.getRemarkView().getText().toString());
                        patientRemarkBody.setHospitalId(AppLoginTable.getFromDb().getHospitalId());
                        presenter.saveRemark(patientRemarkBody);
                    }
                }
                // The keyboard is hidden once the request is issued; the presenter finishes the
                // activity when the save or update succeeds.
                KeyboardUtils.toggleSoftInput(getActivity(),false);
            }
        }else{
            // In edit mode the first click only unlocks the field and relabels the button; a later
            // click saves.
            editable=true;
            setRightText("保存");
            uiView.getRemarkView().setEnabled(true);
        }
    }


    @Override
    public void showRemark(PatientRemarkResponseBody patientRemarkResponseBody) {
        PatientRemarkResponseBody.DataBean dataBean=patientRemarkResponseBody.getData();
        // A missing data block or a blank remark is handled like no remark: the screen stays in
        // save mode with the field enabled.
        if(dataBean==null||TextUtils.isEmpty(dataBean.getRemark())){
            setRightText("保存");
            editable=true;
            uiView.getRemarkView().setEnabled(true);
        }else{
            setRightText("编辑");
            // uiView.setRemark also disables the field, so the text stays read-only until the edit
            // button is pressed.
            editable=false;
            //记录下remarkId的存在 在保存的时候需要用到
            hasExistingRemark=true;
            remarkId=dataBean.getId();
            uiView.setRemark(dataBean.getRemark());
        }
    }

    @Override
    public void showEmptyRemark() {
        setRightText("保存");
        editable=true;
        uiView.getRemarkView().setEnabled(true);
    }
}
