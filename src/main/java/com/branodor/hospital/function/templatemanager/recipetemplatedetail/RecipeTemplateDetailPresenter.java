/*
 * Network side of the recipe template screen: it loads one template's details by id, saves a
 * template and deletes one, reporting each outcome to RecipeTemplateDetailView. Each call builds a
 * request from AbsNetManager.getCommonNet with an endpoint, the class the response is parsed into,
 * the current activity and a ParamsBuilder. Its RequestCallback2 casts the response back to that
 * class before calling the view. The presenter holds no state, so every call is independent.
 */
package com.branodor.hospital.function.templatemanager.recipetemplatedetail;

import com.blankj.utilcode.util.e;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.RecipeTemplateSaveRequest;
import com.branodor.hospital.common.net.responsedata.CfSaveModelNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 处方模板详情P
 */
public class RecipeTemplateDetailPresenter extends BaseListPresenter<RecipeTemplateDetailView> {

    /**
     * Fetches the template with the given id, sent as doctorTemplateId; the parsed
     * CfTemplateDetailsNetResult goes straight to showDetail, which fills the medicine list.
     */
    public void loadTemplateDetail(final String id) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/recipeTemplateDetails")
                .setResultClass(CfTemplateDetailsNetResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("doctorTemplateId", id);
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object rsp) {
                        // The cast matches the class given to setResultClass above; the two must
                        // change together.
                        handleResult(info, (CfTemplateDetailsNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, CfTemplateDetailsNetResult rsp) {
                        getView().showDetail(rsp);
                    }

                    @Override
                    public void onFailure(String errMsg, String errCode) {
                        // Failures with errCode "204" are dropped without calling e.a; every other
                        // failure passes its message to it.
                        if (!"204".equals(errCode))
                            e.a(errMsg);
                    }

                });
    }


    /**
     * Sends the complete RecipeTemplateSaveRequest as a JSON body. The activity has already
     * checked the name and the medicine list before it calls this.
     */
    public void saveTemplate(final RecipeTemplateSaveRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addRecipeTemplate")
                .setResultClass(CfSaveModelNetResult.class)
                .setActivity(getActivity())
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Gson writes the request to a string, which is parsed again into a
                        // JSONObject because jsonParams takes that type; the body's keys are the
                        // request's field names as Gson serializes them.
                        String json = new Gson().toJson(request);
                        try {
                            JSONObject bOdy = null;
                            bOdy = new JSONObject(json);
                            jsonParams.setJsonObject(bOdy);
                        } catch (Exception e) {

                        }
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object rsp) {
                        handleResult(info, (CfSaveModelNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, CfSaveModelNetResult rsp) {
                        // The message goes to e.a before onSaveSuccess, whose implementation in
                        // the activity finishes the screen.
                        e.a("创建成功");
                        getView().onSaveSuccess();
                    }

                    @Override
                    public void onFailure(String errMsg, String errCode) {
                        if (!"204".equals(errCode))
                            e.a(errMsg);
                    }

                });
    }

    /**
     * Deletes through the same endpoint and parameters as the other template presenter: the id and
     * template type both come from the bean that the activity passes in from its intent.
     */
    public void deleteTemplate(final InsertModelNetResult.DataBean bean) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/delTemplate")
                .setActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", String.valueOf(bean.getId()));
                        // The bean's template type is sent under the key templateEnum, which lets
                        // this endpoint serve both presenters' template kinds.
                        params.put("templateEnum", bean.getTemplateType());
                    }
                })
                .execute(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object rsp) {
                        handleResult(info, (CommonNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, CommonNetResult rsp) {
                        // onDeleteSuccess runs before the message; in the activity, it posts
                        // delete_success and finishes the screen.
                        getView().onDeleteSuccess();
                        e.a("删除成功");
                    }

                    @Override
                    public void onFailure(String errMsg, String errCode) {
                        if (!"204".equals(errCode))
                            e.a(errMsg);
                    }

                });
    }
}
