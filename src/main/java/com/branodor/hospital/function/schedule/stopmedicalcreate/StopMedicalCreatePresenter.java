/*
 * Submits a stop-clinic application and fetches the current-department list for the logged-in
 * user, passing each successful response to StopMedicalCreateView. Both calls build a request
 * through AbsNetManager's fluent builder, fill parameters in an anonymous ParamsBuilder and handle
 * the reply in an anonymous RequestCallback2. Only the success path reaches the view; failures
 * pass their error text to e.a. The login record comes from AppLoginTable. submitStopApply loads
 * it into a field once, while loadCurrentDepts reads a fresh copy on every call.
 */
package com.branodor.hospital.function.schedule.stopmedicalcreate;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.StopSchedulingNetRequest;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;

import java.util.HashMap;

public class StopMedicalCreatePresenter extends BaseListPresenter<StopMedicalCreateView> {
    /**
     * Login record, null until the first submitStopApply call reads it from the database; later
     * calls reuse it.
     */
    private AppLoginTable loginTable;

    /**
     * showDialog decides whether a loading indicator is shown while the request runs. The request
     * object becomes the JSON body.
     */
    public void submitStopApply(boolean showDialog, final StopSchedulingNetRequest request) {
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        AbsNetManager
                .getCommonNet("/api/doctorTreatment/schedule/saveStopApply")
                .setActivity(getActivity())
                .setLoadingText("加载中...")
                .setShowLoading(showDialog)
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postJson) {
                        // With a null request, setObject is skipped, so no body object is set.
                        if (request != null) {
                            postJson.setObject(request);
                        }
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        // The cast relies on setResultClass(CommonNetResult.class) above. The
                        // result's content is never inspected, so any success response counts as a
                        // completed submit.
                        handleResult(info, (CommonNetResult) result);
                    }

                    public void handleResult(RequestInfo info, CommonNetResult result) {
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        // Failure never calls the view, so the screen gets no onSubmitSuccess and
                        // stays as it is; only the error text is used and code is ignored.
                        com.blankj.utilcode.util.e.a(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets neither loading text nor showLoading, so the builder's defaults apply to this request.
     */
    public void loadCurrentDepts() {
        // Declared final so the anonymous ParamsBuilder can read it; it shadows the field of the
        // same name.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager
                .getCommonNet("/api/doctorTreatment/schedule/currentDepts")
                .setActivity(getActivity())
                .setResultClass(CurrentDeptRespoenseBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postJson) {
                        // Both parameters are sent only when a username exists. With a null or
                        // empty username the request goes out without hisUserId and without
                        // orgCode.
                        if (!TextUtils.isEmpty(loginTable.getUsername())) {
                            params.put("hisUserId", loginTable.getUsername());
                            params.put("orgCode", loginTable.getOrgCode());
                        }
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        handleDepts(info, (CurrentDeptRespoenseBody) result);
                    }

                    public void handleDepts(RequestInfo info, CurrentDeptRespoenseBody result) {
                        // The whole response body is handed over; the view decides what to show
                        // from it.
                        getView().showCurrentDepts(result);
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        com.blankj.utilcode.util.e.a(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
