/*
 * Hosts the screen for writing one of three order kinds for the visit carried in the intent's
 * WaitDetailsNetResult; DiagnoseDataLoader routes each step to the ChuFang, JianCha or JianYan
 * callback. createUiView builds the PrescriptionHolder draft and the view, wires the view's
 * listener, and asks the RecipeActionHandler presenter to load any existing order. The presenter
 * answers through the apply* methods, which rebuild the draft via PrescriptionRequestFactory and
 * push it back to the screen with refreshUi. Save, template and submit actions copy the view's
 * rows into the draft, validate, build a request with the factory and hand it to the presenter.
 * The main diagnosis is also kept in PreferenceStore under a key built from the registration
 * number, and the submit, add and save paths reload it from there.
 */
package com.branodor.hospital.function.writerx.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.util.PreferenceStore;
import com.branodor.hospital.base.widget.dialog.InputDialog;
import com.branodor.hospital.common.net.requestbody.CfSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.WriteRxAddRecipeNetRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writechecklist.addchecklist.AddChecklistActivity;
import com.branodor.hospital.function.writechecklist.addchecklist.AddChecklistIntentObj;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddedMedicine;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.function.writerx.model.DrugInfo;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

/**
 * 开处方：主界面
 */

public class WriteRxMainActivity extends BaseTitleActivity implements WriteRxMainView {

    /**
     * Working copy of the order being edited; the apply* methods reassign this field, so code must
     * read the field each time rather than keep an earlier reference.
     */
    private PrescriptionHolder draft;
    /**
     * Assigned only in initView, so the listener callbacks, onReset and the onResult paths that
     * read or write preferences need initView to have run first.
     */
    private PreferenceStore preferences;
    /**
     * Single presenter instance, also returned by createPresenters, so loads, saves, submits and
     * releases all go through the same object that the base class receives.
     */
    private RecipeActionHandler presenter = new RecipeActionHandler();
    private WriteRxMainUiView uiView;
    /**
     * Visit data taken from the intent in createUiView. Its diagnose type decides which of the
     * three callbacks every dispatch takes. Its CF, Jc or Jy bean, when present, identifies an
     * existing order to load, save against or release.
     */
    private WaitDetailsNetResult waitDetails;
    /**
     * Set by onSelectOutpatient; decides whether the next CommonSelectItem result fills the main
     * diagnosis, which is also written to preferences, or the attached one.
     */
    private boolean persistDiagnose = false;
    /**
     * Set to true on diagnosis selection, on opening a picker and on applying a template. Nothing
     * in this class sets it back to false, and hasUnsavedChanges ORs it with the view's own
     * modified flag.
     */
    private boolean dataChanged = false;
    /**
     * Copied from the existing order's bean in createUiView and read in initView, where the value
     * "1" switches the screen to read-only.
     */
    private String caDoctorState;

    @Override
    protected MvpPresenter[] getPresenters() {
        return createPresenters();
    }

    /**
     * Returns a one-element array holding the presenter field, so the base class works with the
     * same instance this activity calls directly.
     */
    protected RecipeActionHandler[] createPresenters() {
        return new RecipeActionHandler[]{presenter};
    }


