/*
 * Talks to the message-board endpoints for one registration number. loadChatRecords fetches the
 * history into showLeaveWords, and sendMessage submits a text or picture message and hands the
 * saved message to appendLeaveWord. uploadPicture posts an image file as multipart; once the reply
 * parses with a data part, it chains into sendMessage with content type "2" and the returned URL.
 * Both chained calls run asynchronously, so a picture reaches the list only after two successful
 * requests.
 */
package com.branodor.hospital.function.leaveword;

import com.google.gson.Gson;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.LeaveWordMessageBean;
import com.branodor.hospital.common.net.responsedata.LeaveWordResponseBody;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

public class LeaveWordsPresenter extends BaseListPresenter<LeaveWordsView> {


    public void loadChatRecords(final String regiNumber) {

        // The response class set here is what lets the untyped onSuccess cast data to
        // LeaveWordResponseBody.
        AbsNetManager.getCommonNet("/api/doctorTreatment/messageBoard/chatRecord")
                .bindActivity(getActivity())
                .setResponseClass(LeaveWordResponseBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {

                        params.put("regiNumber", regiNumber);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        onSuccess(requestInfo, (LeaveWordResponseBody) data);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Not an override: the untyped onSuccess above calls this overload after
                    // casting.
                    public void onSuccess(RequestInfo requestInfo, LeaveWordResponseBody result) {

                        getView().showLeaveWords(result.getData());

                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // A "204" failure code makes the view show an empty list, because null
                        // triggers the empty placeholder. Any other code passes its message on
                        // instead.
                        if ("204".equals(code)) {
                            getView().showLeaveWords(null);
                        } else {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });


    }

    public void uploadPicture(final String regiNumber, File picture) {

        // The request is built directly with OkGo, so the jtoken header and the address are set
        // here by hand. The address base comes from the hospital.clinic.url system property, with
        // a fixed fallback.
        final String token = AppLoginTable.getFromDb().getToken();

        OkGo.<String>b(System.getProperty("hospital.clinic.url", "https://doctor.clinic.example") + "/api/doctorTreatment/messageBoard/uploadImage")
                .tag(this)
                .headers("jtoken", token)
                .params("file", picture)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void b(com.lzy.okgo.model.Response<String> response) {
                        com.blankj.utilcode.util.e.a("图片发送失败");
                    }

                    @Override
                    public void a(com.lzy.okgo.model.Response<String> response) {

                        Gson gson = new Gson();
                        // The reply text is parsed with Gson into UpdatePicModel. A null model or
                        // a missing data part ends the chain with a fixed message instead of
                        // sending.
                        UpdatePicModel pictureModel = gson.fromJson(response.c(), UpdatePicModel.class);
                        if (pictureModel == null || pictureModel.getData() == null) {
                            com.blankj.utilcode.util.e.a("图片发送失败");
                            return;
                        }

                        // "2" marks a picture message whose content is the uploaded file's
                        // address; e.g. a reply with data.url set becomes sendMessage(regiNumber,
                        // "2", thatUrl).
                        sendMessage(regiNumber, "2", pictureModel.getData().getUrl());
                    }
                });
    }


    public void sendMessage(final String regiNumber, final String contentType, final String content) {

        // Asks for a loading indicator during the post. The saved message comes back as
        // LeaveWordMessageBean, and its data is appended as is.
        AbsNetManager.getCommonNet("/api/doctorTreatment/messageBoard/messageSubmit")
                .bindActivity(getActivity())
                .setShowLoading(true)
                .setResponseClass(LeaveWordMessageBean.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {

                        params.put("regiNumber", regiNumber);
                        params.put("contentType", contentType);
                        params.put("content", content);

                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        onSuccess(requestInfo, (LeaveWordMessageBean) data);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onSuccess(RequestInfo requestInfo, LeaveWordMessageBean result) {

                        getView().appendLeaveWord(result.getData());
                    }

                    @Override
                    public void onFailure(String message, String code) {

                        com.blankj.utilcode.util.e.a(message);
                    }
                });
    }

}
