/*
 * Loads medicine dictionary entries for a search term and a type, and hands the parsed response to
 * the view. The request shows a loading indicator, sends a codeOrName parameter only when there is
 * search text, and always sends the type. A success is cast to MedicineListResponseBody and passed
 * to showMedicineList; a failure's message goes to e.a.
 */
package com.branodor.hospital.function.writerecipe.allmedicine;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.util.HashMap;

public class AllMedicinePresenter extends BaseListPresenter<AllMedicineView>{

    /**
     * Type is sent as given; the all-medicine screen passes "all".
     */
    public void loadMedicines(final String name,final String type){
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/medicalList")
                .setActivity(getActivity())
                .setShowLoading(true)
                .setResponseClass(MedicineListResponseBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // TextUtils.isEmpty is true for both null and "", so a blank search omits
                        // the name filter and asks for every entry of the type.
                        if (!TextUtils.isEmpty(name)) {
                            params.put("codeOrName", name);
                        }
                        params.put("type", type);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object data) {
                        // The cast holds because the response class was set to
                        // MedicineListResponseBody above.
                        handleSuccess(info, (MedicineListResponseBody) data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo info, MedicineListResponseBody data) {
                        getView().showMedicineList(data);
                    }

                    @Override
                    public void onFailure(String message, String extra) {
                        // Only the message is used; extra is ignored.
                        e.a(message);
                    }
                });
    }
}
