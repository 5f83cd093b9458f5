/*
 * First step of the reset: the user enters a phone number, asks for a code and types it in. The
 * presenter CommonPt sends and checks the code, and answers through the CommonView callbacks. Two
 * flags track the fields, and each one gates its button and recolours it only when it changes. A
 * successful check moves ForgetPwdAct to page 1 and passes the phone number on. A sent code starts
 * a countdown on the send button.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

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

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.reglogin.setpwd.presenter.CommonPt;
import com.peltelor.highup.ui.reglogin.setpwd.presenter.CommonView;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ComTimer;

public class PwdSetFirstFra extends BaseMvpFra<CommonPt> implements CommonView {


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

    /**
     * Set to 1 when the phone has 11 characters and the code has 4, otherwise 0; it gates the next
     * button.
     */
    int status = 0;
    /**
     * Set to 1 when the phone has exactly 11 characters, otherwise 0; it gates the send button.
     */
    int sendStatus = 0;
    /**
     * The countdown value shown on the send button, reset to 60 at each start and at reset.
     */
    int len = 60;
    ComTimer mComTimer;
    Handler mHandler;

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.fra_pwd_set_first;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("忘记密码");
    }

    @Override
    protected CommonPt getPresenter() {
        return new CommonPt(mContext, this);
    }

    @OnTextChanged(R.id.m_et_phone)
    public void phoneTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            setVisible(mIvClearPhone, View.VISIBLE);
        } else {
            setVisible(mIvClearPhone, View.GONE);
        }
        // Both checks run because the phone length feeds the send gate as well as the next gate.
        canUserSend();
        canUser();
    }

    private void canUserSend() {
        // For example, 10 characters keep the send text in the grey colour, and the eleventh
        // switches it once to the active colour.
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

    @OnTextChanged(R.id.m_et_code)
    public void codeTextChanged(Editable editable) {
        canUser();
    }

    private void canUser() {
        if (StringUtil.getLenth(mEtPhone) == 11 &&
                StringUtil.getLenth(mEtCode) == 4) {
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
                if (status == 1) {
                    show();
                    mPresenter.checkValidate(mEtPhone.getText().toString(), mEtCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendcodeSuc() {
        sendCode(mTvSend);
    }

    /**
     * Called by the presenter once the code checks out. The page switch happens before the phone
     * number is handed over, and both casts throw ClassCastException unless this fragment sits
     * inside ForgetPwdAct.
     */
    @Override
    public void checkValidateOk() {
        ((ForgetPwdAct) mContext).setItem(1);
        ((ForgetPwdAct) mContext).setTelephone(mEtPhone.getText().toString());

    }

    public void sendCode(final TextView view) {
        // A new Handler is built on each send so that it captures the button passed in.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Shows len and then decrements it, so messages display 60, 59, down to 0. After
                // the message showing 0, len is -1 and reset runs, which makes 61 messages per
                // countdown.
                view.setText("重新发送(" + (len--) + "s)");
                if (len == -1) {
                    reset(view);
                }
            }
        };
        // len is set after the handler exists but before the timer starts, so the first message
        // shows 60 even after an earlier countdown.
        len = 60;
        mComTimer = new ComTimer(mHandler);
        mComTimer.start();
        // Disabling the button blocks new send clicks while the countdown runs, and reset enables
        // it again.
        view.setEnabled(false);
    }

    private void reset(TextView view) {
        view.setEnabled(true);
        view.setText("重新发送");
        len = 60;
        if (mComTimer != null) {
            // Stops the timer so the finished countdown sends the handler no further messages.
            mComTimer.stopTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running when the fragment is destroyed.
        if (mComTimer != null) {
            mComTimer.stopTimer();
        }
    }
}
