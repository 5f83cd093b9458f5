/*
 * Phone-and-password login screen that also offers WeChat and QQ sign-in through the
 * GeneralLoginPt presenter. Text edits update the clear icons and the status flag, and a login tap
 * is sent to the presenter only when status is 1. The presenter answers through commonLoginSuc or
 * thirdloginSuc. An account with is_register 0 finishes at once; any other value first collects
 * the nickname and avatar, then opens BindTelPhoneAct. WeChat credentials arrive by a local "wx"
 * broadcast and QQ's through a listener, both filling the shared mThridBean. OnCallBack handles
 * results from other screens.
 */
package com.peltelor.highup.ui.reglogin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.ui.reglogin.model.ThridBean;
import com.peltelor.highup.ui.reglogin.presenter.GeneralLoginPt;
import com.peltelor.highup.ui.reglogin.presenter.GeneralLoginView;
import com.peltelor.highup.ui.reglogin.setpwd.ForgetPwdAct;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;

/**
 * 通用登陆
 */

public class GeneralLoginAct extends BaseMvpAct<GeneralLoginPt> implements GeneralLoginView {
    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    @Bind(R.id.m_iv_clear_phone)
    ImageView mIvClearPhone;
    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;
    @Bind(R.id.m_iv_clear_pwd)
    ImageView mIvClearPwd;
    @Bind(R.id.m_tv_forget_pwd)
    TextView mTvForgetPwd;
    @Bind(R.id.m_tv_login)
    TextView mTvLogin;
    /**
     * 1 when the phone has 11 characters and the password at least 6, otherwise 0; it gates the
     * login tap and stops the background being reset on every keystroke.
     */
    int status = 0;
    /**
     * Created and registered on the first WeChat tap only, and unregistered in onDestroy if it
     * exists.
     */
    MyBroadcastReceiver mBroadcastReceiver;
    /**
     * Cleared on a WeChat tap to block repeat taps, and set again in onResume when the user comes
     * back to this screen.
     */
    boolean ishitwet = true;
    /**
     * Replaced on each WeChat or QQ tap, then filled with ids from the broadcast or QQ callback
     * and later with nickname and avatar before BindTelPhoneAct is opened.
     */
    private ThridBean mThridBean;
    /**
     * Set from the WeChat broadcast and passed to getUserInfo to fetch the WeChat profile; reset
     * to empty on each WeChat tap.
     */
    private String token = "";

