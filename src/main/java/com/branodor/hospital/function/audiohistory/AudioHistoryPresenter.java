/*
 * Fetches the voice consultation recordings for one registration id from the common network layer.
 * It turns each returned entry into an AudioHistoryModel and passes the list to the view's
 * showAudioHistory. The request is asynchronous: the response reaches onSuccess, which delegates
 * to onResult.
 */
package com.branodor.hospital.function.audiohistory;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.VoiceConsultationNetResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioHistoryPresenter extends BaseListPresenter<AudioHistoryView> {

    public void loadHistory(final String registrationId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/registration/voiceConsultation").setActivity(getActivity())
                .setResultClass(VoiceConsultationNetResult.class).setParamsBuilder(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> baseParams, JsonParams jsonParams) {
                // The registration id is the only parameter this request adds to the base
                // parameters.
                baseParams.put("registrationId", registrationId);
            }
        }).request(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, Object result) {
                onResult(requestInfo, (VoiceConsultationNetResult) result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String error, String code) {
                // A 204 code is not reported, and every other failure code hands its message to
                // e.a. On any failure showAudioHistory is not called, so the list is left as it
                // was.
                if(!"204".equals(code))
                    e.a(error);
            }

            public void onResult(RequestInfo requestInfo, VoiceConsultationNetResult netResult) {
                // An empty data list still reaches the view as an empty list.
                List<AudioHistoryModel> data = new ArrayList<>();
                for(int i=0;i<netResult.getData().size();i++){
                    VoiceConsultationNetResult.DataBean dataBean = netResult.getData().get(i);
                    AudioHistoryModel model = new AudioHistoryModel();
                    // date and beginTime both take the entry's begin time, and the row binding
                    // shows beginTime in both of its text views.
                    model.date = dataBean.getBeginTime();
                    model.timeLong = dataBean.getTimeLong();
                    model.audioUrl = dataBean.getTapeUrl();
                    model.beginTime = dataBean.getBeginTime();
                    // The id is the entry's index as a string, so the third entry gets "2". The
                    // control button passes it to the player as the song id.
                    model.id = ""+i;
                    data.add(model);
                }
                getView().showAudioHistory(data);
            }

        });
    }

}
