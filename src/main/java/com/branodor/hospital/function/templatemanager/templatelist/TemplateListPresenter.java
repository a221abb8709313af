/*
 * Sends the two network requests behind the template list and reports their outcome to the
 * attached TemplateListView. queryTemplates posts the logged-in user's name as hisUserId, the
 * template type and an optional name filter. On success it passes the result on; a "204" failure
 * code counts as an empty list. deleteTemplate sends the template's id and type, and on success
 * calls onDeleteSuccess. Query requests set the show-dialog option, and delete requests do not.
 */
package com.branodor.hospital.function.templatemanager.templatelist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

import java.util.HashMap;

/**
 * Both callbacks reach the view through getView at response time, so the view must still be
 * attached when a response arrives.
 */
public class TemplateListPresenter extends BaseListPresenter<TemplateListView> {
    public void queryTemplates(final AllTemplatNumberResponseBody.DataBean template, final String templateName) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/queryTemplate")
                .setContext(getActivity())
                .setResponseType(InsertModelNetResult.class)
                .setShowDialog(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("hisUserId", AppLoginTable.getFromDb().getUsername());
                        params.put("templateEnum",template.getTemplateType());
                        // TextUtils.isEmpty treats null and "" alike, so both a cleared search and
                        // a refresh send no templateName and get every template of the type.
                        if (!TextUtils.isEmpty(templateName)) {
                            params.put("templateName", templateName);
                        }
                    }
                })
                .setCallback(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object body) {
                        // The cast relies on the InsertModelNetResult response type set above. It
                        // also works on a null body, which is then passed on as null.
                        handleResult(requestInfo, (InsertModelNetResult) body);
                    }

                    @Override
                    public void onFailure(String errorMsg, String code) {
                        // Code "204" clears the list through showTemplateList(null). errorMsg is
                        // passed to e.a only when a name filter was set, so an empty unfiltered
                        // load stays silent.
                        if ("204".equals(code)) {
                            TemplateListPresenter.this.getView().showTemplateList(null);
                            if (!TextUtils.isEmpty(templateName)) {
                                com.blankj.utilcode.util.e.a(errorMsg);
                            }
                        } else {
                            // For any other code the list is left unchanged and only errorMsg is
                            // passed to e.a.
                            com.blankj.utilcode.util.e.a(errorMsg);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(RequestInfo requestInfo, InsertModelNetResult result) {
                        TemplateListPresenter.this.getView().showTemplateList(result);
                    }
                });
    }


    //移除模板
    public void deleteTemplate(final InsertModelNetResult.DataBean template) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/delTemplate")
                .setContext(getActivity())
                .setResponseType(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // String.valueOf turns the id into text whether it is a primitive or a
                        // boxed value.
                        params.put("id", String.valueOf(template.getId()));
                        params.put("templateEnum", template.getTemplateType());
                    }
                })
                .setCallback(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object body) {
                        handleDeleteResult(requestInfo, (CommonNetResult) body);
                    }

                    @Override
                    public void onFailure(String errorMsg, String code) {
                        // On failure the view is not called, so no row is removed and the stored
                        // deletePosition stays as it was.
                        com.blankj.utilcode.util.e.a(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleDeleteResult(RequestInfo requestInfo, CommonNetResult result) {
                        // Any success callback counts as a deletion; the fields of the
                        // CommonNetResult body are not checked.
                        TemplateListPresenter.this.getView().onDeleteSuccess();
                        com.blankj.utilcode.util.e.a("删除成功");
                    }
                });
    }

}
