/*
 * Hosts the two-step quick login: a pager with QuickFra at page 0 and LoginCheckFra at page 1,
 * linked to QuickLoginPt through the QuickLoginView callbacks. canNext stores the phone and asks
 * the presenter to send a code. sendcodeSuc then moves to page 1 or restarts the countdown, and
 * quickLogin sends the code with the stored phone. A successful login saves the result and
 * finishes with result 111, while a failure clears the entered code.
 */
package com.peltelor.highup.ui.reglogin;

import android.app.Activity;

import butterknife.Bind;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.ui.reglogin.presenter.QuickLoginPt;
import com.peltelor.highup.ui.reglogin.presenter.QuickLoginView;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.CustomViewPager;

/**
 * 快速登录
 */
public class QuickLoginAct extends BaseMvpAct<QuickLoginPt> implements QuickLoginView {

    public String getPhone() {
        return phone;
    }

    @Bind(R.id.m_vp_content)
    CustomViewPager mVpContent;

    QuickFra mFraQuick; // 快速登录
    LoginCheckFra mFraLoginCheck; // 输入验证码
    /**
     * Set only by canNext and reused by quickLogin, so the code is sent with the number last
     * passed to canNext.
     */
    String phone; // 用户输入的手机号

    public static void startAct(Activity a) {
        // Started for request 1004, so the caller receives the 111 result set in finishLogin.
        new Skip(a).setClass(QuickLoginAct.class).start(1004);
        a.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Override
    protected QuickLoginPt getPresenter() {
        return new QuickLoginPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_quick_login;
    }

    @Override
    protected void initView() {
        mFraQuick = new QuickFra();
        mFraLoginCheck = new LoginCheckFra();

        DelegateFraAdapter mAdapter = new DelegateFraAdapter(getSupportFragmentManager(), mFraQuick, mFraLoginCheck);

        mVpContent.setAdapter(mAdapter);
    }


    public void setCurItem(int po) {
        mVpContent.setCurrentItem(po);
    }

    /**
     * 点击发送验证码
     */
    public void canNext(String phone) {
        this.phone = phone;
        show();
        mPresenter.sendValidate(phone);
    }

    @Override
    public void onBackPressed() {
        if (mVpContent.getCurrentItem() == 1) {
            setCurItem(0);
        } else {
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @Override
    public void sendcodeSuc() {
        // On page 0 this is the first send: switch pages and let setTvPhone start the countdown.
        // On page 1 it is a resend from the code page.
        if (mVpContent.getCurrentItem() == 0) {
            setCurItem(1);
            mFraLoginCheck.setTvPhone(phone);
        } else {
            mFraLoginCheck.sendcode();
        }
    }

    /**
     * 快速登录
     */
    public void quickLogin(String code) {
        show();
        mPresenter.quickLogin(code, phone);
    }


    @Override
    public void quickloginSuc(LoginBean loginBean) {

        // An invite link opens a web page, and a new registration opens invite-code entry; both
        // also set IS_LOAD_RED_PACKED to 1. In every case the login is then saved and this screen
        // finishes.
        if (!StringUtil.isEmpty(loginBean.getInvitecode_url())) { // 有链接
            Cache.create().put("IS_LOAD_RED_PACKED", "1");
            WebOtherAct.startAct(this, "", loginBean.getInvitecode_url(), "1", "");
        } else {
            if (loginBean.getIs_register() == 1) { // 需要用户输入邀请码
                Cache.create().put("IS_LOAD_RED_PACKED", "1");
                InviteCodeAct.startAct(this);
            }
        }
        // Sets what_login to 2 before handing the bean to HUApp.setBean.
        loginBean.setWhat_login(2);
        HUApp.setBean(loginBean); // 保存用户登录信息
        finishLogin();
    }

    @Override
    public void quickloginFailed() {
        mFraLoginCheck.clear();
    }

    /**
     * 登录成功
     */
    public void finishLogin() {
        HUApp.getAppl().connect(); // 登录成功后连接
        Config.change("is_login_success");

        setResult(111);
        finish();
    }

    @Override
    protected void setStatusBar() {
        // 不修改状态栏
    }
}
