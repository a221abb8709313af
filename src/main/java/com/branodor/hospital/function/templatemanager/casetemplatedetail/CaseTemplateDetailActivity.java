/*
 * Shows one case template and lets the user edit, save or delete it. The template object passed as
 * start data decides the flow: when it is present its id is used to load the detail, which fills
 * CaseTemplateDetailUiView, and when it is null the form starts empty and saves without an id.
 * Button clicks arrive from the UI view through OptionClickListener: delete asks for confirmation
 * first, and save checks the name and three required fields. On save or delete success, a message
 * is posted to the template main and list screens before this screen finishes.
 */
package com.branodor.hospital.function.templatemanager.casetemplatedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.function.writecase.WriteCaseUiMessage;
import com.branodor.hospital.function.writerx.template.TemplateMapper;

public class CaseTemplateDetailActivity extends BaseTitleActivity implements CaseTemplateDetailView {

    private CaseTemplateDetailUiView uiView;
    /**
     * Created with the activity and handed to the base class through getPresenterArray, so the
     * same instance serves both the calls made here and the base class.
     */
    private CaseTemplateDetailPresenter presenter = new CaseTemplateDetailPresenter();
    /**
     * The start data is assigned in onInit; it stays null when no template was passed.
     */
    private InsertModelNetResult.DataBean template;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected CaseTemplateDetailPresenter[] getPresenters(){
        return new CaseTemplateDetailPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new CaseTemplateDetailUiView(this);
        uiView.setOnOptionClickListener(new CaseTemplateDetailUiView.OptionClickListener() {
            @Override
            public void onDeleteClick() {
                MessageTipDialog dialog = new MessageTipDialog(getActivity());
                // The presenter is only called from the confirm button. The template passed is
                // whatever the field holds at click time.
                dialog.setTitleText("删除模板").setContentText("确定删除该模板？").setConfirmListener(new MessageTipDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        presenter.deleteTemplate(template);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

            @Override
            public void onSaveClick(WriteCaseUiMessage message) {
                String name = uiView.getTemplateName();
                // Checks run in order and stop at the first empty value, so only one message
                // appears. For example, a filled name with an empty chief complaint stops at the
                // second check.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.a("模板名称不能为空");
                }else if (TextUtils.isEmpty(message.getChiefComplaint())){
                    ToastUtils.a("请输入主诉");
                }else if (TextUtils.isEmpty(message.getPresentIllness())){
                    ToastUtils.a("请输入现病史");
                }else if (TextUtils.isEmpty(message.getPrimaryDiagnosis())){
                    ToastUtils.a("请输入初步诊断");
                }else {
                    // An existing template is saved under its id as a string; a new one passes
                    // null as the id.
                    if (template != null){
                        presenter.saveTemplate(TemplateMapper.buildBlSaveRequest(name, message, String.valueOf(template.getId())), true);
                    }else {
                        presenter.saveTemplate(TemplateMapper.buildBlSaveRequest(name, message, null), true);
                    }
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The cast throws ClassCastException if the start data is some other type.
        template = (InsertModelNetResult.DataBean)getAction_Data();
        setCenterTitle("模板详情");
        if (template != null){
            // The detail is loaded only for an existing template. Otherwise the UI view keeps no
            // case detail, so its edit button saves directly.
            presenter.loadTemplateDetail(String.valueOf(template.getId()), true);
        }
    }

    @Override
    public void showTemplateDetail(BlTemplateDetailsNetResult result) {
        WriteCaseUiMessage message = TemplateMapper.fromBlTemplate(result);
        // The case id comes from the first element of medicalTemplateDTOS.
        message.setCaseId(result.getData().getMedicalTemplateDTOS().get(0).getId());
        // isEdit picks the starting mode: true opens the fields editable with a save button, false
        // opens them read-only with delete and edit buttons.
        if(template.isEdit()){
            message.setSaved(true);
        }else{
            message.setSaved(false);
        }
        uiView.setTemplateName(template.getTemplateName());
        uiView.setDetail(message);
    }

    @Override
    public void onSaveSuccess() {
        // Both screens get the same "save_success" key before this screen closes.
        postIntentMessage("save_success", TemplateMainActivity.class);
        postIntentMessage("save_success", TemplateListActivity.class);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        postIntentMessage("delete_success", TemplateListActivity.class);
        postIntentMessage("delete_success", TemplateMainActivity.class);
        finish();
    }
}
