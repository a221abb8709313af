/*
 * Runs the network calls behind the outpatient check screen. Each call follows one pattern:
 * AbsNetManager.getCommonNet with an endpoint path, a ParamsBuilder that fills query params and/or
 * the JSON body, and a RequestCallback2 whose onSuccess hands off to a local handleSuccess.
 * Results go either to the OutCheckView (showRecipeDetails, showTemplateDetails) or to the hosting
 * BaseActivity, which is told to refresh NewCheckListActivity, open CommonWebActivity, or finish.
 * submitCheckFromWait chains three requests: it fetches check detail, converts it with
 * OutCheckConverter into an upload request, and posts it through addCheck, which then calls
 * signDocument with the returned test number. Most callbacks pass over failure code "204" without
 * a message; signDocument and viewSignature pass every failure message to e.a.
 */
package com.branodor.hospital.function.writecheck.outcheck;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JySaveModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyUploadResultNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writecheck.checklist.NewCheckListActivity;
import com.branodor.hospital.function.writecheck.entity.OutCheckConverter;
import com.branodor.hospital.function.writecheck.entity.OutCheckTemp;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Typed on OutCheckView, so getView() returns that interface. Several callbacks check
 * getBaseActivity() for null before using it, and those calls are skipped when no activity is
 * attached.
 */
public class OutCheckPresenter extends BaseListPresenter<OutCheckView> {