    @Override
    protected ActivityView createUiView() {
        // The draft must exist before the listener is attached, because every callback
        // dereferences it.
        draft = new PrescriptionHolder();
        uiView = new WriteRxMainUiView(this);
        uiView.setListener(new WriteRxMainUiView.Listener() {
            @Override
            public void onSaveModel() {
                // Rows are copied from the view first, so the empty check below looks at what is
                // on screen rather than at a stale draft.
                syncDataToDraft();
                if (draft == null || draft.getItems().size() == 0) {
                    com.blankj.utilcode.util.e.a("当前没有模版");
                    return;
                }
                InputDialog inputModelNameDialog = new InputDialog(getActivity());
                inputModelNameDialog
                        .withTitle("存为模版")
                        .withHint("请输入模版名称")
                        .setOnInputListener(new InputDialog.InputListener() {
                            @Override
                            public void onInput(String name) {
                                // The entered name goes into the template request for the active
                                // type. Only the JianCha path copies the five text fields from the
                                // view into the draft and requires the value from getZhuSuMessage
                                // to be non-empty before it sends anything.
                                DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                                    @Override
                                    public void onChuFang() {
                                        CfSaveModelNetRequest request = PrescriptionRequestFactory.createCfSaveModel(name, draft, waitDetails);
                                        presenter.saveModel(request);
                                    }

                                    @Override
                                    public void onJianCha() {
                                        draft.getJianChaMessage().setZhuSu(uiView.getZhuSuMessage());
                                        draft.getJianChaMessage().setXianBingShi(uiView.getXianBingShi());
                                        draft.getJianChaMessage().setTiGeJianCha(uiView.getTiGeJianCha());
                                        draft.getJianChaMessage().setJianChaMuDi(uiView.getJianChaMuDi());
                                        draft.getJianChaMessage().setFuJiaShuoMing(uiView.getFuJiaShuoMing());
                                        if (TextUtils.isEmpty(uiView.getZhuSuMessage())) {
                                            com.blankj.utilcode.util.e.a("请输入主诉");
                                        } else {
                                            JcSaveModelNetRequest request = PrescriptionRequestFactory.createJcSaveModel(name, draft, waitDetails);
                                            presenter.saveModel(request);
                                        }
                                    }

                                    @Override
                                    public void onJianYan() {
                                        JySaveModelNetRequest request = PrescriptionRequestFactory.createJySaveModel(name, draft, waitDetails);
                                        presenter.saveModel(request);
                                    }
                                });
                            }
                        }).show();

            }

            @Override
            public void onSubmit() {
                // Reloads the main diagnosis stored for this registration number, e.g. key
                // "zhuyaozhenduan" + "R100". A non-null parse result replaces the draft's main
                // diagnosis; otherwise the draft keeps its current value.
                String json = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectItem item = new Gson().fromJson(json, CommonSelectItem.class);
                if (item != null) {
                    draft.setMainDiagnose(item);
                }
                // Both the draft's diagnosis and the on-screen main diagnosis text must be
                // present; having only one of them is refused.
                if (draft.getMainDiagnose() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText())) {
                    com.blankj.utilcode.util.e.a("请输入主要诊断");
                    return;
                }
                // Rows are read from the view, not the draft, because the draft is only synced
                // after validation passes.
                List<RxItem> items = uiView.getData();
                if (items == null || items.size() == 0) {
                    // Switches on waitDetails' type while the dispatch below uses the draft's;
                    // createUiView copies the same value into both. If no case matches, no message
                    // is produced but the method still returns.
                    switch (waitDetails.getDiagnoseType()) {
                        case ChuFang:
                            com.blankj.utilcode.util.e.a("请添加至少一副处方药品");
                            break;
                        case JianYan:
                            com.blankj.utilcode.util.e.a("请添加至少一项检验项目");
                            break;
                        case JianCha:
                            com.blankj.utilcode.util.e.a("请添加至少一项检查项目");
                            break;
                    }
                    return;
                }
                syncDataToDraft();
                DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onChuFang() {
                        // The redis key stays null for a new order and comes from the existing
                        // order's bean when one was opened; every submit and save branch repeats
                        // this pattern.
                        String redisKey = null;

                        if (waitDetails.getCFdataBean() != null)
                            redisKey = waitDetails.getCFdataBean().getRecipeRedisKey();
                        WriteRxAddRecipeNetRequest request = PrescriptionRequestFactory.createAddRecipe(draft, uiView.getData(), waitDetails);
                        presenter.submitRecipe(request, redisKey, true);
                    }

                    @Override
                    public void onJianCha() {
                        // The five text fields are copied into the draft before the empty check,
                        // so the draft holds them even when the submission is refused.
                        draft.getJianChaMessage().setZhuSu(uiView.getZhuSuMessage());
                        draft.getJianChaMessage().setXianBingShi(uiView.getXianBingShi());
                        draft.getJianChaMessage().setTiGeJianCha(uiView.getTiGeJianCha());
                        draft.getJianChaMessage().setJianChaMuDi(uiView.getJianChaMuDi());
                        draft.getJianChaMessage().setFuJiaShuoMing(uiView.getFuJiaShuoMing());
                        String redisKey = null;
                        if (waitDetails.getJcDataBen() != null)
                            redisKey = waitDetails.getJcDataBen().getExamineRedisKey();
                        if (TextUtils.isEmpty(uiView.getZhuSuMessage())) {
                            com.blankj.utilcode.util.e.a("请输入主诉");
                        } else {
                            JcUploadNetRequest jcUploadNetRequest = PrescriptionRequestFactory.createJcUpload(draft, waitDetails);
                            // The JianCha and JianYan submits both go through submitUpload with
                            // their own request type and key, while ChuFang uses submitRecipe.
                            presenter.submitUpload(jcUploadNetRequest, redisKey, true);
                        }
                    }

                    @Override
                    public void onJianYan() {
                        String redisKey = null;
                        if (waitDetails.getJyDataBean() != null)
                            redisKey = waitDetails.getJyDataBean().getCheckRedisKey();
                        JyUploadNetRequest jyUploadNetRequest = PrescriptionRequestFactory.createJyUpload(draft, waitDetails);
                        presenter.submitUpload(jyUploadNetRequest, redisKey, true);
                    }
                });
            }

            @Override
            public void onSave() {
                saveDraft();
            }

            @Override
            public void onSelectOutpatient(boolean selected) {
                // Marks the form as changed and records which diagnosis slot the coming selection
                // fills; onResult reads the flag when that selection comes back.
                dataChanged = true;
                persistDiagnose = selected;
            }

            @Override
            public void onAddMedicine() {
                // Counts as a change as soon as the picker is requested, even if nothing is added
                // afterwards.
                dataChanged = true;
                String json = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectItem item = new Gson().fromJson(json, CommonSelectItem.class);
                if (item != null) {
                    draft.setMainDiagnose(item);
                }
                // Adding entries requires a main diagnosis first, checked the same way as in
                // onSubmit but with its own prompt.
                if (draft.getMainDiagnose() == null || TextUtils.isEmpty(uiView.getMainOutpatient().getText())) {
                    com.blankj.utilcode.util.e.a("请先填写主要诊断");
                    return;
                }

                DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onChuFang() {
                        // Each type opens its own picker; the chosen entry comes back through
                        // onResult as an AddedMedicine or a CheckItem.
                        launchActivity(AddMedicineActivity.class);
                    }

                    @Override
                    public void onJianCha() {
                        AddChecklistActivity.launch(getActivity(), AddChecklistActivity.class,
                                new AddChecklistIntentObj(DiagnoseType.JianCha));
                    }

                    @Override
                    public void onJianYan() {
                        AddChecklistActivity.launch(getActivity(), AddChecklistActivity.class,
                                new AddChecklistIntentObj(DiagnoseType.JianYan));
                    }
                });
            }
        });
        // The cast expects the intent to carry a WaitDetailsNetResult. Its diagnose type is copied
        // into the draft, and its JianCha message, when present, replaces the draft's own.
        waitDetails = (WaitDetailsNetResult) getIntentData();
        presenter.setWaitDetails(waitDetails);
        draft.setDiagnoseType(waitDetails.getDiagnoseType());
        if (waitDetails.getJianChaMessage() != null) {
            draft.setJianChaMessage(waitDetails.getJianChaMessage());
        }

        //加载已开单据详情
        DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                // Only an opened existing order has a bean. For a new order nothing is loaded and
                // caDoctorState stays null, so initView takes the non-read-only branch.
                if (waitDetails.getCFdataBean() != null) {
                    caDoctorState = waitDetails.getCFdataBean().getCaDoctorState();
                    presenter.loadCfRecipe(waitDetails.getData().getRegiNumber(), waitDetails.getCFdataBean().getId(),
                            waitDetails.getCFdataBean().getRecipeRedisKey());
                }
            }

            @Override
            public void onJianCha() {
                if (waitDetails.getJcDataBen() != null) {
                    caDoctorState = waitDetails.getJcDataBen().getCaDoctorState();
                    presenter.loadJcRecipe(waitDetails.getData().getRegiNumber(),
                            waitDetails.getJcDataBen().getExamNo(),
                            waitDetails.getJcDataBen().getExamineRedisKey());
                }
            }

            @Override
            public void onJianYan() {
                if (waitDetails.getJyDataBean() != null) {
                    caDoctorState = waitDetails.getJyDataBean().getCaDoctorState();
                    presenter.loadJyRecipe(waitDetails.getData().getRegiNumber(),
                            waitDetails.getJyDataBean().getTestNo(),
                            waitDetails.getJyDataBean().getCheckRedisKey());
                }
            }
        });

        return uiView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reads waitDetails and caDoctorState, which are set in createUiView, so that method must
        // run before this one.
        DiagnoseDataLoader.dispatch(waitDetails.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                setTitleText("开具处方");
            }

            @Override
            public void onJianCha() {
                setTitleText("开检查单");
            }

            @Override
            public void onJianYan() {
                setTitleText("开检验单");
            }
        });
        // Store used by every read and write of the main diagnosis key in this class.
        preferences = PreferenceStore.getInstance("PREFERENCE_HYKD");
        // Only the exact string "1" marks the order as read-only. The flag is set on waitDetails
        // before bindDetails, so the view binds in that mode, and a 60 by 60 signature image takes
        // the place of the right-side text.
        if ("1".equals(caDoctorState)) {
            waitDetails.setReadOnly(true);
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            addRightView(imageView, new FrameLayout.LayoutParams(60, 60));
        } else {
            setRightText("清空");
        }
        uiView.bindDetails(waitDetails);
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Resetting goes through clearForm, so the stored main diagnosis for this registration
        // number is wiped along with the screen and the draft.
        clearForm();
    }

    @Override
    protected void releaseRemoteData() {
        super.releaseRemoteData();
        // Sends the existing order's identifier to the presenter for the active type: the recipe
        // id for ChuFang, the exam number with TYPE_JC, or the test number with TYPE_JY. A new
        // order has no bean and sends nothing.
        DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                if (waitDetails.getCFdataBean() != null)
                    presenter.releaseRecipe(waitDetails.getCFdataBean().getRecipeId());
            }

            @Override
            public void onJianCha() {
                if (waitDetails.getJcDataBen() != null)
                    presenter.releaseItem(RecipeActionHandler.TYPE_JC, waitDetails.getJcDataBen().getExamNo());
            }

            @Override
            public void onJianYan() {
                if (waitDetails.getJyDataBean() != null)
                    presenter.releaseItem(RecipeActionHandler.TYPE_JY, waitDetails.getJyDataBean().getTestNo());
            }
        });
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // Results come back from the pickers and dialogs this screen opens, and are told apart by
        // their class.
        if (result instanceof AddedMedicine) {
            // Caps the rows at five before any object is built: with five rows already present,
            // the sixth medicine is refused.
            if (uiView.getData().size() == 5) {
                com.blankj.utilcode.util.e.a("最多只可以添加5副药");
                return;
            }
            AddedMedicine medicine = (AddedMedicine) result;
            DrugInfo drugInfo = new DrugInfo();
            drugInfo.setMedicine(medicine);
            RxItem rxItem = new RxItem();
            rxItem.setDiagnoseType(waitDetails.getDiagnoseType());
            rxItem.setDrugInfo(drugInfo);
            // Duplicate detection relies on RxItem's equals, so that method decides what counts as
            // the same medicine.
            if (uiView.getData().contains(rxItem)) {
                com.blankj.utilcode.util.e.a("不可以添加重复的药品");
                return;
            }
            uiView.addItem(rxItem);
            // The draft is resynced right after the view changes, so later checks that read the
            // draft see the new row.
            syncDataToDraft();
        } else if (result instanceof InsertModelNetResult.DataBean) {
            dataChanged = true;
            InsertModelNetResult.DataBean bean = (InsertModelNetResult.DataBean) result;
            // The template type string picks the loader: RECIPE, TEST and EXAM map to the Cf, Jy
            // and Jc loaders, and any other value is ignored. The id is converted to its string
            // form by concatenation before it is passed on.
            if (bean.getTemplateType().equals("RECIPE")) {
                presenter.loadCfTemplate(bean.getId() + "");
            } else if (bean.getTemplateType().equals("TEST")) {
                presenter.loadJyTemplate(bean.getId() + "");
            } else if (bean.getTemplateType().equals("EXAM")) {
                presenter.loadJcTemplate(bean.getId() + "");
            }

        } else if (result instanceof CommonSelectItem) {
            CommonSelectItem item = (CommonSelectItem) result;
            // The view shows the chosen diagnosis in either case. Only the main slot is also
            // written to preferences as JSON, which the submit, add and save paths later read
            // back.
            uiView.setCurrentDiagnose(item.diagnose);
            if (persistDiagnose) {
                draft.setMainDiagnose(item);
                preferences.put("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(),
                        new Gson().toJson(item)).apply();
            } else {
                draft.setAttachDiagnose(item);
            }
        } else if (result instanceof CheckItem) {
            // Check items are added without the five-row cap and the duplicate check used for
            // medicines; a ChuFang screen ignores them.
            DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                @Override
                public void onChuFang() {

                }

                @Override
                public void onJianCha() {
                    CheckItem checkItem = (CheckItem) result;
                    RxItem rxItem = new RxItem();
                    rxItem.setDiagnoseType(waitDetails.getDiagnoseType());
                    rxItem.setCheckItem(checkItem);
                    uiView.addItem(rxItem);
                    syncDataToDraft();
                }

                @Override
                public void onJianYan() {
                    CheckItem checkItem = (CheckItem) result;
                    RxItem rxItem = new RxItem();
                    rxItem.setDiagnoseType(waitDetails.getDiagnoseType());
                    rxItem.setCheckItem(checkItem);
                    uiView.addItem(rxItem);
                    syncDataToDraft();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the draft's item list with whatever the view returns. Callers run it before reading
     * draft.getItems(), so the draft matches the screen.
     */
    private void syncDataToDraft() {
        List<RxItem> data = uiView.getData();
        draft.setItems(data);
    }

    /**
     * Clears the view, the draft items, both diagnoses, the stored "zhuyaozhenduan" preference and
     * the examination text fields.
     */
    private void clearForm() {
        uiView.clearData();
        draft.getItems().clear();
        draft.setAttachDiagnose(null);
        draft.setMainDiagnose((CommonSelectItem) null);
        preferences.put("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(), "").apply();
        uiView.getMainOutpatient().setText("");
        uiView.getAttchOutpatient().setText("");
        if(draft.getJianChaMessage() != null) {
            draft.getJianChaMessage().setFuJiaShuoMing(null);
            draft.getJianChaMessage().setJianChaMuDi(null);
            draft.getJianChaMessage().setTiGeJianCha(null);
            draft.getJianChaMessage().setXianBingShi(null);
            draft.getJianChaMessage().setZhuSu(null);
        }
        uiView.clearInputs();
    }


    /**
     * Pushes the draft back into the view. Each text field is only overwritten when the draft has
     * a non-empty value, so empty fields in the draft leave whatever is already on screen.
     */
    private void refreshUi() {
        if (draft != null) {
            if (draft.getItems() != null) {
                uiView.setData(draft.getItems());
            }
            if (draft.getMainDiagnose() != null) {
                uiView.getMainOutpatient().setText(draft.getMainDiagnose().name);
            }
            if (draft.getAttachDiagnose() != null) {
                uiView.getAttchOutpatient().setText(draft.getAttachDiagnose().name);
            }
            if (draft.getJianChaMessage() != null) {
                if (!TextUtils.isEmpty(draft.getJianChaMessage().getZhuSu())) {
                    uiView.setZhuSuMessage(draft.getJianChaMessage().getZhuSu());
                }
                if (!TextUtils.isEmpty(draft.getJianChaMessage().getXianBingShi())) {
                    uiView.setXianBingShi(draft.getJianChaMessage().getXianBingShi());
                }
                if (!TextUtils.isEmpty(draft.getJianChaMessage().getTiGeJianCha())) {
                    uiView.setTiGeJianCha(draft.getJianChaMessage().getTiGeJianCha());
                }
                if (!TextUtils.isEmpty(draft.getJianChaMessage().getJianChaMuDi())) {
                    uiView.setJianChaMuDi(draft.getJianChaMessage().getJianChaMuDi());
                }
                if (!TextUtils.isEmpty(draft.getJianChaMessage().getFuJiaShuoMing())) {
                    uiView.setFuJiaShuoMing(draft.getJianChaMessage().getFuJiaShuoMing());
                }
            }

        }
    }

    /**
     * Templates replace the current rows: the items are cleared before fromTemplate merges the
     * template into the draft. The two other template methods below follow the same steps for
     * their types.
     */
    @Override
    public void applyCfTemplate(CfTemplateDetailsNetResult result) {
        draft.getItems().clear();
        draft = PrescriptionRequestFactory.fromTemplate(draft, result, waitDetails);
        refreshUi();
    }

    @Override
    public void applyJyTemplate(JyTemplateDetailsNetResult result) {
        draft.getItems().clear();
        draft = PrescriptionRequestFactory.fromTemplate(draft, result, waitDetails);
        refreshUi();
    }

    @Override
    public void applyJcTemplate(JcTemplateDetailsNetResult result) {
        draft.getItems().clear();
        draft = PrescriptionRequestFactory.fromTemplate(draft, result, waitDetails);
        refreshUi();
    }

    /**
     * Existing orders are merged without first clearing the items, so fromRecipe decides what
     * happens to rows already in the draft.
     */
    @Override
    public void applyCfRecipe(CfRecipeDetailsNetResult result) {
        draft = PrescriptionRequestFactory.fromRecipe(draft, result, waitDetails);
        refreshUi();
    }

    @Override
    public void applyJyRecipe(JyRecipeDetailsNetResult result) {
        draft = PrescriptionRequestFactory.fromRecipe(draft, result, waitDetails);
        refreshUi();
    }

    @Override
    public void applyJcRecipe(JcRecipeDetailsNetResult result) {
        draft = PrescriptionRequestFactory.fromRecipe(draft, result, waitDetails);
        refreshUi();
    }

    /**
     * True when any action has set dataChanged, or when the view reports edits of its own.
     */
    private boolean hasUnsavedChanges() {
        return dataChanged || uiView.isModified();
    }

    /**
     * Checks run in this order: sync the rows, reload the stored main diagnosis, then require a
     * main diagnosis, at least one row and some change. Each failed check passes its prompt to e.a
     * and returns before any request is built.
     */
    private void saveDraft() {
        syncDataToDraft();
        String json = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
        CommonSelectItem item = new Gson().fromJson(json, CommonSelectItem.class);
        if (item != null) {
            draft.setMainDiagnose(item);
        }
        if (draft == null) {
            com.blankj.utilcode.util.e.a("没有数据，无法保存");
            return;
        }

        if (draft.getMainDiagnose() == null) {
            com.blankj.utilcode.util.e.a("请填写主要诊断");
            return;
        }
        // The prompt for missing rows depends on the active type.
        if (draft.getItems().size() == 0) {
            DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                @Override
                public void onChuFang() {
                    com.blankj.utilcode.util.e.a("请添加处方信息");
                }

                @Override
                public void onJianCha() {
                    com.blankj.utilcode.util.e.a("请添加检查信息");
                }

                @Override
                public void onJianYan() {
                    com.blankj.utilcode.util.e.a("请添加检验信息");
                }
            });
            return;
        }
        if (!hasUnsavedChanges()) {
            com.blankj.utilcode.util.e.a("没有变更数据，不需要保存");
            return;
        }
        // Unlike submit, the ChuFang save also passes the registration number, and the JianCha and
        // JianYan saves go through saveUpload, which takes no boolean flag.
        DiagnoseDataLoader.dispatch(draft.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                WriteRxAddRecipeNetRequest request = PrescriptionRequestFactory.createAddRecipe(draft, uiView.getData(), waitDetails);
                String recipeRedisKey = null;
                if (waitDetails.getCFdataBean() != null)
                    recipeRedisKey = waitDetails.getCFdataBean().getRecipeRedisKey();
                presenter.saveRecipe(request, waitDetails.getData().getRegiNumber(), recipeRedisKey);
            }

            @Override
            public void onJianCha() {
                // Same five-field copy and required-field check as in the submit path, so the
                // draft holds the text even when the save is refused.
                draft.getJianChaMessage().setZhuSu(uiView.getZhuSuMessage());
                draft.getJianChaMessage().setXianBingShi(uiView.getXianBingShi());
                draft.getJianChaMessage().setTiGeJianCha(uiView.getTiGeJianCha());
                draft.getJianChaMessage().setJianChaMuDi(uiView.getJianChaMuDi());
                draft.getJianChaMessage().setFuJiaShuoMing(uiView.getFuJiaShuoMing());
                if (TextUtils.isEmpty(uiView.getZhuSuMessage())) {
                    com.blankj.utilcode.util.e.a("请输入主诉");
                } else {
                    JcUploadNetRequest request = PrescriptionRequestFactory.createJcUpload(draft, waitDetails);
                    String redisKey = null;
                    if (waitDetails.getJcDataBen() != null)
                        redisKey = waitDetails.getJcDataBen().getExamineRedisKey();
                    presenter.saveUpload(request, redisKey);
                }
            }

            @Override
            public void onJianYan() {
                JyUploadNetRequest request = PrescriptionRequestFactory.createJyUpload(draft, waitDetails);
                String redisKey = null;
                if (waitDetails.getJyDataBean() != null)
                    redisKey = waitDetails.getJyDataBean().getCheckRedisKey();
                presenter.saveUpload(request, redisKey);
            }
        });
    }
}
