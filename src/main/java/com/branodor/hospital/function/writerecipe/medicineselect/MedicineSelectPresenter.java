/*
 * Loads the medicine dictionary, either the common set or the full catalogue, optionally filtered
 * by a code or name, and gives the resulting list to the attached view. The type string selects
 * the set, and the keyword is sent only when it is non-empty. On success, the parsed body's data
 * list goes to showMedicines. An error code of "204" also reaches the view, as a null list, and
 * any other failure passes errorMsg on.
 */
package com.branodor.hospital.function.writerecipe.medicineselect;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.util.HashMap;

public class MedicineSelectPresenter extends BaseListPresenter<MedicineSelectView> {

    /**
     * Values for the type parameter. The activity passes only these two.
     */
    public static String TYPE_COMMON = "common";
    public static String TYPE_ALL = "all";

    public void loadMedicines(String keyWord, String type) {
        // This request sets no cancelable flag, unlike the frequency request.
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/medicalList")
                .setActivity(getActivity())
                .setShowLoading(true)
                .setResultClass(MedicineListResponseBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        // Example: loadMedicines("", TYPE_COMMON) sends only type=common.
                        // loadMedicines("amox", TYPE_ALL) sends codeOrName=amox and type=all. A
                        // null keyword is skipped the same way as an empty one.
                        if (!TextUtils.isEmpty(keyWord)) {
                            params.put("codeOrName", keyWord);
                        }
                        params.put("type", type);

                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (MedicineListResponseBody) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(RequestInfo requestInfo, MedicineListResponseBody result) {
                        MedicineSelectPresenter.this.getView().showMedicines(result.getData());

                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        if ("204".equals(errorCode)) {
                            // A "204" code is treated as a result with no rows. null reaches
                            // showMedicines, which passes it to setData and then applies edit
                            // mode, just as on success.
                            MedicineSelectPresenter.this.getView().showMedicines(null);
                        } else {
                            com.blankj.utilcode.util.e.a(errorMsg);
                        }
                    }
                });


    }
}
