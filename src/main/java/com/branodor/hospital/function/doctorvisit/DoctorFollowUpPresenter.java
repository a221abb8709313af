/*
 * Sends two requests through the AbsNetManager common-net builder. queryRecord fetches a medical
 * record by registration number and passes the parsed BlListModelNetResult to the view's
 * showRecord. viewSignature fetches a signature result and opens its data in CommonWebActivity.
 * Both callbacks treat error code "204" as nothing to report and pass any other failure message to
 * a utility call. getView() and getActivity() come from BaseListPresenter.
 */
package com.branodor.hospital.function.doctorvisit;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;

import java.util.HashMap;

public class DoctorFollowUpPresenter extends BaseListPresenter<DoctorFollowUpView> {

    /**
     * regiNumber is final so the anonymous ParamsBuilder can capture it; the activity passes the
     * patient number.
     */
    public void queryRecord(final String regiNumber, boolean isShowProgress) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/queryMedicalRecord")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("regiNumber", regiNumber);
                    }
                })
                .showProgress(isShowProgress)
                .activity(getActivity())
                .responseType(BlListModelNetResult.class)
                .request(new RequestCallback2<BlListModelNetResult>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, BlListModelNetResult data) {
                        // Success is routed to the callback's own handleResult so the view update
                        // stays in one place.
                        handleResult(requestInfo, data);
                    }

                    // No work is done on start or completion; the progress indicator is governed
                    // only by the showProgress flag above.
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String failMsg, String errCode) {
                        // Code "204" is swallowed: showRecord is not called, so the record fields
                        // keep whatever they showed before.
                        if ("204".equals(errCode)) {

                        } else {
                            com.blankj.utilcode.util.e.a(failMsg);
                        }
                    }

                    public void handleResult(RequestInfo request, BlListModelNetResult body) {
                        // The view is not null-checked, so a success arriving with no view
                        // attached would fail here.
                        getView().showRecord(body);
                    }
                });
    }

    /**
     * The id is sent under the key "applyNo"; DoctorFollowUpActivity passes the patient number.
     */
    public void viewSignature(final String id) {
        // No showProgress call is made here, so the builder's default progress behaviour applies.
        AbsNetManager.getCommonNet("/api/doctorTreatment/medical/viewMedical")
                .activity(getActivity())
                .responseType(SigntureResultBody.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("applyNo", id);
                    }
                })
                .request(new RequestCallback2<SigntureResultBody>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, SigntureResultBody data) {
                        handleResult(requestInfo, data);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String failMsg, String errCode) {
                        // Same failure rule as queryRecord: "204" does nothing, and any other code
                        // passes failMsg on.
                        if ("204".equals(errCode)) {

                        } else {
                            com.blankj.utilcode.util.e.a(failMsg);
                        }
                    }

                    public void handleResult(RequestInfo request, SigntureResultBody body) {
                        // The response data is handed to CommonWebActivity together with a fixed
                        // page title, and the page is started from this presenter's activity.
                        CommonWebActivity.start(getActivity(),body.getData(),"病历签章");
                    }
                });
    }
}
