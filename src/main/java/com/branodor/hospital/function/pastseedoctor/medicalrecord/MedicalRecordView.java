/*
 * Callback through which MedicalRecordPresenter delivers a loaded record to the screen showing it.
 */
package com.branodor.hospital.function.pastseedoctor.medicalrecord;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocMedialRecordDetailBody;

public interface MedicalRecordView extends MvpView {

    void showDetail(PastSeeDocMedialRecordDetailBody detail);
}
