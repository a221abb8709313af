/*
 * Drives the network side of re-issuing a recipe: loading an existing recipe or a template, saving
 * a template, and two commit paths. The first path runs the rational-use check. When the check
 * allows it, or the user forces it through a warning dialog, it calls abolishRecipe and then
 * reports the new recipe number to the view. The second path posts addRecipe and chains into
 * signRecipe, keeping one loading dialog open across both requests until signing completes. Each
 * request is built through AbsNetManager with a ParamsBuilder that adds optional query values only
 * when they are non-empty. Results reach the view through RestartCfView's show methods.
 */
package com.branodor.hospital.function.writerecipe.resetCF;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.RecipeCommitRequest;
import com.branodor.hospital.common.net.requestbody.RecipeTemplateSaveRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfSaveModelNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.RecipeCommitCheckResponseBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WriteRxAddRecipeNetResult;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Bound to a RestartCfView; every request passes getActivity() to the net layer and reports back
 * through getView(), so the view must be attached when a response arrives.
 */
public class RestartCfPresenter extends BaseListPresenter<RestartCfView> {

    // Call forms used by RestartCfActivity.
    public void loadRecipeDetails(String regiNumber, String id, String recipeRedisKey) { getRecipeDetail(regiNumber, id, recipeRedisKey); }
    public void loadTemplateDetails(String doctorTemplateId) { getTemplateDetail(doctorTemplateId); }
    public void saveTemplate(RecipeTemplateSaveRequest request) { saveModel(request); }
    /**
     * Entry to the check-then-abolish path; detail must carry a CFdataBean, because its redis key,
     * recipe id and registration number are read both when the check is built and after it
     * answers.
     */
    public void commitRecipe(RecipeCommitRequest request, WaitDetailsNetResult detail, boolean finish) { checkRationalUse(request, detail, finish); }
    /**
     * Entry to the add-then-sign path, which ends in the signing web page rather than a view
     * callback.
     */
    public void commitRecipeWithKey(RecipeCommitRequest request, String recipeRedisKey, boolean finishActivity) { addRecipe(request, recipeRedisKey, finishActivity); }

