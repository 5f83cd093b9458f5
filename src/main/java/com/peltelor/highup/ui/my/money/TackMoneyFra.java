/*
 * Withdrawal entry page shown as page 0 of TakeMoneyAct: it shows the balance passed through
 * setGoMoney, checks the typed amount, and on a payment button hands the amount to the host
 * activity, which runs the password prompt and the request. The WeChat path offers a bind dialog
 * when the account's wechat flag is 0, and ishitwet, cleared when binding starts and reset in
 * onResume, keeps that dialog from reopening in between.
 */
package com.peltelor.highup.ui.my.money;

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
     * Built on the first unbound WeChat tap and reused for later ones.
     */
    PromptDialog mDialogBind;

    /**
     * Read only in initView, so setGoMoney must be called before the view is created for the label
     * to show the value.
     */
    String gomoney = "0.00";
    boolean ishitwet = true;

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


    public void setGoMoney(String gomoney) {
        this.gomoney = gomoney;
    }

    @Override
    public void onResume() {
        super.onResume();
        ishitwet = true;
    }

    @OnClick({R.id.m_iv_left, R.id.m_btn_zfb, R.id.m_btn_wx, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                mContext.finish();
                break;
            case R.id.m_tv_right:
                MoneyBackListAct.startAct(mContext);
                break;
            // Every branch below casts mContext to TakeMoneyAct, so this fragment only works
            // inside that activity.
            case R.id.m_btn_wx:
                if (iscan()) {
                    if (HUApp.getMBean().getWechat() == 0) {//未绑定
                        if (ishitwet) {
                            if (mDialogBind == null) {
                                mDialogBind = new PromptDialog(mContext) {

                                    @Override
                                    public void ensure() {
                                        ((TakeMoneyAct) mContext).register();
                                        ThirdHelper.instance().init(mContext);
                                        ThirdHelper.instance().loginWx(2);
                                        ishitwet = false;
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
            case R.id.m_btn_zfb:
                if (iscan()) {
                    ((TakeMoneyAct) mContext).setTakeMoney(mEtMoney.getText().toString());
                    ((TakeMoneyAct) mContext).setItem(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 补全以小数点开头或结尾的金额
     */
    private String dealData(String money) {
        // Only one side is padded: ".5" becomes "0.5" and "2." becomes "2.0"; a string that starts
        // with a dot is never checked for a trailing dot.
        if (money.startsWith(".")) {
            money = "0" + money;
        } else if (money.endsWith(".")) {
            money += "0";
        }
        return money;
    }


    private boolean iscan() {
        // Checks run in order and the first failure wins; only a full pass returns true. Example:
        // balance "5.00" and input "6" pass the empty, number and minimum checks, then fail the
        // balance check because 5 < 6.
        String money = mEtMoney.getText().toString().trim();
        if (StringUtil.getLenth(mEtMoney) == 0) {
            UIUtil.showText("提现金额不能为空");
        } else if (!NumberValidationUtils.isRealNumber(money)) {
            UIUtil.showText("输入数值有误!");
        } else if (UIUtil.str2Double(dealData(money)) < 2) {
            UIUtil.showText("提现金额不能小于2元");
        } else if (HUApp.getMBean().getIs_money_pwd() == 0) {
            // No money password set: the setup screen opens and the tap is refused with no
            // message.
            FinaPwdSetAct.startAct(mContext, 0);
        } else if (UIUtil.str2Double(gomoney) < UIUtil.str2Double(dealData(money))) {
            UIUtil.showText("提现的余额不足");
        } else {
            return true;
        }
        return false;
    }

}
