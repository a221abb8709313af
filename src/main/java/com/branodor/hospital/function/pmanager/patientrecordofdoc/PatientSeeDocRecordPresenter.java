/*
 * Fetches a patient's visit records from the server and turns them into list rows. loadRecords
 * posts the patient id to the records endpoint, bound to the current activity. On success,
 * buildRecords maps each returned entry to a MainRecycleModel and passes the whole list to the
 * view's showRecords.
 */
package com.branodor.hospital.function.pmanager.patientrecordofdoc;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PatientSeeDocRecordResult;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//查看患者就诊记录的Presenter

public class PatientSeeDocRecordPresenter extends BaseListPresenter<PatientSeeDocRecordView>{
    public void loadRecords(String patientId){
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/getPatientAllRecords").bindActivity(getActivity())
                .resultClass(PatientSeeDocRecordResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("patientId",patientId);
                    }
                }).request(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo info) {

            }

            @Override
            public void onSuccess(RequestInfo info, Object result) {
                buildRecords(info, (PatientSeeDocRecordResult) result);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String message, String code) {
                // Only a failure whose code is "204" passes its message on; any other failure code
                // is ignored here.
                if ("204".equals(code)) {
                    com.blankj.utilcode.util.e.a(message);
                }
            }
        });
    }


    public void buildRecords(RequestInfo info, PatientSeeDocRecordResult result) {
        List<MainRecycleModel> mainRecycleModels = new ArrayList<>();
        // A null result or a null data list means the view is never called, so the screen keeps
        // whatever it showed before.
        if (result !=null && result.getData()!=null){
            for (int i = 0; i < result.getData().size(); i++) {
                PatientSeeDocRecordResult.DataBean dataBean = result.getData().get(i);
                MainRecycleModel model = new MainRecycleModel();
                // The finish time goes into duration, which the list row shows as its date text.
                model.duration = dataBean.getFinishTime();
                model.date = dataBean.getRegistrationDate();
                // The value 2 marks the row as already received; the UI opens the detail screen
                // for any row whose value is not 1.
                model.waitOrReceived = 2;
                // Sex 1 becomes 男 and 0 becomes 女; any other value leaves gender at the model's
                // default.
                if (dataBean.getSex() == 1) {
                    model.gender = "男";
                }else if (dataBean.getSex() == 0){
                    model.gender = "女";
                }
                model.age = dataBean.getAge();
                model.patientNo = dataBean.getRegiNumber();
                model.idCard = dataBean.getIdCard();
                model.name = dataBean.getPatientName();
                model.id = dataBean.getId();
                mainRecycleModels.add(model);
            }
            getView().showRecords(mainRecycleModels);
        }
    }
}
