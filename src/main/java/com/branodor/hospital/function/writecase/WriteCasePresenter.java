/*
 * Sends the case-record screen's network requests and routes each reply back to the view or the
 * activity. Every method builds its call the same way through AbsNetManager.getCommonNet: a path,
 * parameters filled by a ParamsBuilder (form parameters for plain ids, a JSON body for request
 * objects), the owning activity and the expected result class, then a RequestCallback2 whose
 * onSuccess casts the reply to that class. commitRecord chains into signRecord once the upload
 * succeeds, and signRecord and viewRecord both end by opening CommonWebActivity with a string from
 * the reply.
 */
package com.branodor.hospital.function.writecase;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.BlSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.BlUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.BlUploadNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;

import java.util.HashMap;

/**
 * Typed on WriteCaseView; getView, getActivity, getBaseActivity and dismissLoading, which the
 * callbacks below call unqualified, come from this superclass chain.
 */
public class WriteCasePresenter extends BaseListPresenter<WriteCaseView> {

    /**
     * Fetches the case records for one registration number and hands the typed reply to the view's
     * showBlList; the flag b is used only for showLoading.
     */
    public void loadMedicalRecords(final String regiNumber, boolean b) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/queryMedicalRecord")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        // The registration number goes as a form parameter, not in a JSON body.
                        params.put("regiNumber", regiNumber);
                    }
                }).showLoading(b)
                .activity(getActivity()).resultType(BlListModelNetResult.class)
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        // The reply arrives as Object, and the cast relies on resultType above
                        // naming the same class; every callback in this class follows that
                        // pairing.
                        handleResult(info, (BlListModelNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo info, BlListModelNetResult result) {
                        getView().showBlList(result);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // A failure coded "204" skips the message call entirely; any other code,
                        // including null, passes msg to it. Every request here handles failures
                        // this way.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Fetches one template's details, sending the id under the key doctorTemplateId, and passes
     * the reply straight to the view's showTemplateDetails.
     */
    public void loadTemplate(final String templateId, boolean b) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/medicalTemplateDetails")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        params.put("doctorTemplateId", templateId);
                    }
                })
                .showLoading(b)
                .activity(getActivity()).resultType(BlTemplateDetailsNetResult.class).request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (BlTemplateDetailsNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo info, BlTemplateDetailsNetResult result) {
                        getView().showTemplateDetails(result);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Posts the whole BlSaveModelNetRequest as the JSON body and shows a saving message while
     * loading; the reply is parsed as BlListModelNetResult.
     */
    public void saveTemplate(final BlSaveModelNetRequest request, boolean b) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addMedicalTemplate")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        // setObject puts the request object into the JSON body; no form parameters
                        // are added.
                        jsonParam.setObject(request);
                    }
                }).showLoading(b).activity(getActivity())
                .loadingText("正在保存模版...").resultType(BlListModelNetResult.class).request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (BlListModelNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo info, BlListModelNetResult result) {

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Uploads a finished record as JSON. Flag c controls the loading indicator, while
     * finishActivity is only carried through to signRecord so the screen can close after signing.
     * Signing starts solely from this success path, after the upload has returned a non-null
     * result.
     */
    public void commitRecord(final BlUploadNetRequest request, boolean c, final boolean finishActivity) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/addMedicalRecord")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        jsonParam.setObject(request);
                    }
                }).showLoading(c).loadingText("正在提交数据...").activity(getActivity())
                .resultType(BlUploadNetResult.class).request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (BlUploadNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo info, BlUploadNetResult result) {
                        if (result != null) {
                            // The registration number sent for signing is the request's clinic
                            // number, so the record just uploaded is the one signed. Example:
                            // commitRecord(req, true, true) uploads, calls
                            // signRecord(req.getClinicNo(), true), opens the signing page, then
                            // finishes the screen.
                            signRecord(request.getClinicNo(), finishActivity);
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Stores the current form as a draft through the saveMedicalInRedis endpoint, using the same
     * request and reply types as commitRecord but without the signing step.
     */
    public void saveDraft(final BlUploadNetRequest request, boolean c) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/saveMedicalInRedis")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        jsonParam.setObject(request);
                    }
                }).showLoading(c).loadingText("正在提交数据...").activity(getActivity())
                .resultType(BlUploadNetResult.class).request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (BlUploadNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // On success the reply's message goes to the utility call and the hosting
                    // activity closes at once, so a successful draft save ends the screen.
                    public void handleResult(RequestInfo info, BlUploadNetResult result) {
                        com.blankj.utilcode.util.e.a(result.getMsg());
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Asks the server to sign the record registered under clinicNo and opens the returned page. No
     * showLoading flag is set on this request, though a loading text is.
     */
    public void signRecord(final String clinicNo, final boolean finishAfter) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/auditMedical")
                .activity(getActivity()).loadingText("正在签章...").resultType(CommonNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        params.put("regiNumber", clinicNo);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (CommonNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                        // This is the only callback in the class whose onComplete does anything;
                        // the other requests leave it empty.
                        WriteCasePresenter.this.dismissLoading();
                    }

                    public void handleResult(RequestInfo info, CommonNetResult result) {
                        // The reply's data is read as the signing application number; a payload
                        // that is not a String fails this cast.
                        String appliNo = (String) result.getData();

                        // When getBaseActivity returns null, neither is the page opened nor the
                        // activity finished.
                        BaseActivity activity = getBaseActivity();
                        if (activity != null) {
                            CommonWebActivity.start(activity, appliNo, "签章");
                            // The screen closes only after the signing page has been started, so
                            // that page is left on top.
                            if (finishAfter) {
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Looks up a record by application number, sent under the key applyNo, and opens
     * CommonWebActivity with the reply's data and a fixed title. Unlike signRecord it uses
     * getActivity and never finishes the screen.
     */
    public void viewRecord(final String appliNo) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/viewMedical")
                .activity(getActivity()).resultType(SigntureResultBody.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParam) {
                        params.put("applyNo", appliNo);
                    }
                }).request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object o) {
                        handleResult(info, (SigntureResultBody) o);
                    }

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo info, SigntureResultBody result) {
                        CommonWebActivity.start(getActivity(), result.getData(), "病历签章");

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }
}
