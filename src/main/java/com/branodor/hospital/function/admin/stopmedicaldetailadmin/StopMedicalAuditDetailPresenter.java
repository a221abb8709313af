/*
 * Sends the two requests of the stop-application audit screen: fetching one application's detail
 * by ID and posting an approve or reject decision. Each builds a request through AbsNetManager
 * bound to the current activity, fills form params in a ParamsBuilder, and passes success on to
 * the view through showDetail or onAuditSubmitted. Failures with error code "204" are ignored, and
 * other failures hand their message to e.a. The onStart and onComplete callbacks do nothing.
 */
package com.branodor.hospital.function.admin.stopmedicaldetailadmin;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;

import java.util.HashMap;

public class StopMedicalAuditDetailPresenter extends BaseListPresenter<StopMedicalAuditDetailView> {

    public void loadDetail(String stopId){
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/stopApplyDetail")
                .bindActivity(getActivity())
                .setResultClass(StopSchedulingDetailResult.class)
                .setParamsBuilder(new ParamsBuilder(){
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // stopId is captured from the method argument and put into the map
                        // unchecked, including when it is null.
                        params.put("id" , stopId);
                    }
                }).execute(new RequestCallback2<StopSchedulingDetailResult>(){

            @Override
            public void onSuccess(RequestInfo requestInfo, StopSchedulingDetailResult responseData) {
                handleSuccess(requestInfo , responseData);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleSuccess(RequestInfo requestInfo, StopSchedulingDetailResult data) {
                // The whole result object goes to the view, and the activity unwraps getData
                // itself.
                getView().showDetail(data);
            }

            @Override
            public void onFailure(String errorMsg, String errorCode) {
                // The error code is compared as a string, so only the exact text "204" is skipped.
                if( !"204".equals(errorCode) ) {
                    com.blankj.utilcode.util.e.a(errorMsg);
                }
            }
        });
    }

    /**
     * 提交状态
     * @param status 1 通过 2 不通过
     * @param stopId 停诊ID
     */
    public void submitAudit(String status ,String stopId , String desc){
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/auditStopApply")
                .bindActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder(){
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The status is sent exactly as passed; this method does not check that it
                        // is "1" or "2".
                        params.put("auditState" , status);
                        params.put("id" , stopId);
                        // "reason" is left out for a null or empty desc, so an approval called
                        // with "" sends only auditState and id.
                        if(!TextUtils.isEmpty(desc)){
                            params.put("reason" , desc);
                        }
                    }
                }).execute(new RequestCallback2<CommonNetResult>(){

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult responseData) {
                handleSuccess(requestInfo , responseData);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleSuccess(RequestInfo requestInfo, CommonNetResult data) {
                // The flag is true only for status "1"; "2" or any other value gives false.
                if("1".equals(status)){
                    getView().onAuditSubmitted(true);
                }else{
                    getView().onAuditSubmitted(false);
                }
            }

            @Override
            public void onFailure(String errorMsg, String errorCode) {
                if( !"204".equals(errorCode) ) {
                    com.blankj.utilcode.util.e.a(errorMsg);
                }
            }
        });
    }
}
