/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory). Own code,
 * written from the members the project calls.
 * WeChat sign-in, share and pay are outside services that can't be had here: the handle it makes
 * answers "WeChat not installed" and sends nothing (sendReq gives false, so a pay request never pays).
 * handleIntent hands an entry activity the response an intent carries (extras named after BaseResp's type and errCode).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalled();
    }

    private static class NotInstalled implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            final int type = intent == null ? 0 : intent.getIntExtra("type", 0);
            if (type == 0) return false;
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra("errCode", 0);
            handler.onResp(resp);
            return true;
        }
    }
}
