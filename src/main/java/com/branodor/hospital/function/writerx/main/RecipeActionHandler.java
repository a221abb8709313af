/*
 * Issues every server call of the order writer and the order list through one helper, send, and
 * routes each answer either back to the screen or into the next call. Loaded template and order
 * details reach the attached view only when it implements WriteRxMainView. Order details are also
 * dropped once their key sits in the released set. Draft saves finish the activity on success,
 * while submits read the new order number from the answer and pass it to the matching sign method.
 * The sign answer opens the signing page and may finish the activity; callbacks that touch the
 * activity check it for null first.
 */
package com.branodor.hospital.function.writerx.main;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.CfSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.WriteRxAddRecipeNetRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcUploadResultNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyUploadResultNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WriteRxAddRecipeNetResult;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Server actions of the order writer and the order list: load saved orders and templates, save
 * drafts and templates, submit and sign prescriptions (处方), exams (检查) and lab tests (检验).
 * Submitting chains into signing, and signing opens the returned page in CommonWebActivity.
 */
public class RecipeActionHandler extends BaseListPresenter<MvpView> {
    /**
     * Prefixes for release keys: an exam number "12" is tracked as "EXAM12" and a lab test as
     * "TEST12". Callers of releaseItem must pass these same constants for the later check to
     * match.
     */
    public static final String TYPE_JC = "EXAM";
    public static final String TYPE_JY = "TEST";

    private WaitDetailsNetResult waitDetails;
    /**
     * Orders whose screen has let them go; their detail answers arriving later are dropped.
     */
    private final Set<String> released = new HashSet<>();

    /**
     * Receives only successful answers. Failures end in send's onFailure, so a Done is never
     * called for them.
     */
    private interface Done<T> {
        void on(T result);
    }

    public void setWaitDetails(WaitDetailsNetResult waitDetails) {
        this.waitDetails = waitDetails;
    }

    /**
     * The key "RECIPE" + id must match the one loadCfRecipe checks. Keys are never removed, so a
     * released id stays ignored for the life of this handler.
     */
    public void releaseRecipe(String recipeId) {
        released.add("RECIPE" + recipeId);
    }

    /**
     * type should be TYPE_JC or TYPE_JY, since loadJcRecipe and loadJyRecipe build their keys from
     * those constants.
     */
    public void releaseItem(String type, String no) {
        released.add(type + no);
    }

    /**
     * Returns null while no view is attached or the view is another MvpView, which is why every
     * load callback checks it before applying a result.
     */
    private WriteRxMainView form() {
        return getView() instanceof WriteRxMainView ? (WriteRxMainView) getView() : null;
    }

