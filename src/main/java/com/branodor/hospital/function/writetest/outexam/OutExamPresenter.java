/*
 * Sends the network calls for the outpatient exam screen and routes each result to the view, a
 * toast or a follow-up screen. Each method builds one request through AbsNetManager, with a
 * ParamsBuilder for its parameters and a RequestCallback2 whose onSuccess delegates to a local
 * handler. The submit path chains calls: uploadFromExamine loads the exam detail and merges it
 * into an upload request, uploadExam posts it, and on success signExam fetches a signing URL and
 * opens it in CommonWebActivity. saveExam stores without signing and closes the screen, while
 * loadExamDetail and loadTemplate hand their results to OutExamView. Failures show as toasts,
 * except that error code "204" is silent everywhere but in signExam and viewSignature.
 */
package com.branodor.hospital.function.writetest.outexam;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcUploadResultNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.branodor.hospital.function.writetest.entity.ExamRequestMapper;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;
import com.branodor.hospital.function.writetest.entity.OutExamTemp;
import com.branodor.hospital.function.writetest.testlist.WriteExamListActivity;

import org.json.JSONObject;

import java.util.HashMap;

public class OutExamPresenter extends BaseListPresenter<OutExamView> {

    /**
     * examTag and testTag are mutable statics, while EXAM_REQUEST_TYPE holds the same "EXAM" value
     * as a constant.
     */
    public static String examTag = "EXAM";
    public static String testTag = "TEST";
    public static final String EXAM_REQUEST_TYPE = "EXAM";

    // Call forms used by OutExamDetailActivity and WriteExamSearchView.
    public void submitExam(JcUploadNetRequest request, String redisKey, boolean finishWhenSuccess) { uploadExam(request, redisKey, finishWhenSuccess); }
    /**
     * The two-argument uploadExam saves through saveExam without signing, unlike the
     * three-argument uploadExam, which uploads and then signs.
     */
    public void uploadExam(JcUploadNetRequest request, String redisKey) { saveExam(request, redisKey); }
    public void loadRecipeDetails(String regiNumber, String examNo, String redisKey) { loadExamDetail(regiNumber, examNo, redisKey); }
    public void loadTemplateDetails(String templateId) { loadTemplate(templateId); }
    public void openSignature(String busType, String testNo) { viewSignature(busType, testNo); }
    /**
     * The five-argument submitExam starts from the server's exam detail rather than a prepared
     * request.
     */
    public void submitExam(String regiNumber, String examNo, String redisKey, WaitDetailsNetResult details, JianChaMessage message) { uploadFromExamine(regiNumber, examNo, redisKey, details, message); }

