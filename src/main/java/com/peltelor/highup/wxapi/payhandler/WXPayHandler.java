package com.peltelor.highup.wxapi.payhandler;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Hands a prepay order to WeChat. The API handle is made without an app id, so the app id is
 * registered here: the given one, or the order's own when none is given (the callers pass null).
 * WeChat answers through WXPayEntryActivity.
 */
public class WXPayHandler {
    private final IWXAPI api;
    private final String appId;

    public WXPayHandler(IWXAPI api, String appId) {
        this.api = api;
        this.appId = appId;
    }

    public boolean doPay(WxPayVO vo) {
        PayReq req = new PayReq();
        req.appId = appId != null ? appId : vo.getAppid();
        req.partnerId = vo.getPartnerid();
        req.prepayId = vo.getPrepayid();
        req.nonceStr = vo.getNoncestr();
        req.timeStamp = vo.getTimestamp();
        req.packageValue = vo.getPackageValue();
        req.sign = vo.getSign();
        api.registerApp(req.appId);
        return api.sendReq(req);
    }
}