    @Override
    protected GeneralLoginPt getPresenter() {
        return new GeneralLoginPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.act_general_login;
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    /** Opened in place of the quick login screen, whose caller gets this screen's result. */
    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, GeneralLoginAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        // Slides in from the bottom, matching the slide-out in finish.
        activity.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    protected void initView() {
        // The right-hand title is the action OnHeaderClick handles as m_tv_right, which switches
        // to the quick login screen.
        mHeaderView.setLeftTitleTvRight("账号登录", "一键登录");
    }


    @OnTextChanged(R.id.m_et_phone)
    public void phoneTextChanged(Editable s) {
        // The clear icon shows only while there is text; canUser then re-checks whether login is
        // allowed.
        if (s.toString().length() > 0) {
            setVisible(mIvClearPhone, View.VISIBLE);
        } else {
            setVisible(mIvClearPhone, View.GONE);
        }
        canUser();
    }

    @OnTextChanged(R.id.m_et_pwd)
    public void pwdTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            setVisible(mIvClearPwd, View.VISIBLE);
        } else {
            setVisible(mIvClearPwd, View.GONE);
        }
        canUser();
    }

    /**
     * Example: phone "13800000000" (11) and password "abc123" (6) set status to 1 and switch the
     * background to sel_common once. Deleting one password character drops it to 5, which restores
     * the cl_95a8c7 colour and sets status 0. The background changes only when status flips, and
     * lengths come from StringUtil.getLenth.
     */
    private void canUser() {
        if (StringUtil.getLenth(mEtPhone) == 11
                && StringUtil.getLenth(mEtPwd) >= 6) {
            if (status == 0) {
                mTvLogin.setBackgroundResource(R.drawable.sel_common);
            }

            status = 1;
        } else {
            if (status == 1) {
                mTvLogin.setBackgroundColor(UIUtil.getColor(R.color.cl_95a8c7));
            }
            status = 0;
        }
    }

    @OnClick({R.id.m_iv_clear_phone, R.id.m_iv_clear_pwd, R.id.m_tv_forget_pwd, R.id.m_tv_login, R.id.m_iv_wechat, R.id.m_iv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_clear_phone:
                // Clearing the text fires phoneTextChanged, which hides the icon and re-runs
                // canUser.
                mEtPhone.setText("");
                break;
            case R.id.m_iv_clear_pwd:
                mEtPwd.setText("");
                break;
            case R.id.m_tv_forget_pwd:
                ForgetPwdAct.startAct(this);
                break;
            case R.id.m_tv_login:
                // Taps while status is 0 do nothing, so the presenter only sees an 11-character
                // phone and a password of at least 6 characters.
                if (status == 1) {
                    show();
                    mPresenter.commonLogin(mEtPhone.getText().toString(), mEtPwd.getText().toString());
                }
                break;
            case R.id.m_iv_wechat:
                // Registers the broadcast receiver before starting WeChat login so the credentials
                // broadcast is caught; the bean and token are reset so nothing from an earlier
                // attempt is reused.
                if (ishitwet) {
                    ishitwet = false;
                    bindBroadcast();
                    mThridBean = new ThridBean();
                    token = "";
                    ThirdHelper.instance().init(this);
                    ThirdHelper.instance().loginWx(10);
                }
                break;
            case R.id.m_iv_qq:
                mThridBean = new ThridBean();
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().loginQQ(new ThirdHelper.OnLoginWxListener() {
                    @Override
                    public void OnLogin(String code, String state, String country) {
                        // The code from the QQ listener is stored as the QQ openid, and thirdLogin
                        // is called with type 0, which thirdloginSuc treats as QQ.
                        mThridBean.setQq_openid(code);
                        show();
                        mPresenter.thirdLogin(mThridBean, 0);
                    }

                    @Override
                    public void OnFailed() {
                        UIUtil.showText("授权失败");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResult(int requestCode, Intent data) {
        // Forward the QQ login result to the Tencent SDK
        if (!StringUtil.isEmpty(ThirdHelper.instance().getqq()) && requestCode == 11101) {
            b_2 bc = ThirdHelper.instance().getListener();
            c_2.a(requestCode, 111, data, bc);
            c_2.a(data, bc);
        }
    }

    @Override
    public void OnHeaderClick(int clickId) {
        switch (clickId) {
            case R.id.m_iv_left:
                // Focus is moved to the phone field so the soft keyboard can be closed from it
                // before the screen finishes.
                mEtPhone.requestFocus();
                UIUtil.closeSoftinput(mEtPhone);
                finish();
                break;
            case R.id.m_tv_right:
                // back to the quick login screen, which then answers this screen's caller
                startActivity(new Intent(this, QuickLoginAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                // Finishing this screen means the quick login screen replaces it rather than
                // stacking on it.
                finish();
                break;
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        super.OnCallBack(requestCode, data);
        switch (requestCode) {
            case 1025:
                // Request code 1025 carries a "telephone" extra, which is put in the phone field
                // and runs phoneTextChanged as if typed.
                String telephone = data.getStringExtra("telephone");
                mEtPhone.setText(telephone);
                break;
            case 1026:
                // Request code 1026: a non-empty invite URL sets IS_LOAD_RED_PACKED to "1" and
                // opens it in WebOtherAct. Otherwise is_register 1 sets the flag and opens
                // InviteCodeAct. With an empty URL and is_register 0 neither happens, and
                // finishLogin runs in every case.
                LoginBean mBean = HUApp.getMBean();
                if (!StringUtil.isEmpty(mBean.getInvitecode_url())) {
                    Cache.create().put("IS_LOAD_RED_PACKED", "1");
                    WebOtherAct.startAct(this, "", mBean.getInvitecode_url(), "1", "");
                } else {
                    if (mBean.getIs_register() == 1) {
                        Cache.create().put("IS_LOAD_RED_PACKED", "1");
                        InviteCodeAct.startAct(this);
                    }
                }
                finishLogin();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Slides out to the bottom, the reverse of the entry animation.
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @Override
    public void commonLoginSuc(LoginBean bean) {
        // what_login is 2 for phone login; thirdloginSuc stores its type instead, 1 for WeChat and
        // 0 for QQ.
        bean.setWhat_login(2);
        HUApp.setBean(bean);
        finishLogin();
    }

    @Override
    public void thirdloginSuc(LoginBean bean, int type) {
        // is_register 0 logs in directly; any other value needs a bound phone, so the third-party
        // profile is fetched first and the user is sent to BindTelPhoneAct.
        if (bean.getIs_register() == 0) {
            bean.setWhat_login(type);
            HUApp.setBean(bean);
            finishLogin();
        } else {
            show();
            if (type == 1) {
                // type 1 is WeChat, whose profile lookup needs the token saved by the broadcast
                // receiver.
                ThirdHelper.instance().getUserInfo(token, new ThirdHelper.OnUserInfoListener() {
                    @Override
                    public void OnUserInfo(String nickname, String headimg) {
                        mThridBean.setWechat(nickname);
                        mThridBean.setHeadurl(headimg);
                        Cache.create().put("IS_LOAD_RED_PACKED", "1");
                        dismiss();
                        BindTelPhoneAct.startAct(GeneralLoginAct.this, mThridBean);
                    }

                    @Override
                    public void OnFailed() {
                        dismiss();
                        UIUtil.showToast("绑定失败");
                    }
                });
            } else {
                ThirdHelper.instance().getUserinfoByQq(new ThirdHelper.OnUserInfoListener() {
                    @Override
                    public void OnUserInfo(String nickname, String headimg) {
                        mThridBean.setQq(nickname);
                        mThridBean.setHeadurl(headimg);
                        dismiss();
                        Cache.create().put("IS_LOAD_RED_PACKED", "1");
                        BindTelPhoneAct.startAct(GeneralLoginAct.this, mThridBean);
                    }

                    @Override
                    public void OnFailed() {
                        // A QQ profile failure only dismisses, with no toast, unlike the WeChat
                        // branch.
                        dismiss();
                    }
                });
            }

        }
    }

    /**
     * Shared exit for every successful login: connects the app, reports is_login_success through
     * Config.change, and sets result code 111 before finishing, so the caller sees that code.
     */
    public void finishLogin() {
        HUApp.getAppl().connect();
        Config.change("is_login_success");
        setResult(111);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the WeChat button each time the screen resumes, including on return from the
        // WeChat login flow.
        ishitwet = true;
    }

    public void bindBroadcast() {
        // The null check keeps repeated WeChat taps from registering more than one receiver.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new MyBroadcastReceiver();
            //实例化过滤器并设置要过滤的广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("wx");
            //注册广播
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Needs mThridBean created by the WeChat tap; it copies unionid, openid and token from
            // the broadcast, then calls thirdLogin with type 1.
            mThridBean.setUnionid(intent.getStringExtra("unionid"));
            mThridBean.setWechat_openid(intent.getStringExtra("openid"));
            token = intent.getStringExtra("token");
            mPresenter.thirdLogin(mThridBean, 1);
        }
    }

}
