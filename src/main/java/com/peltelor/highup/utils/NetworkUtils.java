/*
 * Answers whether the device currently has a connected active network.
 */
package com.peltelor.highup.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /** true when some network is connected */
    public static boolean isNetworkReachable(Context context) {
        // Uses the application context, so any Context can be passed. Without a
        // ConnectivityManager or an active network the answer is false.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
