/*
 * Loads the waiting-consultation list and accepts patients. queryRecentContacts2 first reads
 * recent IM sessions from NIMClient, and buildContactsAndLoad turns the sessions with unread
 * messages into ContactsModel entries. loadWaitingList then posts those entries, with the page
 * number, to the waitList endpoint. Results collect in waitingList: page 1 replaces it, later
 * pages append to it, and the whole list goes to the view each time. updateConsultStatus posts a
 * status change and, on success, tells the view to start the consultation.
 */
package com.branodor.hospital.function.imagechat.waitinglist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.function.imagechat.ContactsModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitingListPresenter extends BaseListPresenter<WaitingListView> {

    /**
     * Shared across requests: it holds the accumulated rows for pages 1 to n and goes whole to
     * showWaitingList.
     */
    List<ImageChatListResult.DataBean.ListBean> waitingList = new ArrayList<>();

    /**
     * shouldProgress and page pass unchanged to loadWaitingList; the IM query is asynchronous, so
     * this method returns before any list request is made.
     */
    public void queryRecentContacts2(final boolean shouldProgress,final int page) {//获取IM最近联系人列表
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                // recents参数即为最近联系人列表（最近会话列表）
                handleRecentContacts(code,recents,e);
            }
            private void handleRecentContacts(int code, List<RecentContact> recents, Throwable exception){
                // Only a 200 code with a non-null list goes on; otherwise no list request is made
                // and the view is not called.
                if (code == 200 && recents != null) {
                    // A non-empty list goes through buildContactsAndLoad; an empty one goes
                    // straight to loadWaitingList with null, not an empty list, as the contacts
                    // array.
                    if (recents != null && recents.size() > 0){
                        buildContactsAndLoad(shouldProgress,page,recents);
                    }else {
                        //如果为空，直接加载列表
                        loadWaitingList(shouldProgress,page,null);
                    }
                }
            }
        });
    }

    /**
     * 准备数据
     */
    public void buildContactsAndLoad(boolean shouldProgress, int page, List<RecentContact> recents) {
        ArrayList<ContactsModel> contactsModels = new ArrayList<>();
        // Every session is checked, and only those with unread messages become entries. Example:
        // sessions with 0, 2 and 5 unread give two entries, with counts "2" and "5".
        for (int i = 0; i <recents.size() ; i++) {
            String recentMessageId = recents.get(i).getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(recentMessageId);
            // Queries the session's most recent message by its uuid, wrapped in a one-item list.
            NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            int unreadCount = recents.get(i).getUnreadCount();
            String contactId = recents.get(i).getContactId();
            if (unreadCount > 0){ //如果未读消息数大于0，添加到请求列表中
                ContactsModel contactsModel = new ContactsModel();
                // The server receives the unread count as text, not as a number.
                contactsModel.setUnReadCount(String.valueOf(unreadCount)); //设置未读消息数
                contactsModel.setUserId(contactId);
                contactsModels.add(contactsModel);
            }

        }
        LoggerUtils.logList("最近联系人列表:::::::::",contactsModels);
        loadWaitingList(shouldProgress,page,contactsModels); //加载等待列表
    }

    //请求接口展示待接诊列表
    public void loadWaitingList(boolean shouldProgress, final int page, final ArrayList<ContactsModel> contactsModels) {
        if (waitingList == null){
            waitingList = new ArrayList<>();
        }
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/waitList")
                .setActivity(getFragment().getActivity())
                .setResultClass(ImageChatListResult.class) //解析类
                .setShowFailToast(true) //是否显示失败 ToastTips
                .setShowProgress(shouldProgress)//是否显示加载进度
                .setParamsBuilder(new ParamsBuilder() { // Params添加
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The page size is fixed at 10, and page is sent as text, for example "3".
                        params.put("pageSize","10");
                        params.put("currentPage",page+"");
                        // The unread-session entries go in the JSON body; this may be an empty
                        // list or null, depending on how the caller built it.
                        jsonParams.setArray(contactsModels);
                    }
                })
                .request(new RequestCallback2<ImageChatListResult>(){

                    @Override
                    public void onSuccess(RequestInfo requestInfo, ImageChatListResult result) {
                        handleWaitingList(requestInfo,result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }
                    private void handleWaitingList(RequestInfo requestInfo, ImageChatListResult result){
                        // Page 1 replaces the list reference, so a refresh drops the earlier
                        // pages; any other page is added onto whatever is already held.
                        if (page == 1){
                            //下拉刷新直接替换数据
                            waitingList = result.getData().getList();
                        }else {
                            //上拉加载追加数据
                            waitingList.addAll(result.getData().getList());
                        }
                        getView().showWaitingList(waitingList);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // "204" is treated as no data. On page 1 the view gets null and shows
                        // empty; on later pages it gets the current list again, so it is still
                        // called. Any other code shows the message and gives the current list.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                            getView().onLoadFailed();
                            getView().showWaitingList(waitingList);
                        }else {
                            if (page==1){
                                //第一页无数据，显示空页面
                                getView().showWaitingList((List<ImageChatListResult.DataBean.ListBean>) null);
                            }else {
                                //否则继续展示列表
                                getView().showWaitingList(waitingList);
                            }
                        }
                    }
                });
    }

    // 更改接诊状态
    /**
     * @param userChatInfo 接诊患者信息
     * @param consultStatus 接诊状态
     * @param shouldProgress 接口请求时是否需要进度条
     */
    public void updateConsultStatus(final UserChatInfoModel userChatInfo, final String consultStatus, boolean shouldProgress) {
        // Sends the record id and the new status; the reply is parsed as CommonNetResult, but only
        // success or failure is acted on.
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/updateConsultStatus")
                .setActivity(getFragment().getActivity())
                .setShowProgress(shouldProgress)
                .setResultClass(CommonNetResult.class)  //解析返回的json数据
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id",userChatInfo.id);
                        params.put("consultStatus",consultStatus);
                    }
                })
                .request(new RequestCallback2<CommonNetResult>() {

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult result) {
                        handleUpdateResult(requestInfo,result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }
                    private void  handleUpdateResult(RequestInfo requestInfo, CommonNetResult result){
                        // Sets waitOrDone to 2 on the model the row built, then hands that same
                        // model to onStartConsult, which opens the chat with it.
                        userChatInfo.waitOrDone = 2;
                        getView().onStartConsult(userChatInfo);//通知界面开始接诊
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // A failure other than 204 shows the message; the view is not told in
                        // either case, so onStartConsult is not called.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);//非204时提示
                        }
                    }
                });
    }
}
