/*
 * Sends the two network requests of the apply screen and passes their results to ApplyView. submit
 * posts the prepared ScheduleApplyNetRequest as the JSON object and calls onSubmitSuccess on
 * success. loadCurrentDepts reads the stored login, sends its username and org code as hisUserId
 * and orgCode, and hands the response to showCurrentDepts. On failure, either request passes only
 * the error message to e.a, and the view gets no callback.
 */
package com.branodor.hospital.function.schedule.create_outcall_apply;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.requestbody.ScheduleApplyNetRequest;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;

import java.util.HashMap;

public class ApplyPresenter extends BaseListPresenter<ApplyView> {



    public  void   submit(final ScheduleApplyNetRequest request){
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/saveScheduleApply").a(getActivity())
                .a(CommonNetResult.class).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> params, JsonParams param) {
                // A null request leaves the JSON object unset, but the request is still sent.
                if (request!=null){
                    param.setObject(request);
                }
            }
        }).a( new RequestCallback2<CommonNetResult>() {
            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult data) {
                handleResult(requestInfo,data);
            }

            @Override
            public void onStart(RequestInfo request) {

            }

            @Override
            public void onFailure(String errorMsg, String responseCode) {
                // The view is not told about the failure, so the screen stays open with its form
                // intact.
                e.a(errorMsg);
            }

            @Override
            public void onComplete() {
            }


            // The response body is not inspected, so every success callback is treated as a saved
            // apply and closes the screen through the view.
            public void    handleResult(RequestInfo requestInfo, CommonNetResult data) {
                getView().onSubmitSuccess();
                e.a("提交成功");

            }
        });
    }

    public  void  loadCurrentDepts(){
        // The login row is read once, before the request starts, and the params builder uses that
        // captured copy.
        final AppLoginTable  login =   AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/currentDepts").a(getActivity()).a(CurrentDeptRespoenseBody.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams param) {
                        // Both parameters are added only when the username is non-empty. orgCode
                        // has no check of its own, so it can be null. With an empty username, no
                        // query parameters are sent.
                        if (!TextUtils.isEmpty(login.getUsername())){
                            params.put("hisUserId", login.getUsername());
                            params.put("orgCode",login.getOrgCode());
                        }
                    }
                })
                .a(new RequestCallback2<CurrentDeptRespoenseBody>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, CurrentDeptRespoenseBody data) {
                        handleDepts(requestInfo,data);
                    }

                    @Override
                    public void onStart(RequestInfo request) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String errorMsg, String responseCode) {
                        e.a(errorMsg);
                    }

                    public void    handleDepts(RequestInfo requestInfo, CurrentDeptRespoenseBody data) {
                        // The whole response body is passed on, and the view picks the department
                        // list out of it.
                        getView().showCurrentDepts(data);
                    }
                });
    }
}
