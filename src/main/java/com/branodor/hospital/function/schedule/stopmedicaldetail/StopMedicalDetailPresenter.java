/*
 * Loads one stop-clinic application's detail and withdraws an application, both by id, and reports
 * back to StopMedicalDetailView. fillDetailModel turns the detail response into a
 * StopSchedulingDetailModel. It adds the logged-in user's sex from AppLoginTable and a display
 * status mapped from the status the caller passed in. A withdrawal reports only success to the
 * view. A failed detail load reaches fillDetailModel with no result and shows nothing.
 */
package com.branodor.hospital.function.schedule.stopmedicaldetail;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;

import java.util.HashMap;

public class StopMedicalDetailPresenter extends BaseListPresenter<StopMedicalDetailView>{
    /**
     * Login record; loadStopApplyDetail reads it only while it is null, but fillDetailModel
     * reloads it on every call.
     */
    private AppLoginTable loginTable;

    //撤销停诊申请
    public void cancelStopApply(boolean showDialog, final String id) {
        AbsNetManager
                .getCommonNet("/api/doctorTreatment/schedule/cancelStopApply")
                .setActivity(getActivity())
                .setLoadingText("加载中...")
                .setShowLoading(showDialog)
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postJson) {
                        params.put("id", id);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        handleResult(info, (CommonNetResult) result);
                    }

                    public void handleResult(RequestInfo info, CommonNetResult result) {
                        getView().onCancelSuccess();
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        // Failure leaves the view untouched, so the user stays on the detail
                        // screen.
                        com.blankj.utilcode.util.e.a(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * status is the raw status code from the list, captured for the callback; showDialog toggles
     * the loading indicator.
     */
    public void loadStopApplyDetail(boolean showDialog, final String id, final int status) {
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        AbsNetManager
                .getCommonNet("/api/doctorTreatment/schedule/stopApplyDetail")
                .setActivity(getActivity())
                .setLoadingText("加载中...")
                .setShowLoading(showDialog)
                .setResultClass(StopSchedulingDetailResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postJson) {
                        params.put("id", id);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        handleResult(info, (StopSchedulingDetailResult) result);
                    }

                    public void handleResult(RequestInfo info, StopSchedulingDetailResult result) {
                        // Example: a status of 2 from the list becomes Status_NoPass inside
                        // fillDetailModel.
                        fillDetailModel(result, status);
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        // Failure goes through fillDetailModel with a null result, which returns
                        // before the view is called.
                        fillDetailModel(null, -1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Maps the detail response into the view model. Status 0, 1, 2 and 3 become Status_NoCheck,
     * Status_Pass, Status_NoPass and Status_CheXiao. Any other value, such as the -1 passed on
     * failure, leaves the model's default Status_Pass.
     */
    private void fillDetailModel(StopSchedulingDetailResult result, int status) {
        // Reloaded before the null check, so even a failed request refreshes the field.
        loginTable = AppLoginTable.getFromDb();
        // a failed request passes no result
        if (result == null) {
            return;
        }
        StopSchedulingDetailResult.DataBean data = result.getData();

        StopSchedulingDetailModel model = new StopSchedulingDetailModel();
        // The raw bean is kept so the activity can read the shift list from it.
        model.setDataBean(data);
        // Every header field comes from the outpatientStop part of the response data.
        model.setName(data.getOutpatientStop().getDoctorName());
        model.setDate(data.getOutpatientStop().getStopDate());
        // The record's update time is stored as the check date.
        model.setCheckDate(data.getOutpatientStop().getUpdTime());
        model.setId(data.getOutpatientStop().getId());
        // Sex comes from the logged-in user, not from the response. The UI view picks the avatar
        // from it.
        model.setSex(loginTable.getSex());
        model.setRoom(data.getOutpatientStop().getDeptName());
        model.setRefuse(data.getOutpatientStop().getReason());
        model.setMark(data.getOutpatientStop().getSay());
        // The codes equal the constants' values, so the chain keeps 0 to 3 unchanged and ignores
        // every other value.
        if (status == 0) {
            model.setStatus(StopSchedulingDetailModel.Status_NoCheck);
        } else if (status == 1) {
            model.setStatus(StopSchedulingDetailModel.Status_Pass);
        } else if (status == 2) {
            model.setStatus(StopSchedulingDetailModel.Status_NoPass);
        } else if (status == 3) {
            model.setStatus(StopSchedulingDetailModel.Status_CheXiao);
        }
        // Reached only with a non-null result, so the view is never given an empty model.
        getView().showDetail(model);
    }
}
