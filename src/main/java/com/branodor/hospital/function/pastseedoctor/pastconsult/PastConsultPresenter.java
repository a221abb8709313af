/*
 * Fetches a patient's past consultations from the historyConsult endpoint and turns them into
 * UserChatInfoModel rows for the list screen. loadPastConsults sends the ID card number as the
 * only request parameter. On success, parseResponse converts each returned DataBean into a row. On
 * failure, the callback builds an empty list instead. Both paths end in a call to the view's
 * showConsultList, so the screen gets a list either way.
 */
package com.branodor.hospital.function.pastseedoctor.pastconsult;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.responsedata.PastConsultResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PastConsultPresenter extends BaseListPresenter<PastConsultView>{

    /**
     * idCard goes into the plain params map, not the JSON params, and is the only value sent with
     * the request.
     */
    public void loadPastConsults(final String idCard) {
        NetRequestFactory.buildRequest("/api/doctorTreatment/registration/historyConsult")
                .setResponseClass(PastConsultResponseBody.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("idCard",idCard);
                    }
                }).request(new RequestCallback2() {
            @Override
            public void onSuccess(RequestInfo requestInfo, Object responseBody) {
                // The cast matches the class given to setResponseClass above.
                parseResponse(requestInfo,(PastConsultResponseBody)responseBody);
            }

            @Override
            public void onFailure(String message, String code) {
                // A failure with code "204" is not logged. Every failure passes an empty list to
                // showConsultList, which clears the rows and ends the refresh.
                if(!"204".equals(code)){
                    com.blankj.utilcode.util.e.a(message);
                }
                getView().showConsultList(new ArrayList<UserChatInfoModel>());
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            // Builds one row per DataBean in the order the server returned them. Every row gets
            // waitOrDone 3, which the list view renders as finished with the start-chat button
            // hidden.
            public void parseResponse(RequestInfo requestInfo, final PastConsultResponseBody responseBody) {
                List<UserChatInfoModel> userChatInfoModels = new ArrayList<UserChatInfoModel>();
                List<PastConsultResponseBody.DataBean> data = responseBody.getData();
                for(int i =0;i<data.size();i++){
                    PastConsultResponseBody.DataBean item = data.get(i);
                    UserChatInfoModel userChatInfoModel = new UserChatInfoModel();
                    userChatInfoModel.waitOrDone = 3;
                    userChatInfoModel.card = item.getIdCard();
                    userChatInfoModel.name = item.getPatientName();
                    // The numeric age becomes text here, so an age of 45 becomes "45". The list
                    // row then shows it as "女 45岁" or "男 45岁".
                    userChatInfoModel.age = String.valueOf(item.getAge());
                    userChatInfoModel.card = item.getIdCard();
                    userChatInfoModel.time = item.getConsultStartTime();
                    userChatInfoModel.endTime = item.getConsultEndTime();
                    userChatInfoModel.id = item.getId();
                    userChatInfoModel.userId = item.getUserId();
                    // Sex code 1 maps to 男, 0 maps to 女, and any other code maps to 未知. The list
                    // view shows the female label and photo only for 女, so 未知 rows display with
                    // the male label and photo.
                    if(item.getSex() == 1){
                        userChatInfoModel.gender = "男";
                    }else if(item.getSex() == 0){
                        userChatInfoModel.gender = "女";
                    }else{
                        userChatInfoModel.gender = "未知";
                    }
                    userChatInfoModels.add(userChatInfoModel);
                }
                // An empty data list still reaches the view, which then shows no rows and stops
                // the refresh animation.
                getView().showConsultList(userChatInfoModels);
            }
        });
    }
}
