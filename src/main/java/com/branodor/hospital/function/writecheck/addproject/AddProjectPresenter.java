/*
 * Runs the check item search for the add-project screen. It sends one request to the check item
 * list endpoint, adds the search term as a parameter only when there is one, and passes the
 * returned list to the view. A "204" status counts as an empty result and clears the list through
 * showCheckItems(null), while other failures report their message.
 */
package com.branodor.hospital.function.writecheck.addproject;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;

import java.util.HashMap;

public class AddProjectPresenter extends BaseListPresenter<AddProjectView> {
    public void searchCheckItems(String keyword) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/dict/getCheckItemList").setActivity(getActivity())
                .setShowDialog(true)
                .setInitialLoad(keyword == null)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams result) {
                        // A null or empty keyword leaves out codeOrName, so the list is requested
                        // without a filter. For example, "" adds no parameter here, while "abc"
                        // sends codeOrName=abc.
                        if (!TextUtils.isEmpty(keyword)) {
                            params.put("codeOrName", keyword);
                        }
                    }
                })
                .setResultClass(JyCheckItemListNetResult.class)
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (JyCheckItemListNetResult) result);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(RequestInfo requestInfo, JyCheckItemListNetResult result) {
                        getView().showCheckItems(result.getData());
                    }

                    @Override
                    public void onFailure(String message, String status) {
                        // Any other failure passes its message to e.a and leaves the shown list
                        // unchanged.
                        if (!"204".equals(status)) {
                            e.a(message);
                        } else {
                            getView().showCheckItems(null);
                        }
                    }
                });
    }
}
