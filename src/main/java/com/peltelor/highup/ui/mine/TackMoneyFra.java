/*
 * Lets the user enter a withdrawal amount and choose one of two payout buttons, handing the valid
 * amount to the host TakeMoneyAct. The host sets the available balance with setGoMoney before the
 * views are built, and initView shows it. Both payout buttons first pass iscan, which checks in
 * order: the input is not empty, it is a real number, it is at least 2, a money password exists,
 * and it is no more than the balance. The m_btn_zfb path then sends the amount and switches the
 * host to item 1. The m_btn_wx path either asks the host for a WeChat openid or, when the account
 * has no WeChat bound, offers a dialog that starts WeChat binding. The ishitwet flag stops the
 * dialog from reappearing until the fragment resumes.
 */
package com.peltelor.highup.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.utils.NumberValidationUtils;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.PromptDialog;

public class TackMoneyFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_et_money)
    EditText mEtMoney;
    @Bind(R.id.m_tv_number)
    TextView mTvNumber;
    /**
     * The available balance as text; it shows "0.00" unless setGoMoney is called before initView,
     * and iscan reads it again on every check.
     */
    String gomoney = "0.00";
    /**
     * True while the bind dialog may be shown; it is cleared after the user confirms binding and
     * set again in onResume.
     */
    boolean ishitwet = true;

    PromptDialog mDialogBind;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_tack_money;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setVisible(mTvRight, View.VISIBLE);
        setTitle("提现");
        mTvNumber.setText("可提现金额 : " + gomoney);
    }

    public void setGoMoney(String money) {
        gomoney = money;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the WeChat flow resumes the fragment, so the bind dialog can be offered
        // again if the account is still unbound.
        ishitwet = true;
    }

    @OnClick({R.id.m_iv_left, R.id.m_btn_zfb, R.id.m_btn_wx, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                // mContext is the host activity, so the back image closes the whole screen and not
                // just this fragment.
                mContext.finish();
                break;
            case R.id.m_btn_zfb:
                if (iscan()) {
                    ((TakeMoneyAct) mContext).setTakeMoney(mEtMoney.getText().toString());
                    ((TakeMoneyAct) mContext).setItem(1);
                }
                break;
            case R.id.m_btn_wx:
                if (iscan()) {
                    // A value of 0 means the account has no WeChat bound, so the user is prompted
                    // to bind before any payout request is made.
                    if (HUApp.getMBean().getWechat() == 0) {
                        if (ishitwet) {
                            // The dialog is built once and reused on later taps.
                            if (mDialogBind == null) {
                                mDialogBind = new PromptDialog(mContext) {
                                    @Override
                                    public void ensure() {
                                        ((TakeMoneyAct) TackMoneyFra.this.mContext).register();//注册下微信
                                        // The host registers first; ThirdHelper is then
                                        // initialised with the same context before loginWx(2)
                                        // starts the WeChat authorisation.
                                        ThirdHelper.instance().init(TackMoneyFra.this.mContext);
                                        ThirdHelper.instance().loginWx(2);//请求访问微信验证登陆
                                        TackMoneyFra.this.ishitwet = false;
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                };
                                mDialogBind.setText("您还没有绑定微信", "绑定", "取消");
                            }
                            mDialogBind.show();
                        }
                    } else {
                        ((TakeMoneyAct) mContext).setTakeMoney(mEtMoney.getText().toString());
                        ((TakeMoneyAct) mContext).getWxOpenid();
                    }
                }
                break;
            case R.id.m_tv_right:
                startActivity(new Intent(mContext, MoneyBackListAct.class));
                break;

        }
    }

    /**
     * Fills in a missing digit so the text parses as a number: ".5" becomes "0.5" and "3." becomes
     * "3.0". Only one fix applies per call, so "." becomes "0.".
     */
    private String dealData(String money) {
        if (money.startsWith(".")) {
            money = "0" + money;
        } else if (money.endsWith(".")) {
            money = money + "0";
        }
        return money;
    }

    /**
     * Each failed check shows a message or opens a screen and returns at once, so later checks run
     * only once the earlier ones pass.
     */
    private boolean iscan() {
        String money = mEtMoney.getText().toString().trim();
        if (StringUtil.getLenth(mEtMoney) == 0) {
            UIUtil.showText("提现金额不能为空");
            return false;
        }

        if (!NumberValidationUtils.isRealNumber(money)) {
            UIUtil.showText("输入数值有误!");
            return false;
        }
        // For example, "1.5" stops here with the minimum message, while "2" passes.
        if (UIUtil.str2Double(dealData(money)) < 2) {
            UIUtil.showText("提现金额不能小于2元");
            return false;
        }
        // Without a money password the password setup screen opens instead; the user must tap the
        // payout button again afterwards.
        if (HUApp.getMBean().getIs_money_pwd() == 0) {
            FinaPwdSetAct.startAct(mContext, 0);
            return false;
        }
        // With a balance of "10.00", an input of "12" fails here and "10" passes, since equal
        // amounts are allowed.
        if (UIUtil.str2Double(gomoney) < UIUtil.str2Double(dealData(money))) {
            UIUtil.showText("提现的余额不够");
            return false;
        }
        return true;
    }
}
