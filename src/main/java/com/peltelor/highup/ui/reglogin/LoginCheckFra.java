/*
 * Second page of the quick-login pager: it shows the phone number, runs a countdown on the send
 * button and collects a four-character code. QuickLoginAct calls setTvPhone after the first code
 * is sent, which fills the label and starts the countdown. Each edit of the input is spread over
 * four display boxes, and the fourth character hands the code to base.quickLogin. The field len is
 * shared between sendCode's handler and reset, and the ComTimer is stopped by reset and onDestroy.
 */
package com.peltelor.highup.ui.reglogin;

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
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ComTimer;

/**
 * 验证码验证
 */

public class LoginCheckFra extends BaseFra {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_close)
    ImageView mIvClose;
    @Bind(R.id.m_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.m_tv_send)
    TextView mTvSend;
    @Bind(R.id.m_et_input)
    EditText mEtInput;

    @Bind(R.id.m_tv_one)
    TextView mTvOne;
    @Bind(R.id.m_tv_two)
    TextView mTvTwo;
    @Bind(R.id.m_tv_three)
    TextView mTvThree;
    @Bind(R.id.m_tv_four)
    TextView mTvFour;


    /**
     * Holds the four digit boxes in display order; it is filled in initView, so setText relies on
     * initView having run.
     */
    TextView[] mTvs;

    QuickLoginAct base;
    ComTimer mComTimer;
    Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_login_check;
    }

    @Override
    protected void initView() {
        // The host must be a QuickLoginAct, or this cast fails.
        base = (QuickLoginAct) mContext;
        mTvs = new TextView[]{mTvOne, mTvTwo, mTvThree, mTvFour};
    }

    public void setTvPhone(String phone) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtInput != null) {
                    mEtInput.requestFocus();
                    UIUtil.showSoftinput(mEtInput);
                }
            }
        }, 500);

        mTvPhone.setText(phone);

        sendCode(mTvSend);
    }

    public void sendcode() {
        sendCode(mTvSend);
    }

    @OnClick({R.id.m_tv_one, R.id.m_tv_two, R.id.m_tv_three, R.id.m_tv_four})
    public void OnClick(View view) {
        mEtInput.requestFocus();
        UIUtil.showSoftinput(mEtInput);
    }

    @OnTextChanged(R.id.m_et_input)
    public void afterTextChanged(Editable s) {
        setText(s.toString().trim(), s.toString().trim().length());
    }

    /**
     * Example: content "12" with len 2 puts "1" and "2" in the first two boxes and empties the
     * other two. With five or more characters the boxes show the first four and no login call is
     * made.
     */
    private void setText(String content, int len) {
        for (int i = 0; i < 4; i++) {
            if (i < len) {
                mTvs[i].setText(content.substring(i, i + 1));
            } else {
                mTvs[i].setText("");
            }
        }

        if (len == 4) {
            base.quickLogin(content);
        }
    }

    public void clear() {
        mEtInput.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtInput != null) {
                    mEtInput.requestFocus();
                    UIUtil.showSoftinput(mEtInput);
                }
            }
        }, 500);
    }

    @OnClick({R.id.m_tv_send, R.id.m_iv_left, R.id.m_iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_send:
                base.canNext(mTvPhone.getText().toString());
                break;
            case R.id.m_iv_left:
                reset(mTvSend);
                base.setCurItem(0);
                break;
            case R.id.m_iv_close:
                UIUtil.closeSoftinput(mEtInput);
                base.finish();
                break;
        }
    }

    /**
     * Countdown value shown with an "s" suffix, shared by the handler built in sendCode and by
     * reset; both set it back to 60 so a restarted countdown starts from the top.
     */
    int len = 60;
    public void sendCode(final TextView view) {


        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Shows the value before decrementing: the first message shows 60s, and the
                // message that shows 0s leaves len at -1, which restores the button through reset.
                view.setText(len-- + "s");
                if (len == -1) {
                    reset(view);
                }
            }
        };
        len = 60;
        mComTimer = new ComTimer(mHandler);
        mComTimer.start();
        // The button stays disabled during the countdown, so a send click (which calls canNext) is
        // possible only after reset re-enables it.
        view.setEnabled(false);
        view.setTextColor(UIUtil.getColor(R.color.cl_c7c7cd));
        view.setBackgroundResource(R.drawable.shape_quick_logn_nouser);
    }

    private void reset(TextView view) {
        view.setEnabled(true);
        view.setText("重新发送");
        len = 60;
        view.setTextColor(UIUtil.getColor(R.color.black));
        view.setBackgroundResource(R.drawable.shape_quick_login_again);
        if (mComTimer != null) mComTimer.stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mComTimer != null) mComTimer.stopTimer();
    }
}
