/*
 * Fetches one medical record from the getMedicalRecord endpoint and hands it to the bound view.
 * loadRecord builds the request from the activity, the PastSeeDocMedialRecordDetailBody response
 * type, a clinicNo parameter and a callback. On success the callback casts the data to that type
 * and passes it through handleBody to showDetail.
 */
package com.branodor.hospital.function.pastseedoctor.medicalrecord;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PastSeeDocMedialRecordDetailBody;

import java.util.HashMap;

public class MedicalRecordPresenter extends BaseListPresenter<MedicalRecordView> {


    /**
     * clinicNo is captured by the anonymous ParamsBuilder, so it must stay effectively final; a
     * null value goes into the HashMap as is.
     */
    public void loadRecord(String clinicNo){


        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/getMedicalRecord").a(getActivity()).a(PastSeeDocMedialRecordDetailBody.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonBody) {
                        params.put("clinicNo",clinicNo);
                    }
                })
                .a(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        handleBody(requestInfo, (PastSeeDocMedialRecordDetailBody) data);
                    }

                    @Override
                    public void onFailure(String tip, String errorCode) {
                        // Error code "204" is passed over with no call at all; every other
                        // failure, including a null code, hands the tip to e.a.
                        if(!"204".equals(errorCode))
                        com.blankj.utilcode.util.e.a(tip);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The body goes to showDetail unchanged, with no check on its contents.
                    public void handleBody(RequestInfo info, PastSeeDocMedialRecordDetailBody body){
                        getView().showDetail(body);
                    }
                });
    }
}
