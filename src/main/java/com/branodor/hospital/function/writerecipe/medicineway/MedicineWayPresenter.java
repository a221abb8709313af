/*
 * Fetches the drug use-way dictionary filtered by a keyword and passes the parsed result to the
 * attached view. The request is bound to the presenter's activity and shows a loading indicator.
 * onSuccess casts the response to DrugUseWayListNetResult and forwards it through handleResult to
 * showUseWays.
 */
package com.branodor.hospital.function.writerecipe.medicineway;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;

import java.util.HashMap;

public class MedicineWayPresenter extends BaseListPresenter<MedicineWayView> {

    /**
     * Unlike the frequency request, this one is not marked cancelable. Every failure passes
     * errorMsg on, not only code "204".
     */
    public void loadUseWays(String keyWord) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/getDrugUseWayList")
                .setActivity(getActivity())
                .setResultClass(DrugUseWayListNetResult.class)
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        // The keyword goes into the map even when it is empty, as on the first
                        // load.
                        params.put("keyWord", keyWord);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (DrugUseWayListNetResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Not an override. onSuccess calls it, and the view receives the whole result
                    // object.
                    public void handleResult(RequestInfo requestInfo, DrugUseWayListNetResult result) {
                        MedicineWayPresenter.this.getView().showUseWays(result);
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        com.blankj.utilcode.util.e.a(errorMsg);
                    }
                });

    }
}
