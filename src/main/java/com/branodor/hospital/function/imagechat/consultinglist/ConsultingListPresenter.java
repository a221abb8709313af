package com.branodor.hospital.function.imagechat.consultinglist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.function.imagechat.ContactsModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultingListPresenter extends BaseListPresenter<ConsultingListView> {
    List<ImageChatListResult.DataBean.ListBean> consultingList = new ArrayList<>();

    public void loadRecentContacts(boolean showLoading, int pageNo) {

        NIMClient.getService(MsgService.class)
                .queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                onRecentContacts(code, recents, exception);
            }

            public void onRecentContacts(int code, List<RecentContact> recents, Throwable e) {
                if (code != ResponseCode.RES_SUCCESS || recents == null) {
                    return; // 查询失败
                }

                if (recents != null && recents.size() > 0) {

                    buildContactModels(showLoading, pageNo, recents);
                } else {
                    buildContactModels(showLoading, pageNo, null);
                }


            }
        });
    }


    public void buildContactModels(boolean showLoading, int pageNo, List<RecentContact> recentContacts) {
        ArrayList<ContactsModel> contactsModels = new ArrayList<>();
        // recentContacts is null when there are no recent sessions
        for (int i = 0; recentContacts != null && i < recentContacts.size(); i++) {
            String id = recentContacts.get(i).getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(id);
            NIMClient.getService(MsgService.class)
                    .queryMessageListByUuidBlock(uuids);
            int unreadCount = recentContacts.get(i).getUnreadCount();
            String userId = recentContacts.get(i).getContactId();
            if (unreadCount > 0) {
                ContactsModel model = new ContactsModel();
                model.setUnReadCount(String.valueOf(unreadCount));
                model.setUserId(userId);
                contactsModels.add(model);
            }
        }

        requestConsultingList(showLoading, pageNo, contactsModels);
    }

    public void requestConsultingList(boolean showLoading , final int pageNo, final ArrayList<ContactsModel> contactsModels){
        if (consultingList == null){
            consultingList = new ArrayList<>();
        }
        NetRequestFactory.buildRequest("/api/doctorTreatment/consult/underWayList")
                .setActivity(getFragment().getActivity())
                .setShowLoading(showLoading)
                .setJsonBody(true)
                .setResultClass(ImageChatListResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("pageSize", "10");
                        params.put("currentPage", pageNo + "");
                        jsonParams.setArray(contactsModels);
                    }
                })
                .setCallback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object o) {
                        ImageChatListResult result = (ImageChatListResult) o;
                        handleResult(requestInfo, result);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        if (!"204".equals(errorCode)){
                            com.blankj.utilcode.util.e.a(message);
                            getView().onLoadFailed();
                            getView().showConsultingList(consultingList);
                        } else {
                            if (pageNo == 1)
                            getView().showConsultingList(null);
                            else getView().showConsultingList(consultingList);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(RequestInfo requestInfo, ImageChatListResult result){
                        if (pageNo == 1)
                        consultingList = result.getData().getList();
                        else consultingList.addAll(result.getData().getList());
                        getView().showConsultingList(consultingList);
                    }
                });
    }
}
