/*
 * Drives the login screen's requests: each method packs form values into a MapPrams, calls the
 * matching LoginService endpoint through setObservable and, on success, hands the returned
 * LoginBean to the GeneralLoginView. Both requests also send an invite code taken from
 * ClipboardUtils. Only onNext is overridden, so failures take whatever handling ReqCallBack
 * provides.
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
 * 普通登录
 */

public class GeneralLoginPt extends BasePt<GeneralLoginView, BaseAct> {

    public GeneralLoginPt(BaseAct act, GeneralLoginView generalLoginView) {
        super(act, generalLoginView);
    }

    /**
     * 手机号密码登录
     *
     * @param phone  电话
     * @param pasword 密码
     */
    public void commonLogin(String phone, String pasword) {
        MapPrams params = new MapPrams();
        params.put("telephone", phone);
        params.put("password", pasword);
        params.put("invitecode", ClipboardUtils.getInviteCode());
        setObservable(createService(LoginService.class).commonLogin(params.getParams()), new ReqCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().commonLoginSuc(loginBean);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param bean 用户信息参数类
     * @param type 登录类型
     */
    public void thirdLogin(ThridBean bean, final int type) {
        // Only the three identity fields and the invite code are sent; nickname, avatar and phone
        // in the bean are not. type is final because the anonymous callback captures it and passes
        // it back unchanged to thirdloginSuc.
        MapPrams params = new MapPrams();
        params.put("qq_openid", bean.getQq_openid());
        params.put("unionid", bean.getUnionid());
        params.put("wechat_openid", bean.getWechat_openid());
        params.put("invitecode", ClipboardUtils.getInviteCode());
        setObservable(createService(LoginService.class).thirdLogin(params.getParams()), new ReqCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().thirdloginSuc(loginBean, type);
            }
        });
    }

}
