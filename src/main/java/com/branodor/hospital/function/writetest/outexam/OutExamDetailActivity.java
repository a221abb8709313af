/*
 * Drives a screen for writing an outpatient exam order. It builds an OutExamTemp from the
 * WaitDetailsNetResult passed in as action data. Exam items and diagnoses are picked in other
 * activities and come back through onDataMessage, which routes them by type into the UI view and
 * the shared outExamTemp. The main diagnosis is also stored as JSON in preferences under a key
 * built from the registration number, and the confirm and save-as-new handlers read it back from
 * there. When the passed data holds a JcDataBen, an existing order is loaded, and its state
 * strings decide between a read-only signature icon and a clear action.
 */
package com.branodor.hospital.function.writetest.outexam;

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
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.templatemanager.CheckOrTestEvent;
import com.branodor.hospital.function.writetest.addexam.AddExamListActivity;
import com.branodor.hospital.function.writetest.entity.ExamRequestMapper;
import com.branodor.hospital.function.writetest.entity.OutExamTemp;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊开检查单
 */

public class OutExamDetailActivity extends BaseTitleActivity implements OutExamView {

    /**
     * Created together with the activity, so getPresenters and every click handler use this same
     * instance.
     */
    private OutExamPresenter presenter = new OutExamPresenter();
    private OutExamDetailUiView uiView;
    /**
     * Shared working copy of the order. fillExamTemp and the ExamRequestMapper fill methods
     * reassign it from their return value, so read the field after those calls rather than keeping
     * an earlier reference.
     */
    private OutExamTemp outExamTemp;
    private WaitDetailsNetResult waitDetails;
    private PreferenceHelper preferences;
    /**
     * These three are copied from JcDataBen in onInit and stay null for a new order. The later
     * comparisons therefore call equals on the literal, never on these fields.
     */
    private String caDoctorState;
    private String statusCode;
    private String state;

    private boolean selectingMainDiagnosis;//是否在选择主要诊断
    private int attachIndex;//附加诊断的索引
    /**
     * Backing list for the attached-diagnosis rows. A new order starts with one empty model, and a
     * selection replaces the row at attachIndex instead of appending.
     */
    private List<CommonSelectAndSearchModel> attachDiagnoses = new ArrayList<>();
    /**
     * Set in onInit for a signed order; refreshDetailView copies it onto the onlyRead flag of each
     * attached diagnosis.
     */
    private boolean readOnly = false;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * Builds a new one-element array on each call, wrapping the single presenter.
     */
    protected OutExamPresenter[] getPresenters() {
        return new OutExamPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        outExamTemp = new OutExamTemp();
        // The action data must be a WaitDetailsNetResult; the next line dereferences it without a
        // null check.
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        // Prefills the five text fields from the earlier exam message when one exists; otherwise
        // they keep the OutExamTemp defaults.
        if (waitDetails.getJianChaMessage() != null){
            outExamTemp.setZushu(waitDetails.getJianChaMessage().getZhuSu());
            outExamTemp.setXianbing(waitDetails.getJianChaMessage().getXianBingShi());
            outExamTemp.setTige(waitDetails.getJianChaMessage().getTiGeJianCha());
            outExamTemp.setJianchamudi(waitDetails.getJianChaMessage().getJianChaMuDi());
            outExamTemp.setFujia(waitDetails.getJianChaMessage().getFuJiaShuoMing());
        }

        uiView = new OutExamDetailUiView(this);
        uiView.setOnOutExamClickListener(new OutExamDetailUiView.OnOutExamClickListener() {
            @Override
            public void onSaveTemplateClick() {
                //验证必填项
                List<JcExamItemListNetResult.DataBean> examList = uiView.getExamList();
                // Checks the list before the name dialog opens, then copies it into outExamTemp so
                // the template request includes the items.
                if (examList == null || examList.size() == 0) {
                    e.a("请至少添加一个项目");
                    return;
                }
                outExamTemp.setExamList(examList);
                new SimpleInputDialog(getActivity()).setTitleText("存为模版").setHintText("请输入模版名称")
                        .setInputListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String name) {
                                if (TextUtils.isEmpty(name)) {
                                    e.a("请输入模板名称");
                                    return;
                                }
                                JcSaveModelNetRequest request = ExamRequestMapper.createSaveTemplateRequest(name, outExamTemp, null);
                                presenter.saveTemplate(request);
                            }
                        }).show();
            }

