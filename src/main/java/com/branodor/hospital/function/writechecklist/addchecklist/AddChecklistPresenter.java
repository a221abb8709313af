/*
 * Finds exam or lab-test items for a search key and hands them to AddChecklistView.onSearchResult
 * together with that key. The item kind is never passed in: both search paths read it from
 * DiagnoseDataLoader.getLastType(). A DiagnoseDataLoader.load call must therefore come first.
 * searchCached filters the dictionary that load cached, while searchRemote asks the dictionary
 * endpoint of the same kind and turns its beans into CheckItem rows.
 */
package com.branodor.hospital.function.writechecklist.addchecklist;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.main.DiagnoseDataLoader;
import com.branodor.hospital.function.writerx.model.CheckItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Searches exam (检查) or lab-test (检验) items of the type DiagnoseDataLoader last loaded: in its
 * cached dictionary, or on the server when the dictionary could not be loaded.
 */
public class AddChecklistPresenter extends BaseListPresenter<AddChecklistView> {

    /**
     * Sends no request. With an empty or null key it returns every cached item, and it returns an
     * empty list when nothing is cached for the last type.
     */
    public void searchCached(String key) {
        getView().onSearchResult(DiagnoseDataLoader.search(DiagnoseDataLoader.getLastType(), key), key);
    }

    public void searchRemote(final String key) {
        // Only JianCha selects the exam endpoint and result class. Any other last type goes to the
        // lab-test endpoint, and so does null when load was never called.
        final boolean exam = DiagnoseDataLoader.getLastType() == DiagnoseType.JianCha;
        AbsNetManager.getCommonNet(exam ? "/api/doctorTreatment/dict/getExamItemList" : "/api/doctorTreatment/dict/getCheckItemList")
                .bindActivity(getActivity())
                .setResponseClass(exam ? JcExamItemListNetResult.class : JyCheckItemListNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // An empty key sends no codeOrName at all, so the request carries no
                        // filter.
                        if (!TextUtils.isEmpty(key)) {
                            params.put("codeOrName", key);
                        }
                    }
                })
                .execute2(new RequestCallback2<Object>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        List<CheckItem> items = new ArrayList<>();
                        // Each cast is safe only because the response class was picked from the
                        // same exam flag. Null data gives the view an empty list rather than no
                        // call.
                        if (exam && ((JcExamItemListNetResult) response).getData() != null) {
                            for (JcExamItemListNetResult.DataBean bean : ((JcExamItemListNetResult) response).getData()) {
                                items.add(CheckItem.fromExam(bean));
                            }
                        } else if (!exam && ((JyCheckItemListNetResult) response).getData() != null) {
                            for (JyCheckItemListNetResult.DataBean bean : ((JyCheckItemListNetResult) response).getData()) {
                                items.add(CheckItem.fromTest(bean));
                            }
                        }
                        getView().onSearchResult(items, key);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        // "204": nothing matches.
                        if ("204".equals(errorCode)) {
                            // An empty list is sent so the view still gets an answer for this key.
                            getView().onSearchResult(new ArrayList<CheckItem>(), key);
                        } else {
                            // Any other failure passes the message to e.a and leaves the view
                            // without a result.
                            e.a(errorMessage);
                        }
                    }
                });
    }
}
