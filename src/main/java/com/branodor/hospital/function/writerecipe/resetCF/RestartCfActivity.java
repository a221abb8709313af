/*
 * Screen for writing a recipe again for a waiting visit. The WaitDetailsNetResult passed as action
 * data fills the header and, when it carries a recipe, triggers loading of that recipe's details.
 * The draft lives in writeTemp, while uiView holds what is on screen, and saveMedicinesToTemp
 * hands the shown medicines to writeTemp before a template save or commit. Diagnosis and medicine
 * editors open as separate activities, and their results return through onDataMessage, where
 * mainDiagnoseSelect, attachIndex and selectedMedicine decide where each result goes. Committing
 * takes two steps: onCommit calls commitRecipe, then onRecipeCommitted, given a recipe id, calls
 * commitRecipeWithKey.
 */
package com.branodor.hospital.function.writerecipe.resetCF;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.SimpleInputDialog;
import com.branodor.hospital.common.net.requestbody.RecipeCommitRequest;
import com.branodor.hospital.common.net.requestbody.RecipeTemplateSaveRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerecipe.addmedicine.AddMedicineEvent;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerecipe.entity.RecipeMapper;
import com.branodor.hospital.function.writerecipe.entity.WriteRecipeTemp;
import com.branodor.hospital.function.writerecipe.medicineselect.MedicineSelectNewActivity;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;
import com.branodor.hospital.function.writerx.entity.CheckItemChoice;

import java.util.ArrayList;
import java.util.List;

public class RestartCfActivity extends BaseTitleActivity implements RestartCfView {
    private RestartCfUiView uiView;
    /**
     * Created in the constructor, so it already exists when buildUiView requests recipe details.
     */
    private RestartCfPresenter presenter;

    private boolean dataChanged;

    /**
     * The visit passed in as action data, read for the header, the recipe to reload and both
     * commit requests.
     */
    private WaitDetailsNetResult waitDetails;

    /**
     * Tells which diagnosis the selection screen was opened for: true for the main one, false for
     * an attach slot.
     */
    private boolean mainDiagnoseSelect;
    /**
     * Position in attachDiagnoses that a returned attach diagnosis replaces or is inserted at.
     */
    private int attachIndex;
    private int selectedMedicineIndex;
    /**
     * Medicine row being edited, with its position kept in selectedMedicineIndex; null means the
     * next returned medicine is added as a new row.
     */
    private MedicineModel selectedMedicine;

    private WriteRecipeTemp writeTemp;

    /**
     * Backs the attach diagnosis adapter and is also handed to writeTemp as its attach list.
     */
    private List<CommonSelectAndSearchModel> attachDiagnoses;//附诊断

    /**
     * A one-element array holding the presenter, returned to the base class through
     * getPresenterArray.
     */
    protected RestartCfPresenter[] getPresenters() {
        return new RestartCfPresenter[]{presenter};
    }

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    public RestartCfActivity() {
        this.presenter = new RestartCfPresenter();
        dataChanged = false;
        mainDiagnoseSelect = false;
        attachDiagnoses = new ArrayList<>();
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new RestartCfUiView(this);

        // Action data must be a WaitDetailsNetResult: any other type throws ClassCastException
        // here, and null fails at the getCFdataBean check below.
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        writeTemp = new WriteRecipeTemp();
        uiView.setCFHeaderviewData(waitDetails);

        if (waitDetails.getCFdataBean() != null) {
            //查询处方历史记录
            presenter.loadRecipeDetails(waitDetails.getCFdataBean().getRegiNumber(), waitDetails.getCFdataBean().getId(), waitDetails.getCFdataBean().getRecipeRedisKey());
        }

        uiView.setWriteRxMainCallback(new RestartCfUiView.WriteRxMainCallback() {
            @Override
            public void onSaveModel() {
                // Syncs the on-screen medicines first, so the emptiness check and the template
                // both reflect the current list.
                saveMedicinesToTemp();
                if (writeTemp == null || writeTemp.getWriteList().size() == 0) {
                    e.a("当前没有模版");
                    return;
                }
                SimpleInputDialog inputDialog = new SimpleInputDialog(getActivity())
                        .setTitle("存为模版")
                        .setHint("请输入模版名称")
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String input) {
                                // The dialog's input becomes the template name, and the request is
                                // built from writeTemp at confirm time.
                                RecipeTemplateSaveRequest req = RecipeMapper.toTemplateSaveRequest(input, writeTemp, null);
                                presenter.saveTemplate(req);
                            }
                        });

                inputDialog.show();
            }

