/*
 * Stand-in for the Getui push SDK's service base (com.igexin.sdk.GTIntentService), which the app's
 * PushIntentService extends. Own code, written from the callbacks the project overrides.
 * A push reaches it as the Getui SDK would hand it over: the service is started with an Intent
 * carrying the message bytes in the extra "payload" (a byte[]), and onReceiveMessageData gets it.
 * Nothing sends one unless something (e.g. a test) starts the service so.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getByteArrayExtra("payload") != null) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra("payload")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
