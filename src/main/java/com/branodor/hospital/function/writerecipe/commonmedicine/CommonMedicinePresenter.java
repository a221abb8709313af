/*
 * Fetches the medicine dictionary from the server and hands the parsed response to the attached
 * view. loadMedicines builds one request with a loading indicator and the response class, and
 * fills the parameters from its two arguments. On success, handleResult calls the view's
 * showMedicineList. On failure, only the error code goes to e.a, and the view gets no call.
 */
package com.branodor.hospital.function.writerecipe.commonmedicine;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.util.HashMap;

public class CommonMedicinePresenter extends BaseListPresenter<CommonMedicineView> {
    /**
     * These are the values sent as the type parameter; the activity's first load uses commonType.
     * They are static and not final, so reassigning either changes every later request.
     */
    public static String commonType = "common";
    public static String allType = "all";

    /**
     * Each call starts a new request; nothing here cancels or merges an earlier one still in
     * flight.
     */
    public void loadMedicines(String key, String type) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/medicalList").setActivity(getActivity())
                .showLoading(true).setResponseClass(MedicineListResponseBody.class).setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // A null or empty key leaves codeOrName out. For example,
                        // loadMedicines("", "common") sends only type=common, while
                        // loadMedicines("abc", "all") sends both parameters.
                        if (!TextUtils.isEmpty(key)) {
                            params.put("codeOrName", key);
                        }
                        params.put("type", type);
                    }
                }).request(new RequestCallback2<MedicineListResponseBody>() {
                    @Override
                    public void onSuccess(RequestInfo info, MedicineListResponseBody result) {
                        handleResult(info, result);
                    }

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(RequestInfo info, MedicineListResponseBody result) {
                        // The view is looked up when the response arrives, not when the request
                        // starts, so the list goes to whichever view is attached then.
                        CommonMedicinePresenter.this.getView().showMedicineList(result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        com.blankj.utilcode.util.e.a(errorCode);
                    }
                });
    }
}