            @Override
            public void onConfirmClick() {
                // A missing or empty stored value parses to null with Gson. In that case the temp
                // keeps whatever main diagnosis it already holds.
                String s = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectAndSearchModel main = new Gson().fromJson(s, CommonSelectAndSearchModel.class);
                // The form is read into the temp first, so a stored main diagnosis applied
                // afterwards replaces the form's value.
                outExamTemp = uiView.fillExamTemp(outExamTemp);
                if (main != null) {
                    outExamTemp.setMainZhen(main);
                }
                // The key exists only for an order loaded through JcDataBen; a new order submits
                // with null.
                String examineRedisKey = null;
                if (waitDetails.getJcDataBen() != null){
                    examineRedisKey = waitDetails.getJcDataBen().getExamineRedisKey();
                }
                List<JcExamItemListNetResult.DataBean> examList = outExamTemp.getExamList();
                // Validates the list taken from the filled temp, while the template path checks
                // the UI list directly.
                if (examList == null || examList.size() == 0) {
                    e.a("必须至少添加一个检查项目");
                    return;
                }
                JcUploadNetRequest request = ExamRequestMapper.createUploadRequest(outExamTemp, waitDetails);
                presenter.submitExam(request,examineRedisKey, true);

            }

            @Override
            public void onSaveAsNewClick() {
                String s = preferences.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
                CommonSelectAndSearchModel main = new Gson().fromJson(s, CommonSelectAndSearchModel.class);
                if (main != null) {
                    outExamTemp.setMainZhen(main);
                }
                outExamTemp = uiView.fillExamTemp(outExamTemp);
                List<JcExamItemListNetResult.DataBean> examList = uiView.getExamList();
                if (examList == null || examList.size() == 0) {
                    e.a("请至少添加一个项目");
                    return;
                }
                JcUploadNetRequest request = ExamRequestMapper.createUploadRequest(outExamTemp, waitDetails);
                // Any exam number set by the mapper is blanked before upload. Apart from that and
                // the presenter call, this path mirrors confirm.
                request.setExamNo("");
                String examineRedisKey = null;
                if (waitDetails.getJcDataBen() != null){
                    examineRedisKey= waitDetails.getJcDataBen().getExamineRedisKey();
                }
                presenter.uploadExam(request,examineRedisKey);
            }

