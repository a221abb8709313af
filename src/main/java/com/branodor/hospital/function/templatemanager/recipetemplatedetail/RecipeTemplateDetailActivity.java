/*
 * Screen for viewing, editing, creating and deleting a recipe template. The IntentModel it is
 * launched with picks the mode: with a bean, the template's details are loaded through
 * RecipeTemplateDetailPresenter; without one, the UI view starts in create mode. Medicines are
 * chosen in other activities and return as AddMedicineEvent messages, which this class checks and
 * applies to RecipeTemplateDetailUiView. The on-screen list is handed to writeRecipeTemp before
 * saving, and RecipeMapper turns it and the typed name into the save request; after a save or
 * delete, both template list screens are messaged and this screen finishes.
 */
package com.branodor.hospital.function.templatemanager.recipetemplatedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.net.requestbody.RecipeTemplateSaveRequest;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.function.templatemanager.templatelist.IntentModel;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.function.writerecipe.addmedicine.AddMedicineEvent;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerecipe.entity.RecipeMapper;
import com.branodor.hospital.function.writerecipe.entity.WriteRecipeTemp;
import com.branodor.hospital.function.writerecipe.medicineselect.MedicineSelectNewActivity;

import java.util.List;

/**
 * 处方模板详情Activity
 */
public class RecipeTemplateDetailActivity extends BaseTitleActivity implements
        RecipeTemplateDetailView {
    private RecipeTemplateDetailUiView uiView;
    /**
     * Holds the medicine list a save request is built from. syncWriteListFromView refreshes it
     * from the UI view's list, and showDetail replaces it with the mapper's result.
     */
    private WriteRecipeTemp writeRecipeTemp;
    private RecipeTemplateDetailPresenter presenter = new RecipeTemplateDetailPresenter();
    /**
     * Set in onInit from the launch data; its bean is null when a new template is being created,
     * and several methods branch on that.
     */
    private IntentModel intentModel;
    private MedicineModel selectedMedicine;
    /**
     * Row index of the medicine opened for editing. onDataMessage writes the returned edit back to
     * this position, so it must stay the same between opening the editor and the result arriving.
     */
    private int selectedPosition;

    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    /**
     * Wraps the single presenter field in an array, so the listeners below call the same instance
     * that getPresenterArray returns.
     */
    protected RecipeTemplateDetailPresenter[] createPresenters() {
        return new RecipeTemplateDetailPresenter[] { presenter };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // The UI view and an empty WriteRecipeTemp are created together here, so writeRecipeTemp
        // already exists when showDetail or any button callback uses it.
        uiView = new RecipeTemplateDetailUiView(this);
        writeRecipeTemp = new WriteRecipeTemp();
        uiView.setOnTempLateOptionClick(new RecipeTemplateDetailUiView.TemplateOptionListener() {
            @Override
            public void onDeleteClick() {
                // Deletion asks for confirmation first; only onOk calls the presenter, and
                // cancelling does nothing.
                new MessageTipDialog(getActivity())
                .setTitle("删除模板")
                .setContent("确定删除该模板？")
                .setListener(new MessageTipDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        // Uses the bean from the intent. In create mode, where this bean is null,
                        // setCreateStatus hides the delete button.
                        presenter.deleteTemplate(intentModel.getBean());
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();

            }

            @Override
            public void onEditClick() {
                // The list is synced from the UI before the empty check, so medicines added or
                // removed on screen since the last sync are counted.
                syncWriteListFromView();
                // A save is refused when the list is empty or the name is blank. TextUtils.isEmpty
                // only treats null or a zero-length string as empty.
                if (writeRecipeTemp == null || writeRecipeTemp.getWriteList().size()==0){
                    e.a("当前没有模版");
                }
                else {
                    String templateName = uiView.getTemplateName();
                    if (TextUtils.isEmpty(templateName)){
                        e.a("模板名称不能为空");
                    }
                    else {
                        RecipeTemplateSaveRequest request;
                        // An existing template passes its id so the request refers to it; create
                        // mode passes null in its place.
                        if (intentModel.getBean() != null){
                            request = RecipeMapper.toTemplateSaveRequest(templateName, writeRecipeTemp, String.valueOf( intentModel.getBean().getId()));
                        }
                        else {
                            request = RecipeMapper.toTemplateSaveRequest(templateName, writeRecipeTemp, null);

                        }
                        presenter.saveTemplate(request);
                    }

                }
            }

            @Override
            public void onAddMedicineClick() {
                // Opens medicine selection tagged FROM_TEMPLATE; the chosen medicine comes back
                // through onDataMessage as an AddMedicineEvent.
                MedicineSelectNewActivity.toThisActivity(getActivity(), MedicineSelectNewActivity.class, AddMedicineEvent.FROM_TEMPLATE);
            }

            @Override
            public void onEditMedicineClick(MedicineModel model, int position) {
                // The row is remembered because the edited medicine returns later as a message and
                // must know which row to replace.
                selectedMedicine = model;
                selectedPosition = position;
                AddMedicineEvent event = new AddMedicineEvent();
                // The "edit_medicine" tag is what onDataMessage checks to route the returned event
                // to updateMedicine instead of the add path.
                event.setFrom("edit_medicine");
                event.setMedicineModel(model);
                MedicineAddActivity.toThisActivity(getActivity(), MedicineAddActivity.class, event);
            }
        });
        return uiView;
    }


    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The launch data must be an IntentModel. Whether its bean is null decides between create
        // mode and loading an existing template.
        intentModel = (IntentModel) getAction_Data();
        setCenterTitle("模板详情");
        if (intentModel.getBean() != null){
            uiView.setModel(intentModel.getBean());
            // The medicine list arrives later in showDetail; until then, setModel only fills in
            // the name and sets the view or edit state.
            presenter.loadTemplateDetail(String.valueOf(intentModel.getBean().getId()));
        }
        else {
            uiView.setCreateStatus();
        }
    }


    @Override
    public void onDataMessage(Object data) {
        super.onDataMessage(data);
        if (data instanceof AddMedicineEvent){
            AddMedicineEvent event = (AddMedicineEvent) data;
            // An edited medicine replaces the row at selectedPosition without the limit and
            // duplicate checks that new ones go through.
            if ("edit_medicine".equals(event.getFrom())){
                uiView.updateMedicine(event.getMedicineModel(), selectedPosition);
            }
            else {
                // New medicines are capped at five: with four rows a fifth can be added, and with
                // five rows a sixth is refused. The check uses == 5, so it relies on this path
                // never letting the list pass five.
                if (uiView.getData().size() == 5) {
                    e.a("最多只可以添加5副药");
                }
                else if (uiView.containsMedicine(event.getMedicineModel())){
                    e.a("不可以添加重复的药品");
                }
                else {
                    uiView.addMedicine(event.getMedicineModel());
                    // Adding syncs writeRecipeTemp at once; rows removed with a row's close icon
                    // are only picked up by the sync in onEditClick.
                    syncWriteListFromView();
                }
            }

        }
    }

    @Override
    public void showDetail(CfTemplateDetailsNetResult netResult) {
        // The current list is emptied before RecipeMapper fills writeRecipeTemp from the response,
        // and the mapper's return value replaces the field.
        writeRecipeTemp.getWriteList().clear();
        writeRecipeTemp = RecipeMapper.fromTemplateDetails(writeRecipeTemp, netResult);
        // The UI list is only replaced when the mapper leaves a non-null list.
        if (writeRecipeTemp.getWriteList() != null){
            uiView.setData(writeRecipeTemp.getWriteList());
        }
    }

    /**
     * Points writeRecipeTemp at the list currently shown. It must run before any save request is
     * built from writeRecipeTemp.
     */
    private void syncWriteListFromView(){
        List<MedicineModel> data = uiView.getData();
        writeRecipeTemp.setWriteList(data);
    }

    @Override
    public void onDeleteSuccess() {
        // Both template list screens are messaged before this screen finishes.
        postIntentMessage("delete_success", TemplateListActivity.class);
        postIntentMessage("delete_success", TemplateMainActivity.class);
        finish();
    }

    @Override
    public void onSaveSuccess() {
        // Same pair of screens as the delete path, but with the save_success message.
        postIntentMessage("save_success", TemplateListActivity.class);
        postIntentMessage("save_success", TemplateMainActivity.class);

        finish();
    }
}
