/*
 * Requests a patient's prescriptions from the getRecipeList endpoint, sending the patient number
 * and id as parameters, and gives a successful response to the bound view's showRecipeList. The
 * showLoading flag is passed to the request's setShowLoading. On failure the message goes to
 * com.blankj.utilcode.util.e.a unless the error code is "204". The start and complete callbacks do
 * nothing.
 */
package com.branodor.hospital.function.pastseedoctor.recipelist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeListBody;

import java.util.HashMap;

public class PastSeeDocRecipeListPresenter extends BaseListPresenter<PastSeeDocRecipeListView> {
    public void loadRecipeList(String patientNo, String patientId, boolean showLoading) {
        // The request is bound to the presenter's activity, and the caller's flag controls the
        // loading indicator.
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/getRecipeList").bindActivity(getActivity())
                .setShowLoading(showLoading)
                .responseClass(PastSeeDocRecipeListBody.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Both identifiers are sent as plain string parameters. A null argument is
                        // put into the map as-is.
                        params.put("patientNo", patientNo);
                        params.put("patientId", patientId);
                    }
                })
                .request(new RequestCallback2<PastSeeDocRecipeListBody>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, PastSeeDocRecipeListBody listBean) {
                        // Success only forwards to onListLoaded, which is the single place that
                        // updates the view.
                        onListLoaded(requestInfo, listBean);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // error code "204" is not shown to the user
                        if(!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onListLoaded(RequestInfo requestInfo, PastSeeDocRecipeListBody listBean){
                        // Passes the whole response on, and the UI view reads its data list.
                        getView().showRecipeList(listBean);
                    }
                });
    }
}
