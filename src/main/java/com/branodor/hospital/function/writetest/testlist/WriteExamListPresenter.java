/*
 * Sends the three requests behind the exam requisition list and turns each reply into a call on
 * TestListView. The registration query and the paged query both end in showList. The paged query
 * keeps the rows received so far in listData, replacing them for page 1 and appending for later
 * pages, so a new filter must start again at page 1. Abolishing a requisition answers with
 * showEmpty, which makes the activity reload. Each request treats error code 204 apart from other
 * codes and does not pass it to e.a.
 */
package com.branodor.hospital.function.writetest.testlist;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllJcListNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;

import java.util.HashMap;
import java.util.List;

public class WriteExamListPresenter extends BaseListPresenter<TestListView> {

    /**
     * Rows accumulated across pages of the paged query; a failed later page shows them again so
     * the view still gets a callback.
     */
    private List<JcListModelNetResult.DataBean> listData;
    /**
     * Sent as pageSize, as a decimal string, with every paged request.
     */
    private int pageSize = 10;

    /**
     * Cached login record whose username is sent as hisUserId; while it is null the user id is
     * left out.
     */
    private AppLoginTable loginTable;

    /**
     * 根据regiNumber查询检查单
     *
     * @param regiNumber
     * @param loading
     */
    public void loadByRegiNumber(String regiNumber, boolean loading) {
        String url = "/api/doctorTreatment/examine/queryExamMaster";
        // Only regiNumber is sent, with no page number and no JSON body.
        AbsNetManager.getCommonNet(url)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jp) {
                        params.put("regiNumber", regiNumber);
                    }
                })
                .setShowLoading(loading)
                .setActivity(getActivity())
                .setResultClass(JcListModelNetResult.class)
                .request(new RequestCallback2<JcListModelNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, JcListModelNetResult response) {
                        handleRegiResult(requestInfo, response);
                    }

                    @Override
                    public void onFailure(String resultMsg, String errorCode) {
                        // A 204 shows an empty list; any other code goes to e.a and showList is
                        // not called.
                        if (!"204".equals(errorCode)) {
                            e.a(resultMsg);
                        } else {
                            getView().showList(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleRegiResult(RequestInfo requestInfo, JcListModelNetResult response) {
                        // Passes the reply's rows straight to the view; they are not stored in
                        // listData.
                        getView().showList(response.getData());
                    }
                });
    }

    /**
     * 查询检查单
     *
     * @param loading
     * @param keyWord
     * @param statusCode
     * @param page
     */
    public void loadExamList(boolean loading, String keyWord, String statusCode, int page) {
        // The database is read only while nothing is cached, so a null result is retried on the
        // next load.
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        String url = "/api/doctorTreatment/examine/examineRequisition";
        AbsNetManager.getCommonNet(url)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jp) {
                        if (loginTable != null) {
                            params.put("hisUserId", loginTable.getUsername());
                        }
                        // Example: page 2 with an empty keyword and status 1 sends hisUserId when
                        // known, pageSize 10, currentPage 2 and statusCode 1, and omits keyWord.
                        params.put("pageSize", "" + pageSize);
                        params.put("currentPage", "" + page);
                        if (!TextUtils.isEmpty(keyWord)) {
                            params.put("keyWord", keyWord);
                        }
                        if (!TextUtils.isEmpty(statusCode)) {
                            params.put("statusCode", statusCode);
                        }

                    }
                })
                .setJsonBody(true)
                .setShowLoading(loading)
                .setActivity(getActivity())
                .setResultClass(AllJcListNetResult.class)
                .request(new RequestCallback2<AllJcListNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, AllJcListNetResult response) {
                        handleExamResult(requestInfo, response);
                    }

                    @Override
                    public void onFailure(String resultMsg, String errorCode) {
                        // Every failure still updates the list even when 204 skips e.a: page 1
                        // shows none, and later pages show the rows already loaded.
                        if (!"204".equals(errorCode)) {
                            e.a(resultMsg);
                        }
                        if (page == 1) {
                            getView().showList(null);
                        } else {
                            getView().showList(listData);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleExamResult(RequestInfo requestInfo, AllJcListNetResult response) {
                        // Page 1 replaces the stored rows and any other page appends to them, so
                        // the order of page requests decides the list.
                        if (page == 1) {
                            listData = response.getData().getData();
                        } else {
                            listData.addAll(response.getData().getData());
                        }
                        getView().showList(listData);
                    }
                });
    }

    /**
     * 作废检查单
     *
     * @param examineRedisKey
     * @param clinicNo
     * @param applyNo
     */
    public void abolishExam(String examineRedisKey, String clinicNo, String applyNo) {
        // Each value is sent only when non-empty, and the clinic number goes out under the key
        // regiNumber.
        String url = "/api/doctorTreatment/examine/abolishExamApply";
        AbsNetManager.getCommonNet(url)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jp) {
                        if (!TextUtils.isEmpty(examineRedisKey)) {
                            params.put("examineRedisKey", examineRedisKey);
                        }
                        if (!TextUtils.isEmpty(clinicNo)) {
                            params.put("regiNumber", clinicNo);
                        }
                        if (!TextUtils.isEmpty(applyNo)) {
                            params.put("applyNo", applyNo);
                        }
                    }
                })
                .setActivity(getActivity())
                .setLoadingText("正在删除...")
                .setResultClass(CommonNetResult.class)
                .request(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult response) {
                        handleAbolishResult(requestInfo, response);
                    }

                    @Override
                    public void onFailure(String resultMsg, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(resultMsg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Success reaches the activity through showEmpty, which reloads the list; a
                    // failure leaves the list as it was.
                    public void handleAbolishResult(RequestInfo requestInfo, CommonNetResult response) {
                        //刷新列表
                        getView().showEmpty();
                    }
                });
    }
}
