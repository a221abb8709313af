/*
 * Runs the two network calls behind the notification screen through AbsNetManager's builder. One
 * fetches a notice template detail by id, and the other posts a FollowNotifySendBody as a JSON
 * body. Each builder gets the current activity, the result class the response is parsed into, a
 * ParamsBuilder that fills the request, and a RequestCallback2 whose onSuccess casts the response
 * to that class and reports to the attached view. Failures with any error code other than "204"
 * pass their message to e.a. A "204" failure is dropped, and the view hears nothing.
 */
package com.branodor.hospital.function.doctorvisit.follownotify;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.FollowNotifyDetailResult;

import java.util.HashMap;

public class FollowNotificationPresenter extends BaseListPresenter<FollowNotificationView> {

    public void loadNotifyTemplate(final String templateId, boolean showProgress) {

        AbsNetManager.getCommonNet("/api/doctorTreatment/notice/noticeTemplateDetail")
                .setActivity(getActivity())
                .setResultClass(FollowNotifyDetailResult.class)
                .setParamsBuilder(new ParamsBuilder() {

                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The id goes into the plain parameter map under noticeTemplateId, and the
                        // JSON body is left untouched.
                        params.put("noticeTemplateId", templateId);
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        // The cast holds because setResultClass named FollowNotifyDetailResult for
                        // this request.
                        handleDetail(requestInfo, (FollowNotifyDetailResult) response);
                    }

                    public void handleDetail(RequestInfo requestInfo, FollowNotifyDetailResult response) {
                        getView().showNotifyDetail(response);
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        // With the constant first, a null errorCode does not throw; it simply
                        // counts as not "204".
                        if (!"204".equals(errorCode)) {
                            e.a(errorMessage);
                        }
                    }
                });
    }

    public void sendNotify(final FollowNotifySendBody body, boolean showProgress) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/notice/sendNotice")
                .setActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The whole body object becomes the JSON payload instead of form
                        // parameters, so its nested notice travels with it.
                        jsonParams.setObject(body);
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        handleResult(requestInfo, (CommonNetResult) response);
                    }

                    public void handleResult(RequestInfo requestInfo, CommonNetResult response) {
                        // The view is told first, which finishes the activity, and the server's
                        // message is passed to e.a afterwards.
                        getView().onNotifySent();
                        e.a(response.getMsg());
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(errorMessage);
                        }
                    }
                });
    }

}
