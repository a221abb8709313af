/*
 * Runs the prescription-writing screen for one patient visit, which is passed in as action data of
 * type WaitDetailsNetResult. buildUiView sets up the view, a fresh WriteRecipeTemp and the button
 * listeners, and either asks the presenter for a stored recipe or seeds a blank attached-diagnosis
 * row. recipeTemp is the working state the handlers share: syncWriteList copies the medicine rows
 * from the view into it before saving, committing or storing a template. The main diagnosis is
 * also kept in preferences as JSON under "zhuyaozhenduan" plus the registration number, and is
 * read back before each check. Picker results arrive through onDataMessage, and presenter
 * callbacks rebuild recipeTemp and then call refreshViews.
 */
package com.branodor.hospital.function.writerecipe.writerecipe;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.e;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.PreferenceHelper;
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
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class WriteRecipeActivity extends BaseTitleActivity implements WriteRecipeView {

    /**
     * The single presenter instance; getPresenters wraps it in a one-element array, and
     * getPresenterArray hands that array to the base class.
     */
    private WriteRecipePresenter presenter = new WriteRecipePresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected WriteRecipePresenter[] getPresenters() {
        return new WriteRecipePresenter[]{presenter};
    }

    private WriteRecipeUiView uiView;
    private PreferenceHelper preferences;


    /**
     * Besides creating the view, this assigns recipeTemp, detailsResult, caDoctorState and
     * recipeState, which onInit and every listener below rely on. If the visit already has a
     * recipe (CFdataBean non-null), its CA and recipe states are kept and the presenter loads it
     * by registration number, id and redis key. Otherwise a single blank model is added so the
     * attached-diagnosis list shows one empty row to tap.
     */
    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new WriteRecipeUiView(this);
        recipeTemp = new WriteRecipeTemp();
        detailsResult = (WaitDetailsNetResult) getAction_Data();
        //设置患者信息
        if (detailsResult.getCFdataBean() != null) {
            caDoctorState = detailsResult.getCFdataBean().getCaDoctorState();
            recipeState = detailsResult.getCFdataBean().getRecipeState();
            presenter.loadRecipeDetail(detailsResult.getData().getRegiNumber(), detailsResult.getCFdataBean().getId(), detailsResult.getCFdataBean().getRecipeRedisKey());

        } else {
            CommonSelectAndSearchModel newBean = new CommonSelectAndSearchModel();
            attachDiagnoses.add(newBean);
            uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
            uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
        }


        uiView.setOnWriteRecipeListener(new WriteRecipeUiView.WriteRecipeListener() {
            @Override
            public void onSaveModel() {
                // Syncs first so the template is built from the rows currently shown, not from a
                // stale write list.
                syncWriteList();
                if (recipeTemp != null && recipeTemp.getWriteList().size() != 0) {
                    new SimpleInputDialog(getActivity())
                            .setTitle("存为模版")
                            .setHint("请输入模版名称")
                            .setListener(new SimpleInputDialog.InputListener() {
                                @Override
                                public void onInputConfirm(String modelName) {
                                    // The name typed in the dialog becomes the template name; the
                                    // mapper's third argument is passed as null here.
                                    RecipeTemplateSaveRequest bean = RecipeMapper.toTemplateSaveRequest(modelName, recipeTemp, null);
                                    presenter.saveTemplate(bean);
                                }
                            })
                            .show();
                } else {
                    e.a("请至少添加一种药品");
                }

            }

            @Override
            public void onCommit() {
                // Reloads the persisted main diagnosis. When nothing is decoded, recipeTemp keeps
                // the main diagnosis it already has.
                String zhuyaozhenduan = preferences.getString("zhuyaozhenduan" + detailsResult.getData().getRegiNumber());
                CommonSelectAndSearchModel model = new Gson().fromJson(zhuyaozhenduan, CommonSelectAndSearchModel.class);
                if (model != null) {
                    recipeTemp.setMainZhen(model);
                }
                // Both the model and the visible text field must be filled; a model without text
                // still blocks the commit.
                if (recipeTemp.getMainZhen() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText())) {
                    e.a("请输入主要诊断");
                } else {
                    List<MedicineModel> medicineModels = uiView.getData();
                    if (medicineModels == null || medicineModels.size() == 0) {
                        e.a("请添加至少一副处方药品");
                    } else {
                        syncWriteList();
                        // New recipes have no CFdataBean, so the redis key passed on is null in
                        // that case.
                        String recipeRedisKey = detailsResult.getCFdataBean() != null ? detailsResult.getCFdataBean().getRecipeRedisKey() : null;
                        RecipeCommitRequest bean = RecipeMapper.toRecipeCommitRequest(recipeTemp, detailsResult);
                        presenter.checkRecipeUsage(bean, recipeRedisKey, true);
                    }
                }
            }

            /**
             * 保存处方
             */
            @Override
            public void onSave() {
                saveRecipe();

            }

            @Override
            public void onMainOutpatientClick(boolean mainDiagnosisPick) {
                // Remembers that the next picker result is the main diagnosis; onDataMessage reads
                // this flag to route the result.
                WriteRecipeActivity.this.mainDiagnosisPick = mainDiagnosisPick;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
            }

            @Override
            public void onAddMedicine() {
                String zhuyaozhenduan = preferences.getString("zhuyaozhenduan" + detailsResult.getData().getRegiNumber());
                CommonSelectAndSearchModel model = new Gson().fromJson(zhuyaozhenduan, CommonSelectAndSearchModel.class);
                if (model != null) {
                    recipeTemp.setMainZhen(model);
                }
                // Medicines can only be chosen after a main diagnosis exists, using the same
                // preference lookup as onCommit.
                if (recipeTemp.getMainZhen() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText())) {
                    e.a("请先填写主要诊断");
                } else {
                    toActivity(MedicineSelectNewActivity.class);
                }
            }

            @Override
            public void onMedicineClick(MedicineModel medicineModel, int position) {
                // The row index is stored so that the edited medicine returned through
                // onDataMessage replaces the same row.
                editingMedicine = medicineModel;
                editingMedicineIndex = position;
                AddMedicineEvent addMedicineEvent = new AddMedicineEvent();
                addMedicineEvent.setFrom("edit_medicine");
                addMedicineEvent.setMedicineModel(medicineModel);
                MedicineAddActivity.toThisActivity(getActivity(), MedicineAddActivity.class, addMedicineEvent);
            }

            @Override
            public void onAttachDiagnoseClick(CommonSelectAndSearchModel model, int index) {
                // Takes the adapter's current list into recipeTemp, then removes the tapped model
                // from both recipeTemp and the adapter.
                attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                recipeTemp.setFuZhen(attachDiagnoses);
                recipeTemp.getFuZhen().remove(model);
                uiView.getAddAttachDiagnoseAdapter().remove(model);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAttachItemClick(boolean mainDiagnosisPick, int index) {
                // attachIndex is the row that the picked diagnosis will overwrite in
                // onDataMessage.
                attachIndex = index;
                WriteRecipeActivity.this.mainDiagnosisPick = mainDiagnosisPick;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
            }


        });
        return uiView;
    }


    /**
     * The visit record passed in as action data; its registration number keys the stored main
     * diagnosis.
     */
    private WaitDetailsNetResult detailsResult;
    private WriteRecipeTemp recipeTemp;
    /**
     * Recipe status strings copied from CFdataBean in buildUiView; they stay null for a new
     * recipe, so onInit then takes the editable branch.
     */
    private String caDoctorState;
    private String recipeState;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("开具处方");
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        // A CA state of "1" together with a recipe state of "0" makes the screen read-only. It
        // marks detailsResult, sets readOnly for refreshViews and shows a signature icon whose
        // click views the recipe. In every other case the right control is the "清空" text, which
        // resets the form.
        if ("1".equals(caDoctorState) && "0".equals(recipeState)) {
            detailsResult.setReadOnly(true);
            readOnly = true;
            ImageView rightView = new ImageView(getActivity());
            rightView.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            // The icon is sized at 60 by 60 pixels inside the title bar.
            setRightView(rightView, new FrameLayout.LayoutParams(60, 60));
        } else {
            setRightText("清空");
        }
        uiView.setPatientInfo(detailsResult);
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        resetForm();

    }

    @Override
    protected void onRightViewClick() {
        super.onRightViewClick();
        // Only an existing recipe has an id that can be viewed, so a new one ignores the click.
        if (detailsResult.getCFdataBean() != null) {
            presenter.viewRecipe(detailsResult.getCFdataBean().getRecipeId());
        }
    }

    /**
     * readOnly sets each attached diagnosis's onlyRead flag in refreshViews; mainDiagnosisPick
     * chooses the main or attached branch in onDataMessage.
     */
    private boolean readOnly = false;
    private boolean mainDiagnosisPick = false;

    /**
     * Rows of the attached-diagnosis list; a blank model stands for an empty row waiting to be
     * filled.
     */
    private List<CommonSelectAndSearchModel> attachDiagnoses = new ArrayList<>();
    private int attachIndex;
    private MedicineModel editingMedicine;
    private int editingMedicineIndex;

    @Override
    public void onDataMessage(Object message) {
        super.onDataMessage(message);
        if (message instanceof CommonSelectAndSearchModel) {
            //选择诊断了
            CommonSelectAndSearchModel model = (CommonSelectAndSearchModel) message;
            // The main diagnosis is shown, stored in recipeTemp and persisted as JSON. onCommit,
            // onAddMedicine and saveRecipe restore it from there.
            if (mainDiagnosisPick == true) {
                //主要诊断
                uiView.setMainDiagnose(model.text);
                recipeTemp.setMainZhen(model);
                String json = new Gson().toJson(model);
                preferences.putString2("zhuyaozhenduan" + detailsResult.getData().getRegiNumber(), json).commit();

            } else {
                //附加诊断
                attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                // Removing and then inserting at the same index replaces the row without changing
                // the list length. For example, [A, blank] with attachIndex 1 becomes [A, model].
                attachDiagnoses.remove(attachIndex);
                attachDiagnoses.add(attachIndex, model);
                uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                recipeTemp.setFuZhen(attachDiagnoses);
            }
        } else if (message instanceof AddMedicineEvent) {
            //添加药品
            AddMedicineEvent event = (AddMedicineEvent) message;
            //编辑
            if ("edit_medicine".equals(event.getFrom())) {
                // Edited medicines replace the row saved in onMedicineClick and are not synced
                // here; the next save, commit or template sync picks them up.
                uiView.replaceMedicine(event.getMedicineModel(), editingMedicineIndex);
            } else {
                // At most five medicines are allowed. With four rows a new one is added unless it
                // is a duplicate, and with five it is refused.
                if (uiView.getData().size() == 5) {
                    e.a("最多只可以添加5副药");
                } else {
                    if (uiView.containsDrug(event.getMedicineModel())) {
                        e.a("不可以添加重复的药品");
                    } else {
                        uiView.addMedicine(event.getMedicineModel());
                        syncWriteList();
                    }

                }
            }

        } else if (message instanceof InsertModelNetResult.DataBean) {
            // A saved template triggers a reload of that template by its id, which is turned into
            // a string by concatenation.
            InsertModelNetResult.DataBean bean = (InsertModelNetResult.DataBean) message;
            presenter.loadTemplateDetail(bean.getId() + "");
            //重新加载数据

        }
    }

    /**
     * 清空界面
     */
    private void resetForm() {

        // Clears the medicines from both the view and recipeTemp. The persisted main diagnosis is
        // overwritten with an empty string, so later reads do not restore the old one.
        uiView.clearMedicines();
        recipeTemp.getWriteList().clear();

        recipeTemp.setFuZhen(null);
        recipeTemp.setMainZhen(null);
        preferences.putString2("zhuyaozhenduan" + detailsResult.getData().getRegiNumber(), "").commit();
        uiView.getMainOutpatient().setText("");

        // After clearing the adapter, a blank row is added back so a new attached diagnosis can
        // still be entered.
        uiView.getAddAttachDiagnoseAdapter().clear();
        CommonSelectAndSearchModel newBean = new CommonSelectAndSearchModel();
        attachDiagnoses.add(newBean);
        uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
        uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();


    }

    /**
     * 刷新界面
     */
    private void refreshViews() {
        // Pushes recipeTemp into the view. Each attached diagnosis is marked read-only or editable
        // to match readOnly. A null or empty attached list is replaced by a single blank row, so
        // the list is never left without a row.
        if (recipeTemp != null) {

            if (recipeTemp.getWriteList() != null) {
                uiView.setData(recipeTemp.getWriteList());
            }
            if (recipeTemp.getMainZhen() != null) {
                uiView.getMainOutpatient().setText(recipeTemp.getMainZhen().diagnosisName);
            }
            if (recipeTemp.getFuZhen() != null) {
                if (recipeTemp.getFuZhen().size() != 0) {
                    attachDiagnoses = recipeTemp.getFuZhen();
                    for (int i = 0; i < attachDiagnoses.size(); i++) {
                        if (readOnly) {
                            attachDiagnoses.get(i).onlyRead = true;
                        } else {
                            attachDiagnoses.get(i).onlyRead = false;
                        }
                    }


                    uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                } else {
                    CommonSelectAndSearchModel newBean = new CommonSelectAndSearchModel();
                    attachDiagnoses.clear();
                    attachDiagnoses.add(newBean);
                    uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                }
            } else {
                CommonSelectAndSearchModel newBean = new CommonSelectAndSearchModel();
                attachDiagnoses.clear();
                attachDiagnoses.add(newBean);

                uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();

            }
        }
    }

    /**
     * 展示处方信息
     */
    @Override
    public void showRecipeDetail(CfRecipeDetailsNetResult result) {
        // The old write list is cleared before the mapper fills recipeTemp from the loaded recipe
        // and the visit record, and the object it returns becomes the new recipeTemp.
        recipeTemp.getWriteList().clear();
        recipeTemp = RecipeMapper.fromRecipeDetails(recipeTemp, result, detailsResult);
        refreshViews();

    }

    @Override
    public void showTemplateDetail(CfTemplateDetailsNetResult bean) {
        // Same flow as showRecipeDetail, but filled from a template; this runs after a template is
        // chosen or saved.
        recipeTemp.getWriteList().clear();
        recipeTemp = RecipeMapper.fromTemplateDetails(recipeTemp, bean);
        refreshViews();

    }

    /**
     * recipeTemp's write list is set to the list returned by the view, so it reflects the rows
     * shown at this moment.
     */
    private void syncWriteList() {
        List<MedicineModel> data = uiView.getData();
        recipeTemp.setWriteList(data);

    }

    /**
     * 保存处方
     */
    private void saveRecipe() {
        // The sync and the preference lookup run before validation. The checks then run in order:
        // no recipeTemp, no main diagnosis, no medicines. Unlike onCommit, only recipeTemp's main
        // diagnosis is checked, not the text field.
        syncWriteList();
        String zhuyaozhenduan = preferences.getString("zhuyaozhenduan" + detailsResult.getData().getRegiNumber());
        CommonSelectAndSearchModel model = new Gson().fromJson(zhuyaozhenduan, CommonSelectAndSearchModel.class);
        if (model != null) {
            recipeTemp.setMainZhen(model);
        }

        if (recipeTemp == null) {
            e.a("没有数据，无法保存");
        } else if (recipeTemp.getMainZhen() == null) {
            e.a("请填写主要诊断");
        } else if (recipeTemp.getWriteList().size() == 0) {
            e.a("请添加处方信息");
        } else {
            syncWriteList();
            RecipeCommitRequest request = RecipeMapper.toRecipeCommitRequest(recipeTemp, detailsResult);
            String redisKey = detailsResult.getCFdataBean() != null ? detailsResult.getCFdataBean().getRecipeRedisKey() : null;
            // The recipe is sent to the redis save with the registration number, and the key is
            // null for a recipe not yet stored.
            presenter.saveRecipeToRedis(request, detailsResult.getData().getRegiNumber(), redisKey);
        }
    }
}
