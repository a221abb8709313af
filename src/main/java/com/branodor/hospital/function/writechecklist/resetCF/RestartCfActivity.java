/*
 * Edits an existing prescription loaded from the server. createUiView builds RestartCfUiView,
 * fills its header from the CheckRCModel intent object and asks the presenter for recipe details,
 * which come back through loadRecipe. The PrescriptionHolder keeps the diagnoses and RxItem rows;
 * syncPrescription copies the view's rows into it before the save and template-save requests are
 * built by PrescriptionRequestFactory. Results from other screens arrive in onResult: an added
 * medicine becomes an RxItem, a chosen template triggers a load that arrives in loadTemplate, and
 * a selected diagnosis fills the main or attached slot. savePrescription sends nothing unless
 * hasChanged or the view's own change flag is set.
 */
package com.branodor.hospital.function.writechecklist.resetCF;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.widget.dialog.InputDialog;
import com.branodor.hospital.common.net.requestbody.CfSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.WriteRxAddRecipeNetRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.function.writerx.model.DrugInfo;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddedMedicine;
import com.branodor.hospital.function.writerx.main.PrescriptionHolder;
import com.branodor.hospital.function.writerx.main.PrescriptionRequestFactory;

import java.util.List;

public class RestartCfActivity extends BaseTitleActivity implements RestartCfContract {
    private RestartCfPresenter presenter = new RestartCfPresenter();
    /**
     * Reassigned to the holder the factory returns in loadRecipe and loadTemplate, so later reads
     * use that returned object.
     */
    private PrescriptionHolder prescription;
    private RestartCfUiView uiView;
    /**
     * Set by diagnose selection, adding medicine and picking a template, and never reset in this
     * class, so once true every later savePrescription passes the change check.
     */
    private boolean hasChanged = false;
    private CheckRCModel intentObj;
    /**
     * True when the pending diagnose selection is for the main diagnosis; onResult reads it to
     * choose the slot.
     */
    private boolean replaceMode = false;

    @Override
    protected MvpPresenter[] getPresenters() {
        return createPresenters();
    }

    protected RestartCfPresenter[] createPresenters() {
        return new RestartCfPresenter[]{presenter};
    }


