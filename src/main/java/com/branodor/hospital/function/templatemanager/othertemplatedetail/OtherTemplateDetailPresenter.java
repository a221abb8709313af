/*
 * Sends the network requests behind the detail screen for Jc and Jy templates: loading a
 * template's details by id, creating a template of either kind, and deleting one. Each method
 * chains AbsNetManager.getCommonNet with an endpoint path, the class the response is parsed into,
 * the current activity and a ParamsBuilder. It then executes with a RequestCallback2 whose
 * onSuccess casts the response to that same class and passes the outcome to the
 * OtherTemplateDetailView from getView(). Loads and deletes put plain strings into the params map,
 * while saves turn their request object into a JSON body.
 */
package com.branodor.hospital.function.templatemanager.othertemplatedetail;

import com.blankj.utilcode.util.e;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JySaveModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The presenter holds no fields of its own, so every call is independent. Only the two load
 * methods hand data to the view; saves and deletes report through onSaveSuccess and
 * onDeleteSuccess, which carry no payload.
 */
public class OtherTemplateDetailPresenter extends BaseListPresenter<OtherTemplateDetailView> {

    /**
     * Requests the Jc template with the given id, which goes into the params map as-is under
     * doctorTemplateId; on success the parsed JcTemplateDetailsNetResult is handed to
     * showJcDetail.
     */
    public void loadJcDetail(final String id) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/examineTemplateDetails")
                .setResultClass(JcTemplateDetailsNetResult.class)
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
                        // The cast holds only because setResultClass above names
                        // JcTemplateDetailsNetResult, so the two must be changed together.
                        handleResult(info, (JcTemplateDetailsNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, JcTemplateDetailsNetResult rsp) {
                        getView().showJcDetail(rsp);
                    }

                    @Override
                    public void onFailure(String errMsg, String errCode) {
                        // An errCode of "204" is passed over silently; every other failure hands
                        // errMsg to e.a. Every callback in this class repeats the same filter.
                        if (!"204".equals(errCode))
                            e.a(errMsg);
                    }

                });
    }

    /**
     * Same flow as loadJcDetail, but against the Jy details endpoint, parsing into
     * JyTemplateDetailsNetResult and ending in showJyDetail.
     */
    public void loadJyDetail(final String id) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/checkTemplateDetails")
                .setResultClass(JyTemplateDetailsNetResult.class)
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
                        handleResult(info, (JyTemplateDetailsNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, JyTemplateDetailsNetResult rsp) {
                        getView().showJyDetail(rsp);
                    }

                    @Override
                    public void onFailure(String errMsg, String errCode) {
                        if (!"204".equals(errCode))
                            e.a(errMsg);
                    }

                });
    }

    /**
     * Creates a Jc template from an already built request object. Unlike the loads, nothing goes
     * into the params map; the whole request becomes the JSON body instead.
     */
    public void saveJcTemplate(final JcSaveModelNetRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addExamTemplate")
                .setResultClass(CommonNetResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Gson serializes the request to a string, which is then parsed back into
                        // an org.json JSONObject because JsonParams takes a JSONObject, not the
                        // request object; the body's keys are therefore the request's field names
                        // as Gson writes them.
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
                        // CommonNetResult only serves as a success signal here; handleResult never
                        // reads its contents.
                        handleResult(info, (CommonNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, CommonNetResult rsp) {
                        // The success text goes to e.a first, and then the view is told through
                        // onSaveSuccess, the same callback the Jy save uses.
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
     * Mirror of saveJcTemplate for Jy templates, with its own endpoint and JySaveModelNetResult.
     * It builds the same JSON body and ends in the same onSaveSuccess, so the view cannot tell
     * which kind was saved.
     */
    public void saveJyTemplate(final JySaveModelNetRequest request) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addTestTemplate")
                .setResultClass(JySaveModelNetResult.class)
                .setActivity(getActivity())
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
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
                        handleResult(info, (JySaveModelNetResult) rsp);
                    }

                    public void handleResult(RequestInfo info, JySaveModelNetResult rsp) {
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
     * Deletes a template of either kind through the shared delTemplate endpoint. The bean supplies
     * both the id and the template type, so this one method serves Jc and Jy templates alike.
     */
    public void deleteTemplate(final InsertModelNetResult.DataBean bean) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/delTemplate")
                .setActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The id goes through String.valueOf because the params map only holds
                        // strings; the bean's type string is then sent under the key templateEnum.
                        params.put("id", String.valueOf(bean.getId()));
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
                        // Here the view is notified before the message goes to e.a, the reverse of
                        // the order used in the save callbacks.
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
