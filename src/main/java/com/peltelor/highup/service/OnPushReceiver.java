/*
 * Hands every broadcast it receives to the push SDK's receiver base class and adds no handling of
 * its own.
 */
package com.peltelor.highup.service;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManagerReceiver;

public class OnPushReceiver extends PushManagerReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        intent.getAction();
    }
}
