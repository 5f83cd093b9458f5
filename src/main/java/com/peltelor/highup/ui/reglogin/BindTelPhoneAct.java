/*
 * Binds a phone number to the ThridBean passed in the intent. The user enters an 11-character
 * phone and a 4-character code. QuickLoginPt is asked to send the code and later to bind the
 * phone, and on success the returned login is stored and the screen closes with result 111. Text
 * watchers call canUserSend and canUser, whose sendStatus and status flags gate the send and next
 * clicks. sendCode runs a 60-step resend countdown through ComTimer and a Handler.
 */
package com.peltelor.highup.ui.reglogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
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
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.ui.reglogin.model.ThridBean;
import com.peltelor.highup.ui.reglogin.presenter.QuickLoginPt;
import com.peltelor.highup.ui.reglogin.presenter.QuickLoginView;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ComTimer;

/**
 * 绑定手机号
 */

public class BindTelPhoneAct extends BaseMvpAct<QuickLoginPt> implements QuickLoginView {

    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    @Bind(R.id.m_iv_clear_phone)
    ImageView mIvClearPhone;
    @Bind(R.id.m_et_code)
    EditText mEtCode;
    @Bind(R.id.m_tv_send)
    TextView mTvSend;
    @Bind(R.id.m_tv_next)
    TextView mTvNext;

    @Override
    protected QuickLoginPt getPresenter() {
        return new QuickLoginPt(this, this);
    }

    /**
     * Set to 1 while both the phone and code lengths are valid, which lets the next button act; 0
     * otherwise.
     */
    int status = 0;
    /**
     * Set to 1 while the phone has 11 characters, which lets the send button request a code; 0
     * otherwise.
     */
    int sendStatus=0;

    @Override
    protected int getLayoutId() {
        hasCover = false;

        return R.layout.act_bind_telphone;
    }

    @Override
    protected void initView() {

        mHeaderView.setLeftTitle("绑定手机号");

        bean = getIntent().getParcelableExtra("bean");

    }

    /**
     * Launches this screen with the bean under the "bean" key, the same key initView reads; 1026
     * is passed to Skip.start.
     */
    public static void startAct(Activity act, ThridBean bean) {
        new Skip(act).setClass(BindTelPhoneAct.class)
                .put("bean", bean)
                .start(1026);

    }

    @Override
    public void sendcodeSuc() {
        sendCode(mTvSend);
    }

    @OnTextChanged(R.id.m_et_phone)
    public void phoneTextChanged(Editable s) {
        if(s.toString().length()>0){
            setVisible(mIvClearPhone, View.VISIBLE);
        }else{
            setVisible(mIvClearPhone, View.GONE);
        }


        canUserSend();
        canUser();
    }

    @OnTextChanged(R.id.m_et_code)
    public void codeTextChanged(Editable s) {
        canUser();
    }
    /**
     * Recolors the send text only when the flag flips. Typing the 11th character moves it from 0
     * to 1 and sets cl_41577b; deleting back to 10 moves it from 1 to 0 and sets cl_c7c7cd.
     * Further edits in the same state change nothing.
     */
    private void canUserSend() {
        if (StringUtil.getLenth(mEtPhone) == 11) {
            if (sendStatus == 0) {
                mTvSend.setTextColor(UIUtil.getColor(R.color.cl_41577b));

            }
            sendStatus = 1;
        } else {
            if (sendStatus == 1) {
                mTvSend.setTextColor(UIUtil.getColor(R.color.cl_c7c7cd));

            }
            sendStatus = 0;
        }
    }
    /**
     * Uses the same flip-only pattern for the next button. Both lengths must match exactly (11 and
     * 4), so a 5-character code also turns it off.
     */
    private void canUser() {
        if (StringUtil.getLenth(mEtPhone) == 11 && StringUtil.getLenth(mEtCode) == 4) {
            if (status == 0) {
                mTvNext.setBackgroundResource(R.drawable.sel_common);

            }
            status = 1;
        } else {
            if (status == 1) {
                mTvNext.setBackgroundColor(UIUtil.getColor(R.color.cl_95a8c7));

            }
            status = 0;
        }
    }

    ThridBean bean;

    @OnClick({R.id.m_iv_clear_phone, R.id.m_tv_send, R.id.m_tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_clear_phone:
                mEtPhone.setText("");
                break;
            case R.id.m_tv_send:
                if (sendStatus == 1) {
                    mPresenter.sendValidate(mEtPhone.getText().toString());
                }
                break;
            case R.id.m_tv_next:
                // bean comes from the launching intent; the phone and code are copied into it just
                // before the bind request.
                if (status==1){
                    show();
                    bean.setTelephone(mEtPhone.getText().toString());
                    bean.setCode(mEtCode.getText().toString());

                    mPresenter.bindTelephone(bean);
                }
                break;


        }

    }

    @Override
    public void quickloginSuc(LoginBean loginBean) {
        //设置登录方式
        loginBean.setWhat_login(2);
        //保存用户信息到全局
        HUApp.setBean(loginBean);
        //登录成功后清除红包加载标记
        Cache.create().remove("IS_LOAD_RED_PACKED");
        // Result code 111 reports the successful binding to the caller before the screen closes.
        setResult(111);
        finish();
    }

    @Override
    public void quickloginFailed() {

    }

    ComTimer mComTimer;
    Handler mHandler;
    int len = 60;

    /**
     * Counts down on the given view. len restarts at 60 and the view is disabled. Each message the
     * Handler receives shows len and then decrements it, so 61 messages show 60s down to 0s, after
     * which len reaches -1 and reset runs.
     */
    public void sendCode(final TextView tv) {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                tv.setText("重新发送(" + len-- + "s)");
                if (len == -1) {
                    reset(tv);
                }
            }
        };

        len = 60;
        mComTimer = new ComTimer(mHandler);
        mComTimer.start();

        tv.setEnabled(false);


    }

    /**
     * Re-enables the view, restores the plain resend label, resets len to 60 and stops the timer
     * if one exists.
     */
    private void reset(final TextView tv) {
        tv.setEnabled(true);
        tv.setText("重新发送");
        len = 60;
        if (mComTimer != null) {
            mComTimer.stopTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mComTimer stays null until the first sendCode call, hence the check.
        if (mComTimer != null) {
            mComTimer.stopTimer();
        }
    }
}
