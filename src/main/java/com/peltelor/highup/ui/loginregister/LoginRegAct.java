/*
 * Runs one screen holding three panels (login, register and password reset) and switches between
 * them with animations, while the int type records which action the shared button mBtnLogin
 * performs. onClick checks the phone, code and password fields, then hands requests to LoginRegPt,
 * which answers through the LoginRegView callbacks further down. QQ and WeChat login store the
 * third-party openid, nickname and avatar URL. When no account exists for them, the register panel
 * opens and register() sends that identity along with the form. Success stores the LoginBean in
 * HUApp and closes with result 111, back closes with RESULT_OK, and one countdown timer serves
 * both send-code buttons.
 */
package com.peltelor.highup.ui.loginregister;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.LoginBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.loginregister.model.ParamBean;
import com.peltelor.highup.ui.loginregister.presenter.LoginRegPt;
import com.peltelor.highup.ui.loginregister.presenter.LoginRegView;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.mine.UserAgreeAct;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.utils.AnimHelper;
import com.peltelor.highup.utils.ClipboardUtils;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ComTimer;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 登陆登陆
 */

public class LoginRegAct extends BaseMvpAct<LoginRegPt> implements LoginRegView {
    /**
     * All fields below are filled by the view binder and nulled on unbind, so they are usable only
     * between the two.
     */
    @Bind(R.id.m_rly_register)
    RelativeLayout mRlyRegister;
    @Bind(R.id.m_rly_ret_pwd)
    RelativeLayout mRlyRetpwd;
    @Bind(R.id.m_rly_register_content)
    RelativeLayout mRlyRegisterContent;
    @Bind(R.id.m_rly_login_content)
    RelativeLayout mRlyLoginContent;
    @Bind(R.id.m_rly_login)
    RelativeLayout mRlyLogin;
    @Bind(R.id.m_et_zh)
    EditText mEtZh;
    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;
    @Bind(R.id.m_et_register_zh)
    EditText mEtRegisterZh;
    @Bind(R.id.m_et_register_code)
    EditText mEtRegisterCode;
    @Bind(R.id.m_tv_send)
    TextView mTvSend;
    @Bind(R.id.m_et_register_pwd)
    EditText mEtRegisterPwd;
    @Bind(R.id.m_et_register_invi)
    EditText mEtRegisterInvi;
    @Bind(R.id.m_btn_login)
    Button mBtnLogin;
    @Bind(R.id.m_lly_item)
    LinearLayout mllyItem;
    @Bind(R.id.m_cb_agress)
    CheckBox mCbAgress;
    @Bind(R.id.m_et_zh_retpwd)
    EditText mEtZhRetpwd;
    @Bind(R.id.m_et_code_retpwd)
    EditText mEtCodeRetpwd;
    @Bind(R.id.m_tv_send_retpwd)
    TextView mTvSendRetPwd;
    @Bind(R.id.m_et_pwd_retpwd)
    EditText mEtpwdRetPwd;
    @Bind(R.id.m_rly_third)
    RelativeLayout mRlyThird;

    //用于判断是那个按钮 0 是登录布局的那个按钮 1是注册布局的那个按钮 2是重置密码的那个按钮
    int type = 0;
    //0常规登录  1qq登录 2微信登录
    int loginType = 0;
    //1 qq 2 微信注册 0 常规注册
    int registerType = 0;
    //第三方登录时返回的 openid
    String openid = "";
    //第三方的用户名 主要与 qq登录时
    String nickName = "";
    /**
     * The avatar URL from QQ or WeChat, sent with registration only when registerType is 1 or 2.
     */
    String headerurl = "";
    /**
     * Set only by the WeChat broadcast and cleared by clear().
     */
    String unionid = "";
    /**
     * A single timer shared by both send-code buttons; sendCode resets the other button before
     * starting a new one.
     */
    ComTimer mComTimer;
    /**
     * A shared animator for moves that need no end callback; initView uses it with duration 0 to
     * place views at once.
     */
    AnimHelper helper;
    /**
     * Set when a panel switch starts and cleared only in that animation's end callback; the show
     * methods skip animating while it is true.
     */
    boolean isAnim = false;
    /**
     * Seconds left in the code countdown, starting at 60; handleMessage shows the value and then
     * decrements it.
     */
    int len = 60;
    Handler mHandler;
    PromptDialog mDialog;

