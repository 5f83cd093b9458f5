/*
 * Receives the intents WeChat sends back to the app and hands each to the SDK, which calls onReq
 * or onResp on this activity; every callback ends by finishing the screen. A successful sign-in
 * starts a chain of asynchronous steps in onAuth: the code is traded for ids and a token, then,
 * unless the flow wants only those, the token fetches the user's profile, and for binding the
 * profile goes on to the app's server. Each step reports only through a LocalBroadcastManager
 * broadcast, so a screen hears the result only if its receiver is registered when the broadcast is
 * sent.
 */
package com.peltelor.highup.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.peltelor.highup.Constant;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands its sign-in and share results to this screen. It turns them into the broadcasts the
 * app listens for: "wx" (login, Constant.isLoginwx 10 or the old flow 1), "bind" (binding WeChat to
 * the logged-in account, isLoginwx 2) and "weixin_fenxiang_chenggong" (a share went through).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is made once here and reused by onNewIntent, which is called only on an
        // instance that has already gone through onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest WeChat result, so a later read does
        // not see the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed results send nothing. Of the successful ones, a sign-in reply
        // carries a one-time code, and any other reply counts as a finished share.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                onAuth(((SendAuth.Resp) resp).code);
            } else {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("weixin_fenxiang_chenggong"));
            }
        }
        // finish runs at once, while onAuth's requests are still in flight; its broadcasts are
        // sent later from their callbacks.
        finish();
    }

    /**
     * Trades the sign-in code for openid/unionid/token (ThirdHelper asks WeChat's own server) and
     * tells the screen that asked, as Constant.isLoginwx says.
     */
    private void onAuth(String code) {
        // The mode is read once, before any request starts, so a change to Constant.isLoginwx
        // while the requests run does not switch the branch taken below.
        final int flag = Constant.isLoginwx;
        final Activity ctx = this;
        ThirdHelper.instance().requestWxInfo(code, new ThirdHelper.OnLoginWxListener() {
            @Override
            public void OnLogin(final String openid, String token, final String unionid) {
                // Mode 10 needs only the ids and the token, so it stops before the profile
                // request.
                if (flag == 10) {
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("wx").putExtra("openid", openid)
                            .putExtra("unionid", unionid).putExtra("token", token));
                    return;
                }
                ThirdHelper.instance().getUserInfo(token, new ThirdHelper.OnUserInfoListener() {
                    @Override
                    public void OnUserInfo(final String nickname, String headimg) {
                        // Mode 1 also takes the profile and stops there; any other mode, such as
                        // 2, goes on to bind the account.
                        if (flag == 1) {
                            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("wx").putExtra("openid", openid).putExtra("unionid", unionid)
                                    .putExtra("nickname", nickname).putExtra("headerurl", headimg));
                            return;
                        }
                        // Only a successful bind is broadcast, carrying the profile's nickname and
                        // the openid.
                        ReqProcessor.instance().bindqqorWet(nickname, openid, unionid, new ComSub.ICallBack() {
                            @Override
                            public void OnSuccess(int tag, Object object) {
                                LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("bind").putExtra("nickname", nickname)
                                        .putExtra("openid", openid));
                            }

                            @Override
                            public void OnFailed(int tag, int retcode) {
                            }

                            @Override
                            public void complete(int tag, int code) {
                            }
                        });
                    }

                    @Override
                    public void OnFailed() {
                    }
                });
            }

            @Override
            public void OnFailed() {
            }
        });
    }
}
