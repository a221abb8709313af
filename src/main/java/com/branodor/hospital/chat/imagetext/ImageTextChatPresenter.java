/*
 * Drives a doctor's image-and-text consult screen: it sends a consult status update to the server,
 * loads the session's message history and listens for new messages and custom notifications
 * through the NIM client. startObserving must run first, since it stores the session id that every
 * history row, incoming message and notification is matched against. History and live messages
 * both go through addChats, which turns text and pictures into left or right UserChatModel rows,
 * appends them to the shared chats list and hands the whole list to the view.
 */
package com.branodor.hospital.chat.imagetext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetConstants;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.KeyboardUtils;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.chat.imagetext.widget.UserChatModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for a TextImageChatView. The observer fields are created with the presenter, so
 * startObserving registers and later unregisters the same instances.
 */
public class ImageTextChatPresenter extends BaseListPresenter<TextImageChatView> {

    /**
     * Gate for the toasts in handleCustomNotification. It starts false, and while it is false
     * every custom notification that passes the session check is dropped.
     */
    private boolean typingHintEnabled = false;

    /**
     * Account of the other party, set by startObserving. It is compared with each message's sender
     * and session, so it must be non-null before history loads or any observer fires.
     */
    private String sessionId;

    /** The rows shown; once shown, the view appends the doctor's sent messages to this same list. */
    private final ArrayList<UserChatModel> chats = new ArrayList<>();

    /**
     * Posts the consult's id with consultStatus "3". On success the view closes and refreshes; on
     * failure the server's message shows as a short toast. Neither outcome changes presenter
     * state.
     */
    public void updateConsultStatus(UserChatInfoModel model) {
        NetRequestFactory.buildRequest("/api/doctorTreatment/consult/updateConsultStatus").setActivity(getActivity())
                .setResponseClass(NetConstants.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", model.id);
                        params.put("consultStatus", "3");
                    }
                })
                .execute(new RequestCallback2<NetConstants>() {

                    @Override
                    public void onSuccess(RequestInfo requestInfo, NetConstants response) {
                        getView().closeAndRefresh();
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Only the second query, which asks for up to 100 messages from anchorMessage, feeds the list.
     * Nothing here clears chats, so calling this again appends those rows a second time.
     */
    public void loadChatHistory(IMMessage anchorMessage) {
        // The list shows once the second query below answers; the 30-day query's result is only
        // logged. The 30-day cut-off is 2,592,000,000 ms, which is past int range, so the trailing
        // 1000L keeps the product a long.
        // query back to 30 days ago
        NIMClient.getService(MsgService.class)
                .pullMessageHistoryEx(anchorMessage, System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L, 100, QueryDirectionEnum.QUERY_OLD, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable e) {
                        LoggerUtils.logList("聊天记录", result);
                    }
                });


        NIMClient.getService(MsgService.class)
                .pullMessageHistory(anchorMessage, 100, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable e) {
                        // A failed query can deliver null, so only non-null lists are shown.
                        if (result != null) {
                            logTextHistory(result);
                        }
                    }
                });
    }


    /**
     * Reverses the caller's list in place, so anyone else holding it sees the new order. Only text
     * messages are logged; the list is then shown, oldest first.
     */
    private void logTextHistory(List<IMMessage> messages) {
        Collections.reverse(messages);
        for (IMMessage message : messages) {
            MsgTypeEnum type = message.getMsgType();

            if (type == MsgTypeEnum.text) {
                LoggerUtils.error("text", message.getContent());
            } else if (type == MsgTypeEnum.file) {
            }
        }
        addChats(messages);
    }

    /** Adds a row for each text and each picture the doctor sent (the patient's on the left) and shows all rows. */
    private void addChats(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // A new formatter is made for each message. It renders the millisecond timestamp as
            // year-month-day and 24-hour time in the device's default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(message.getTime()));
            // A sender equal to sessionId is the other party and goes on the left; every other
            // sender goes on the right.
            boolean patient = sessionId.equals(message.getFromAccount());
            if (message.getMsgType() == MsgTypeEnum.text) {
                chats.add(patient ? UserChatModel.createLeftText(date, message.getContent(), "", "")
                        : UserChatModel.createRightText(date, message.getContent(), "", ""));
            } else if (message.getMsgType() == MsgTypeEnum.image && !patient) {
                // Pictures from the other party are skipped. The local attachment path is stored
                // as the image, and the adapter later decodes it from file. Other message types
                // add no row.
                chats.add(UserChatModel.createRightImage(date, message.getAttachPath(), "", ""));
            }
        }
        // Each call passes the whole accumulated list, not just the rows this call added.
        getView().showMessages(chats);
    }


    /**
     * Orders messages by timestamp, oldest first. For times 5000 and 3000 the difference is 2000,
     * so it returns 1; the sign is taken instead of casting the long difference to int.
     */
    private static Comparator<IMMessage> timeComparator = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage o1, IMMessage o2) {
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0 : (time < 0 ? -1 : 1);
        }
    };

    /**
     * Stores the session id even when enable is false. True registers both observers with the NIM
     * service; false unregisters the same instances.
     */
    public void startObserving(boolean enable, String sessionId) {
        this.sessionId = sessionId;

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, enable);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, enable);
    }

    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessagesReceived(messages);
        }
    };

    private void onMessagesReceived(List<IMMessage> messages) {
        if (KeyboardUtils.isEmpty(messages)) {
            return;
        }
        logMessages(messages);
    }

    public void logMessages(List<IMMessage> messages) {
        LoggerUtils.logList("消息", messages);

        List<IMMessage> showMessages = new ArrayList<>(messages.size());
        for (IMMessage message : messages) {
            // Messages from other sessions are dropped. If none remain, addChats still runs and
            // re-shows the existing rows.
            if (sessionId.equals(message.getSessionId())) {
                showMessages.add(message);
            }
        }
        addChats(showMessages);
    }


    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {

        @Override
        public void onEvent(CustomNotification notification) {
            // Notifications from another session, or that are not point-to-point, are ignored
            // before the typing gate is checked.
            if (!sessionId.equals(notification.getSessionId()) || notification.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            handleCustomNotification(notification);
        }
    };

    /**
     * Expects the content to be a JSON object with an integer id. Any exception while parsing or
     * reading it ends handling with no toast.
     */
    protected void handleCustomNotification(CustomNotification notification) {
        if (!typingHintEnabled) {
            return;
        }

        String content = notification.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            // A missing id reads as 0 through fastjson's getIntValue and falls to the default
            // branch, e.g. {"x":1} shows "command: {"x":1}".
            int id = json.getIntValue("id");
            switch (id) {
                // Id 1 is the typing signal: content {"id":1} shows the typing toast.
                case 1:
                    ToastUtils.showShort("对方正在输入...");
                    break;
                default:
                    // Every other id echoes the raw content, e.g. {"id":2} shows "command:
                    // {"id":2}".
                    ToastUtils.showShort("command: " + content);
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
