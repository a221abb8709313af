/*
 * Loads exam items from the dictionary endpoint, optionally filtered by a keyword, and passes the
 * result to the attached view. A response code of 204 is treated as an empty result, and any other
 * failure passes the message to a utility call.
 */
package com.branodor.hospital.function.writetest.addexam;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;

import java.util.HashMap;

public class AddExamListPresenter extends BaseListPresenter<AddExamListView> {

    public void loadExamItems(String keyWord) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/getExamItemList")
                .with(getActivity())
                .showDialog(true)
                .showLoading(keyWord == null)
                .paramsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> header, JsonParams params) {
                        // The keyword is sent as the codeOrName header only when it is non-empty.
                        // Null or "" requests the unfiltered list.
                        if(!TextUtils.isEmpty(keyWord)){
                            header.put("codeOrName",keyWord);
                        }
                    }
                })
                .responseClass(JcExamItemListNetResult.class)
                .callback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        // The result is cast to JcExamItemListNetResult because responseClass
                        // above names that type.
                        showResult(info,(JcExamItemListNetResult)result);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // 204 表示没有数据
                        if ("204".equals(code)) {
                            getView().showExamList(null);
                        } else {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                    public void showResult(RequestInfo info, JcExamItemListNetResult result) {
                        // The data list is forwarded unchanged and may itself be null.
                        getView().showExamList(result.getData());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