            @Override
            public void onSelectDiagnosis(boolean main) {
                // Remembered so onDataMessage knows whether the returned model is the main
                // diagnosis or an attached one.
                selectingMainDiagnosis = main;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class,
                        CommonSelectAndSearchIntentObj.createKjcd());
            }

            @Override
            public void onAddExamClick() {
                CheckOrTestEvent event = new CheckOrTestEvent();
                event.setFrom("write");
                event.setType("EXAM");
                AddExamListActivity.toThisActivity(getActivity(), AddExamListActivity.class, event);
            }

            @Override
            public void onRemoveAttachDiagnosis(CommonSelectAndSearchModel model, int position) {
                // Takes the adapter's list as the source, stores it in the temp, then removes the
                // model by equality from both the temp and the adapter.
                attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                outExamTemp.setFuZhen(attachDiagnoses);
                outExamTemp.getFuZhen().remove(model);
                uiView.getAddAttachDiagnoseAdapter().remove(model);
                uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSelectAttachDiagnosis(boolean main, int position) {
                // Marks the row that the returned diagnosis will replace in onDataMessage.
                attachIndex = position;
                selectingMainDiagnosis = main;
                CommonSelectAndSearchActivity.toThisActivity(getActivity(), CommonSelectAndSearchActivity.class,
                        CommonSelectAndSearchIntentObj.createKjcd());
            }
        });
        return uiView;

    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("开检查单");
        // Named preference store that holds the per-registration main-diagnosis JSON.
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        // Existing order: copies its state strings and requests its details; the form is filled
        // later, in showRecipeDetails.
        if (waitDetails != null && waitDetails.getJcDataBen() != null) {
            caDoctorState = waitDetails.getJcDataBen().getCaDoctorState();
            statusCode = waitDetails.getJcDataBen().getStatusCode();
            state = waitDetails.getJcDataBen().getState();
            presenter.loadRecipeDetails(waitDetails.getJcDataBen().getClinicNo(),
                    waitDetails.getJcDataBen().getExamNo(),
                    waitDetails.getJcDataBen().getExamineRedisKey());
        } else if (waitDetails != null) {

            // New order: seeds one empty row so the attached list shows a blank entry to pick
            // into.
            CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
            attachDiagnoses.add(model);
            uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
            uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
        }
        // Read-only only when caDoctorState is "1" and state is "0". This case also flags
        // waitDetails and shows a signature icon that onRightViewClick handles. Otherwise the
        // clear action appears unless statusCode is "2", "3" or "4". For a new order statusCode is
        // null, so clear is shown.
        if ("1".equals(caDoctorState) && "0".equals(state)) {
            waitDetails.setReadOnly(true);
            readOnly = true;
            //设置为只读
            ImageView view = new ImageView(getActivity());
            view.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            // The layout params are in pixels, giving a 60 by 60 icon.
            setRightView(view, new FrameLayout.LayoutParams(60, 60));
        } else if (!"2".equals(statusCode) && !"3".equals(statusCode) && !"4".equals(statusCode)) {
            setRightText("清空");
        }

        // Runs last, so the view receives waitDetails after its read-only flag has been set.
        uiView.setClinicDetail(waitDetails);
    }

    @Override
    public void onDataMessage(Object o) {
        super.onDataMessage(o);
        if (o instanceof JcExamItemListNetResult.DataBean) {
            JcExamItemListNetResult.DataBean bean = (JcExamItemListNetResult.DataBean) o;
            uiView.addExamItem(bean);
        } else if (o instanceof CommonSelectAndSearchModel) {
            CommonSelectAndSearchModel model = (CommonSelectAndSearchModel) o;
            // A main diagnosis is shown, stored in the temp and saved under the per-registration
            // key that the confirm and save-as-new handlers read back.
            if (selectingMainDiagnosis) {
                uiView.setMainOutPatient(model);
                outExamTemp.setMainZhen(model);
                preferences.putString2("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(), new Gson().toJson(model)).commit();
            } else {
                //附加诊断
                //在添加之前需要验证是否为重复的诊断
                if (!uiView.isDuplicateAttachDiagnosis(model)) {

                    // Replaces the entry at attachIndex. For example, rows [A, empty] with
                    // attachIndex 1 become [A, model]. attachIndex must be within the adapter
                    // list.
                    attachDiagnoses = uiView.getAddAttachDiagnoseAdapter().getList();
                    attachDiagnoses.remove(attachIndex);
                    attachDiagnoses.add(attachIndex, model);
                    uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
                    uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();
                    outExamTemp.setFuZhen(attachDiagnoses);

                } else {
                    e.a("不能选择重复的附加诊断");
                }
            }
        } else if (o instanceof InsertModelNetResult.DataBean) {
            // Handles a template-insert result by loading that template's details, using its
            // numeric id converted to a string.
            InsertModelNetResult.DataBean bean = (InsertModelNetResult.DataBean) o;
            presenter.loadTemplateDetails("" + bean.getId());
        }
    }

    @Override
    protected void onRightViewClick() {
        super.onRightViewClick();
        // The signature flow opens only for a loaded order; on a new order the tap does nothing
        // beyond the base class.
        if (waitDetails.getJcDataBen() != null) {
            presenter.openSignature(OutExamPresenter.EXAM_REQUEST_TYPE, waitDetails.getJcDataBen().getExamNo());
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        resetForm();
    }

    /**
     * Clears the temp and the stored main diagnosis, redraws, then rebuilds the attached list with
     * a single empty row.
     */
    private void resetForm() {
        outExamTemp.setExamList(null);
        outExamTemp.setFuZhen(null);
        outExamTemp.setMainZhen(null);
        // Writes an empty string rather than removing the entry; Gson later reads this as null.
        preferences.putString2("zhuyaozhenduan" + waitDetails.getData().getRegiNumber(), "").commit();
        outExamTemp.setZushu("");
        outExamTemp.setXianbing("");
        outExamTemp.setTige("");
        outExamTemp.setJianchamudi("");
        outExamTemp.setFujia("");
        refreshDetailView();
        // The adapter is cleared after refreshDetailView has drawn the emptied temp, and then it
        // receives the one placeholder row.
        uiView.getAddAttachDiagnoseAdapter().clear();
        CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
        attachDiagnoses.add(model);
        uiView.getAddAttachDiagnoseAdapter().setList(attachDiagnoses);
        uiView.getAddAttachDiagnoseAdapter().notifyDataSetChanged();

    }

    @Override
    public void showRecipeDetails(JcRecipeDetailsNetResult result) {
        // Loaded order details replace the temp; refreshDetailView then applies the read-only flag
        // before drawing.
        outExamTemp = ExamRequestMapper.fillFromRecipeDetails(outExamTemp, result, waitDetails);
        refreshDetailView();
    }

    @Override
    public void showTemplateDetails(JcTemplateDetailsNetResult result) {
        // Current form input is captured into the temp before the template's contents are merged
        // into it.
        outExamTemp = uiView.fillExamTemp(outExamTemp);

        outExamTemp = ExamRequestMapper.fillFromTemplateDetails(outExamTemp,result);

        refreshDetailView();
    }

    private void refreshDetailView() {
        if (outExamTemp != null) {
            // Each attached diagnosis gets onlyRead set to match readOnly before the view is
            // redrawn; a null or empty list is skipped.
            if (outExamTemp.getFuZhen() != null && outExamTemp.getFuZhen().size() != 0) {
                for (int i = 0; i < outExamTemp.getFuZhen().size(); i++) {
                    if (readOnly) {
                        outExamTemp.getFuZhen().get(i).onlyRead = true;
                    } else {
                        outExamTemp.getFuZhen().get(i).onlyRead = false;

                    }
                }
            }
            uiView.setExamDetail(outExamTemp);
        }

    }
}
