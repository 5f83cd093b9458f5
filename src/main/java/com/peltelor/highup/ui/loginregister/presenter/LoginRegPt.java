/*
 * Presenter for the login and registration screen. Each public method packs form values and
 * third-party account values into a MapPrams. It then builds a ReqDataCallBack whose onNext passes
 * the reply to a LoginRegView method or shows a toast, and hands the LoginService call and that
 * callback to setObservable from BasePt. The activity supplies the openid, nickname, unionid and
 * avatar URL for QQ or WeChat accounts. The only shared state is smsid: sendfindPwdCode writes it
 * and resetPwd sends it, so the code request has to succeed before the reset.
 */
package com.peltelor.highup.ui.loginregister.presenter;

import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.LoginBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.loginregister.LoginRegAct;
import com.peltelor.highup.ui.loginregister.model.ParamBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

public class LoginRegPt extends BasePt<LoginRegView, LoginRegAct> {
    /**
     * Id of the last reset-password SMS. It stays empty until a sendfindPwdCode reply arrives, and
     * resetPwd sends it exactly as stored.
     */
    String smsid = "";

    public LoginRegPt(LoginRegAct act, LoginRegView view) {
        super(act, view);
    }

    /**
     * 登录
     */
    public void loginCommon(String account, String pwd, int type) {
        MapPrams mapPrams = new MapPrams(0);
        mapPrams.put("password", pwd);
        mapPrams.put("telephone", account);

        // type picks which third-party ids are sent. 0 sends all three ids empty, and 1 fills
        // qq_openid and the qq nickname. Any other value is treated as WeChat, filling
        // wechat_openid, the wechat nickname and unionid. The unused id keys are still sent, as
        // empty strings.
        if (type == 0) {//直接登录
            mapPrams.put("qq_openid", "");
            mapPrams.put("wechat_openid", "");
            mapPrams.put("unionid", "");
        } else if (type == 1) {//qq
            mapPrams.put("qq_openid", act.getOpenid())
                    .put("qq", act.getNickName())
                    .put("wechat_openid", "")
                    .put("unionid", "");
        } else {//微信
            mapPrams.put("qq_openid", "")
                    .put("wechat_openid", act.getOpenid())
                    .put("wechat", act.getNickName())
                    .put("unionid", act.getUnionid());
        }
        // Cached birthday and sex are added only when a birthday is cached. Sex goes along with it
        // even if its own cached value is empty.
        if (!StringUtil.isEmpty(CaCheHelper.getString("birthday"))) {
            mapPrams.put("birthday", CaCheHelper.getString("birthday")).put("sex", CaCheHelper.getString("sex"));
        }

        // setClazz makes the callback parse the reply into a LoginBean before onNext hands it to
        // the view.
        ReqDataCallBack<LoginBean> dataCallBack = new ReqDataCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().loginSucess(loginBean);
            }
        }.setClazz(LoginBean.class);
        setObservable(createService(LoginService.class).login(mapPrams.getParams()), dataCallBack);
    }

    /**
     * 三方登录判断
     */
    public void loginThird(int type) {
        // Unlike loginCommon, here 0 means QQ and any other value means WeChat. No phone or
        // password is sent; only the ids go out, and loginThirdSucess lets the view act on the
        // reply.
        MapPrams mapPrams = new MapPrams();
        if (type == 0) {
            mapPrams.put("qq_openid", act.getOpenid())
                    .put("wechat_openid", "")
                    .put("unionid", "");
        } else {
            mapPrams.put("qq_openid", "")
                    .put("unionid", act.getUnionid())
                    .put("wechat_openid", act.getOpenid());
        }
        ReqDataCallBack<LoginBean> dataCallBack = new ReqDataCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().loginThirdSucess(loginBean);
            }
        }.setClazz(LoginBean.class);
        setObservable(createService(LoginService.class).loginThird(mapPrams.getParams()), dataCallBack);

    }

    /**
     * 注册
     */
    public void register(ParamBean bean) {
        MapPrams mapPrams = new MapPrams(0);
        // Phone, password, code, openids and nickname come from the form bean, while the avatar
        // URL and unionid come from the activity.
        mapPrams.put("telephone", bean.getTelephone()).put("password", bean.getPwd())
                .put("validate", bean.getValidate())
                .put("qq_openid", bean.getQq_openid())
                .put("wechat_openid", bean.getWechat_openid())
                .put("headurl", act.getHeaderurl())
                .put("unionid", act.getUnionid())
                .put("nickname", bean.getNickname());
        // Same cached-profile rule as in loginCommon.
        if (!StringUtil.isEmpty(CaCheHelper.getString("birthday"))) {
            mapPrams.put("birthday", CaCheHelper.getString("birthday")).put("sex", CaCheHelper.getString("sex"));
        }
        // The invitecode key is left out entirely when the code is blank.
        if (!StringUtil.isEmpty(bean.getInvitecode())) {
            mapPrams.put("invitecode", bean.getInvitecode());
        }
        ReqDataCallBack<LoginBean> dataCallBack = new ReqDataCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                getView().registerSucess(loginBean);
            }
        }.setClazz(LoginBean.class);
        setObservable(createService(LoginService.class).register(mapPrams.getParams()), dataCallBack);
    }

    /**
     * 注册时发送
     */
    public void sendRegisterCode(String telephone) {
        MapPrams mapPrams = new MapPrams(0);
        mapPrams.put("mobile", telephone);
        // No setClazz here, so the reply arrives as a JSONObject; this callback only shows a toast
        // with it.
        ReqDataCallBack<JSONObject> dataCallBack = new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject loginBean) {
                UIUtil.showToast("已发送验证码,请稍等");
            }

            @Override
            public void OnFailed(int retcode) {
                // Only this return code reaches the view; this override ignores every other
                // failure code.
                if (retcode == 1206) {//电话已被绑定
                    getView().accountbinded();
                }
            }
        };
        setObservable(createService(LoginService.class)
                .sendRegisterCode(mapPrams.getParams()), dataCallBack);
    }

    /**
     * 重置密码的时候发送
     */
    public void sendfindPwdCode(String telephone) {
        MapPrams mapPrams = new MapPrams(0);
        mapPrams.put("mobile", telephone);
        ReqDataCallBack<JSONObject> dataCallBack = new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                // optInt yields 0 when the key is missing, so smsid then becomes "0". For example,
                // a reply {"smsid":512} stores "512".
                smsid = json.optInt("smsid") + "";
                UIUtil.showToast("已发送验证码,请稍等");
            }

            @Override
            public void OnFailed(int retcode) {

            }
        };
        setObservable(createService(LoginService.class)
                .sendfindPwdCode(mapPrams.getParams()), dataCallBack);
    }

    /**
     * 重置密码
     */
    public void resetPwd(String telephone, String password, String regcode) {
        MapPrams mapPrams = new MapPrams(0);
        // smsid holds whatever the last successful sendfindPwdCode stored, or an empty string if
        // none did.
        mapPrams.put("telephone", telephone)
                .put("password", password)
                .put("smsid", smsid)
                .put("regcode", regcode);
        ReqDataCallBack<JSONObject> dataCallBack = new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                UIUtil.showToast("密码修改成功");
                // The toast comes first, then resetPwdSucess lets the view react.
                getView().resetPwdSucess();

            }

            @Override
            public void OnFailed(int retcode) {

            }
        };
        setObservable(createService(LoginService.class)
                .resetPwd(mapPrams.getParams()), dataCallBack);
    }
}
