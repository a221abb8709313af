/*
 * Fetches one patient's report list from the reportList endpoint and turns each returned DataBean
 * into a PatientReportModel for OutPatientReportView. loadReports builds the query from its four
 * arguments and asks for a loading indicator while the request runs. It answers through
 * showReports, with the converted list on success or with an empty list on status 204.
 */
package com.branodor.hospital.function.reporter.outpatientreport;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ReportListNetResult;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutPatientReportPresenter extends BaseListPresenter<OutPatientReportView> {
    /**
     * type is sent as given, even when it is an empty string. checkName is sent only when it is
     * non-empty, so an empty keyword leaves that parameter out of the request.
     */
    public void loadReports(String patientId, final String regiNumber,
                            final String type, final String checkName) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/reportList").setActivity(getActivity())
                .setResultClass(ReportListNetResult.class)
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The patientId argument goes out under the key hisPatientId.
                        params.put("hisPatientId", patientId);
                        params.put("regiNumber", regiNumber);
                        params.put("type", type);
                        if (!TextUtils.isEmpty(checkName))
                            params.put("checkName", checkName);
                    }
                })
                .request(new RequestCallback2() {

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object data) {
                        // The cast matches the ReportListNetResult class given to setResultClass
                        // above.
                        handleResult(info, (ReportListNetResult) data);
                    }

                    @Override
                    public void onFailure(String msg, String errorStatus) {
                        // Status "204" ends quietly and shows an empty list. Any
                        // other failure passes msg to e.a.
                        if ("204".equals(errorStatus)) {
                            // An empty list is sent instead of skipping the call, so the view
                            // still receives a result when there are no reports.
                            getView().showReports(new ArrayList<PatientReportModel>());
                            return;
                        }
                        e.a(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(RequestInfo info, ReportListNetResult result) {
                        List<PatientReportModel> list = new ArrayList<>();
                        // Keeps the server's order, so three DataBeans give three models in the
                        // same order. An empty data list still reaches showReports as an empty
                        // list.
                        for (int i = 0; i < result.getData().size(); i++) {
                            ReportListNetResult.DataBean bean = result.getData().get(i);
                            PatientReportModel model = new PatientReportModel();
                            model.setBean(bean);
                            list.add(model);
                        }
                        getView().showReports(list);
                    }
                });
    }
}
