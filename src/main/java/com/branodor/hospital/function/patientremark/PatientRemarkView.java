/*
 * Callbacks the remark presenter makes on the activity: showRemark for a loaded response, and
 * showEmptyRemark when the load reports code 204.
 */
package com.branodor.hospital.function.patientremark;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PatientRemarkResponseBody;

public interface PatientRemarkView extends MvpView{

    void showRemark(PatientRemarkResponseBody patientRemarkResponseBody);

    void showEmptyRemark();//无备注的情况
}
