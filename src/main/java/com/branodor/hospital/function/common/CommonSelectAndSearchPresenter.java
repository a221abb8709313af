/*
 * Fetches diagnoses that match a keyword from the dictionary endpoint and turns them into list
 * rows for CommonSelectAndSearchView. search is the only entry point. A null or empty keyword
 * returns at once. Any other keyword runs one request with a loading indicator, sends the keyword
 * as codeOrName, maps the result with toModelList and passes it to the view. A failure with code
 * 204 is shown as no items, and other failures leave the list untouched.
 */
package com.branodor.hospital.function.common;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DiagnoseNetResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 输入诊断
 */
public class CommonSelectAndSearchPresenter extends BaseListPresenter<CommonSelectAndSearchView> {
    public void search(final String keyword) {
        // Null and empty keywords are both skipped here, so the activity's search(null) calls
        // never reach the server.
        if (!TextUtils.isEmpty(keyword)) {
            AbsNetManager.getCommonNet("/api/doctorTreatment/dict/queryDiagnoseList")
                    .with(getActivity())
                    .showLoading(true)
                    .setEmptyQuery(keyword == null)
                    .params(new ParamsBuilder() {
                        @Override
                        protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                            if (!TextUtils.isEmpty(keyword))
                                params.put("codeOrName", keyword);
                        }
                    })
                    .resultType(DiagnoseNetResult.class)
                    .request(new RequestCallback2() {
                        @Override
                        public void onStart(RequestInfo requestInfo) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(RequestInfo requestInfo, Object result) {
                            // Casts the raw result to DiagnoseNetResult, the type named in
                            // resultType, and forwards it to the typed overload below.
                            onSuccess(requestInfo, (DiagnoseNetResult) result);
                        }

                        public void onSuccess(RequestInfo requestInfo, DiagnoseNetResult result) {
                            getView().showItems(toModelList(result));
                        }

                        @Override
                        public void onFailure(String msg, String code) {
                            // A 204 code is treated as an empty answer, and the view receives null
                            // rather than an empty list.
                            if ("204".equals(code)){
                                getView().showItems(null);
                            }else {
                                com.blankj.utilcode.util.e.a(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Builds one row per DataBean, in server order. For example, name Flu with input code LG gives
     * the text Flu(简码LG) and an id equal to the diagnosis code. result.getData() must not be null,
     * or the loop throws.
     */
    private List<CommonSelectAndSearchModel> toModelList(DiagnoseNetResult result) {
        List<CommonSelectAndSearchModel> list = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            DiagnoseNetResult.DataBean bean = result.getData().get(i);
            CommonSelectAndSearchModel m = new CommonSelectAndSearchModel(bean.getDiagnosisCode(), bean.getDiagnosisName() + "(简码" + bean.getInputCode() + ")");

            m.diagnosisCode = bean.getDiagnosisCode();
            m.diagnosisName = bean.getDiagnosisName();
            m.diagnosisType = bean.getDiagnosisType();
            m.hospitalId = bean.getHospitalId();
            m.inputCode = bean.getInputCode();
            // Passes the code, the name and the composed display text on to the CommonSelectItem
            // base.
            m.fill(m.diagnosisCode, m.diagnosisName, m.text);

            list.add(m);
        }
        return list;
    }

}
