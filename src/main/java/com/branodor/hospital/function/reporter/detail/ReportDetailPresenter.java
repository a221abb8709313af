/*
 * Loads one report's detail from the server. loadReport posts reportNameId and type to the report
 * detail endpoint, bound to the current activity. A successful response goes straight through
 * handleResult to the view's showDetail, and a failure only passes its message on.
 */
package com.branodor.hospital.function.reporter.detail;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ReportDetailResult;

import java.util.HashMap;

public class ReportDetailPresenter extends BaseListPresenter<ReportDetailView> {

    public void loadReport(String reportNameId,String type){
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/reportDetail").bindActivity(getActivity())
                .resultClass(ReportDetailResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("reportNameId",reportNameId);
                        // Both values go in as given; the activity takes them from the report
                        // bean.
                        params.put("type", type);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        handleResult(info, (ReportDetailResult) result);
                    }

                    @Override
                    public void onComplete() {

                    }
                    public void handleResult(RequestInfo info, ReportDetailResult result) {
                        // The result reaches the view unchanged, and the UI view reads getData()
                        // from it, so it expects a populated response.
                        getView().showDetail(result);
                    }
                    @Override
                    public void onFailure(String message, String code) {
                        // This passes the message on for every code except "204", so a "204"
                        // failure stays silent; the visit records presenter does the opposite.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });

    }
}
