/*
 * Process-wide helper that registers BroadcastReceivers by action string on one Context, sends
 * Serializable payloads under the extra key broadcast_result, and unregisters receivers by action.
 * The singleton keeps the Context from its first getInstance call, and contexts passed later are
 * ignored.
 */
package com.branodor.hospital.base.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.branodor.hospital.base.util.LoggerUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {

	private Context context;
	private static BroadcastManager instance;
	private Map<String, BroadcastReceiver> receivers;

	private BroadcastManager(Context context) {
		this.context = context;
		receivers = new HashMap<>();
	}

	/** 单例 */
	public static BroadcastManager getInstance(Context context) {
		if (instance == null) {
			synchronized (BroadcastManager.class) {
				if (instance == null) {
					instance = new BroadcastManager(context);
				}
			}
		}
		return instance;
	}

	public void registerReceiver(String action, BroadcastReceiver receiver) {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			context.registerReceiver(receiver, filter);
			// Stored only after registration succeeds; a second receiver for the same action
			// replaces the map entry while the first stays registered with the context.
			receivers.put(action, receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 发送消息
	 */
	public void sendBroadcast(String action, Serializable serializable) {
		try {
			Intent intent = new Intent();
			intent.setAction(action);
			intent.putExtra("broadcast_result", serializable);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterReceivers(String... actions) {
		try {
			if (receivers != null) {
				for (String action : actions) {
					BroadcastReceiver unregisterReceiver;
					// Because the entry is removed before unregistering, an action already handled
					// is skipped; if unregisterReceiver throws, the loop stops and later actions
					// stay registered.
					if ((unregisterReceiver = receivers.remove(action)) != null) {
						context.unregisterReceiver(unregisterReceiver);
					}
				}
			}
		} catch (IllegalArgumentException e) {
			LoggerUtils.info("Broadcastmanager", e.toString());
		}

	}
}
