/*
 * Stand-in for the Getui push SDK's entry (com.igexin.sdk.PushManager). Own code, written from the
 * members the project calls.
 * Getui's push servers can't be had here: initialising and registering the intent service only
 * take note, the client id is made once (on first ask) and kept on the device, and no push arrives
 * unless something sends one to the registered service (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service; the stand-in has nothing to start. */
    public void initialize(Context context, Class serviceClass) {
    }

    /** Names the app's service that receives pushes and the client id. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /** This device's client id: made once, then the same on every call and every start. */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String cid = prefs.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", cid).apply();
        }
        return cid;
    }
}
