/*
 * Fetches the detail of one consultation by its id and passes the typed result, with the same chat
 * info it was given, back to the view's showDetail. Failures never reach the view.
 */
package com.branodor.hospital.function.imagechat.condition;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ConditionDataDetailResult;

import java.util.HashMap;

public class ConditionDataPresenter extends BaseListPresenter<ConditionDataView> {

    /**
     * loading sets whether the request shows a loading indicator while it runs; the activity
     * passes true.
     */
    public void loadDetail(UserChatInfoModel chatInfo,boolean loading){
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/consultDetail")
                .bindActivity(getActivity())
                .showLoading(loading)
                .resultType(ConditionDataDetailResult.class)
                .params(new ParamsBuilder(){

                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // chatInfo.id is the only parameter sent, taken from the chat info the
                        // activity received.
                        params.put("id",chatInfo.id);
                    }

                })
                .request(new RequestCallback2(){

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object data) {
                        onDetailResult(info,(ConditionDataDetailResult) data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // Code 204 is dropped without a message, and any other code passes msg on.
                        // In both cases showDetail is not called, so nothing on screen changes.
                        if(!"204".equals(code)){
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                    public void onDetailResult(RequestInfo info,ConditionDataDetailResult detailResult){
                        // The result is paired with the request's own chatInfo, so the header
                        // fields show what the caller sent, not anything from the response.
                        getView().showDetail(detailResult,chatInfo);
                    }


                });
    }



}
