/*
 * Callback of MedicalHisPresenter: the past visits, or null when the server answered 204.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoclist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

import java.util.List;

public interface MedicalHisView extends MvpView {
    void onMedicalHisLoaded(List<PastSeeDocListReponseBody.DataBean> datas);
}
