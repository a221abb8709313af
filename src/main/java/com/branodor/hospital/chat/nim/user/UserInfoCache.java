/*
 * Keeps a process-wide cache of NIM user profiles and fetches single profiles from the server,
 * merging concurrent requests for the same account. The single instance is created on first use
 * through a holder class. Its constructor registers an observer, so profile-update pushes are
 * written into userInfoMap. requestUserInfo keeps waiting callbacks in pendingCallbacks, keyed by
 * account. The first caller for an account starts one fetchUserInfo call and later callers only
 * join its list. When the reply arrives, every queued callback is answered and the entry is
 * removed, so the next request fetches again.
 */
package com.branodor.hospital.chat.nim.user;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料缓存。包含获取用户资料和资料变更时更新缓存的功能。
 */
public class UserInfoCache {

    /**
     * Profiles keyed by account, written only by cacheUserInfos; a newer profile for the same
     * account replaces the older entry.
     */
    private Map<String, NimUserInfo> userInfoMap = new ConcurrentHashMap<>();

    /**
     * Accounts with a fetch in flight, mapped to the callbacks waiting on it. The presence of the
     * key, not the list size, marks a fetch as running, and the list may be empty when every
     * caller passed null.
     */
    private Map<String, List<RequestCallback<NimUserInfo>>> pendingCallbacks = new ConcurrentHashMap<>();

    // 用户资料变更观察者，收到变更后写入缓存
    private Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> list) {
            if (list != null && !list.isEmpty()) {
                cacheUserInfos(list, true);
            }
        }
    };

    /**
     * Each construction registers its own observer with the SDK (true subscribes); getInstance
     * keeps to the single instance built by the holder.
     */
    public UserInfoCache() {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, true);
    }

    public static UserInfoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, and class
     * initialisation is thread-safe, so no explicit locking is needed.
     */
    static class InstanceHolder {
        final static UserInfoCache INSTANCE = new UserInfoCache();
    }

    /**
     * 从服务器查询用户信息，同一账号正在进行的查询会合并回调。
     *
     * @param account  要查询的账号
     * @param callback 查询结果回调，可为 null
     */
    public void requestUserInfo(final String account, final RequestCallback<NimUserInfo> callback) {
        // A null or empty account returns without ever calling the callback.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // A fetch is already running for this account, so the callback only joins it. Example:
        // three calls for the same account before the reply lead to one server fetch and three
        // answered callbacks.
        if (pendingCallbacks.containsKey(account)) {
            if (callback != null)
                pendingCallbacks.get(account).add(callback);
            return;
        } else {
            // The list is stored even when callback is null, so the key still marks the fetch as
            // in flight and blocks a duplicate fetch.
            List<RequestCallback<NimUserInfo>> infoList = new ArrayList<>();
            if (callback != null)
                infoList.add(callback);
            pendingCallbacks.put(account, infoList);
        }

        // fetchUserInfo takes a list, so a one-element list fetches exactly this account.
        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        NIMClient.getService(UserService.class)
                 .fetchUserInfo(accounts)
                 .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                     @Override
                     public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        handleFetchResult(code,result,exception);
                     }

                     public void handleFetchResult(int code, List<NimUserInfo> result, Throwable exception) {
                        // On an exception, every callback registered for the fetch is told, then
                        // the entry is removed.
                        if (exception != null){
                            for (RequestCallback<NimUserInfo> cb : pendingCallbacks.get(account)) {
                                cb.onException(exception);
                            }
                            pendingCallbacks.remove(account);
                            return;
                        }
                         // True when at least one callback is queued. With zero callbacks, because
                         // every caller passed null, nobody is notified, but the entry is still
                         // removed below.
                         boolean mutilCall = pendingCallbacks.get(account).size() > 0 ? true : false;
                         NimUserInfo user = null;
                         // Only code 200 with a non-empty list yields a profile, and the first
                         // element is taken because a single account was requested. A 200 with an
                         // empty list still reaches onSuccess, with null.
                         if (code == 200 && result != null && !result.isEmpty()) {
                             user = result.get(0);
                         }

                         if (mutilCall) {
                             for (RequestCallback<NimUserInfo> cb : pendingCallbacks.get(account)) {
                                 // Non-200 codes go to onFailed with the raw code, never to
                                 // onException.
                                 if (code == 200) {
                                     cb.onSuccess(user);
                                 } else {
                                     cb.onFailed(code);
                                 }
                             }
                         }
                         // Removing the entry lets the next request for this account start a fresh
                         // fetch instead of queueing on a finished one. The fetched profile is not
                         // written to userInfoMap here; only observer pushes fill the cache.
                         pendingCallbacks.remove(account);
                     }
                 });
    }

    /**
     * Stores each profile under its account, overwriting any earlier entry; null or empty input
     * does nothing.
     */
    private void cacheUserInfos(List<NimUserInfo> results, boolean notify) {
        if (results == null || results.isEmpty()) {
            return;
        }
        for (NimUserInfo user : results) {
            userInfoMap.put(user.getAccount(), user);
        }

        List<String> accounts = extractAccounts(results);
        if (notify && accounts != null && !accounts.isEmpty()) {
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise it returns the accounts
     * in list order.
     */
    private List<String> extractAccounts(List<NimUserInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        List<String> accounts = new ArrayList<>(infos.size());
        for (NimUserInfo info : infos) {
            accounts.add(info.getAccount());
        }
        return accounts;
    }
}
