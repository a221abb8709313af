/*
 * Sends the two network requests behind the schedule detail screen and reports their results to
 * the view. loadDetail posts the application id to the detail endpoint and passes the response's
 * data to showDetail. audit posts the decision and, on success, calls onAuditDone. Both requests
 * bind to the current activity, and only audit shows a loading indicator. A failure never reaches
 * the view; its message is passed to e.a unless the code is "204".
 */
package com.branodor.hospital.function.admin.checkscheduledetail;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;

import java.util.HashMap;

public class CheckScheduleDetailPresenter extends BaseListPresenter<CheckScheduleDetailView> {
    /**
     * Called from the activity's onInit with the id of the selected application.
     */
    public void loadDetail(final String id) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/scheduleApplyDetail").bindActivity(getActivity())
                .responseType(ScheduleApplyListDetailsNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", id);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        handleSuccess(requestInfo, (ScheduleApplyListDetailsNetResult) response);
                    }

                    public void handleSuccess(RequestInfo requestInfo, ScheduleApplyListDetailsNetResult response) {
                        // The data object is passed on unchecked, and the view reads its
                        // scheduling apply fields directly.
                        getView().showDetail(response.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, String code) {
                        // Code "204" is silenced and any other message goes to e.a. The view is
                        // not told either way, so the screen stays empty.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(errorMsg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * auditState is "1" to approve or "2" to reject, as sent by the activity; reason is only
     * filled on rejection.
     */
    public void audit(final String auditState, final String id, final String reason) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/auditSchedule").bindActivity(getActivity())
                .responseType(CommonNetResult.class)
                .showLoading(true)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("auditState", auditState);
                        params.put("id", id);
                        // An approval passes "", so its request carries only auditState and id; a
                        // rejection reason is sent as typed.
                        if (!TextUtils.isEmpty(reason)) {
                            params.put("reason", reason);
                        }
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        handleSuccess(requestInfo, (CommonNetResult) response);
                    }

                    public void handleSuccess(RequestInfo requestInfo, CommonNetResult response) {
                        // isOk mirrors which decision was sent, not the server's reply: approving
                        // gives true and any other state gives false.
                        if ("1".equals(auditState)) {
                            getView().onAuditDone(true);
                        } else {
                            getView().onAuditDone(false);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, String code) {
                        // As in loadDetail, onAuditDone is not called, so the screen stays open
                        // after a failed audit.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(errorMsg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
