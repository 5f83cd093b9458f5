/*
 * Broadcast receiver that reads a byte payload from the intent extras and decodes it as UTF-8
 * JSON. ComSub.getInfo turns the JSON into a PushIntentBean, which is handed to the listener if
 * one was set with setOnPushDataListener.
 */
package com.peltelor.highup;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManagerReceiver;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.utils.StringUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDataReceiver extends PushManagerReceiver {

    public interface OnPushDataListener {
        void OnPushData(PushIntentBean bean);
    }

    OnPushDataListener listener;

    public void setOnPushDataListener(OnPushDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Intents with no extras are ignored, and so are those without a payload array.
        if (StringUtil.isEmpty(intent) || StringUtil.isEmpty(intent.getExtras())) {
            return;
        }
        byte[] payload = intent.getExtras().getByteArray("payload");
        if (payload != null) {
            JSONObject data = null;
            try {
                String content = new String(payload, "UTF-8");
                data = new JSONObject(content);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If decoding or parsing fails, data stays null and is still passed to ComSub.getInfo,
            // and the listener still gets called.
            PushIntentBean bean = ComSub.getInfo(data, PushIntentBean.class, "");
            if (listener != null) {
                listener.OnPushData(bean);
            }
        }
    }
}