    /**
     * Fetches the exam detail for the registration and turns it straight into an upload, so the
     * text in message and the server's exam data are combined before anything is posted.
     */
    public void uploadFromExamine(final String regiNumber, final String examNo, final String redisKey
            , WaitDetailsNetResult waitDetailsNetResult, final JianChaMessage message) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/examineDetail").a(getActivity()).a(JcRecipeDetailsNetResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                        paramsMap.put("regiNumber", regiNumber);
                        // examNo "0" is treated like an empty value and left out, e.g. "0" sends
                        // only regiNumber and the key if present, while "12" also sends examNo=12.
                        if (!TextUtils.isEmpty(examNo) && !examNo.equals("0"))
                            paramsMap.put("examNo", examNo);
                        // The redis key is sent as examineRedisKey only when non-empty.
                        if (!TextUtils.isEmpty(redisKey))
                            paramsMap.put("examineRedisKey", redisKey);
                    }
                }).a(new RequestCallback2<JcRecipeDetailsNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, JcRecipeDetailsNetResult resultObj) {
                handleDetail(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                // Error code "204" fails silently; any other code shows failMsg.
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {

            }

            public void handleDetail(RequestInfo requestInfo, JcRecipeDetailsNetResult resultObj) {
                OutExamTemp temp = new OutExamTemp();
                // Without a message the five text fields start unset. They are filled before the
                // mapper runs, so any field the mapper also writes ends with the mapper's value.
                if (message != null) {
                    temp.setZushu(message.getZhuSu());
                    temp.setXianbing(message.getXianBingShi());
                    temp.setTige(message.getTiGeJianCha());
                    temp.setJianchamudi(message.getJianChaMuDi());
                    temp.setFujia(message.getFuJiaShuoMing());
                }
                temp = ExamRequestMapper.fillFromRecipeDetails(temp, resultObj, waitDetailsNetResult);
                JcUploadNetRequest request = ExamRequestMapper.createUploadRequest(temp, waitDetailsNetResult);
                // false keeps the screen open after signing; the signing page still opens.
                uploadExam(request, redisKey, false);
            }

        });
    }

    /**
     * Sends the same detail request as uploadFromExamine, but only passes the result to the view
     * through showRecipeDetails.
     */
    public void loadExamDetail(final String regiNumber, final String examNo, final String redisKey) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/examineDetail").a(getActivity()).a(JcRecipeDetailsNetResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                        paramsMap.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(examNo) && !examNo.equals("0"))
                            paramsMap.put("examNo", examNo);
                        if (!TextUtils.isEmpty(redisKey))
                            paramsMap.put("examineRedisKey", redisKey);
                    }
                }).a(new RequestCallback2<JcRecipeDetailsNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, JcRecipeDetailsNetResult resultObj) {
                handleDetail(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {

            }

            public void handleDetail(RequestInfo requestInfo, JcRecipeDetailsNetResult resultObj) {
                getView().showRecipeDetails(resultObj);
            }

        });
    }

    /**
     * Posts the template as a JSON body: Gson serialises the request and the string is parsed back
     * into a JSONObject for jsonParams. Success only shows a toast; nothing is refreshed.
     */
    public void saveTemplate(final JcSaveModelNetRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addExamTemplate").a(CommonNetResult.class)
                .a(getActivity()).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                Gson gson = new Gson();
                String s = gson.toJson(request);
                try {
                    jsonParams.setJsonObject(new JSONObject(s));
                } catch (Exception e) {

                }
            }
        }).a(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult resultObj) {
                handleResult(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {

            }


            public void handleResult(RequestInfo requestInfo, CommonNetResult resultObj) {
                ToastUtils.a("插入成功");

            }
        });
    }

    /**
     * Posts the request as a JSON object and, once the server returns an exam number, signs it
     * with signExam; finishWhenSuccess decides whether the screen closes after the signing page
     * opens.
     */
    public void uploadExam(final JcUploadNetRequest request, final String redisKey, final boolean finishWhenSuccess) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/addExam").a(getActivity()).a(JcUploadResultNetResult.class)
                .c(false).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                // Writes the key into the caller's request object, so a reused request keeps it.
                if (!TextUtils.isEmpty(redisKey))
                    request.setExamineRedisKey(redisKey);
                jsonParams.setObject(request);
            }
        }).a(new RequestCallback2<JcUploadResultNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {
                // The loading dialog opened here is dismissed in both onFailure and onComplete.
                showLoading("正在提交...");
            }

            @Override
            public void onSuccess(RequestInfo requestInfo, JcUploadResultNetResult resultObj) {

                handleResult(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                // A failed upload still asks WriteExamListActivity to refresh before the toast.
                if (getBaseActivity() != null)
                    getBaseActivity().refresh(WriteExamListActivity.class, null, null);
                dismissLoading();
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }


            public void handleResult(RequestInfo requestInfo, JcUploadResultNetResult resultObj) {
                // A missing response or missing data skips signing without any message; signing
                // runs with showLoading false.
                if (resultObj != null && resultObj.getData() != null) {
                    signExam(resultObj.getData().getExamNo(), finishWhenSuccess, false);
                }
                if (getBaseActivity() != null) {
                }
            }
        });
    }

    /**
     * Saves without signing; on success it refreshes WriteExamListActivity and finishes the
     * current activity, and without an activity only the toast appears.
     */
    public void saveExam(final JcUploadNetRequest request, final String redisKey) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/newSaveExamine").a(CommonNetResult.class).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                if (!TextUtils.isEmpty(redisKey))
                    request.setExamineRedisKey(redisKey);
                jsonParams.setObject(request);
            }
        }).a(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult resultObj) {
                handleResult(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {

            }


            public void handleResult(RequestInfo requestInfo, CommonNetResult resultObj) {
                ToastUtils.a("保存成功");
                if (getBaseActivity() != null) {
                    getBaseActivity().refresh(WriteExamListActivity.class, null, null);
                    getBaseActivity().finish();
                }
            }
        });
    }

    /**
     * Requests a signing URL for testNo; success opens it in CommonWebActivity and, when finish is
     * true, closes the current activity. onComplete asks SeeDoctorDetailsActivity to refresh and
     * dismisses loading.
     */
    public void signExam(final String testNo, final boolean finish, boolean showLoading) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/doctorSignExamine").a(getActivity()).c(showLoading).a("正在签章...").a(CommonNetResult.class).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                // An empty testNo is left out of the parameters rather than sent blank.
                if (!TextUtils.isEmpty(testNo))
                    paramsMap.put("testNo", testNo);
            }
        }).a(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult resultObj) {
                handleResult(requestInfo, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                // Unlike most callbacks here, every failure code is toasted.
                ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {
                if (getBaseActivity() != null)
                    getBaseActivity().refresh(SeeDoctorDetailsActivity.class, null, null);
                dismissLoading();
            }


            public void handleResult(RequestInfo requestInfo, CommonNetResult resultObj) {
                // The response data is cast to String and opened as the page URL.
                String url = (String) resultObj.getData();
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    CommonWebActivity.start(activity, url, "签章");
                    if (finish)
                        activity.finish();
                }
            }
        });
    }

    /**
     * Loads one exam template by doctorTemplateId and passes the result to showTemplateDetails.
     */
    public void loadTemplate(final String templateId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/examineTemplateDetails").a(JcTemplateDetailsNetResult.class)
                .a(getActivity()).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                paramsMap.put("doctorTemplateId", templateId);
            }
        }).a(new RequestCallback2<JcTemplateDetailsNetResult>() {
            @Override
            public void onStart(RequestInfo info) {
            }

            @Override
            public void onSuccess(RequestInfo info, JcTemplateDetailsNetResult resultObj) {
                handleResult(info, resultObj);
            }

            @Override
            public void onFailure(String failMsg, String errorCode) {
                if (!"204".equals(errorCode))
                    ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {
            }

            public void handleResult(RequestInfo info, JcTemplateDetailsNetResult resultObj) {
                getView().showTemplateDetails(resultObj);
            }


        });
    }

    /**
     * Fetches the signed result for testNo and busType and opens the returned data as a web page;
     * every failure is toasted.
     */
    public void viewSignature(final String busType, final String testNo) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/viewExamineOrCheck").a(getActivity()).a(SigntureResultBody.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> paramsMap, JsonParams jsonParams) {
                        paramsMap.put("testNo", testNo);
                        paramsMap.put("busType", busType);
                    }
                }).a(new RequestCallback2<SigntureResultBody>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, SigntureResultBody resultObj) {
                handleResult(requestInfo, resultObj);
            }


            @Override
            public void onFailure(String failMsg, String errorCode) {
                ToastUtils.a(failMsg);
            }

            @Override
            public void onComplete() {

            }
            public void handleResult(RequestInfo requestInfo, SigntureResultBody resultObj) {
                CommonWebActivity.start(getActivity(), resultObj.getData(),"签章结果");
            }
        });
    }

}