            @Override
            public void onCommit() {
                // A main diagnosis must be both stored in writeTemp and shown in the text field;
                // if either is missing, the commit stops.
                if (writeTemp.getMainZhen() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText().toString())) {
                    e.a("请输入主要诊断");
                    return;
                }
                List<MedicineModel> data = uiView.getMedicineData();
                if (data == null || data.size() == 0) {
                    e.a("请添加至少一副处方药品");
                    return;
                }
                //真正提交前要保存本页数据
                saveMedicinesToTemp();
                //开具历史记录的key值
                String historyStr = "";
                if (waitDetails.getCFdataBean() != null) {
                    historyStr = waitDetails.getCFdataBean().getRecipeRedisKey();
                }
                // This is only the first commit step; onRecipeCommitted sends the second one,
                // carrying a recipe id.
                presenter.commitRecipe(RecipeMapper.toRecipeCommitRequest(writeTemp, waitDetails), waitDetails, true);
            }

            @Override
            public void onDiagnoseClick(boolean mainDiagnose) {
                mainDiagnoseSelect = mainDiagnose;
                dataChanged = true;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
            }

            @Override
            public void onMedicineAdd() {
                // Cleared so that the medicine which comes back is added as a new row rather than
                // replacing one.
                selectedMedicine = null;
                dataChanged = true;
                if (writeTemp.getMainZhen() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText().toString())) {
                    e.a("请先填写主要诊断");
                } else {
                    MedicineSelectNewActivity.toThisActivity(getActivity(), MedicineSelectNewActivity.class, AddMedicineEvent.FROM_RESTART);
                }
            }

            @Override
            public void onMedicineClick(MedicineModel medicineModel, int position) {
                // Both are read in onDataMessage: a non-null selectedMedicine makes the returned
                // medicine replace the row at this position.
                selectedMedicine = medicineModel;
                selectedMedicineIndex = position;
                AddMedicineEvent event = new AddMedicineEvent();
                event.setFrom("restart");
                event.setMedicineModel(medicineModel);
                MedicineAddActivity.toThisActivity(getActivity(), MedicineAddActivity.class, event);
            }

            @Override
            public void onAttachItemAction(CommonSelectAndSearchModel commonSelectAndSearchModel, int index) {
                //删除附诊断
                if (writeTemp.getFuZhen() != null) {
                    // The item is removed from the draft's list by equality, then from the
                    // adapter.
                    writeTemp.getFuZhen().remove(commonSelectAndSearchModel);
                }
                uiView.getAddAttachDiagnoseAdapter().remove(commonSelectAndSearchModel);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAttachItemClick(boolean mainDiagnose, int index) {
                //选择或编辑附诊断
                attachIndex = index;
                dataChanged = true;
                mainDiagnoseSelect = mainDiagnose;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
            }
        });

        return uiView;
    }

    @Override
    protected void onInit(Bundle initData) {
        super.onInit(initData);
        setCenterTitle("开具处方");
        setRightText("清空");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // The right title text set in onInit empties the whole form.
        resetForm();
    }

    @Override
    public void onDataMessage(Object data) {
        super.onDataMessage(data);
        if (data instanceof AddMedicineEvent) {
            AddMedicineEvent event = (AddMedicineEvent) data;
            // A non-null selectedMedicine means onMedicineClick opened the editor, so the row at
            // selectedMedicineIndex is replaced; otherwise the medicine is new.
            if (selectedMedicine != null) {
                uiView.updateMedicine(event.getMedicineModel(), selectedMedicineIndex);
            } else {
                // An add is refused when five rows already exist, so a list of four can grow to
                // five but no further. Medicines that containsMedicine reports as already present
                // are refused too.
                if (uiView.getMedicineData().size() == 5) {
                    e.a("最多只可以添加5副药");
                    return;
                }
                if (uiView.containsMedicine(event.getMedicineModel())) {
                    e.a("不可以添加重复的药品");
                    return;
                }
                uiView.addMedicine(event.getMedicineModel());
                saveMedicinesToTemp();
            }
        } else if (data instanceof InsertModelNetResult.DataBean) {
            dataChanged = true;
            InsertModelNetResult.DataBean model = (InsertModelNetResult.DataBean) data;
            // Only templates of type "RECIPE" are loaded, and their id is sent as a string.
            if (model.getTemplateType().equals("RECIPE")) {
                presenter.loadTemplateDetails(model.getId() + "");
            }
        } else if (data instanceof CommonSelectAndSearchModel) {
            CommonSelectAndSearchModel model = (CommonSelectAndSearchModel) data;
            if (mainDiagnoseSelect) {
                uiView.setMainDiagnose(model.text);
                writeTemp.setMainZhen(model);
            } else {
                // Replaces the item at attachIndex when that index exists and appends otherwise.
                // With two items, index 1 removes the second and inserts at min(1, 1) = 1, which
                // is a replacement. Index 3 removes nothing and inserts at min(3, 2) = 2, the end.
                if (attachIndex < attachDiagnoses.size()) {
                    attachDiagnoses.remove(attachIndex);
                }
                attachDiagnoses.add(Math.min(attachIndex, attachDiagnoses.size()), model);

                uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);

                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                writeTemp.setFuZhen(attachDiagnoses);
            }
        } else if (data instanceof CheckItemChoice) {
        }
    }

    /**
     * Every path that builds a request from writeTemp's medicines runs this first.
     */
    private void saveMedicinesToTemp() {
        List<MedicineModel> data = uiView.getMedicineData();
        writeTemp.setWriteList(data);
    }

    /**
     * Empties the medicines, both diagnoses and the attach adapter, then rebinds the adapter to
     * attachDiagnoses with an empty model appended.
     */
    private void resetForm() {
        uiView.clearMedicine();
        //清空存储的草稿
        writeTemp.getWriteList().clear();
        writeTemp.setFuZhen(null);
        writeTemp.setMainZhen(null);
        uiView.getMainOutpatient().setText("");
        uiView.getAddAttachDiagnoseAdapter().clear();
        //填充一个空模型
        CommonSelectAndSearchModel mod = new CommonSelectAndSearchModel();
        attachDiagnoses.add(mod);

        uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
        uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
    }

    /*************
     * Interface
     **************/

    @Override
    public void onRecipeDetailsLoaded(CfRecipeDetailsNetResult dataResult) {
        // The mapper fills the draft from the loaded recipe and the visit, and its return value
        // becomes writeTemp before the view is redrawn.
        this.writeTemp = RecipeMapper.fromRecipeDetails(this.writeTemp, dataResult, waitDetails);
        refreshRecipeView();
    }

    @Override
    public void onTemplateDetailsLoaded(CfTemplateDetailsNetResult dataResult) {
        this.writeTemp.getWriteList().clear();//需要对原来的清空
        this.writeTemp = RecipeMapper.fromTemplateDetails(this.writeTemp, dataResult);
        refreshRecipeView();
    }

    @Override
    public void onRecipeCommitted(String recipeId) {
        if (presenter.getBaseActivity() != null) {
            presenter.getBaseActivity().refresh(WriteRecipeListActivity.class, null, null);
        }
        saveMedicinesToTemp();
        // getCFdataBean() is read here with the same null check used in buildUiView.
        String redisKey = "";
        if (waitDetails.getCFdataBean() != null) {
            redisKey = waitDetails.getCFdataBean().getRecipeRedisKey();
        }
        // The request is rebuilt from the synced draft and given the recipe id passed in, then
        // sent with the redis key, which stays empty without a recipe bean.
        RecipeCommitRequest req = RecipeMapper.toRecipeCommitRequest(this.writeTemp, this.waitDetails);
        req.setRecipeId(recipeId);
        presenter.commitRecipeWithKey(req, redisKey, true);
    }

    /**
     * Draws writeTemp into the view. When attach diagnoses exist, attachDiagnoses takes the list
     * from getFuZhen, so later edits in onDataMessage go through that list. Otherwise
     * attachDiagnoses is cleared and holds one empty model.
     */
    private void refreshRecipeView() {
        if (writeTemp != null) {
            if (writeTemp.getWriteList() != null) {
                uiView.setMedicineData(writeTemp.getWriteList());
            }

            if (writeTemp.getMainZhen() != null) {
                uiView.getMainOutpatient().setText(writeTemp.getMainZhen().diagnosisName);
            }
            if (writeTemp.getFuZhen() != null) {
                if (writeTemp.getFuZhen().size() != 0) {
                    attachDiagnoses = writeTemp.getFuZhen();
                    uiView.getAddAttachDiagnoseAdapter().setList(writeTemp.getFuZhen());
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                } else {
                    //填充一个空模型
                    CommonSelectAndSearchModel mod = new CommonSelectAndSearchModel();
                    attachDiagnoses.clear();
                    attachDiagnoses.add(mod);

                    uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                }
            } else {
                //填充一个空模型
                CommonSelectAndSearchModel mod = new CommonSelectAndSearchModel();
                attachDiagnoses.clear();
                attachDiagnoses.add(mod);

                uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }
        }

    }

}
