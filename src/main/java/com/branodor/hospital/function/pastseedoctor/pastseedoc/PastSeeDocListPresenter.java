/*
 * Fetches a patient's past-visit records from the doctorTreatment history endpoint and passes them
 * to the attached PastSeeDocListView. loadPastSeeDocList builds a request on the common net
 * manager for that path and registers PastSeeDocListReponseBody as the body type. It sends the id
 * card as a parameter when that card is non-empty. On success it hands the body's data list to
 * showPastSeeDocList, and on failure it hands null instead.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoc;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

import java.util.HashMap;

public class PastSeeDocListPresenter extends BaseListPresenter<PastSeeDocListView> {

    
    /**
     * Each call starts a new request. A null or empty idCard leaves the parameter out rather than
     * sending an empty value.
     */
    public void loadPastSeeDocList(String idCard) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/registration/historySeeDoctorRecordNew")
                .a(PastSeeDocListReponseBody.class)
                .c(true)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(idCard)) {
                            params.put("idCard", idCard);
                        }
                    }
                })
                .a(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        // The cast relies on the class passed to the builder above, so the
                        // callback's data arrives as that body type.
                        onSuccessBody(requestInfo, (PastSeeDocListReponseBody) data);
                    }

                    public void onSuccessBody(RequestInfo requestInfo, PastSeeDocListReponseBody bodyData) {
                        // The data list goes to the view unchanged, whether it holds rows or not.
                        getView().showPastSeeDocList(bodyData.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String error, String status) {
                        // Status "204" ends quietly with no message. Every other status passes the
                        // error text to e.a. Every failure then clears the rows and ends the
                        // refresh.
                        if("204".equals(status)){
                            // no toast for status 204
                        } else {
                            com.blankj.utilcode.util.e.a(error);
                        }
                        getView().showPastSeeDocList(null);

                    }
                });
    }
}
