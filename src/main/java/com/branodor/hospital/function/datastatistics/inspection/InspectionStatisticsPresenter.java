/*
 * One loadStatistics call issues one request, sending the month string unchanged as the "date"
 * parameter. The request is tied to the hosting fragment's activity, so the presenter must be
 * attached to a fragment first. Every outcome that reaches the view goes through renderData on the
 * attached InspectionStatisticsView.
 */
package com.branodor.hospital.function.datastatistics.inspection;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DataStaticInspectionResult;

import java.util.HashMap;

/**
 * Fetches one month of inspection statistics and passes successful responses, or an empty month
 * for code "204", to the view.
 */
public class InspectionStatisticsPresenter extends BaseListPresenter<InspectionStatisticsView> {
    /**
     * date is expected in the "yyyy-MM" form produced by the fragment and the header; it is not
     * checked here.
     */
    public void loadStatistics(final String date) {
        AbsNetManager.getCommonNet("/api/doctorStatistics/inspectionStatistics")
                .setActivity(getFragment().getActivity())
                .setResultClass(DataStaticInspectionResult.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("date", date);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {
                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        // The cast holds because setResultClass names the same type.
                        renderResult(info, (DataStaticInspectionResult) result);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void renderResult(RequestInfo info, DataStaticInspectionResult result) {
                        getView().renderData(result);
                    }

                    @Override
                    public void onFailure(String reason, String code) {
                        // "204" means no data, which is not shown as an error; the month is shown empty
                        if (!"204".equals(code)) {
                            // Any other failure code hands the reason to e.a and renders nothing,
                            // so the figures already on screen stay.
                            com.blankj.utilcode.util.e.a(reason);
                        } else {
                            // The fixed JSON gives totals of "0" and an empty numList and
                            // moenyList, so the screen shows zero totals and only each ranking's
                            // title row.
                            getView().renderData(new com.google.gson.Gson().fromJson("{\"data\":{\"totalNum\":\"0\",\"totalFee\":\"0\",\"numList\":[],\"moenyList\":[]}}", DataStaticInspectionResult.class));
                        }
                    }
                });
    }
}
