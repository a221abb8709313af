/*
 * Sends the three requests behind a case-template detail screen: fetch one template by id, save a
 * template, and delete one. Each call follows the same chain. AbsNetManager.getCommonNet takes an
 * endpoint path, a ParamsBuilder puts values either into the key-value params or into the JSON
 * body, the result class tells the request how to parse the reply, and a RequestCallback2 routes
 * the outcome. Successful results go to the attached CaseTemplateDetailView through getView().
 * Failure messages are passed to e.a. The presenter keeps no state of its own between calls.
 */
package com.branodor.hospital.function.templatemanager.casetemplatedetail;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.BlSaveModelNetRequest;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

import java.util.HashMap;

/**
 * Every result reaches the screen through getView() and getActivity(), both inherited from
 * BaseListPresenter.
 */
public class CaseTemplateDetailPresenter
        extends BaseListPresenter<CaseTemplateDetailView> {

    /**
     * Fetches one template by id, with showDialog passed straight to setShowDialog. The parsed
     * BlTemplateDetailsNetResult is handed to showTemplateDetail without any check on its content.
     */
    public void loadTemplateDetail(String templateId, boolean showDialog) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/medicalTemplateDetails")
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params,
                                                 JsonParams body) {
                        // The id travels as the key-value parameter doctorTemplateId, not in the
                        // JSON body.
                        params.put("doctorTemplateId", templateId);
                    }
                }).setShowDialog(showDialog)
                .setActivity(getActivity())
                .setResultClass(BlTemplateDetailsNetResult.class)
                .execute(new RequestCallback2<BlTemplateDetailsNetResult>() {
                    @Override
                    public void onSuccess(RequestInfo info,
                                          BlTemplateDetailsNetResult response) {
                        getView().showTemplateDetail(response);

                    }

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // A failure with code "204" is dropped silently. Any other code has its
                        // message passed to e.a, and that includes a null code, because
                        // "204".equals(null) is false.
                        if (!"204".equals(code)) {
                            e.a(
                                    message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the whole BlSaveModelNetRequest as the JSON body and sets a custom progress-dialog
     * text, which the fetch does not. The parsed BlListModelNetResult is never read; success alone
     * triggers onSaveSuccess.
     */
    public void saveTemplate(BlSaveModelNetRequest request, boolean showDialog) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/addMedicalTemplate")
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params,
                                                 JsonParams body) {
                        body.setObject(request);
                    }
                }).setShowDialog(showDialog)
                .setActivity(getActivity()).setDialogMessage("正在保存模版...")
                .setResultClass(BlListModelNetResult.class)
                .execute(new RequestCallback2<BlListModelNetResult>() {
                    @Override
                    public void onSuccess(RequestInfo info,
                                          BlListModelNetResult response) {
                        getView().onSaveSuccess();
                    }

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onFailure(String message, String code) {

                        // Unlike the fetch, every save failure reaches e.a whatever its code.
                        e.a(
                                message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Deletes by the bean's id and its template type. No setShowDialog or dialog text is set here,
     * unlike the other two calls.
     */
    public void deleteTemplate(final InsertModelNetResult.DataBean dataBean) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/delTemplate")
                .setActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params,
                                                 JsonParams body) {
                        // The numeric id goes through String.valueOf, while the type string is
                        // sent as-is under the key templateEnum.
                        params.put("id", String.valueOf(dataBean.getId()));
                        params.put("templateEnum", dataBean.getTemplateType());
                    }
                }).execute(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onSuccess(RequestInfo info,
                                  CommonNetResult response) {
                // The view is told first, then e.a receives the fixed text.
                getView().onDeleteSuccess();
                e.a("删除成功");
            }

            @Override
            public void onStart(RequestInfo info) {

            }

            @Override
            public void onFailure(String message, String code) {
                e.a(
                        message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
