/*
 * Fetches check requisition lists and voids a requisition for a WriteCheckListView, each by one
 * request built on AbsNetManager.getCommonNet with a server path. Results reach the view through
 * showCheckList, and a successful void ends in reload. Paged loading keeps the rows shown so far
 * in dataList: a first page replaces it and later pages extend it. A failure status of "204" is
 * treated as no data, while other failure statuses hand the message to e.a and leave the view as
 * it was.
 */
package com.branodor.hospital.function.writecheck.checklist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllJyListNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;

import java.util.HashMap;
import java.util.List;

public class WriteCheckListPresenter extends BaseListPresenter<WriteCheckListView> {
    /**
     * Rows asked for per page in loadCheckList; nothing here changes it, so every page request
     * sends "10".
     */
    private int pageSize = 10;
    /**
     * Rows shown so far by loadCheckList: page 1 replaces it with the server's list and later
     * pages append to that same list, so page 1 must load before any later page.
     */
    private List<JyListModelNetResult.DataBean> dataList;
    /**
     * Login record read from the database on the first loadCheckList call and reused after; while
     * it stays null, requests go out without hisUserId.
     */
    private AppLoginTable loginTable;

    public void loadCheckListByRegiNumber(String regiNumber, boolean loading) { loadLabTestMaster(regiNumber, loading); }

    public void loadLabTestMaster(String pStr, boolean loading) {
        // Sends regiNumber as the only field; the result is not paged and never touches dataList.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/queryLabTestMaster").a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> fields, JsonParams jsonParams) {
                fields.put("regiNumber", pStr);
            }
        }).c(loading).a(getActivity()).a(JyListModelNetResult.class).a(new RequestCallback2<JyListModelNetResult>() {
            @Override
            public void onSuccess(RequestInfo requestInfo, JyListModelNetResult jyListModelNetResult) {
                handleResult(requestInfo, jyListModelNetResult);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RequestInfo requestInfo, JyListModelNetResult jyListModelNetResult) {
                // A null result leaves the view as it was; otherwise its data list goes straight
                // to the view.
                if (jyListModelNetResult != null) {
                    getView().showCheckList(jyListModelNetResult.getData());
                }
            }

            @Override
            public void onFailure(String message, String status) {
                // A "204" shows an empty list by passing null, and any other failure leaves the
                // view unchanged.
                if (!"204".equals(status)) {
                    com.blankj.utilcode.util.e.a(message);
                } else {
                    getView().showCheckList(null);
                }
            }
        });
    }

    public void loadCheckList(boolean loading, String value, String type, int pageNum) {
        // The database read is retried on later calls only while the record is still null.
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/checkRequisition").a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> fields, JsonParams jsonParams) {
                if (loginTable != null) {
                    fields.put("hisUserId", loginTable.getUsername());
                }
                // For example loadCheckList(true, "", "0", 2) sends pageSize 10, currentPage 2 and
                // statusCode 0, and no keyWord because the value is empty.
                fields.put("pageSize", pageSize + "");
                fields.put("currentPage", pageNum + "");
                if (!TextUtils.isEmpty(value)) {
                    fields.put("keyWord", value);
                }
                if (!TextUtils.isEmpty(type)) {
                    fields.put("statusCode", type);
                }

            }
        }).a(true).c(loading).a(getActivity()).a(AllJyListNetResult.class).a(new RequestCallback2<AllJyListNetResult>() {
            @Override
            public void onSuccess(RequestInfo requestInfo, AllJyListNetResult serviceNetResult) {
                handleResult(requestInfo, serviceNetResult);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RequestInfo requestInfo, AllJyListNetResult serviceNetResult) {
                // Page 1 starts a fresh list from the response; any other page number appends its
                // rows, and the whole accumulated list goes back to the view.
                if (pageNum == 1) {
                    dataList = serviceNetResult.getData().getData();
                } else {
                    dataList.addAll(serviceNetResult.getData().getData());
                }
                getView().showCheckList(dataList);
            }

            @Override
            public void onFailure(String message, String status) {
                if (!"204".equals(status)) {
                    com.blankj.utilcode.util.e.a(message);
                } else {
                    // A "204" on page 1 empties the view, while on a later page it counts as no
                    // further rows, so the rows already loaded are shown again.
                    if (pageNum == 1) {
                        getView().showCheckList(null);
                    } else {
                        getView().showCheckList(dataList);
                    }
                }
            }
        });
    }

    public void abolishCheck(final String checkRedisKey, final String regiNumber, final String applyNo) {
        // Each key is sent only when non-empty, so a call may carry any subset of the three.
        AbsNetManager.getCommonNet("/api/doctorTreatment/check/abolishTestApply").a(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> fields, JsonParams jsonParams) {
                if (!TextUtils.isEmpty(checkRedisKey)) {
                    fields.put("checkRedisKey", checkRedisKey);
                }
                if (!TextUtils.isEmpty(regiNumber)) {
                    fields.put("regiNumber", regiNumber);
                }
                if (!TextUtils.isEmpty(applyNo)) {
                    fields.put("applyNo", applyNo);
                }

            }
        }).a(getActivity()).a("正在删除...").a(CommonNetResult.class).a(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult serviceNetResult) {
                handleResult(requestInfo, serviceNetResult);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RequestInfo requestInfo, CommonNetResult serviceNetResult) {
                // The response body is not read; any success makes the view reload its list.
                getView().reload();
            }

            @Override
            public void onFailure(String message, String status) {
                // A "204" failure is ignored without a reload.
                if (!"204".equals(status)) {
                    com.blankj.utilcode.util.e.a(message);
                }
            }
        });
    }
}
