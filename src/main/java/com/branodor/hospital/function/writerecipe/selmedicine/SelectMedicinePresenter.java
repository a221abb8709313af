/*
 * Loads medicine lists from the medical dictionary endpoint and pushes them to the view as a
 * common page and an all page. A reset load clears the caches, requests type all, and when that
 * request completes issues a second reset load for type common; only the common result pushes both
 * cached lists, and its completion dismisses the dialog. A non-reset load is a search that sends
 * one page's result and null for the other, leaving the caches untouched.
 */
package com.branodor.hospital.function.writerecipe.selmedicine;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class SelectMedicinePresenter extends BaseListPresenter<SelectMedicineView> {

    /**
     * Cached all page; a reset success or failure replaces the reference rather than filling it in
     * place.
     */
    private ArrayList<SelecMedicineModel> allMedicines = new ArrayList<>();

    private ArrayList<SelecMedicineModel> commonMedicines = new ArrayList<>();

    /**
     * isAll picks the type parameter and the target page, isReset clears the caches and enables
     * the chained second request, and showLoading is passed on to the chained call. Example: ("",
     * true, true, true) clears both lists, requests type all, then requests type common with a
     * null keyword.
     */
    public void loadMedicines(String keyword, final boolean isAll, final boolean isReset,final boolean showLoading) {
        if (isReset) {
            //刷新数据
            if (isAll) {
                allMedicines.clear();
            }
            commonMedicines.clear();
        }
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/medicalList").withActivity(getActivity()).setResponseClass(MedicineListResponseBody.class)
                     .setShowError(true).setShowLoading(showLoading?true:false).setParams(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                // A null or empty keyword sends no codeOrName, so the server filters by type
                // alone.
                if (!TextUtils.isEmpty(keyword)) {
                    params.put("codeOrName", keyword);
                }
                if (isAll) {
                    params.put("type", "all");//其实查的是全部的
                } else {
                    params.put("type", "common");//其实查的是常用的
                }
            }
        }).request(new RequestCallback2() {
            @Override
            public void onSuccess(RequestInfo requestInfo, Object response) {
                handleResponse(requestInfo, (MedicineListResponseBody) response);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {
                // Only the first step of the reset chain shows the loading dialog; the chained
                // common request reuses it.
                if (isReset && isAll) {
                    showLoading();
                }
            }

            @Override
            public void onComplete() {
                // Completion of the all request starts the common request, and completion of that
                // one closes the dialog, so the dialog spans both calls.
                if (isReset) {
                    if (isAll) {
                        loadMedicines(null, false, true,showLoading);
                    } else {
                        dismissLoading();
                    }
                }
            }

            public void handleResponse(RequestInfo requestInfo, MedicineListResponseBody res) {
                ArrayList<SelecMedicineModel> list = new ArrayList<>();
                // Each response entry becomes one model; the constructor sets the display and unit
                // fields and the rest are copied one by one.
                for (int i = 0; i < res.getData().size(); i++) {
                    MedicineListResponseBody.DataBean dataBean = res.getData().get(i);
                    SelecMedicineModel medicine = new SelecMedicineModel(dataBean.getDrugName(), dataBean.getDrugSpec(),dataBean.getDoseUnit(),dataBean.getPackageUnit());
                    medicine.drugCode = dataBean.getDrugCode();
                    medicine.drugType = dataBean.getDrugType();
                    medicine.firmName = dataBean.getFirmName();
                    medicine.hospitalId = dataBean.getHospitalId();
                    medicine.inputCode = dataBean.getInputCode();
                    medicine.minDose = dataBean.getMinDose();
                    medicine.nameFlag = dataBean.getNameFlag();
                    medicine.packageNum = dataBean.getPackageNum();
                    list.add(medicine);
                }

                if (isReset) {
                    // The all result is only cached here; the view sees it together with the
                    // common list once the chained request succeeds or fails.
                    if (isAll) {
                        allMedicines = list;
                    } else {
                        commonMedicines = list;
                        getView().setInitData(commonMedicines, allMedicines);
                    }
                } else {
                    // Search results update one page; the other argument is null, not the cached
                    // list.
                    if (isAll) {
                        getView().setInitData(null, list);
                    } else {
                        getView().setInitData(list, null);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed request is treated as an empty result and routed to the pages the same
                // way as a success.
                ArrayList<SelecMedicineModel> list = new ArrayList<>();
                if (isReset) {
                    if (isAll) {
                        allMedicines = list;
                    } else {
                        commonMedicines = list;
                        getView().setInitData(commonMedicines, allMedicines);
                    }
                } else {
                    if (isAll) {
                        getView().setInitData(null, list);
                    } else {
                        getView().setInitData(list, null);
                    }
                }
            }
        });
    }

    /**
     * Sends the cached lists as they stand, which are empty before any load finishes.
     */
    public void showInitData() {
        getView().setInitData(commonMedicines, allMedicines);
    }
}
