/*
 * Callback contract the visit records presenter uses to hand built rows back to the screen.
 */
package com.branodor.hospital.function.pmanager.patientrecordofdoc;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;

import java.util.List;

//查看患者就诊记录的View

public interface PatientSeeDocRecordView extends MvpView {
    void showRecords(List<MainRecycleModel> list);
}
