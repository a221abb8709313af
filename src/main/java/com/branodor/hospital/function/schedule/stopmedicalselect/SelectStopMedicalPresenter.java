/*
 * Fetches the shifts that can be stopped from the common network endpoint and pushes them to the
 * view. The login record is read from the database on the first call and kept in loginTable. Its
 * username is sent as hisUserId, together with visitDate and orgCode. On success, the response's
 * data list goes to showStopIntervals. On failure, null is sent instead, so the view must cope
 * with a null list.
 */
package com.branodor.hospital.function.schedule.stopmedicalselect;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CanStopSchedulingResult;

import java.util.HashMap;

public class SelectStopMedicalPresenter extends BaseListPresenter<SelectStopMedicalView> {
    /**
     * Cached across calls; it is filled lazily by loadStopIntervals.
     */
    private AppLoginTable loginTable;

    public void loadStopIntervals(final String visitDate, final String orgCode, boolean showLoading) {
        // Only the first call reads the database. Later calls reuse the cached row even if the
        // login has changed since then.
        if (loginTable == null)
            loginTable = AppLoginTable.getFromDb();
        // The response is parsed into CanStopSchedulingResult, and onSuccess relies on that type
        // when it casts the data. showLoading decides whether the loading message is displayed.
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/getStopInterval")
                .bindActivity(getActivity())
                .setLoadingMessage("加载中...")
                .setShowLoading(showLoading)
                .setResultClass(CanStopSchedulingResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams object) {
                        //获取可停诊班次
                        params.put("hisUserId", loginTable.getUsername());
                        // visitDate and orgCode are declared final so that this anonymous builder
                        // can read them when the request is built.
                        params.put("visitDate", visitDate);
                        params.put("orgCode", orgCode);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object data) {
                        // This cast is valid only because setResultClass names
                        // CanStopSchedulingResult.
                        handleResult(info, (CanStopSchedulingResult) data);
                    }

                    public void handleResult(RequestInfo info, CanStopSchedulingResult data) {
                        getView().showStopIntervals(data.getData());
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Failure reports null rather than an empty list. Every showStopIntervals
                        // implementation has to accept null.
                        getView().showStopIntervals(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
