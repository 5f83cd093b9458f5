/*
 * Handles SMS-code login: sendValidate requests a code for a phone number, then quickLogin submits
 * that code with the phone to log in, and bindTelephone submits a third-party identity together
 * with a phone and code. Each builds a MapPrams, calls LoginService through setObservable and
 * reports to QuickLoginView. quickLogin routes both failure callbacks to quickloginFailed, while
 * the other two override only onNext.
 */
package com.peltelor.highup.ui.reglogin.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.ui.reglogin.model.ThridBean;
import com.peltelor.highup.utils.ClipboardUtils;

/**
 * 快速登录
 */

public class QuickLoginPt extends BasePt<QuickLoginView, BaseAct> {


    public QuickLoginPt(BaseAct act, QuickLoginView quickLoginView) {
        super(act, quickLoginView);
    }

    /**
     * 发手机验证码
     *
     * @param phone 手机号码
     */
    public void sendValidate(String phone) {
        MapPrams params = new MapPrams();
        params.put("telephone", phone);
        // The type value is fixed at 1 for every request from this method.
        params.put("type", 1);
        setObservable(createService(LoginService.class).sendValidate(params.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void voids) {
                getView().sendcodeSuc();
            }
        });
    }


    /**
     * 快速登录
     *
     * @param ecodesms 验证码
     * @param phone 手机号码
     */
    public void quickLogin(String ecodesms, String phone) {
        MapPrams params = new MapPrams();
        params.put("telephone", phone);
        params.put("code", ecodesms);
        params.put("invitecode", ClipboardUtils.getInviteCode());
        setObservable(createService(LoginService.class).quickLogin(params.getParams()), new ReqCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().quickloginSuc(loginBean);
            }

            // A failure code from the server and a thrown error both end in quickloginFailed, so
            // the view gets one failure signal and the code itself is not passed on.
            @Override
            public void OnFailed(int code) {
                getView().quickloginFailed();
            }

            @Override
            public void onError(Throwable error) {
                getView().quickloginFailed();
            }
        });
    }


    /**
     * 第三方绑定电话号码
     */
    public void bindTelephone(ThridBean bean) {
        MapPrams params = new MapPrams();
        params.put("code", bean.getCode());
        params.put("telephone", bean.getTelephone());
        params.put("qq", bean.getQq());
        params.put("qq_openid", bean.getQq_openid());
        params.put("unionid", bean.getUnionid());
        params.put("wechat", bean.getWechat());
        params.put("wechat_openid", bean.getWechat_openid());
        params.put("headurl", bean.getHeadurl());
        params.put("invitecode", ClipboardUtils.getInviteCode());
        // Uses the same quickLogin endpoint as quickLogin, differing only in the extra identity
        // and profile fields, and reports success through quickloginSuc; failures are left to
        // ReqCallBack's own handling.
        setObservable(createService(LoginService.class).quickLogin(params.getParams()), new ReqCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().quickloginSuc(loginBean);
            }
        });
    }
}
