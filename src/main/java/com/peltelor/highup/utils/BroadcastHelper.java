/*
 * Keeps one process-wide map from action to receiver and registers each receiver with
 * LocalBroadcastManager under an IntentFilter for that action only. destroy looks the receiver up
 * by action and unregisters it.
 */
package com.peltelor.highup.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers one receiver per action and unregisters it by the same action.
 */
public class BroadcastHelper {
    /**
     * volatile together with the double check in instance lets the lazily created helper be built
     * once and seen by every thread.
     */
    private static volatile BroadcastHelper helper;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    public static BroadcastHelper instance() {
        if (helper == null) {
            synchronized (BroadcastHelper.class) {
                if (helper == null) helper = new BroadcastHelper();
            }
        }
        return helper;
    }

    public void register(Context context, String action, BroadcastReceiver receiver) {
        // Unregisters any receiver already stored under the action first, so one action never
        // holds two receivers from this helper.
        destroy(context, action);
        receivers.put(action, receiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public void destroy(Context context, String action) {
        BroadcastReceiver receiver = receivers.remove(action);
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