    /**
     * Blocks repeated WeChat taps; it goes false on the first tap and back to true in onResume.
     */
    boolean ishitwet = true;
    /**
     * Registered on the first WeChat tap and unregistered in onDestroy.
     */
    MyBroadcastReceiver mBroadcastReceiver;


    /**
     * These getters return the stored third-party identity, which is empty strings until a QQ or
     * WeChat login fills it and again after clear().
     */
    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderurl() {
        return headerurl;
    }

    /**
     * The login screen opens with request code 1004 and slides up from the bottom; the caller
     * later gets 111 after login or RESULT_OK after back.
     */
    public static void startAct(Activity ctx) {
        new Skip(ctx).setClass(LoginRegAct.class).start(1004);
        ctx.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    protected LoginRegPt getPresenter() {
        return new LoginRegPt(this, this);
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        hasCover = false;
        hasHeader = false;
        return R.layout.act_login_reg;
    }

    @Override
    protected void initView() {
        helper = new AnimHelper();
        // Places the register form 30dp up and the back-to-login link 30dp down at once;
        // showRegiter later moves both to 0, and showLogin returns them here.
        helper.anim(mRlyRegisterContent, "translationY", 0, new float[]{-UIUtil.dip2px(30)});
        helper.anim(mRlyLogin, "translationY", 0, new float[]{+UIUtil.dip2px(30)});
        // Starts with an empty, editable invitation field; showRegiter may later fill and lock it
        // from the clipboard.
        if (mEtRegisterInvi != null) {
            mEtRegisterInvi.setEnabled(true);
            mEtRegisterInvi.setText("");
        }
    }

    @OnClick({R.id.m_tv_send, R.id.m_iv_close, R.id.m_rly_register, R.id.m_rly_login, R.id.m_btn_login,
            R.id.m_iv_qq_login, R.id.m_iv_wx_login, R.id.m_tv_cancel, R.id.m_tv_forget_pwd, R.id.m_tv_user_agreen, R.id.m_tv_send_retpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_send:
                // isrule returns true when the number is invalid, so the code is requested only
                // for an 11-character phone, and the countdown starts without waiting for the
                // server's reply.
                if (!isrule(mEtRegisterZh)) {
                    mPresenter.sendRegisterCode(mEtRegisterZh.getText().toString());
                    sendCode(mTvSend);
                }
                break;
            case R.id.m_iv_close:
                onBackPressed();
                break;
            case R.id.m_rly_register:
                // Acts only when the register panel is not already showing: it greys the button if
                // the agreement is unchecked, then wipes any third-party identity so the panel
                // starts a plain registration.
                if (type != 1) {
                    if (!mCbAgress.isChecked()) {
                        mBtnLogin.setBackgroundResource(R.drawable.shape_login_enable);
                        mBtnLogin.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
                    }
                    clear();
                    mEtRegisterZh.setText("");
                    mEtRegisterCode.setText("");
                    mEtRegisterInvi.setText("");
                    mEtRegisterCode.setText("");
                    registerType = 0;
                    mEtRegisterZh.requestFocus();
                    showRegiter();

                }
                break;
            case R.id.m_rly_login:
                loginType = 0;
                // The login action does not depend on the agreement, so the button gets its active
                // look back even when the box is unchecked.
                if (!mCbAgress.isChecked()) {
                    mBtnLogin.setBackgroundResource(R.drawable.sel_login_btn_bg);
                    mBtnLogin.setTextColor(UIUtil.getColor(R.color.white));
                }
                clear();
                showLogin();
                break;
            case R.id.m_btn_login:
                // type picks the action: 0 login, 1 register, 2 reset password.
                switch (type) {
                    case 0:
                        //登陆
                        if (StringUtil.getLenth(mEtZh) == 0) {
                            UIUtil.showText("账号不能为空", 1);
                        } else if (StringUtil.getLenth(mEtZh) != 11) {
                            UIUtil.showText("输入的手机号码格式不对", 1);

                        } else if (StringUtil.getLenth(mEtPwd) == 0) {
                            UIUtil.showText("密码不能为空", 1);

                        } else if (StringUtil.getLenth(mEtPwd) < 6) {
                            UIUtil.showText("请输入不少于6位的密码", 1);
                        } else {
                            show();
                            mPresenter.loginCommon(mEtZh.getText().toString(), mEtPwd.getText().toString(), loginType);
                        }
                        break;
                    case 1:
                        //注册
                        if (mCbAgress.isChecked())
                            register();
                        break;
                    case 2:
                        //重置密码
                        if (StringUtil.getLenth(mEtZhRetpwd) == 0) {
                            UIUtil.showText("账号不能为空", 1);
                        } else if (StringUtil.getLenth(mEtZhRetpwd) != 11) {
                            UIUtil.showText("输入的手机号码格式不对", 1);

                        } else if (StringUtil.getLenth(mEtpwdRetPwd) == 0) {
                            UIUtil.showText("密码不能为空", 1);

                        } else if (StringUtil.getLenth(mEtpwdRetPwd) < 6) {
                            UIUtil.showText("请输入不少于6位的密码", 1);
                        } else {
                            show();
                            mPresenter.resetPwd(mEtZhRetpwd.getText().toString(), mEtpwdRetPwd.getText().toString(), mEtCodeRetpwd.getText().toString());

                        }
                        break;
                }
                break;
            case R.id.m_iv_qq_login:
                // QQ must be set up before loginQQ. Only the QQ openid is kept, and loginThird(0)
                // passes the result to loginThirdSucess.
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().loginQQ(new ThirdHelper.OnLoginWxListener() {
                    @Override
                    public void OnLogin(String qqopenid, String asstoken, String unionid) {
                        openid = qqopenid;
                        LoginRegAct.this.show();
                        mPresenter.loginThird(0);
                    }

                    @Override
                    public void OnFailed() {
                        UIUtil.showText("授权失败");
                    }
                });
                break;
            case R.id.m_iv_wx_login:
                // The WeChat result arrives as a local "wx" broadcast, so the receiver is
                // registered before login starts; ishitwet stops repeated taps until the screen
                // resumes.
                if (ishitwet) {
                    ishitwet = false;
                    bindBroadcast();
                    ThirdHelper.instance().init(this);
                    ThirdHelper.instance().loginWx(1);
                }
                break;
            case R.id.m_tv_cancel:
                cancelRetPwd();
                break;
            case R.id.m_tv_forget_pwd:
                showRetPwd();
                break;
            case R.id.m_tv_user_agreen:
                UserAgreeAct.startAct(this);
                break;
            case R.id.m_tv_send_retpwd:
                if (!isrule(mEtZhRetpwd)) {
                    mPresenter.sendfindPwdCode(mEtZhRetpwd.getText().toString());
                    sendCode(mTvSendRetPwd);
                }
                break;
        }
    }

    /**
     * Clears the third-party identity so a later registration or login does not carry an earlier
     * QQ or WeChat openid.
     */
    private void clear() {
        openid = "";
        unionid = "";
        nickName = "";
        headerurl = "";
    }

    /**
     * Validates the phone, then checks that the code is not empty and that the password has at
     * least 6 characters, before building the request. The invitation code is always sent, even
     * when empty. registerType 1 adds the QQ openid and 2 adds the WeChat openid, each with its
     * nickname and avatar, while 0 adds neither.
     */
    private void register() {
        if (!isrule(mEtRegisterZh)) {
            if (StringUtil.getLenth(mEtRegisterCode) == 0) {
                UIUtil.showText("验证码不能为空", 1);
            } else if (StringUtil.getLenth(mEtRegisterPwd) == 0) {
                UIUtil.showText("密码不能为空", 1);
            } else if (StringUtil.getLenth(mEtRegisterPwd) < 6) {
                UIUtil.showText("密码不能少于6位", 1);
            } else {
                ParamBean bean = new ParamBean();
                bean.setTelephone(mEtRegisterZh.getText().toString());
                bean.setPwd(mEtRegisterPwd.getText().toString());
                bean.setValidate(mEtRegisterCode.getText().toString());
                bean.setInvitecode(mEtRegisterInvi.getText().toString());
                switch (registerType) {
                    case 1:
                        bean.setNickname(nickName);
                        bean.setHeadurl(headerurl);
                        bean.setQq_openid(openid);
                        break;
                    case 2:
                        bean.setNickname(nickName);
                        bean.setHeadurl(headerurl);
                        bean.setWechat_openid(openid);
                        break;
                    default:
                        break;
                }
                show();
                mPresenter.register(bean);
            }
        }
    }

    /**
     * Returns true when the number fails and shows why; for example, "" shows the empty-number
     * message and returns true. Only the length is tested, so any 11 characters return false with
     * no message.
     */
    private boolean isrule(EditText view) {
        boolean isr = true;
        if (StringUtil.getLenth(view) == 0) {
            UIUtil.showText("电话号码不能为空", 1);
        } else if (StringUtil.getLenth(view) != 11) {
            UIUtil.showText("输入的手机号码格式不对", 1);

        } else {
            isr = false;
        }
        return isr;
    }

    //点击密码后面的眼睛 密码是否可见
    @OnCheckedChanged({R.id.m_iv_change, R.id.m_iv_register_change, R.id.m_cb_agress, R.id.m_iv_change_retpwd})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Three ids are eye toggles for the password fields, and the fourth is the agreement box,
        // which only changes how the main button looks.
        switch (buttonView.getId()) {
            case R.id.m_iv_change:
                setTextPwd(mEtPwd, isChecked);
                break;
            case R.id.m_iv_register_change:
                setTextPwd(mEtRegisterPwd, isChecked);
                break;
            case R.id.m_iv_change_retpwd:
                setTextPwd(mEtpwdRetPwd, isChecked);
                break;
            case R.id.m_cb_agress:
                if (isChecked) {
                    //同意协议
                    mBtnLogin.setBackgroundResource(R.drawable.sel_login_btn_bg);
                    mBtnLogin.setTextColor(UIUtil.getColor(R.color.white));
                } else {
                    //不同意协议
                    mBtnLogin.setBackgroundResource(R.drawable.shape_login_enable);
                    mBtnLogin.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
                }
                break;
        }
    }

