/*
 * Fetches the doctor's messages ten per page from /api/doctorMsg/msgList and marks single messages
 * read through /api/doctorMsg/updateMsg. An answer for page 1 starts a new accumulated list, and
 * later pages append to it. The whole list goes to the view each time. The shared messages list is
 * also the source of unreadCount, which the fragment uses for the tab badge after every load and
 * read.
 */
package com.branodor.hospital.function.home.noticemessagelist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the doctor's messages page by page and marks one read. messages holds the rows
 * accumulated across pages.
 */
public class NoticeMessagePresenter extends BaseListPresenter<NoticeMessageView> {

    private List<MyMessageModel> messages = new ArrayList<>();

    /**
     * page is sent as currentPage. A value of 1 resets the accumulated rows; any other value
     * appends to them.
     */
    public void loadMessages(boolean showLoading, final int page) {
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorMsg/msgList")
                .bindActivity(getFragment().getActivity())
                .setShowLoading(showLoading)
                .setResponseClass(MyMessageListResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // With no stored login row, the request goes out without hisUserId.
                        if (loginTable != null) {
                            params.put("hisUserId", loginTable.getUsername());
                        }
                        params.put("pageSize", "10");
                        params.put("currentPage", page + "");
                    }
                })
                .execute2(new RequestCallback2<MyMessageListResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, MyMessageListResult result) {
                        // Page 1 replaces the rows, later pages append.
                        if (page == 1) {
                            messages = new ArrayList<>();
                        }
                        // A missing data or list adds nothing, but the view is still told. For
                        // example, page 3 with no list shows the rows of pages 1 and 2 again.
                        if (result.getData() != null && result.getData().getList() != null) {
                            messages.addAll(result.getData().getList());
                        }
                        getView().showMessages(messages);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // 204: no (more) messages.
                        if (!"204".equals(code)) {
                            // Other failures pass the message to e.a and tell the view first, so
                            // it rolls back its page index. The current rows are then shown again.
                            com.blankj.utilcode.util.e.a(message);
                            getView().onLoadFailed();
                            getView().showMessages(messages);
                        } else if (page == 1) {
                            messages = new ArrayList<>();
                            getView().showMessages(null);
                        } else {
                            getView().showMessages(messages);
                        }
                    }
                });
    }

    public void markRead(final MyMessageModel message) {
        AbsNetManager.getCommonNet("/api/doctorMsg/updateMsg")
                .bindActivity(getFragment().getActivity())
                .setShowLoading(false)
                .setResponseClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", message.id);
                        params.put("status", "1");
                    }
                })
                .execute2(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult result) {
                        // The passed row is updated locally only after the server accepts. The
                        // view then redraws its rows and the badge.
                        message.status = "1";
                        getView().onMessageRead(message);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // On failure the row keeps status "0", so its dot stays and a later tap
                        // sends the request again.
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }
                });
    }

    /**
     * Rows not yet read among those loaded.
     */
    public int unreadCount() {
        // Counts status "0" over the accumulated rows only, so unread messages on pages not yet
        // loaded are not counted. Example: statuses "0", "1", null and "0" give 2, since a null
        // status is not "0".
        int count = 0;
        for (MyMessageModel m : messages) {
            if ("0".equals(m.status)) {
                count++;
            }
        }
        return count;
    }
}