    /**
     * 查询检查详情
     */
    public void loadCheckDetail(String regiNumber, String checkNo, String checkRedisKey) {
        // The request is bound to the activity. On success the parsed JyRecipeDetailsNetResult
        // goes unchanged to showRecipeDetails; nothing is cached here.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/checkDetail").
                bindActivity(getActivity()).
                resultClass(JyRecipeDetailsNetResult.class).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        // regiNumber is put on every call, even when empty or null, while checkNo
                        // and checkRedisKey are optional.
                        params.put("regiNumber", regiNumber);
                        // checkNo is sent only when it is non-empty and not "0", so "0" is handled
                        // like an empty value. For example, "" or "0" leaves the key out, while
                        // "1234" sends checkNo=1234.
                        if (!TextUtils.isEmpty(checkNo))
                            if (!checkNo.equals("0")) {
                                params.put("checkNo", checkNo);
                            }
                        if (!TextUtils.isEmpty(checkRedisKey)) {
                            params.put("checkRedisKey", checkRedisKey);
                        }

                    }
                }).
                callback(new RequestCallback2<JyRecipeDetailsNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, JyRecipeDetailsNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // A 204 code produces no message here, and the view is not called, so the
                        // screen keeps whatever it showed before.
                        if (!"204".equals(code))
                            e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, JyRecipeDetailsNetResult data) {

                        // getView() is used without a null check, so this relies on the view still
                        // being attached when the response arrives.
                        getView().showRecipeDetails(data);
                    }
                });
    }

    /**
     * 保存检查
     *
     */
    public void saveCheck(JyUploadNetRequest jyNetRequest, String checkRedisKey) {
        // Unlike loadCheckDetail, this builder has no bindActivity call. The upload object is sent
        // as the JSON body, and checkRedisKey is an optional query param.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/newSaveCheck").
                resultClass(CommonNetResult.class).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        if (!TextUtils.isEmpty(checkRedisKey)) {
                            params.put("checkRedisKey", checkRedisKey);
                        }
                        // setObject receives the caller's JyUploadNetRequest as-is; the builder
                        // does no conversion of its own.
                        body.setObject(jyNetRequest);
                    }
                }).
                callback(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, CommonNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code))
                            e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, CommonNetResult result) {
                        e.a("保存成功");
                        // On success the list screen is asked to refresh first, then this activity
                        // finishes, so the list shows the saved check when it comes back into
                        // view. With no activity, neither step runs.
                        if (getBaseActivity() != null) {
                            getBaseActivity().refresh(NewCheckListActivity.class, null, null);
                            getBaseActivity().finish();
                        }
                    }
                });
    }


    /**
     * 检查模板获取
     */
    public void loadTemplateDetail(String doctorTemplateId) {
        // doctorTemplateId is always put, even when null. The fetched template goes straight to
        // showTemplateDetails.
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/checkTemplateDetails").
                resultClass(JyTemplateDetailsNetResult.class).bindActivity(getActivity()).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        params.put("doctorTemplateId", doctorTemplateId);
                    }
                }).
                callback(new RequestCallback2<JyTemplateDetailsNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, JyTemplateDetailsNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code))
                            e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, JyTemplateDetailsNetResult data) {
                        getView().showTemplateDetails(data);
                    }
                });
    }

    /**
     * This saveCheck overload does not upload anything itself. It forwards all four arguments to
     * submitCheckFromWait, which rebuilds the upload from fresh server detail.
     */
    public void saveCheck(String regiNumber, String checkNo, String checkRedisKey, WaitDetailsNetResult details) { submitCheckFromWait(regiNumber, checkNo, checkRedisKey, details); }

    public void submitCheckFromWait(String regiNumber, String checkNo, String checkRedisKey, WaitDetailsNetResult waitDetailsNetResult) {
        // Sends the same checkDetail request as loadCheckDetail, with identical parameter rules.
        // Here, though, the result feeds the converter instead of the view.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/checkDetail").
                bindActivity(getActivity()).
                resultClass(JyRecipeDetailsNetResult.class).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        params.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(checkNo))
                            if (!checkNo.equals("0")) {
                                params.put("checkNo", checkNo);
                            }
                        if (!TextUtils.isEmpty(checkRedisKey)) {
                            params.put("checkRedisKey", checkRedisKey);
                        }

                    }
                }).
                callback(new RequestCallback2<JyRecipeDetailsNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, JyRecipeDetailsNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code))
                            e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, JyRecipeDetailsNetResult data) {

                        // fillFromRecipe fills a fresh OutCheckTemp from the fetched detail plus
                        // the wait details, and buildUploadRequest turns that into the addCheck
                        // body. The same waitDetailsNetResult feeds both steps.
                        OutCheckTemp tempItem = OutCheckConverter.fillFromRecipe(new OutCheckTemp(), data, waitDetailsNetResult);

                        JyUploadNetRequest jyUploadNetRequest = OutCheckConverter.buildUploadRequest(tempItem, waitDetailsNetResult);
                        // isSign is passed as false, so the signDocument call that follows
                        // addCheck leaves the current activity open after starting the web page.
                        addCheck(jyUploadNetRequest, checkRedisKey, false);
                    }
                });
    }

    /**
     * 开立检查
     *
     */
    public void addCheck(JyUploadNetRequest jyUploadNetRequest, String checkRedisKey, boolean isSign) {
        // The builder's showLoading is false, and onStart shows the presenter's own submitting
        // text instead. onFailure and onComplete both call dismissLoading.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/addCheck").
                bindActivity(getActivity()).
                resultClass(JyUploadResultNetResult.class).
                showLoading(false).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        if (!TextUtils.isEmpty(checkRedisKey)) {
                            params.put("checkRedisKey", checkRedisKey);
                        }

                        body.setObject(jyUploadNetRequest);
                    }
                }).
                callback(new RequestCallback2<JyUploadResultNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onSuccess(RequestInfo info, JyUploadResultNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code))
                            e.a(msg);
                        // Even after a failed add, the list screen is refreshed, then the loading
                        // indicator is dismissed.
                        if (getBaseActivity() != null) {
                            getBaseActivity().refresh(NewCheckListActivity.class, null, null);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    public void handleSuccess(RequestInfo info, JyUploadResultNetResult result) {

                        // Signing starts only when the response carries data. Its testNo becomes
                        // the signDocument key, isSign is forwarded as isFinishActivity, and
                        // openFlag is false, so signDocument turns off the builder's loading. For
                        // example, addCheck(req, key, true) adds the check, opens the signing
                        // page, then finishes this screen.
                        if (result != null && result.getData() != null) {
                            //直接签章
                            signDocument(result.getData().getTestNo(), isSign, false);
                        }
                        if (getBaseActivity() != null) {
                        }
                    }
                });
    }


    /**
     * 医嘱签章
     */
    public void signDocument(String testNo, boolean isFinishActivity, boolean openFlag) {
        // The builder's loading display follows openFlag. onComplete refreshes the list screen and
        // dismisses loading, and this runs after the success or failure callback.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/doctorSignCheck").
                resultClass(CommonNetResult.class).
                bindActivity(getActivity()).
                showLoading(openFlag).
                loadingText("正在签章...").
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        // An empty or null testNo is left out of the params rather than sent
                        // blank.
                        if (!TextUtils.isEmpty(testNo))
                            params.put("testNo", testNo);
                    }
                }).
                callback(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, CommonNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // No 204 filter here: every failure message, whatever its code, goes to
                        // e.a.
                        e.a(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getBaseActivity() != null) {
                            getBaseActivity().refresh(NewCheckListActivity.class, null, null);
                        }
                        dismissLoading();
                    }

                    public void handleSuccess(RequestInfo info, CommonNetResult data) {
                        // getData() is cast to String and used as the web page URL. The activity
                        // finishes only when isFinishActivity is true, and only after the page has
                        // been started from it.
                        String url = (String) data.getData();
                        BaseActivity activity = getBaseActivity();
                        if (activity != null) {
                            CommonWebActivity.start(activity, url, "签章");
                            if (isFinishActivity)
                                activity.finish();
                        }
                    }
                });
    }

    /**
     * 保存模板
     */
    public void saveTestTemplate(JySaveModelNetRequest request) {
        // Unlike the other saves, which call setObject, this one serialises the request with Gson
        // and re-parses it into a JSONObject for setJsonObject. If that parse throws, the
        // exception is caught and the body is left as it was.
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addTestTemplate").
                resultClass(JySaveModelNetResult.class).bindActivity(getActivity()).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        String jsonStr = new Gson().toJson(request);
                        try {
                            body.setJsonObject(new JSONObject(jsonStr));
                        } catch (Exception ex) {
                        }
                    }
                }).
                callback(new RequestCallback2<JySaveModelNetResult>() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, JySaveModelNetResult data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code))
                            e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, JySaveModelNetResult data) {
                        e.a("插入成功");
                    }
                });
    }


    //查看检验检查签章
    public void viewSignature(String busType, final String testNo) {
        // testNo and busType are both put even when null or empty. On success, the result's data
        // is opened in CommonWebActivity using getActivity(), not getBaseActivity().
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/viewExamineOrCheck").
                bindActivity(getActivity()).
                resultClass(SigntureResultBody.class).
                params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams body) {
                        params.put("testNo", testNo);
                        params.put("busType", busType);
                    }
                }).
                callback(new RequestCallback2<SigntureResultBody>() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, SigntureResultBody data) {
                        handleSuccess(info, data);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // Every failure code, 204 included, reaches e.a, as in signDocument.
                        e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, SigntureResultBody result) {
                        CommonWebActivity.start(getActivity(), result.getData(), "签章结果");
                    }
                });
    }

}
