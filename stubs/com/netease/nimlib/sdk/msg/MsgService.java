// Stand-in for NIM SDK msg.MsgService: in-memory message store; sends and receive(...) (the far side) are kept, recent sessions and history answer from it.
package com.netease.nimlib.sdk.msg;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the NIM SDK, where MsgService is an interface backed by a server, this stub is a class
 * that keeps every message in memory, so all history is lost when the process ends.
 */
public class MsgService {
    private final List<IMMessage> store = new ArrayList<>();
    private final Map<String, IMMessage> lastMessages = new LinkedHashMap<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    /**
     * The resend flag is ignored; sending only stores the message and always reports success, with
     * no network involved.
     */
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setFromAccount(NIMClient.getService(AuthService.class).getAccount());
        if (!store.contains(message)) {
            store.add(message);
        }
        lastMessages.put(message.getSessionId(), message);
        return LocalFuture.success(null);
    }

    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> contacts = new ArrayList<>();
        for (IMMessage last : lastMessages.values()) {
            Integer unread = unreadCounts.get(last.getSessionId());
            contacts.add(new RecentContact(last.getSessionId(), last.getUuid(), unread == null ? 0 : unread, last.getTime()));
        }
        contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return LocalFuture.success(contacts);
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : store) {
            if (uuids.contains(message.getUuid())) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * The persist flag is ignored here, as in pullMessageHistoryEx; history only ever comes from
     * the in-memory store.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return pullMessageHistoryEx(anchor, 0, limit, QueryDirectionEnum.QUERY_OLD, persist);
    }

    /** Messages of the anchor's session between the anchor's time and toTime (0 = no limit), nearest the anchor first. */
    public synchronized InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                            QueryDirectionEnum direction, boolean persist) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : store) {
            long time = message.getTime();
            boolean inRange = old ? time <= anchor.getTime() && time >= toTime
                    : time >= anchor.getTime() && (toTime == 0 || time <= toTime);
            if (inRange && message != anchor && TextUtils.equals(message.getSessionId(), anchor.getSessionId())) {
                result.add(message);
            }
        }
        result.sort((a, b) -> old ? Long.compare(b.getTime(), a.getTime()) : Long.compare(a.getTime(), b.getTime()));
        return LocalFuture.success(new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
    }

    /**
     * The session type is ignored; unread counts are keyed by account alone.
     */
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unreadCounts.remove(account);
    }

    /** Far-side entry: a message from the session's account arrives; it is stored, counted unread and observers are told. */
    public void receive(IMMessage message) {
        synchronized (this) {
            message.setFromAccount(message.getSessionId());
            store.add(message);
            lastMessages.put(message.getSessionId(), message);
            Integer unread = unreadCounts.get(message.getSessionId());
            unreadCounts.put(message.getSessionId(), unread == null ? 1 : unread + 1);
        }
        List<IMMessage> batch = new ArrayList<>();
        batch.add(message);
        NIMClient.getService(MsgServiceObserve.class).receiveObservers.fire(batch);
        showNotification(message);
    }

    /** Far-side entry: a custom notification arrives and observers are told. */
    public void receive(CustomNotification notification) {
        NIMClient.getService(MsgServiceObserve.class).notificationObservers.fire(notification);
    }

    private void showNotification(IMMessage message) {
        Context context = NIMClient.getContext();
        SDKOptions options = NIMClient.getOptions();
        StatusBarNotificationConfig config = options.statusBarNotificationConfig;
        if (!NIMClient.isNotificationOn() || context == null || config == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = options.userInfoProvider == null ? null : options.userInfoProvider
                .getDisplayNameForMessageNotifier(message.getFromAccount(), message.getSessionId(), message.getSessionType());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "nim_message")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : message.getFromAccount())
                .setContentText(message.getContent())
                .setAutoCancel(true);
        if (config.ledARGB != -1) {
            builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
        }
        manager.notify(config.notificationFolded ? 0 : message.getUuid().hashCode(), builder.build());
    }
}