    @Override
    protected ActivityView createUiView() {
        uiView = new RestartCfUiView(this);
        intentObj = (CheckRCModel) getIntentObj();
        prescription = new PrescriptionHolder();
        uiView.setCFHeaderviewData(intentObj);
        // Loads with the intent's regiNumber, id and cfKey; the details arrive in loadRecipe,
        // which replaces prescription and refreshes the views.
        presenter.loadRecipeDetails(intentObj.regiNumber, intentObj.id, intentObj.cfKey);
        uiView.setWriteRxMainCallback(new RestartCfUiView.WriteRxCallback() {
            @Override
            public void onSaveModel() {
                // Syncs first so the emptiness check sees the rows on screen.
                syncPrescription();
                if (prescription == null || prescription.getItems().size() == 0) {
                    e.a("当前没有模版");
                    return;
                }
                new InputDialog(getContextActivity()).withTitle("存为模版").withHint("请输入模版名称").withListener(new InputDialog.InputListener() {

                    @Override
                    public void onConfirm(String s) {
                        // The request is built from the entered name, the synced holder and the
                        // intent object.
                        CfSaveModelNetRequest request = PrescriptionRequestFactory.createSaveModelRequest(s,
                                prescription,
                                intentObj);
                        presenter.saveTemplate(request);
                    }
                }).show();
            }

            @Override
            public void onSave() {
                savePrescription();
            }

            @Override
            public void onCommit() {
                // Both the holder's main diagnosis and the visible text must be present; an empty
                // text field alone is enough to stop the commit.
                if (prescription.getMainDiagnose() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText().toString())) {
                    e.a("请输入主要诊断");
                    return;
                }
                // A null or empty row list also stops the commit before any request is built.
                List<RxItem> data = uiView.getData();
                if (data == null || data.size() == 0) {
                    e.a("请添加至少一副处方药品");
                    return;
                }
                // The rows are passed straight from the view along with the holder; no
                // syncPrescription runs on this path.
                WriteRxAddRecipeNetRequest drawRequest = PrescriptionRequestFactory.createAddRecipeRequest(
                        prescription, uiView.getData(), intentObj);
                presenter.commitRecipe(drawRequest, intentObj, true);
            }

            @Override
            public void onOutpatientSelected(boolean replaceMode) {
                hasChanged = true;
                RestartCfActivity.this.replaceMode = replaceMode;
            }

            @Override
            public void onAddMedicine() {
                // hasChanged becomes true even when the diagnosis check below stops the launch.
                hasChanged = true;
                if (prescription.getMainDiagnose() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText().toString())) {
                    e.a("请先填写主要诊断");
                    return;
                }
                AddMedicineActivity.launch(getContextActivity(), AddMedicineActivity.class, "restart_cf");
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        setTitleText("开具处方");
        setRightText("清空");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        resetForm();
    }

    @Override
    public void onResult(Object o) {
        super.onResult(o);
        if (o instanceof AddedMedicine) {
            // The limit is checked before adding: with 4 rows the medicine is added to make 5,
            // with 5 it is refused.
            if (uiView.getData().size() == 5) {
                e.a("最多只可以添加5副药");
            } else if (uiView.hasDuplicates()) {
                e.a("不可以添加重复的药品");
            } else {
                AddedMedicine medicine = (AddedMedicine) o;
                DrugInfo drugInfo = new DrugInfo();
                drugInfo.setMedicine(medicine);

                RxItem rxItem = new RxItem();
                // Each new row takes its prescription type from the intent object.
                rxItem.setType(intentObj.type);
                rxItem.setDrugInfo(drugInfo);
                uiView.addItem(rxItem);
                syncPrescription();
            }
        } else if (o instanceof InsertModelNetResult.DataBean) {
            hasChanged = true;
            InsertModelNetResult.DataBean modelDataBean = (InsertModelNetResult.DataBean) o;
            // Only templates whose type is "RECIPE" are loaded, with the numeric id passed as a
            // string.
            if (modelDataBean.getTemplateType().equals("RECIPE")) {
                presenter.loadTemplateDetails(modelDataBean.getId() + "");
            }
        } else if (o instanceof CommonSelectItem) {
            CommonSelectItem result = (CommonSelectItem) o;
            uiView.setCurrentDiagnose(result.fullName);
            // true stores the selection as the main diagnosis, otherwise as the attached one.
            if (replaceMode) {
                prescription.setMainDiagnose(result);
            } else {
                prescription.setAttachDiagnose(result);
            }
        } else if (o instanceof CheckItem) {

        }
    }

    /**
     * Overwrites the holder's item list with the view's current rows.
     */
    private void syncPrescription() {
        List<RxItem> data = uiView.getData();
        prescription.setItems(data);
    }

    /**
     * Empties the view, the holder's items and both diagnoses, and blanks both diagnose fields;
     * hasChanged keeps its value.
     */
    private void resetForm() {
        uiView.clearData();
        prescription.getItems().clear();
        prescription.setAttachDiagnose(null);
        prescription.setMainDiagnose((CommonSelectItem) null);
        uiView.getMainOutpatient().setText("");
        uiView.getAttchOutpatient().setText("");
    }

    /**
     * Checks run in order (holder, main diagnosis, rows, changes), and the first failing one stops
     * the save before a request is built.
     */
    private void savePrescription() {
        syncPrescription();
        if (prescription == null) {
            e.a("没有数据，无法保存");
        } else if (prescription.getMainDiagnose() == null) {
            e.a("请填写主要诊断");
        } else if (prescription.getItems().size() == 0) {
            e.a("请添加处方信息");
        } else if (!hasChanges()) {
            e.a("没有变更数据，不需要保存");
        } else {
            WriteRxAddRecipeNetRequest request = PrescriptionRequestFactory.createAddRecipeRequest(
                    prescription, uiView.getData(), intentObj);
            String cfKey = intentObj.cfKey;
            // Saving uses both regiNumber and cfKey from the intent; autoSave passes only cfKey to
            // submitRecipe.
            presenter.saveRecipe(request, intentObj.regiNumber, cfKey);
        }
    }

    @Override
    public void loadRecipe(CfRecipeDetailsNetResult result) {
        // The returned holder replaces the field before refreshViews pushes its contents into the
        // view.
        prescription = PrescriptionRequestFactory.fromRecipeDetails(prescription, result, intentObj);
        refreshViews();
    }

    @Override
    public void loadTemplate(CfTemplateDetailsNetResult result) {
        // Items are cleared before the factory fills the holder from the template.
        prescription.getItems().clear();
        prescription = PrescriptionRequestFactory.fromTemplateDetails(prescription, result, intentObj);
        refreshViews();
    }

    /**
     * Builds the same add-recipe request as a commit, without the diagnosis or empty-list checks,
     * and sends it through submitRecipe.
     */
    @Override
    public void autoSave() {
        syncPrescription();
        WriteRxAddRecipeNetRequest request = PrescriptionRequestFactory.createAddRecipeRequest(
                prescription, uiView.getData(), intentObj);
        String cfKey = intentObj.cfKey;
        presenter.submitRecipe(request, cfKey, true);
    }

    /**
     * True if any tracked action here set hasChanged or the view reports edits of its own.
     */
    private boolean hasChanges() {
        return hasChanged || uiView.isChanged();
    }

    /**
     * Pushes the holder's rows and diagnosis names into the view; a null list or diagnosis leaves
     * that part of the view unchanged.
     */
    private void refreshViews() {
        if (prescription != null) {
            if (prescription.getItems() != null) {
                uiView.setData(prescription.getItems());
            }
            if (prescription.getMainDiagnose() != null) {
                uiView.getMainOutpatient().setText(prescription.getMainDiagnose().name);
            }
            if (prescription.getAttachDiagnose() != null) {
                uiView.getAttchOutpatient().setText(prescription.getAttachDiagnose().name);
            }
        }
    }
}
