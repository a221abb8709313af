/*
 * Issues the three remark requests for PatientRemarkActivity through AbsNetManager's common net
 * builder: load by business id and type, update, and save. Load results go back to the view
 * through showRemark or showEmptyRemark. Update and save finish the hosting activity on success.
 * Any other failure passes its message to e.a.
 */
package com.branodor.hospital.function.patientremark;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonResult;
import com.branodor.hospital.common.net.responsedata.PatientRemarkResponseBody;

import java.util.HashMap;

public class PatientRemarkPresenter extends BaseListPresenter<PatientRemarkView> {

    /**
     * businessId and businessType are sent as plain key/value params; the activity passes CONSULT
     * or REGISTRATION as the type.
     */
    public void loadRemark(String businessId,String businessType){
        AbsNetManager.getCommonNet("/api/doctorTreatment/patientRemark/findDetail").a(getActivity()).a(PatientRemarkResponseBody.class)
        .a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> map, JsonParams params) {
                map.put("businessId",businessId);
                map.put("businessType",businessType);
            }
        }).a(new RequestCallback2<PatientRemarkResponseBody>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, PatientRemarkResponseBody patientRemarkResponseBody) {
                getView().showRemark(patientRemarkResponseBody);
            }

            @Override
            public void onFailure(String msg, String code) {//无备注的情况
                // Only the code string "204" leads to the empty state; any other failure code just
                // reports msg.
                if("204".equals(code)){
                    getView().showEmptyRemark();
                }else{
                    e.a(msg);
                }
            }
        });
    }

    public void updateRemark(final PatientRemarkBody body){
        AbsNetManager.getCommonNet("/api/doctorTreatment/patientRemark/update").a(getActivity()).a(CommonResult.class)
        .a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> map, JsonParams params) {
                // The whole body is sent as a JSON object; for an update the activity fills in id,
                // remark and hospitalId.
                params.setObject(body);
            }
        }).a(new RequestCallback2<CommonResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonResult commonResult) {
                // Closing the screen on success is the only feedback; commonResult is not read.
                getActivity().finish();
            }

            @Override
            public void onFailure(String msg, String code) {
                e.a(msg);
            }
        });
    }

    public void saveRemark(final PatientRemarkBody body){
        AbsNetManager.getCommonNet("/api/doctorTreatment/patientRemark/save").a(getActivity()).a(CommonResult.class)
        .a(true).a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> map, JsonParams params) {
                // For a new remark the body carries businessId, businessType, remark and
                // hospitalId, with no id.
                params.setObject(body);
            }
        }).a(new RequestCallback2<CommonResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonResult commonResult) {
                // As with update, success finishes the activity without looking at commonResult.
                getActivity().finish();
            }

            @Override
            public void onFailure(String msg, String code) {
                e.a(msg);
            }
        });
    }

}
