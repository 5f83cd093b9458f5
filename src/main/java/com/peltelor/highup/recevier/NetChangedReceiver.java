package com.peltelor.highup.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peltelor.highup.cache.Config;
import com.peltelor.highup.utils.NetworkUtils;

/**
 * Sets the one-shot "net_off_line" flag when the network goes away; MainAct's timer shows the
 * prompt for it.
 */
public class NetChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkReachable(context)) {
            Config.change("net_off_line");
        }
    }
}
