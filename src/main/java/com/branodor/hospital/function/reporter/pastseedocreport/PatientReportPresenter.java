/*
 * Requests a patient's reports from the reportList endpoint and converts the returned DataBeans
 * into PatientReportModels for PatientReportView. loadReports puts the patient ID, registration
 * number and type into the query, and adds checkName only when it has text. A loading indicator is
 * shown while the request runs. Success delivers the converted list, and a 204 status delivers an
 * empty one.
 */
package com.branodor.hospital.function.reporter.pastseedocreport;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ReportListNetResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientReportPresenter extends BaseListPresenter<PatientReportView> {
    /**
     * An empty type is still sent as a parameter. An empty checkName is left out of the query
     * altogether.
     */
    public void loadReports(String patientId, final String regiNumber,
                            final String type, final String checkName) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/examine/reportList").setActivity(getActivity())
                .setResultClass(ReportListNetResult.class)
                .setShowLoading(true)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The patient ID is sent as hisPatientId.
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
                        // The data is cast to ReportListNetResult, the class set with
                        // setResultClass.
                        handleResult(info, (ReportListNetResult) data);
                    }

                    @Override
                    public void onFailure(String msg, String errorStatus) {
                        // Status "204" returns silently and shows an empty list. Other failures
                        // pass msg to e.a.
                        if ("204".equals(errorStatus)) {
                            // Sending an empty list means the view is updated even when no reports
                            // exist.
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
                        // One model per DataBean in server order, so two beans give a two-item
                        // list, and zero beans give an empty list that is still shown.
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
