/*
 * Callbacks the presenter makes to the activity: the loaded detail result, and a submitted audit
 * with its approve flag.
 */
package com.branodor.hospital.function.admin.stopmedicaldetailadmin;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;

public interface StopMedicalAuditDetailView extends MvpView {
    void showDetail(StopSchedulingDetailResult responseData);

    void onAuditSubmitted(boolean isPass);
}
