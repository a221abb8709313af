/*
 * Drives the screen for writing an outpatient test order. The `WaitDetailsNetResult` passed as
 * action data seeds it, `OutCheckDetailUiView` shows the form, and the order being edited is kept
 * in an `OutCheckTemp`. Button taps arrive through the view's `OutExamClickListener`; results from
 * picker screens arrive in `onDataMessage`; presenter results arrive in `showRecipeDetails` and
 * `showTemplateDetails`, which rebuild the `OutCheckTemp` through `OutCheckConverter` and redraw
 * it. The main diagnosis is also stored as JSON in the "PREFERENCE_HYKD" preferences under
 * "zhuyaozhenduan" plus `getRegiNumber()`, and save and commit read it back from there. `onInit`
 * relies on `uiView` and `waitDetails` having been set by `buildUiView`.
 */
package com.branodor.hospital.function.writecheck.outcheck;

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
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.templatemanager.CheckOrTestEvent;
import com.branodor.hospital.function.writecheck.addproject.AddProjectListActivity;
import com.branodor.hospital.function.writecheck.entity.OutCheckConverter;
import com.branodor.hospital.function.writecheck.entity.OutCheckTemp;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class OutCheckDetailActivity extends BaseTitleActivity implements OutCheckView {
    /**
     * Set just before the diagnosis search screen opens, so that `onDataMessage` knows whether the
     * returned model replaces the main diagnosis or one attached row.
     */
    private boolean selectingMain;

    private OutCheckDetailUiView uiView;

    private OutCheckPresenter presenter = new OutCheckPresenter();
    private OutCheckTemp examTemp;
    private PreferenceHelper preferences;
    private WaitDetailsNetResult waitDetails;
    /**
     * These three flags are copied from the `JyDataBean` in `onInit` and stay null for a new
     * order, so the read-only test fails and the clear text is shown.
     */
    private String statusCode;
    private String caDoctorState;
    private String state;

    /**
     * Working list of attached diagnoses. Before each edit it is reassigned to whatever the
     * adapter's `getList` returns, so the edits act on that list.
     */
    private List<CommonSelectAndSearchModel> attachDiagnoses = new ArrayList<>();

    private boolean readOnly = false;
    /**
     * Row of the attached-diagnosis list that opened the search; `onDataMessage` replaces the
     * entry at this index with the chosen model.
     */
    private int attachIndex;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * Returns the single presenter, wrapped as the array that `getPresenterArray` hands to the
     * base class.
     */
    protected OutCheckPresenter[] getPresenters() {
        return new OutCheckPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // A fresh `OutCheckTemp` is made each time the view is built, so nothing from an earlier
        // form carries over.
        examTemp=new OutCheckTemp();
        uiView=new OutCheckDetailUiView(this);
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        uiView.setOnOutExamClickListener(new OutCheckDetailUiView.OutExamClickListener() {
            @Override
            public void onSaveModelClick() {
                // Saving as a template needs at least one check item. The list is copied into
                // `examTemp` before the name dialog opens, and an empty name stops with a message
                // so that no request is sent.
                List<JyCheckItemListNetResult.DataBean> checkList = uiView.getCheckList();
                if (checkList == null || checkList.size() == 0) {
                    e.a("请至少添加一个项目");
                    return;
                }
                //把当前的检验项目加入到模板中
                examTemp.setCheckList(checkList);
                new SimpleInputDialog(getActivity())
                        .setTitle("存为模版")
                        .setHint("请输入模版名称")
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String text) {
                                if (TextUtils.isEmpty(text)) {
                                    e.a("请输入模板名称");
                                    return;
                                }
                                // `OutCheckConverter` turns the entered name and the current
                                // `examTemp` into the request, which the presenter then sends.
                                JySaveModelNetRequest request = OutCheckConverter.buildSaveModelRequest(text, examTemp, null);
                                presenter.saveTestTemplate(request);

                            }
                        })
                        .show();

            }

            @Override
            public void onCommitClick() {
                // The redis key exists only for an order that was already saved; for a new order
                // it stays null and is passed on as null.
                String checkRedisKey = null;
                if (waitDetails.getJyDataBean() != null) {
                    checkRedisKey = waitDetails.getJyDataBean().getCheckRedisKey();
                }
                // The main diagnosis is read back from preferences, not from the view. `Gson`
                // returns null for a missing or empty string, and in that case `examTemp` keeps
                // whatever main diagnosis it already had.
                String json = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectAndSearchModel mainDiag = new Gson().fromJson(json, CommonSelectAndSearchModel.class);
                if (mainDiag != null) {
                    examTemp.setMainZhen(mainDiag);
                }
                List<JyCheckItemListNetResult.DataBean> checkList = uiView.getCheckList();
                if (checkList == null || checkList.size() == 0) {
                    e.a("请至少添加一个项目");
                    return;
                }
                examTemp.setCheckList(checkList);
                JyUploadNetRequest request = OutCheckConverter.buildUploadRequest(examTemp, waitDetails);
                // A commit sends the full upload request to `addCheck` together with the redis
                // key.
                presenter.addCheck(request,checkRedisKey, true);
            }

            @Override
            public void onSaveClick() {
                // Same steps as commit, except that the test number built by the converter is
                // overwritten with an empty string and the request goes to `saveCheck`.
                String json = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectAndSearchModel mainDiag = new Gson().fromJson(json, CommonSelectAndSearchModel.class);
                if (mainDiag != null) {
                    examTemp.setMainZhen(mainDiag);
                }
                List<JyCheckItemListNetResult.DataBean> checkList = uiView.getCheckList();
                if (checkList == null || checkList.size() == 0) {
                    e.a("请至少添加一个项目");
                    return;
                }
                examTemp.setCheckList(checkList);
                JyUploadNetRequest request = OutCheckConverter.buildUploadRequest(examTemp, waitDetails);
                request.setTestNo("");
                String checkRedisKey = null;
                if (waitDetails.getJyDataBean() != null) {
                    checkRedisKey = waitDetails.getJyDataBean().getCheckRedisKey();
                }
                presenter.saveCheck(request, checkRedisKey);
            }

            @Override
            public void onSelectMainDiagnose(boolean selectMain) {
                // Only records which kind of diagnosis is wanted; the pick itself comes back later
                // through `onDataMessage`.
                selectingMain = selectMain;
                CommonSelectAndSearchIntentObj obj = CommonSelectAndSearchIntentObj.createKjyd();
                CommonSelectAndSearchActivity.toThisActivity(getActivity(),
                        CommonSelectAndSearchActivity.class, obj);
            }

            @Override
            public void onAddProjectClick() {
                // Each item picked in `AddProjectListActivity` is expected back as a
                // `JyCheckItemListNetResult.DataBean` in `onDataMessage`, where it is appended to
                // the check list.
                CheckOrTestEvent event = new CheckOrTestEvent();
                event.setFrom("write");
                event.setType("TEST");
                AddProjectListActivity.toThisActivity(getActivity(), AddProjectListActivity.class, event);

            }

            @Override
            public void onAttachDiagnoseDelete(CommonSelectAndSearchModel model, int position) {
                // Points `examTemp`'s attached list at the adapter's list. The model is then
                // removed by `List.remove(Object)`, which drops the first equal element, from both
                // lists before the view is redrawn.
                attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                examTemp.setFuZhen(attachDiagnoses);
                //更新examTemp
                examTemp.getFuZhen().remove(model);
                //更新界面
                uiView.getAddAttachDiagnoseAdapter().remove(model);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSelectAttachDiagnose(boolean selectMain, int position) {
                // `selectMain` arrives as false from the view's row click. Storing the tapped
                // position lets `onDataMessage` replace that exact row.
                attachIndex = position;
                selectingMain = selectMain;
                CommonSelectAndSearchIntentObj obj = CommonSelectAndSearchIntentObj.createKjyd();
                CommonSelectAndSearchActivity.toThisActivity(getActivity(),
                        CommonSelectAndSearchActivity.class, obj);
            }
        });
        return uiView;

    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("开检验单");
        // Must be set here, before any click handler or `onDataMessage` reads or writes the stored
        // main diagnosis.
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");

        // An existing order copies its state flags and asks the presenter to load its details by
        // clinic number, test number and redis key.
        if (waitDetails != null && waitDetails.getJyDataBean() != null) {
            caDoctorState = waitDetails.getJyDataBean().getCaDoctorState();
            statusCode = waitDetails.getJyDataBean().getStatusCode();
            state = waitDetails.getJyDataBean().getState();
            presenter.loadCheckDetail(waitDetails.getJyDataBean().getClinicNo(), waitDetails.getJyDataBean().getTestNo(), waitDetails.getJyDataBean().getCheckRedisKey());
        } else {
            // A new order seeds the attached list with one empty model, so the form shows a blank
            // row that can be tapped to pick an attached diagnosis.
            if (waitDetails != null) {
                CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
                attachDiagnoses.add(model);
                uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }
        }
        // `caDoctorState` "1" together with `state` "0" makes the form read-only. The flag is also
        // set on `waitDetails` because the view reads it from there, and a 60x60 signature icon
        // becomes the right-hand view.
        if ("1".equals(caDoctorState) && "0".equals(state)) {
            //只读，并显示签名图标
            waitDetails.setReadOnly(true);
            readOnly = true;
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            setRightView(imageView, new FrameLayout.LayoutParams(60, 60));
        } else {
            // Otherwise the clear text is shown unless `statusCode` is "2", "3" or "4"; for a new
            // order `statusCode` is null, so it appears.
            if (!"2".equals(statusCode) && !"3".equals(statusCode) && !"4".equals(statusCode)) {
                setRightText("清空");
            }
        }
        // Called after the read-only flag is set, so the view hides the edit controls based on the
        // final value.
        uiView.setClinicDetail(waitDetails);

    }

    @Override
    public void onDataMessage(Object o) {
        super.onDataMessage(o);
        // Dispatches by type. A check item is appended to the list; a diagnosis model updates the
        // main or an attached diagnosis; an `InsertModelNetResult.DataBean` has its id, as a
        // string, passed to `loadTemplateDetail`.
        if (o instanceof JyCheckItemListNetResult.DataBean) {
            JyCheckItemListNetResult.DataBean dataBean = (JyCheckItemListNetResult.DataBean) o;
            uiView.addCheckItem(dataBean);
        } else if (o instanceof CommonSelectAndSearchModel) {
            //选择的诊断
            CommonSelectAndSearchModel model = (CommonSelectAndSearchModel) o;
            if (selectingMain) {
                uiView.setMainOutPatient(model);
                examTemp.setMainZhen(model);
                // Persisted under the same key that save and commit read, so the choice survives a
                // rebuild of `examTemp`.
                preferences.putString2("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(), new Gson().toJson(model)).commit();
            } else {
                //选中的附加诊断，检查是否和已有附加诊断重复
                if (!uiView.hasDuplicateAttach(model)) {
                    attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                    attachDiagnoses.remove(attachIndex);
                    attachDiagnoses.add(attachIndex, model);
                    uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                    examTemp.setFuZhen(attachDiagnoses);
                } else {
                    e.a("不能选择重复的附加诊断");
                }
            }

        } else if (o instanceof InsertModelNetResult.DataBean) {
            InsertModelNetResult.DataBean dataBean = (InsertModelNetResult.DataBean) o;
            presenter.loadTemplateDetail(dataBean.getId() + "");
        }
    }

    @Override
    protected void onRightViewClick() {
        super.onRightViewClick();
        if (waitDetails.getJyDataBean() != null) {
            // The signature can only be shown for an order that already has a `JyDataBean` holding
            // a test number.
            presenter.viewSignature("TEST", waitDetails.getJyDataBean().getTestNo());
        }
    }


    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        clearForm();
    }

    private void clearForm() {
        //清空所有界面数据
        examTemp.setCheckList(null);
        examTemp.setFuZhen(null);
        examTemp.setMainZhen(null);
        if (waitDetails != null) {
            preferences.putString2("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(), "").commit();
        }
        //刷新显示
        refreshExamDetail();
        uiView.getAddAttachDiagnoseAdapter().clear();
        CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
        attachDiagnoses.add(model);
        uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
        uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
    }

    private void refreshExamDetail() {
        if (examTemp != null) {
            uiView.setExamDetail(examTemp);
        }
    }

    @Override
    public void showRecipeDetails(JyRecipeDetailsNetResult recipeDetails) {
        // The order is rebuilt from the loaded recipe plus `waitDetails`, then the whole form is
        // redrawn.
        examTemp = OutCheckConverter.fillFromRecipe(examTemp, recipeDetails, waitDetails);
        refreshExamDetail();
    }

    @Override
    public void showTemplateDetails(JyTemplateDetailsNetResult templateDetails) {
        // Only the check list is filled from the chosen template; the diagnoses already in
        // `examTemp` are passed to the converter unchanged.
        examTemp = OutCheckConverter.fillCheckListFromTemplate(examTemp, templateDetails);
        refreshExamDetail();

    }


}
