/*
 * Hosts the detail screen for an exam ("EXAM", DiagnoseType.JianCha) or lab (DiagnoseType.JianYan)
 * template, both for viewing an existing one and for creating a new one. buildUiView creates the
 * ui view and an empty DiagnoseDraft and wires the button callbacks. onInit then reads the
 * IntentModel: with a bean it shows the model and asks the presenter for its detail, and without
 * one it sets the draft type and switches the view to create mode. Items picked in the add screens
 * come back through onDataMessage and are appended to the list. Saving copies the list into the
 * draft, validates it and builds an exam or lab request through TemplateMapper. Save or delete
 * success notifies the two list screens and closes the activity.
 */
package com.branodor.hospital.function.templatemanager.othertemplatedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.function.templatemanager.CheckOrTestEvent;
import com.branodor.hospital.function.templatemanager.templatelist.IntentModel;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.function.writecheck.addproject.AddProjectListActivity;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.entity.CheckItemChoice;
import com.branodor.hospital.function.writerx.template.DiagnoseDispatch;
import com.branodor.hospital.function.writerx.template.DiagnoseDraft;
import com.branodor.hospital.function.writerx.template.TemplateMapper;
import com.branodor.hospital.function.writetest.addexam.AddExamListActivity;

import java.util.List;

public class OtherTemplateDetailActivity extends BaseTitleActivity
        implements OtherTemplateDetailView {

    /**
     * The single presenter, created with the activity and returned through getPresenterArray.
     */
    private OtherTemplateDetailPresenter presenter = new OtherTemplateDetailPresenter();

    private OtherTemplateDetailUiView uiView;

    /**
     * Draft of the template being edited. Its type picks the exam or lab path in every
     * DiagnoseDispatch call, and its entries are refreshed from the list before each save.
     */
    private DiagnoseDraft rxData;

    /**
     * Launch data read in onInit. getBean() null means a new template; otherwise it is the
     * existing template, whose id is reused on save and delete.
     */
    private IntentModel intentModel;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected OtherTemplateDetailPresenter[] getPresenters() {
        return new OtherTemplateDetailPresenter[]{presenter};
    }

    /**
     * Creates the ui view and the empty draft. onInit uses both, so this must have run before it.
     */
    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new OtherTemplateDetailUiView(this);
        rxData = new DiagnoseDraft();

        uiView.setOnTempLateOptionClick(new OtherTemplateDetailUiView.OptionClickListener() {

            @Override
            public void onDeleteClick() {
                // deleteTemplate is called with the launch bean only when the user confirms;
                // cancel does nothing.
                new MessageTipDialog(getActivity()).setTitle("删除模板")
                        .setContent("确定删除该模板？")
                        .setListener(
                                new MessageTipDialog.ConfirmListener() {

                                    @Override
                                    public void onOk() {
                                        presenter.deleteTemplate(
                                                intentModel.getBean());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                        .show();
            }

            @Override
            public void onSaveClick() {
                // Syncing first picks up rows removed with a row's close icon, because removals
                // happen only inside the view.
                syncRxData();
                // An empty list stops the save before any request is built, and so does an empty
                // name.
                if (null == rxData || rxData.getEntries()
                        .size() == 0) {
                    e.a("当前没有模版");
                    return;
                }

                final String templateName = uiView.getTemplateName();
                if (TextUtils.isEmpty(templateName)) {
                    e.a("模板名称不能为空");
                    return;
                }

                // The draft's type picks the request builder. The prescription case sends nothing.
                DiagnoseDispatch.dispatch(rxData.getType(),
                        new DiagnoseDispatch.DiagnoseCallback() {
                            @Override
                            public void onPrescription() {

                            }

                            @Override
                            public void onCheck() {
                                JcSaveModelNetRequest request = null;
                                // An existing template passes its id as a string so the save
                                // targets it, while a new template passes null.
                                if (intentModel.getBean() != null) {
                                    request = TemplateMapper.buildJcSaveRequest(
                                            templateName, rxData, String.valueOf(
                                                    intentModel.getBean()
                                                            .getId()));
                                } else {
                                    request = TemplateMapper.buildJcSaveRequest(
                                            templateName, rxData, null);
                                }
                                presenter.saveJcTemplate(request);
                            }

                            @Override
                            public void onLab() {
                                JySaveModelNetRequest request = null;
                                // Same id rule as the exam branch above.
                                if (intentModel.getBean() != null) {
                                    request = TemplateMapper.buildJySaveRequest(
                                            templateName, rxData, String.valueOf(
                                                    intentModel.getBean()
                                                            .getId()));
                                } else {
                                    request = TemplateMapper.buildJySaveRequest(
                                            templateName, rxData, null);
                                }
                                presenter.saveJyTemplate(request);
                            }
                        });

            }

            @Override
            public void onAddObjectClick() {
                // Opens the picker that matches the draft type. Both pickers get the source
                // "template"; the type is "EXAM" for exam and "TEST" for lab.
                DiagnoseDispatch.dispatch(rxData.getType(),
                        new DiagnoseDispatch.DiagnoseCallback() {
                            @Override
                            public void onPrescription() {

                            }

                            @Override
                            public void onCheck() {
                                CheckOrTestEvent checkOrTestEvent = new CheckOrTestEvent();
                                checkOrTestEvent.setFrom("template");
                                checkOrTestEvent.setType("EXAM");
                                AddExamListActivity.toThisActivity(getActivity(),
                                        AddExamListActivity.class,
                                        checkOrTestEvent);
                            }

                            @Override
                            public void onLab() {
                                CheckOrTestEvent checkOrTestEvent = new CheckOrTestEvent();
                                checkOrTestEvent.setFrom("template");
                                checkOrTestEvent.setType("TEST");
                                AddProjectListActivity.toThisActivity(
                                        getActivity(),
                                        AddProjectListActivity.class, checkOrTestEvent);
                            }
                        });
            }
        });

        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The cast assumes the launch data is an IntentModel, and the calls below assume it is not
        // null.
        intentModel = (IntentModel) getAction_Data();
        setCenterTitle("模板详情");


        // For an existing template, the model is shown first, which sets read-only or edit mode,
        // and then its detail is requested. Any templateType other than "EXAM", including null, is
        // treated as lab.
        if (intentModel.getBean() != null) {
            // 填充模板的内容
            uiView.setModel(intentModel.getBean());
            if ("EXAM".equals(intentModel.getBean()
                    .getTemplateType())) {
                presenter.loadJcDetail(
                        String.valueOf(intentModel.getBean()
                                .getId()));

                rxData.setType(DiagnoseType.JianCha);
            } else {
                presenter.loadJyDetail(
                        String.valueOf(intentModel.getBean()
                                .getId()));
                rxData.setType(DiagnoseType.JianYan);

            }
        } else {
            // 新建模板
            if ("EXAM".equals(intentModel.getType())) {
                rxData.setType(DiagnoseType.JianCha);

            } else {
                rxData.setType(DiagnoseType.JianYan);
            }
            uiView.setCreateStatus();
        }
    }

    @Override
    public void onDataMessage(Object msg) {
        super.onDataMessage(msg);

        if (msg instanceof CheckItemChoice) {
            DiagnoseDispatch.dispatch(rxData.getType(),
                    new DiagnoseDispatch.DiagnoseCallback() {
                        @Override
                        public void onPrescription() {

                        }

                        @Override
                        public void onCheck() {

                        }

                        @Override
                        public void onLab() {

                        }
                    });
        } else if (msg instanceof JcExamItemListNetResult.DataBean) {

            // An exam item chosen in the picker is wrapped with the draft's type, because the list
            // row picks its label by the item's type. syncRxData then keeps the draft in step with
            // the list.
            JcExamItemListNetResult.DataBean ListBean = (JcExamItemListNetResult.DataBean) msg;
            CheckItemChoice checkItemChoice = new CheckItemChoice();

            checkItemChoice.setType(rxData.getType());
            checkItemChoice.setJcItem(ListBean);
            uiView.addItem(checkItemChoice);
            syncRxData();

        } else if (msg instanceof JyCheckItemListNetResult.DataBean) {
            // A lab item gets the same wrapping and sync, with the item stored through setJyItem
            // instead.
            JyCheckItemListNetResult.DataBean ListBean = (JyCheckItemListNetResult.DataBean) msg;
            CheckItemChoice checkItemChoice = new CheckItemChoice();

            checkItemChoice.setType(rxData.getType());
            checkItemChoice.setJyItem(ListBean);
            uiView.addItem(checkItemChoice);
            syncRxData();
        }
    }

    /**
     * Hands the list currently shown to the draft. It is called after every add and before every
     * save.
     */
    private void syncRxData() {
        List<CheckItemChoice> data = uiView.getData();
        rxData.setEntries(data);
    }

    @Override
    public void showJcDetail(JcTemplateDetailsNetResult data) {
        // Clears the current entries before TemplateMapper.fillJcTemplate fills the draft with the
        // JianCha type. The returned draft replaces rxData, and the list is replaced only when its
        // entries are not null.
        rxData.getEntries().clear();
        rxData = TemplateMapper.fillJcTemplate(rxData, data, DiagnoseType.JianCha);
        if (rxData.getEntries() != null) {
            uiView.setData(rxData.getEntries());
        }
    }
    @Override
    public void showJyDetail(JyTemplateDetailsNetResult data) {
        // Same steps as showJcDetail, using fillJyTemplate and the JianYan type.
        rxData.getEntries().clear();

        rxData = TemplateMapper.fillJyTemplate(rxData, data, DiagnoseType.JianYan);
        if (rxData.getEntries() != null) {
            uiView.setData(rxData.getEntries());
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Both TemplateListActivity and TemplateMainActivity get the same delete_success message
        // before the activity closes.
        postIntentMessage("delete_success", TemplateListActivity.class);
        postIntentMessage("delete_success", TemplateMainActivity.class);
        finish();
    }

    @Override
    public void onSaveSuccess() {
        // Same pattern as delete, with save_success.
        postIntentMessage("save_success", TemplateListActivity.class);
        postIntentMessage("save_success", TemplateMainActivity.class);
        finish();
    }
}
