/*
 * Sets or resets the payment password after an SMS check on the logged-in member's phone. The
 * intent's "type" changes only the title; both modes send the same two requests. Getting a code
 * (tag 103 on success) and submitting (tag 121) each show a busy cover, and complete closes it. On
 * 121, the login bean's is_money_pwd becomes "1", result 111 goes back to the caller that started
 * request 1013, and the screen closes.
 */
package com.peltelor.highup.ui.payment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

/**
 * Sets the payment (money) password with an SMS code sent to the account's phone: type 0 sets
 * it, type 1 is "forgot the password" (the same steps). Started for request 1013; on success it
 * marks is_money_pwd=1 in the login bean and returns 111.
 */
public class FinaPwdSetAct extends BaseAct {

    /**
     * Starts for result with request code 1013; type 1 gives the reset title, and any other value
     * gives the set title.
     */
    public static void startAct(Activity activity, int type) {
        new Skip(activity).setClass(FinaPwdSetAct.class).put("type", type).start(1013);
    }

    ImageView mIvLeft;
    TextView mTvPhone;
    EditText mEtCode;
    TextView mTvCode;
    EditText mEtPwd;
    EditText mEtPwdAgain;

    /**
     * The logged-in member's phone, read once in initView and used for both the code request and
     * the submit.
     */
    String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_fina_pwd_set;
    }

    @Override
    protected void initView() {
        // a new screen: no ButterKnife $$ViewBinder was generated for it, so the views are looked up here
        mIvLeft = findId(R.id.m_iv_left);
        mTvPhone = findId(R.id.m_tv_phone);
        mEtCode = findId(R.id.m_et_code);
        mTvCode = findId(R.id.m_tv_code);
        mEtPwd = findId(R.id.m_et_pwd);
        mEtPwdAgain = findId(R.id.m_et_pwd_again);
        // All three clickable views share one dispatcher, onClick, which switches on the view id.
        for (int id : new int[]{R.id.m_iv_left, R.id.m_tv_code, R.id.m_tv_commit}) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinaPwdSetAct.this.onClick(v);
                }
            });
        }
        setVisible(mIvLeft, View.VISIBLE);
        setTitle(getIntent().getIntExtra("type", 0) == 1 ? "找回支付密码" : "设置支付密码");
        phone = HUApp.getMBean().getPhone();
        // Only an 11-character number is masked, keeping the first three and last four characters,
        // e.g. 12345678901 becomes 123****8901; otherwise the hint keeps its layout text.
        if (!StringUtil.isEmpty(phone) && phone.length() == 11) {
            mTvPhone.setText("验证码将发送到 " + phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_code:
                show();
                // On success the reply reaches OnSuccess with tag 103.
                ReqProcessor.instance().getAuthCode(phone, 2, this);
                break;
            case R.id.m_tv_commit:
                String pwd = mEtPwd.getText().toString();
                // The checks run in order: code present, password exactly six characters, both
                // entries equal. Only the first failing check is shown.
                if (StringUtil.getLenth(mEtCode) == 0) {
                    UIUtil.showText("请输入验证码");
                } else if (pwd.length() != 6) {
                    UIUtil.showText("请输入6位数字支付密码");
                } else if (!pwd.equals(mEtPwdAgain.getText().toString())) {
                    UIUtil.showText("两次输入的密码不一致");
                } else {
                    show();
                    // Password and SMS code are sent as typed; success comes back with tag 121.
                    ReqProcessor.instance().isSetMoneyPwdOk(phone, pwd, mEtCode.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void OnSuccess(int tag, Object data) {
        if (tag == 103) {
            UIUtil.showText("验证码已发送");
            // Only the label changes; nothing here stops further taps.
            mTvCode.setText("重新获取");
        } else if (tag == 121) {
            HUApp.putBean("is_money_pwd", "1");
            UIUtil.showText("支付密码设置成功");
            // 111 is the result code callers check; finish delivers it to the onActivityResult for
            // request 1013.
            setResult(111);
            finish();
        }
    }

    @Override
    public void complete(int tag, int code) {
        // Closes the busy cover opened before each request.
        dismiss();
    }
}
