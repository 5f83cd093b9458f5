/*
 * Stand-in for the Getui push SDK's broadcast receiver base (com.igexin.sdk.PushManagerReceiver),
 * which the app's receivers extend. Own code: the stand-in sends no broadcasts of its own, and
 * the base does nothing with what it receives.
 */
package com.igexin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