    public void getRecipeDetail(final String regiNumber, final String id, final String recipeRedisKey) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeDetail")
                .setActivity(getActivity())
                .setResultClass(CfRecipeDetailsNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        // regiNumber is added even when empty, while id and recipeRedisKey are
                        // added only when non-empty, so an id of "" means no id parameter is sent
                        // at all.
                        urlParams.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(id)) {
                            urlParams.put("id", id); }
                        if (!TextUtils.isEmpty(recipeRedisKey)) {
                            urlParams.put("recipeRedisKey", recipeRedisKey);
                        }
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleRecipeDetail(requestInfo, (CfRecipeDetailsNetResult) result);
                    }

                    public void handleRecipeDetail(RequestInfo requestInfo, CfRecipeDetailsNetResult result) {
                        getView().showRecipeDetail(result);
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        // Code 204 stays silent; every other failure hands msg to e.a, and the
                        // view gets no callback.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg); }
                    }

                });
    }

    public void getTemplateDetail(final String doctorTemplateId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/recipeTemplateDetails")
                .setResultClass(CfTemplateDetailsNetResult.class).setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        // The template id is sent as given, with no emptiness check, unlike the
                        // optional values of the other requests.
                        urlParams.put("doctorTemplateId", doctorTemplateId); }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleTemplateDetail(requestInfo, (CfTemplateDetailsNetResult) result);
                    }

                    public void handleTemplateDetail(RequestInfo requestInfo, CfTemplateDetailsNetResult result) {
                        getView().showTemplateDetail(result);
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                });
    }

    /**
     * The request object goes out as the JSON body, and recipeRedisKey is added as a query value
     * only when present. Framework loading is turned off so that onStart can show its own dialog,
     * which can then outlive this request.
     */
    public void addRecipe(final RecipeCommitRequest request, final String recipeRedisKey,final boolean finishActivity) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/addRecipe")
                .setActivity(getActivity())
                .setResultClass(WriteRxAddRecipeNetResult.class)
                .setShowLoading(false)
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(recipeRedisKey)) {
                            urlParams.put("recipeRedisKey", recipeRedisKey);
                        }
                        jsonParams.setObject(request);
                    }
                })
                .execute(new RequestCallback2() {

                    // This dialog is closed either here on failure or empty data, or by
                    // signRecipe's onComplete after a successful add.
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                        //加载对话框
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleAddResult(requestInfo, (WriteRxAddRecipeNetResult) result);
                    }

                    public void handleAddResult(RequestInfo requestInfo, WriteRxAddRecipeNetResult result) {
                        // With returned data, the new recipe id goes to signRecipe with signDialog
                        // false, so no second dialog appears and the one from onStart stays up
                        // until signing completes. Without data the dialog is closed here, because
                        // no signing request will follow.
                        if (result.getData() != null) { signRecipe(result.getData().getRecipeId(), finishActivity, false);
                        } else { dismissLoading(); }
                        if (getBaseActivity() != null) {  }
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                        // A failed add still refreshes the recipe list screen before closing the
                        // dialog, the same two steps signRecipe runs on completion.
                        if (getBaseActivity() != null) { getBaseActivity().refresh(WriteRecipeListActivity.class, null, null); }
                        dismissLoading();
                    }

                });
    }

    public void checkRationalUse(final RecipeCommitRequest request, final WaitDetailsNetResult detail, final boolean finish) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeRationalUse")
                .setActivity(getActivity())
                .setResultClass(RecipeCommitCheckResponseBody.class)
                .setShowLoading(false)
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        // The redis key comes from the detail rather than the request, and it is
                        // sent only when non-empty.
                        if (!TextUtils.isEmpty(detail.getCFdataBean().getRecipeRedisKey())) {
                            urlParams.put("recipeRedisKey", detail.getCFdataBean().getRecipeRedisKey());
                        }
                        jsonParams.setObject(request);
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleCheckResult(requestInfo, (RecipeCommitCheckResponseBody) result);
                    }

                    public void handleCheckResult(RequestInfo requestInfo, RecipeCommitCheckResponseBody result) {
                        RecipeCommitCheckResponseBody.DataBean data = result.getData();
                        // The server's recipe number is written into the caller's request object,
                        // so the caller sees it after the check whatever the outcome.
                        request.setRecipeId(data.getRecipeNo());
                        // Three outcomes follow. A true result abolishes at once. A false result
                        // with forceCommit shows a medication-warning dialog whose OK button
                        // ("强制提交") abolishes the same way. Any other false result shows a dialog
                        // with no OK button and stops there. Abolishing uses the detail's old
                        // recipe id and passes the new recipe number through.
                        if (data.isResult()) {
                            //可以正常提交
                            abolishRecipe(detail.getCFdataBean().getRecipeRedisKey(), detail.getCFdataBean().getRecipeId(), detail.getCFdataBean().getRegiNumber(), data.getRecipeNo());
                        } else {
                            //不能提交
                            if (!data.isResult() && data.isForceCommit()) {
                                //能强制提交
                                new MessageTipDialog(getActivity())
                                        .setTitle("用药警示")
                                        .setOkText("强制提交")
                                        .setContent(data.getMsg())
                                        .setListener(new MessageTipDialog.ConfirmListener() {

                                            @Override
                                            public void onOk() {
                                                //让用户提交
                                                abolishRecipe(detail.getCFdataBean().getRecipeRedisKey(), detail.getCFdataBean().getRecipeId(), detail.getCFdataBean().getRegiNumber(), data.getRecipeNo());
                                            }

                                            @Override
                                            public void onCancel() {

                                            }

                                        }).show();
                            } else {
                                //不能强制提交
                                new MessageTipDialog(getActivity())
                                        .setTitle("")
                                        .hideOkButton()
                                        .setContent(data.getMsg())
                                        .setListener(new MessageTipDialog.ConfirmListener() {

                                            @Override
                                            public void onOk() {

                                            }

                                            @Override
                                            public void onCancel() {



                                            }

                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                });

    }

    public void saveModel(final RecipeTemplateSaveRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addRecipeTemplate")
                .setResultClass(CfSaveModelNetResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        // The request is serialized by Gson and reparsed as an org.json
                        // JSONObject, because setJsonObject takes that type rather than a bean.
                        Gson gson = new Gson();
                        String body =  gson.toJson(request);
                        // If reparsing throws, the exception is caught and the request still
                        // executes, with no JSON body set.
                        try {
                            jsonParams.setJsonObject(new JSONObject(body));
                        } catch (Exception e) {
                        }
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSaveResult(requestInfo, (CfSaveModelNetResult) result);
                    }

                    public void handleSaveResult(RequestInfo requestInfo, CfSaveModelNetResult result) {
                        com.blankj.utilcode.util.e.a("插入成功");
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                });
    }

    /**
     * signDialog decides whether the framework shows its own "正在签章..." loading. addRecipe passes
     * false because its own dialog is already showing.
     */
    public void signRecipe(final String recipeNo, final boolean finishPage, final boolean signDialog) {
         AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/doctorSignRecipeSoftKey")
                .setResultClass(CommonNetResult.class)
                .setActivity(getActivity())
                .setShowLoading(signDialog)
                .setLoadingText("正在签章...")
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        // recipeNo and the logged-in username, sent as hisUserId, are added only
                        // when non-empty. The username is read from the local login table each
                        // time the parameters are built.
                        if (!TextUtils.isEmpty(recipeNo)) {
                            urlParams.put("recipeNo", recipeNo);
                        }
                        AppLoginTable loginTable = AppLoginTable.getFromDb();
                        if (!TextUtils.isEmpty(loginTable.getUsername())) {
                            urlParams.put("hisUserId", loginTable.getUsername());
                        }
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                        // onComplete refreshes the recipe list screen and dismisses loading, which
                        // is what closes the dialog opened in addRecipe's onStart.
                        if (getBaseActivity() != null) { getBaseActivity().refresh(WriteRecipeListActivity.class, null, null); }
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSignResult(requestInfo, (CommonNetResult) result);

                    }

                    public void handleSignResult(RequestInfo requestInfo, CommonNetResult result) {
                        // The response data is cast directly to a String and used as the page URL
                        // for CommonWebActivity, titled "签章".
                        String url = (String) result.getData();

                        BaseActivity activity = getBaseActivity();
                        if (activity != null) {
                            CommonWebActivity.start(activity, url, "签章");
                            // When finishPage is true, the current activity is finished right
                            // after the web page is started. Nothing happens if the activity is
                            // already gone.
                            if (finishPage) { activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                });
    }

    /**
     * Only recipeRedisKey, the old recipeNo and regiNumber are sent, each when non-empty.
     * newRecipeNo is not sent; it is only handed to the view after success.
     */
    public void abolishRecipe(final String recipeRedisKey, final String recipeNo, final String regiNumber, final String newRecipeNo) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/abolishRecipe")
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> urlParams, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(recipeRedisKey)) {
                            urlParams.put("recipeRedisKey", recipeRedisKey);
                        }
                        if (!TextUtils.isEmpty(recipeNo)) {
                            urlParams.put("recipeNo", recipeNo);
                        }
                        if (!TextUtils.isEmpty(regiNumber)) {
                            urlParams.put("regiNumber", regiNumber);
                        }
                    }
                })
                .setActivity(getActivity())
                .setLoadingText("正在删除...")
                .setResultClass(CommonNetResult.class)
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleAbolishResult(requestInfo, (CommonNetResult) result);

                    }

                    public void handleAbolishResult(RequestInfo requestInfo, CommonNetResult result) {
                        getView().showAbolished(newRecipeNo);
                    }

                    @Override
                    public void onFailure(String msg, final String code) {
                         // Unlike the other requests, every failure message is passed to e.a here,
                         // including code 204.
                         com.blankj.utilcode.util.e.a(msg);
                    }

                });
    }


}
