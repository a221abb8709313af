/*
 * Keeps one shared list of observers and a phone-state receiver that is registered with the app
 * context when an observer arrives and unregistered when the last one leaves. Each broadcast's
 * state extra is mapped to a TelephonyManager call-state constant and passed to every observer;
 * the idle state is dropped.
 */
package com.branodor.hospital.chat.nim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.branodor.hospital.chat.nim.NimChatHelper;
import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the phone's call state while a video call runs. When a phone call rings or is taken,
 * the auto-hang-up observers get the TelephonyManager call state.
 */
public class PhoneCallStateObserver {

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();
    /**
     * Copy-on-write, so an observer may unregister itself inside onEvent while the list is being
     * iterated.
     */
    private final List<Observer<Integer>> autoHangUpObservers = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while the receiver is registered, so it doubles as that flag.
     */
    private Context context;

    private final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        }
    };

    public static PhoneCallStateObserver instance() {
        return instance;
    }

    /**
     * The phone-state broadcast is listened to only while at least one observer is registered.
     */
    public void observeAutoHangUp(Observer<Integer> observer, boolean register) {
        // Removing first keeps an observer from being listed twice when it registers again.
        autoHangUpObservers.remove(observer);
        if (register) {
            autoHangUpObservers.add(observer);
            // If NimChatHelper has no context yet, the observer is listed but gets no broadcast
            // until a later registration finds one.
            if (context == null && NimChatHelper.getContext() != null) {
                context = NimChatHelper.getContext();
                context.registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            }
        } else if (autoHangUpObservers.isEmpty() && context != null) {
            context.unregisterReceiver(phoneStateReceiver);
            context = null;
        }
    }

    public void onCallStateChanged(String state) {
        int callState;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callState = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            callState = TelephonyManager.CALL_STATE_OFFHOOK;
        } else {
            // Idle or any other state reaches no observer.
            return;
        }
        for (Observer<Integer> observer : autoHangUpObservers) {
            observer.onEvent(callState);
        }
    }
}
