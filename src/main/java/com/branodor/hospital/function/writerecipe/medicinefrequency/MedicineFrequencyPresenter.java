/*
 * Fetches the drug-frequency dictionary filtered by a keyword and passes the parsed result to the
 * attached view. The request is bound to the presenter's activity, shows a loading indicator and
 * is marked cancelable. The response is parsed into DrugFrequencyListNetResult. onSuccess casts it
 * and forwards it through handleResult to showFrequencies.
 */
package com.branodor.hospital.function.writerecipe.medicinefrequency;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;

import java.util.HashMap;

public class MedicineFrequencyPresenter extends BaseListPresenter<MedicineFrequencyView> {

    /**
     * keyWord goes into the map unchanged, even when it is empty. The medicine-list request
     * behaves differently and leaves out an empty keyword.
     */
    public void loadFrequencies(String keyWord) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/getDrugFrequencyList")
                .setActivity(getActivity())
                .setResultClass(DrugFrequencyListNetResult.class)
                .setCancelable(true)
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("keyWord", keyWord);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (DrugFrequencyListNetResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Not an override. It is a helper that onSuccess calls after the cast, and it
                    // gives the view the whole result object rather than only its data list.
                    public void handleResult(RequestInfo requestInfo, DrugFrequencyListNetResult result) {
                        MedicineFrequencyPresenter.this.getView().showFrequencies(result);
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        // errorMsg is passed on only for error code "204". Any other failure does
                        // nothing, so the view keeps whatever list it already shows.
                        if ("204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(errorMsg);
                        }

                    }
                });

    }
}