    /**
     * Checked shows the password as plain text; unchecked sets the class and password variation
     * together so the text is masked again.
     */
    private void setTextPwd(EditText view, boolean isChecked) {
        if (isChecked) {
            view.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            view.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Dims the main button from 1 to 0.5 and back over 300 ms, and only at the end sets the label
     * from type as it is then: 0 gives 登录, 1 gives 注册, anything else gives 修改.
     */
    private void OnBtnChange() {
        new AnimHelper(new AnimHelper.onAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (type == 0) {
                    mBtnLogin.setText("登录");

                } else if (type == 1) {
                    mBtnLogin.setText("注册");

                } else {
                    mBtnLogin.setText("修改");
                }
            }
        }).anim(mBtnLogin, "alpha", 300, new float[]{1, 0.5f, 1});
    }

    /**
     * type goes back to 0 even if an animation is running. The login and register rows show at
     * once while the reset panel shrinks and fades, and the panel becomes GONE and isAnim clears
     * when its scaleY animation ends.
     */
    private void cancelRetPwd() {
        type = 0;
        if (!isAnim) {
            isAnim = true;
            setVisible(mRlyLoginContent, View.VISIBLE);
            setVisible(mRlyRegister, View.VISIBLE);
            helper.anim(mRlyRetpwd, "scaleX", 500, new float[]{1, 0});
            helper.anim(mRlyRetpwd, "alpha", 300, new float[]{1, 0});
            new AnimHelper(new AnimHelper.onAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    isAnim = false;
                    setVisible(mRlyRetpwd, View.GONE);
                }
            }).anim(mRlyRetpwd, "scaleY", 500, new float[]{1, 0});
            setVisible(mRlyThird, View.VISIBLE);
            helper.anim(mRlyThird, "alpha", 300, new float[]{0, 1});
            OnBtnChange();
        }
    }

    /**
     * The reverse of cancelRetPwd: login content and the register row become INVISIBLE, keeping
     * their space, and the third-party row becomes GONE, but only after the reset panel has grown
     * in.
     */
    private void showRetPwd() {
        type = 2;
        if (!isAnim) {
            isAnim = true;
            setVisible(mRlyRetpwd, View.VISIBLE);
            helper.anim(mRlyRetpwd, "scaleX", 500, new float[]{0, 1});
            helper.anim(mRlyRetpwd, "alpha", 300, new float[]{0, 1});
            new AnimHelper(new AnimHelper.onAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    isAnim = false;
                    setVisible(mRlyLoginContent, View.INVISIBLE);
                    setVisible(mRlyRegister, View.INVISIBLE);
                    setVisible(mRlyThird, View.GONE);
                }
            }).anim(mRlyRetpwd, "scaleY", 500, new float[]{0, 1});
            helper.anim(mRlyThird, "alpha", 300, new float[]{1, 0});
            OnBtnChange();
        }
    }

    /**
     * Runs only when another panel is showing. The register form slides to -30dp and fades out,
     * the register row returns to 0 and fades in, and at the end the form and the back link become
     * GONE.
     */
    private void showLogin() {
        if (type != 0) {
            type = 0;
            if (!isAnim) {
                isAnim = true;
                new AnimHelper(new AnimHelper.onAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnim = false;
                        setVisible(mRlyRegisterContent, View.GONE);
                        setVisible(mRlyLogin, View.GONE);
                    }
                }).anim(mRlyRegisterContent, "translationY", 300, new float[]{-UIUtil.dip2px(30)});
                helper.anim(mRlyRegister, "translationY", 0, new float[]{0});
                helper.anim(mRlyLogin, "translationY", 300, new float[]{+UIUtil.dip2px(30)});
                helper.anim(mRlyRegisterContent, "alpha", 300, new float[]{1f, 0f});
                helper.anim(mRlyLogin, "alpha", 300, new float[]{1f, 0f});

                helper.anim(mRlyRegister, "alpha", 300, new float[]{0});
                helper.anim(mRlyRegister, "alpha", 300, new float[]{0f, 1f});
                helper.anim(mRlyLoginContent, "alpha", 300, new float[]{0f, 1f});
                OnBtnChange();
            }
        }
    }

    /**
     * The register row rises 30dp over 300 ms. After 150 ms the row fades out while the form and
     * back link fade in, and once the fade ends those two slide to 0 and are made visible.
     */
    private void showRegiter() {
        if (type != 1) {
            type = 1;
            if (!isAnim) {
                isAnim = true;
                helper.anim(mRlyRegister, "translationY", 300, new float[]{-UIUtil.dip2px(30)});
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new AnimHelper(new AnimHelper.onAnimationListener() {
                            @Override
                            public void onAnimationEnd() {
                                isAnim = false;
                                helper.anim(mRlyRegisterContent, "translationY", 300, new float[]{0});
                                helper.anim(mRlyLogin, "translationY", 300, new float[]{0});
                                setVisible(mRlyRegisterContent, View.VISIBLE);
                                setVisible(mRlyLogin, View.VISIBLE);
                            }
                        }).anim(mRlyRegister, "alpha", 300, new float[]{1f, 0f});
                        helper.anim(mRlyLoginContent, "alpha", 300, new float[]{1f, 0f});
                        helper.anim(mRlyRegisterContent, "alpha", 500, new float[]{0f, 1f});
                        helper.anim(mRlyLogin, "alpha", 500, new float[]{0f, 1f});
                    }
                }, 150);

                // 剪贴板中带前缀的内容视为邀请码
                String content = ClipboardUtils.getText();
                // For example, clipboard text "haiqihuocang-ABC" fills "ABC" and locks the field;
                // replace removes every occurrence of the prefix, and this check runs only when
                // the animation was started.
                if (!StringUtil.isEmpty(content) && content.startsWith("haiqihuocang-")) {
                    content = content.replace("haiqihuocang-", "");
                    mEtRegisterInvi.setText(content);
                    mEtRegisterInvi.setEnabled(false);
                } else {
                    mEtRegisterInvi.setEnabled(true);
                    mEtRegisterInvi.setText("");
                }
                OnBtnChange();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closing without logging in returns RESULT_OK to the caller and slides the screen down.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @Override
    public void loginSucess(LoginBean bean) {
        // The phone stored with the login comes from the input field, not from the server's
        // response.
        bean.setPhone(mEtZh.getText().toString());
        HUApp.setBean(bean);
        finishLogin();
    }

    @Override
    public void loginThirdSucess(LoginBean bean) {
        //无账号就注册
        if (bean.getCode() == 0) {
            HUApp.setBean(bean);
            finishLogin();
        } else {
            //此处是为了获得qq的名字头像  然后跳转到注册界面
            show();
            ThirdHelper.instance().getUserinfoByQq(new ThirdHelper.OnUserInfoListener() {
                @Override
                public void OnUserInfo(String name, String url) {
                    nickName = name;
                    headerurl = url;
                    registerType = 1;
                    loginType = 1;
                    if (type != 1) {
                        showRegiter();
                    }
                    // The loading state from show() is dismissed on both success and failure of
                    // the profile request.
                    LoginRegAct.this.dismiss();
                }

                @Override
                public void OnFailed() {
                    LoginRegAct.this.dismiss();
                }
            });
        }
    }

    @Override
    public void registerSucess(LoginBean bean) {
        // Code 0 means the number is taken and the screen stays open. Otherwise the bean gets the
        // typed password and phone, and the nickname comes from the third party or, if there is
        // none, from the phone number.
        if (bean.getCode() == 0) {
            UIUtil.showText("该手机号码已被注册");
        } else {
            bean.setPwd(mEtRegisterPwd.getText().toString());
            if (StringUtil.isEmpty(nickName))
                bean.setNickname(mEtRegisterZh.getText().toString());
            else {
                bean.setNickname(nickName);
            }
            bean.setPhone(mEtRegisterZh.getText().toString());
            if (!StringUtil.isEmpty(bean.getInvitecode_url())) {
                WebOtherAct.startAct(this, "", bean.getInvitecode_url(), "1", "");
            }
            // Any typed or pasted invitation code marks the account as an agent.
            if (StringUtil.getLenth(mEtRegisterInvi) > 0) {
                bean.setIs_agent(1);
            }
            if (registerType == 2) {
                bean.setWechat(1);
            }
            HUApp.setBean(bean);
            String content = ClipboardUtils.getText();
            // Clears a used invitation code from the clipboard so the next registration does not
            // pick it up again.
            if (!StringUtil.isEmpty(content) && content.startsWith("haiqihuocang-")) {
                ClipboardUtils.copyText("");
            }
            finishLogin();
        }
    }

    @Override
    public void accountbinded() {
        // For a plain registration only a message is shown; for a QQ or WeChat registration a
        // dialog offers to sync with the existing account. When the register panel is showing, its
        // send-code button is reset.
        if (registerType == 0) {
            UIUtil.showText("该号码已注册", 1);
        } else {
            showPrompt();
        }
        if (type == 1) {
            reset(mTvSend);
        }
    }

    @Override
    public void resetPwdSucess() {
        // Copies the reset phone into the login field and returns to plain login with the login
        // panel showing.
        mEtZh.setText(mEtZhRetpwd.getText().toString());
        loginType = 0;
        cancelRetPwd();
    }

    private void showPrompt() {
        // The dialog is built once and reused. Either answer returns to the login panel, and 是
        // also copies the registered phone into the login field.
        if (mDialog == null) {
            mDialog = new PromptDialog(this) {
                @Override
                public void ensure() {
                    mEtZh.setText(mEtRegisterZh.getText().toString());
                    showLogin();

                }

                @Override
                public void cancel() {
                    showLogin();
                }
            };
            mDialog.setText("该手机号码已注册,是否同步信息", "是", "否");
        }
        mDialog.show();
    }

    public void finishLogin() {
        // Calls connect() on the app before closing with result 111, which startAct's caller
        // receives.
        HUApp.getAppl().connect();
        setResult(111);
        finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }


    @Override
    protected void onActResult(int requestCode, Intent data) {
        // Acts only when ThirdHelper reports a QQ value. Request code 11101 is handed to the
        // Tencent SDK with the stored listener, so the callbacks given to loginQQ fire.
        if (!StringUtil.isEmpty(ThirdHelper.instance().getqq())) {
            if (requestCode == 11101) {//qq
                IUiListener tencentLoginListener = ThirdHelper.instance().getListener();
                Tencent.onActivityResultData(requestCode, 111, data, tencentLoginListener);
                Tencent.handleResultData(data, tencentLoginListener);
            }
        }
    }

    public void sendCode(TextView view) {
        // Each tick shows the current len and then decrements it, so the label goes from 60 to 0
        // and reset runs once len reaches -1, which takes 61 ticks.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.setText("重新发送(" + (len--) + "s)");
                if (len == -1)
                    reset(view);
            }
        };
        // Only one countdown can run: starting one for a button first resets the other button,
        // which also stops the old timer.
        if (mComTimer != null)
            reset(view == mTvSend ? mTvSendRetPwd : mTvSend);
        len = 60;
        mComTimer = new ComTimer(mHandler);
        mComTimer.start();
        // The button stays disabled until reset runs, either when the countdown ends or when the
        // other button starts a countdown.
        view.setEnabled(false);
    }

    private void reset(TextView view) {
        // Re-enables the button, restores its label, puts len back to 60 and stops the shared
        // timer, whichever button started it.
        view.setEnabled(true);
        view.setText("发送验证码");
        len = 60;
        if (mComTimer != null)
            mComTimer.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the WeChat app resumes this screen, which allows another WeChat tap.
        ishitwet = true;
    }

    //绑定广播接收者
    public void bindBroadcast() {
        // Registers at most once, and LocalBroadcastManager delivers only broadcasts sent inside
        // this app's process.
        if (mBroadcastReceiver != null) return;
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    //解绑定广播接收者
    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks reach the handler, and unregisters the WeChat
        // receiver if it was ever registered.
        super.onDestroy();
        if (mComTimer != null)
            mComTimer.stopTimer();
        if (mBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Receives the WeChat result that bindBroadcast listens for, as a "wx" broadcast with the
     * user's identity in extras.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播后要做的事
            if (HUApp.getCustId() == 0) {
                // When HUApp.getCustId() is 0, the WeChat identity is kept and the register panel
                // opens with registerType 2; otherwise the login is finished straight away.
                openid = intent.getStringExtra("openid");
                unionid = intent.getStringExtra("unionid");
                nickName = intent.getStringExtra("nickname");
                headerurl = intent.getStringExtra("headerurl");
                if (type != 1) {
                    showRegiter();
                }
                registerType = 2;
                loginType = 2;
            } else {
                finishLogin();
            }
        }
    }
}