    /**
     * One request: params from the map, the body (if any) as JSON; failures other than "204" are
     * shown, answers go to done.
     */
    private <T> void send(String path, Class<T> resultClass, boolean loading, String loadingText,
                          final HashMap<String, String> query, final Object body, final Done<T> done) {
        AbsNetManager.getCommonNet(path)
                .bindActivity(getActivity())
                .setShowLoading(loading)
                .setLoadingMessage(loadingText)
                .setResponseClass(resultClass)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Empty and null values are left out, so callers can pass optional
                        // parameters as null and params() with no pairs sends none.
                        for (String key : query.keySet()) {
                            if (!TextUtils.isEmpty(query.get(key))) {
                                params.put(key, query.get(key));
                            }
                        }
                        // The body is serialized with Gson and then reparsed as a JSONObject. If
                        // that parse throws, the exception is swallowed and the request still goes
                        // out.
                        if (body != null) {
                            try {
                                jsonParams.setJsonObject(new JSONObject(new Gson().toJson(body)));
                            } catch (Exception ex) {
                                // sent without a body
                            }
                        }
                    }
                })
                .execute2(new RequestCallback2<T>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, T response) {
                        done.on(response);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        // Code "204" is passed over silently; every other failure message is
                        // handed to e.a. No Done is called either way, so chained steps such as
                        // signing stop here.
                        if (!"204".equals(errorCode)) {
                            e.a(errorMessage);
                        }
                    }
                });
    }

    /**
     * Reads arguments as key/value pairs. An odd count drops the last key: params("a", "1", "b")
     * gives {a=1}. Null values are stored and later skipped by send.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * All three template kinds share this path and differ only in endpoint and body type; success
     * only calls e.a and leaves the screen open.
     */
    private void saveTemplate(String path, Object request) {
        send(path, CommonNetResult.class, true, null, params(), request, new Done<CommonNetResult>() {
            @Override
            public void on(CommonNetResult result) {
                e.a("插入成功");
            }
        });
    }

    public void saveModel(CfSaveModelNetRequest request) {
        saveTemplate("/api/doctorTreatment/template/addRecipeTemplate", request);
    }

    public void saveModel(JcSaveModelNetRequest request) {
        saveTemplate("/api/doctorTreatment/template/addExamTemplate", request);
    }

    public void saveModel(JySaveModelNetRequest request) {
        saveTemplate("/api/doctorTreatment/template/addTestTemplate", request);
    }

    public void loadCfTemplate(String templateId) {
        send("/api/doctorTreatment/template/recipeTemplateDetails", CfTemplateDetailsNetResult.class, true, null,
                params("doctorTemplateId", templateId), null, new Done<CfTemplateDetailsNetResult>() {
                    @Override
                    public void on(CfTemplateDetailsNetResult result) {
                        if (form() != null) form().applyCfTemplate(result);
                    }
                });
    }

    public void loadJcTemplate(String templateId) {
        send("/api/doctorTreatment/template/examineTemplateDetails", JcTemplateDetailsNetResult.class, true, null,
                params("doctorTemplateId", templateId), null, new Done<JcTemplateDetailsNetResult>() {
                    @Override
                    public void on(JcTemplateDetailsNetResult result) {
                        if (form() != null) form().applyJcTemplate(result);
                    }
                });
    }

    public void loadJyTemplate(String templateId) {
        send("/api/doctorTreatment/template/checkTemplateDetails", JyTemplateDetailsNetResult.class, true, null,
                params("doctorTemplateId", templateId), null, new Done<JyTemplateDetailsNetResult>() {
                    @Override
                    public void on(JyTemplateDetailsNetResult result) {
                        if (form() != null) form().applyJyTemplate(result);
                    }
                });
    }

    /**
     * id is final so the callback can test the release key when the answer arrives, which may be
     * after the screen has let this order go.
     */
    public void loadCfRecipe(String regiNumber, final String id, String recipeRedisKey) {
        send("/api/doctorTreatment/recipe/recipeDetail", CfRecipeDetailsNetResult.class, true, null,
                params("regiNumber", regiNumber, "id", id, "recipeRedisKey", recipeRedisKey), null, new Done<CfRecipeDetailsNetResult>() {
                    @Override
                    public void on(CfRecipeDetailsNetResult result) {
                        if (form() != null && !released.contains("RECIPE" + id)) form().applyCfRecipe(result);
                    }
                });
    }

    public void loadJcRecipe(String regiNumber, final String examNo, String examineRedisKey) {
        // An exam number of "0" is sent as null, which send then omits, so the server receives no
        // examNo. The release check still uses the original "0", that is the key "EXAM0".
        send("/api/doctorTreatment/examine/examineDetail", JcRecipeDetailsNetResult.class, true, null,
                params("regiNumber", regiNumber, "examNo", "0".equals(examNo) ? null : examNo, "examineRedisKey", examineRedisKey),
                null, new Done<JcRecipeDetailsNetResult>() {
                    @Override
                    public void on(JcRecipeDetailsNetResult result) {
                        if (form() != null && !released.contains(TYPE_JC + examNo)) form().applyJcRecipe(result);
                    }
                });
    }

    public void loadJyRecipe(String regiNumber, final String testNo, String checkRedisKey) {
        send("/api/doctorTreatment/check/checkDetail", JyRecipeDetailsNetResult.class, true, null,
                params("regiNumber", regiNumber, "checkNo", testNo, "checkRedisKey", checkRedisKey), null, new Done<JyRecipeDetailsNetResult>() {
                    @Override
                    public void on(JyRecipeDetailsNetResult result) {
                        if (form() != null && !released.contains(TYPE_JY + testNo)) form().applyJyRecipe(result);
                    }
                });
    }

    /**
     * Keeps the prescription as a draft under its redis key; the screen closes on success.
     */
    public void saveRecipe(WriteRxAddRecipeNetRequest request, String regiNumber, String recipeRedisKey) {
        // The draft body goes in the JSON while the registration number and redis key go as
        // parameters; success closes the screen through savedAndClose.
        send("/api/doctorTreatment/recipe/saveRecipeInRedis", CommonNetResult.class, true, null,
                params("regiNumber", regiNumber, "recipeRedisKey", recipeRedisKey), request, new Done<CommonNetResult>() {
                    @Override
                    public void on(CommonNetResult result) {
                        savedAndClose();
                    }
                });
    }

    public void saveUpload(JcUploadNetRequest request, String examineRedisKey) {
        // The redis key is set on the body only when non-empty and is also sent as a parameter, so
        // the exam save carries it twice; the lab-test save below sends it only as a parameter.
        if (!TextUtils.isEmpty(examineRedisKey)) request.setExamineRedisKey(examineRedisKey);
        send("/api/doctorTreatment/examine/newSaveExamine", CommonNetResult.class, true, null,
                params("examineRedisKey", examineRedisKey), request, new Done<CommonNetResult>() {
                    @Override
                    public void on(CommonNetResult result) {
                        savedAndClose();
                    }
                });
    }

    public void saveUpload(JyUploadNetRequest request, String checkRedisKey) {
        send("/api/doctorTreatment/check/newSaveCheck", CommonNetResult.class, true, null,
                params("checkRedisKey", checkRedisKey), request, new Done<CommonNetResult>() {
                    @Override
                    public void on(CommonNetResult result) {
                        savedAndClose();
                    }
                });
    }

    /**
     * Runs after a draft save succeeds. It calls e.a and then finishes the activity when one is
     * still attached.
     */
    private void savedAndClose() {
        e.a("保存成功");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Adds the prescription, then signs the recipe number the server returns.
     */
    public void submitRecipe(WriteRxAddRecipeNetRequest request, String recipeRedisKey, final boolean finish) {
        // Signing always shows loading here; finish is passed through, so the activity closes only
        // after the signing page has been opened.
        send("/api/doctorTreatment/recipe/addRecipe", WriteRxAddRecipeNetResult.class, true, "正在提交...",
                params("recipeRedisKey", recipeRedisKey), request, new Done<WriteRxAddRecipeNetResult>() {
                    @Override
                    public void on(WriteRxAddRecipeNetResult result) {
                        // With no data in the answer no recipe number exists, so signing is
                        // skipped and the loading ends without opening a page.
                        if (result.getData() != null) {
                            signRecipe(result.getData().getRecipeId(), finish, true);
                        }
                    }
                });
    }

    /**
     * Submits a saved prescription from the list: loads it, rebuilds the request, adds and signs it.
     */
    public void submitRecipe(String regiNumber, String recipeId, final String recipeRedisKey, final WaitDetailsNetResult details) {
        // Fetches the same detail endpoint as loadCfRecipe, but ignores the released set and never
        // touches the form.
        send("/api/doctorTreatment/recipe/recipeDetail", CfRecipeDetailsNetResult.class, true, null,
                params("regiNumber", regiNumber, "id", recipeId, "recipeRedisKey", recipeRedisKey), null, new Done<CfRecipeDetailsNetResult>() {
                    @Override
                    public void on(CfRecipeDetailsNetResult result) {
                        // A new, empty holder is filled from the saved order, so the screen's
                        // draft is not involved; all of the holder's rows are then submitted.
                        PrescriptionHolder holder = PrescriptionRequestFactory.fromRecipe(new PrescriptionHolder(), result, details);
                        // finish is false because this path runs from the list, which should stay
                        // open after the signing page starts.
                        submitRecipe(PrescriptionRequestFactory.createAddRecipe(holder, holder.getItems(), details), recipeRedisKey, false);
                    }
                });
    }

    public void submitUpload(JcUploadNetRequest request, String examineRedisKey, final boolean finish) {
        // As in saveUpload, the key is placed on the body only when non-empty; the addExam call
        // itself sends no parameters.
        if (!TextUtils.isEmpty(examineRedisKey)) request.setExamineRedisKey(examineRedisKey);
        send("/api/doctorTreatment/examine/addExam", JcUploadResultNetResult.class, true, "正在提交...",
                params(), request, new Done<JcUploadResultNetResult>() {
                    @Override
                    public void on(JcUploadResultNetResult result) {
                        if (result.getData() != null) {
                            signExam(result.getData().getExamNo(), finish, true);
                        }
                    }
                });
    }

    public void submitUpload(JyUploadNetRequest request, String checkRedisKey, final boolean finish) {
        send("/api/doctorTreatment/check/addCheck", JyUploadResultNetResult.class, true, "正在提交...",
                params("checkRedisKey", checkRedisKey), request, new Done<JyUploadResultNetResult>() {
                    @Override
                    public void on(JyUploadResultNetResult result) {
                        if (result.getData() != null) {
                            signTest(result.getData().getTestNo(), finish, true);
                        }
                    }
                });
    }

    public void signRecipe(String recipeNo, boolean finish, boolean showLoading) {
        // The signing user comes from the stored login row. When none is stored the value is null,
        // and send leaves hisUserId out of the request.
        AppLoginTable login = AppLoginTable.getFromDb();
        sign("/api/doctorTreatment/recipe/doctorSignRecipeSoftKey",
                params("recipeNo", recipeNo, "hisUserId", login == null ? null : login.getUsername()), finish, showLoading);
    }

    public void signExam(String examNo, boolean finish, boolean showLoading) {
        // The exam number is sent under the key "testNo", the same key signTest uses.
        sign("/api/doctorTreatment/examine/doctorSignExamine", params("testNo", examNo), finish, showLoading);
    }

    public void signTest(String testNo, boolean finish, boolean showLoading) {
        sign("/api/doctorTreatment/check/doctorSignCheck", params("testNo", testNo), finish, showLoading);
    }

    /**
     * The answer's data is the signing page, opened in CommonWebActivity ("签章").
     */
    private void sign(String path, HashMap<String, String> query, final boolean finish, boolean showLoading) {
        // showLoading lets list callers sign without a loading dialog, while submit chains always
        // pass true.
        send(path, CommonNetResult.class, showLoading, "正在签章...", query, null, new Done<CommonNetResult>() {
            @Override
            public void on(CommonNetResult result) {
                // With no activity attached the answer is dropped: no page opens and nothing is
                // finished.
                if (getActivity() != null) {
                    // The answer's data is cast to String, so it must be the page address and not
                    // a nested object.
                    CommonWebActivity.start(getActivity(), (String) result.getData(), "签章");
                    // Finishing after start lets the signing page open before this screen closes.
                    if (finish) {
                        getActivity().finish();
                    }
                }
            }
        });
    }
}
