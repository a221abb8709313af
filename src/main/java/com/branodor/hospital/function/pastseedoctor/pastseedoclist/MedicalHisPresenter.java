/*
 * Requests the past visits for one ID card from historySeeDoctorRecordNew and passes the body's
 * data list to MedicalHisView. A 204 answer reaches the view as null. Other failures are only
 * logged and leave the view untouched, so it keeps whatever it showed before.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoclist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

import java.util.HashMap;

/**
 * Loads the past visits of one ID card for the list screen.
 */
public class MedicalHisPresenter extends BaseListPresenter<MedicalHisView> {

    public void requestMedicalHistory(final String idCard) {
        // The call is bound to the presenter's activity and keeps the default loading setting,
        // since setShowLoading is not called.
        AbsNetManager.getCommonNet("/api/doctorTreatment/registration/historySeeDoctorRecordNew")
                .bindActivity(getActivity())
                .setResponseClass(PastSeeDocListReponseBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // An empty or null idCard is left out of the parameters rather than sent
                        // blank.
                        if (!TextUtils.isEmpty(idCard)) {
                            params.put("idCard", idCard);
                        }
                    }
                })
                .execute2(new RequestCallback2<PastSeeDocListReponseBody>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, PastSeeDocListReponseBody body) {
                        getView().onMedicalHisLoaded(body.getData());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // 204: no past visits, the list is emptied.
                        if ("204".equals(code)) {
                            getView().onMedicalHisLoaded(null);
                        } else {
                            // The message goes to e.a, and the view gets no callback for this
                            // request.
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });
    }
}
