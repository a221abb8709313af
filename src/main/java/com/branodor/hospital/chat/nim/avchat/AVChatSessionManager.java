package com.branodor.hospital.chat.nim.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Ringing timeout of a call. Registering an observer starts its countdown; unregistering it, which
 * VideoChatService does once the call is established, cancels it. After a minute without that the
 * observer gets 1 for an incoming call and 0 for an outgoing one.
 */
public class AVChatSessionManager {

    private static final long TIMEOUT = 60 * 1000;

    private static final AVChatSessionManager instance = new AVChatSessionManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Observer<Integer>, Runnable> timeouts = new HashMap<>();

    public static AVChatSessionManager instance() {
        return instance;
    }

    public void observeTimeout(Observer<Integer> observer, boolean register, boolean incoming) {
        Runnable pending = timeouts.remove(observer);
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        if (register) {
            Runnable timeout = () -> {
                timeouts.remove(observer);
                observer.onEvent(incoming ? 1 : 0);
            };
            timeouts.put(observer, timeout);
            handler.postDelayed(timeout, TIMEOUT);
        }
    }
}
