/*
 * Runs the server calls behind WriteRecipeView: showing a prescription or template, saving
 * prescriptions and templates, and committing and signing a prescription. The commit path is a
 * chain. loadRecipeForCommit fetches the details and maps them into a commit request.
 * checkRecipeUsage runs the medication check and calls submitRecipe on a pass or a confirmed
 * force. submitRecipe's success calls signRecipe, which opens the returned data in
 * CommonWebActivity. A non-empty redis key travels as recipeRedisKey on the detail, check, submit
 * and save-to-redis calls. In six of the nine handlers, a failure coded 204 is skipped before e.a.
 */
package com.branodor.hospital.function.writerecipe.writerecipe;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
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
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.CommonResult;
import com.branodor.hospital.common.net.responsedata.RecipeCommitCheckResponseBody;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WriteRxAddRecipeNetResult;
import com.branodor.hospital.function.writerecipe.entity.RecipeMapper;
import com.branodor.hospital.function.writerecipe.entity.WriteRecipeTemp;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Every request is built with AbsNetManager.getCommonNet, a ParamsBuilder and a RequestCallback2.
 * Results reach the screen through getView(), or by acting directly on getBaseActivity() or
 * getActivity().
 */
public class WriteRecipePresenter extends BaseListPresenter<WriteRecipeView> {
    /**
     * Posts the commit request to addRecipe. shouldSign is forwarded as signRecipe's shouldFinish,
     * so when it is true the editing activity closes after the signing page starts.
     */
    public void submitRecipe(final RecipeCommitRequest request, final String redisKey, final boolean shouldSign) {
        // The built-in loader is off because onStart shows its own. On failure it is dismissed
        // below; on success with a payload it stays up until signRecipe's onComplete dismisses it.
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/addRecipe")
                .setActivity(getActivity())
                .setResultType(WriteRxAddRecipeNetResult.class)
                .setShowLoading(false)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The redis key is added only when non-empty, and the request object
                        // itself becomes the JSON body.
                        if (!TextUtils.isEmpty(redisKey)) params.put("recipeRedisKey", redisKey);
                        jsonParams.setJsonObject(request);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        // The cast assumes the result is the type passed to setResultType above,
                        // so the two must change together.
                        handleSubmitResult(requestInfo, (WriteRxAddRecipeNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // Every failure, including 204, still refreshes the prescription list and
                        // dismisses the loader that onStart opened.
                        if (!"204".equals(code)) e.a(msg);
                        if (getBaseActivity() != null)
                            getBaseActivity().refresh(WriteRecipeListActivity.class, null, null);
                        dismissLoading();
                    }

                    public void handleSubmitResult(RequestInfo requestInfo, WriteRxAddRecipeNetResult result) {
                        // signRecipe is called with isToDraw false, so it starts no second loader
                        // over the submitting one that is still showing.
                        if (result.getData() != null) {
                            signRecipe(result.getData().getRecipeId(), shouldSign, false);
                        } else {
                            dismissLoading();
                        }
                        // The list refresh runs in both branches, right after the signing request
                        // is issued rather than after it finishes.
                        if (getBaseActivity() != null) {
                            getBaseActivity().refresh(WriteRecipeListActivity.class, null, null);
                        }
                    }
                });
    }

    /**
     * Runs the rational-use check before submitting. Its result picks one of three paths: submit
     * at once, ask before a forced submit, or only show the server message.
     */
    public void checkRecipeUsage(final RecipeCommitRequest request, final String redisKey, final boolean shouldSign) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeRationalUse")
                .setActivity(getActivity())
                .setResultType(RecipeCommitCheckResponseBody.class)
                .setShowLoading(false)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(redisKey)) params.put("recipeRedisKey", redisKey);
                        jsonParams.setJsonObject(request);
                    }
                })
                .setCallback(new RequestCallback2() {
                    // No loader is shown here, so the check runs silently until a dialog appears
                    // or submitRecipe's own loader starts.
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleCheckResult(requestInfo, (RecipeCommitCheckResponseBody) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) e.a(msg);
                    }

                    public void handleCheckResult(RequestInfo requestInfo, RecipeCommitCheckResponseBody result) {
                        RecipeCommitCheckResponseBody.DataBean data = result.getData();
                        // The recipe number returned by the check is written into the request
                        // before any branch runs, so every later submitRecipe sends it as the
                        // recipe id.
                        request.setRecipeId(data.getRecipeNo());
                        // For example, result true submits straight away. Result false with
                        // forceCommit true shows the warning, whose force-submit button calls
                        // submitRecipe. Both false shows only the message and submits nothing.
                        if (data.isResult()) {
                            submitRecipe(request, redisKey, shouldSign);
                        } else if (!data.isResult() && data.isForceCommit()) {
                            // Titled 用药警示 (medication warning). Cancelling leaves the prescription
                            // uncommitted, and only the OK button, 强制提交 (force submit), continues
                            // the chain.
                            new MessageTipDialog(getActivity())
                                    .setTitle("用药警示")
                                    .setOkText("强制提交")
                                    .setContent(data.getMsg())
                                    .setListener(new MessageTipDialog.ConfirmListener() {
                                        @Override
                                        public void onOk() {
                                            submitRecipe(request, redisKey, shouldSign);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show();
                        } else {
                            // With the OK button hidden, the user can only dismiss the message
                            // from data.getMsg(), so this outcome always ends the commit.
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
                });
    }

    /**
     * Asks the server to sign the stored prescription, then opens the returned data. shouldFinish
     * closes the calling activity after the page starts. isToDraw decides whether the framework
     * shows its own loader with the signing text, and onComplete dismisses a loader either way.
     */
    public void signRecipe(final String recipeNo, final boolean shouldFinish, boolean isToDraw) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/doctorSignRecipeSoftKey")
                .setResultType(CommonNetResult.class)
                .setActivity(getActivity())
                .setShowLoading(isToDraw)
                .setLoadingMessage("正在签章...")
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(recipeNo)) params.put("recipeNo", recipeNo);
                        // The login record is read from the database each time the parameters are
                        // built, and hisUserId is left out when its username is empty.
                        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
                        if (!TextUtils.isEmpty(appLoginTable.getUsername())) {
                            params.put("hisUserId", appLoginTable.getUsername());
                        }
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSignResult(requestInfo, (CommonNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                        if (getBaseActivity() != null) {
                        }
                        // This is also where the submitting loader, left open by submitRecipe's
                        // success path, is closed.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // Unlike most handlers in this class, a 204 code is not filtered out here.
                        e.a(msg);
                    }

                    public void handleSignResult(RequestInfo requestInfo, CommonNetResult result) {
                        // The data is cast to String and handed to CommonWebActivity.start with
                        // the title 签章 (signature). Nothing opens if the activity is already gone.
                        String data = (String) result.getData();
                        BaseActivity activity = getBaseActivity();
                        if (activity != null) {
                            CommonWebActivity.start(activity, data, "签章");
                            // finish is called after start, so the new page stays on top while the
                            // editing screen beneath it is removed.
                            if (shouldFinish) {
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Commits a prescription from its saved details. It fetches recipeDetail, rebuilds a
     * WriteRecipeTemp and a commit request through RecipeMapper using waitDetail, then passes them
     * to checkRecipeUsage.
     */
    public void loadRecipeForCommit(final String regiNumber, final String id, final String redisKey, final WaitDetailsNetResult waitDetail) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeDetail")
                .setActivity(getActivity())
                .setResultType(CfRecipeDetailsNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // regiNumber is put unconditionally, while id and redisKey are added only
                        // when non-empty.
                        params.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(id)) params.put("id", id);
                        if (!TextUtils.isEmpty(redisKey)) params.put("recipeRedisKey", redisKey);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleDetailResult(requestInfo, (CfRecipeDetailsNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) e.a(msg);
                    }

                    public void handleDetailResult(RequestInfo requestInfo, CfRecipeDetailsNetResult result) {
                        // Mapping takes two steps: the details go into a fresh WriteRecipeTemp,
                        // then that temp becomes the request. Passing shouldSign as false keeps
                        // the activity open after signing.
                        WriteRecipeTemp recipeTemp = RecipeMapper.fromRecipeDetails(new WriteRecipeTemp(), result, waitDetail);
                        RecipeCommitRequest request = RecipeMapper.toRecipeCommitRequest(recipeTemp, waitDetail);
                        checkRecipeUsage(request, redisKey, false);
                    }
                });
    }

    /**
     * Uses the same endpoint and parameters as loadRecipeForCommit, but hands the result to the
     * view for display instead of committing it.
     */
    public void loadRecipeDetail(final String regiNumber, final String id, final String redisKey) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeDetail")
                .setActivity(getActivity())
                .setResultType(CfRecipeDetailsNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(id)) params.put("id", id);
                        if (!TextUtils.isEmpty(redisKey)) params.put("recipeRedisKey", redisKey);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleDetailResult(requestInfo, (CfRecipeDetailsNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) e.a(msg);
                    }

                    public void handleDetailResult(RequestInfo requestInfo, CfRecipeDetailsNetResult result) {
                        getView().showRecipeDetail(result);
                    }
                });
    }

    /**
     * Loads one saved template by doctorTemplateId and passes the whole result to the view's
     * showTemplateDetail.
     */
    public void loadTemplateDetail(final String templateId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/recipeTemplateDetails")
                .setResultType(CfTemplateDetailsNetResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("doctorTemplateId", templateId);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleTemplateResult(requestInfo, (CfTemplateDetailsNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) e.a(msg);
                    }

                    public void handleTemplateResult(RequestInfo requestInfo, CfTemplateDetailsNetResult result) {
                        getView().showTemplateDetail(result);
                    }
                });
    }

    /**
     * Stores a prescription template. The request is serialised by Gson and reparsed into an
     * org.json JSONObject before it becomes the body, whereas the other calls pass their request
     * objects directly.
     */
    public void saveTemplate(final RecipeTemplateSaveRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addRecipeTemplate")
                .setResultType(CommonResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        String json = new Gson().toJson(request);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            jsonParams.setJsonObject(jsonObject);
                        } catch (Exception e) {
                            // a body that fails to parse is sent without JSON content
                        }
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSaveResult(requestInfo, (CommonResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        e.a(msg);
                    }

                    public void handleSaveResult(RequestInfo requestInfo, CommonResult result) {
                        // Success passes only the insert-succeeded text (插入成功) to e.a; nothing is
                        // reloaded and the screen stays open.
                        e.a("插入成功");
                    }
                });
    }

    /**
     * Sends the prescription to saveRecipeInRedis without the check or signing steps. It is the
     * only request here that calls no setActivity.
     */
    public void saveRecipeToRedis(final RecipeCommitRequest request, final String regiNumber, final String redisKey) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/saveRecipeInRedis")
                .setResultType(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("regiNumber", regiNumber);
                        if (!TextUtils.isEmpty(redisKey)) params.put("recipeRedisKey", redisKey);
                        jsonParams.setJsonObject(request);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSaveResult(requestInfo, (CommonNetResult) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) e.a(msg);
                    }

                    public void handleSaveResult(RequestInfo requestInfo, CommonNetResult result) {
                        // After the 保存成功 (saved) text, the list is refreshed before this screen
                        // finishes. Both steps are skipped if the activity is already gone.
                        e.a("保存成功");
                        if (getBaseActivity() != null) {
                            getBaseActivity().refresh(WriteRecipeListActivity.class, null, null);
                            getBaseActivity().finish();
                        }
                    }
                });
    }

    /**
     * Fetches the signed prescription view for recipeNo and opens the returned data in
     * CommonWebActivity titled 处方签章 (prescription signature). Unlike handleSignResult, it has no
     * activity null check and never finishes the caller.
     */
    public void viewRecipe(final String recipeNo) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/viewRecipe")
                .setActivity(getActivity())
                .setResultType(SigntureResultBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("recipeNo", recipeNo);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleViewResult(requestInfo, (SigntureResultBody) result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        e.a(msg);
                    }

                    public void handleViewResult(RequestInfo requestInfo, SigntureResultBody result) {
                        CommonWebActivity.start(getActivity(), result.getData(), "处方签章");
                    }
                });
    }
}
