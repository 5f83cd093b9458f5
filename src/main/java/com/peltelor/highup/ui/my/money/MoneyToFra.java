/*
 * Form page hosted in TakeMoneyAct for withdrawing money to an account, collecting an account and
 * a real name. The back icon and submit button call back into the host by casting mContext to
 * TakeMoneyAct, so the fragment only works inside that activity. Submitting checks that both
 * inputs are non-empty, then asks the host to show page 1. OnInput is a separate entry point that
 * reads both fields and passes them to takeZfbMoney when called.
 */
package com.peltelor.highup.ui.my.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

/**
 * class: MoneyToFra
 * description: 提现到支付宝
 */
public class MoneyToFra extends BaseFra {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_et_zh)
    EditText mEtZh;
    @Bind(R.id.m_et_name)
    EditText mEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_money_to;
    }

    @Override
    protected void initView() {

        setTitle("提现到支付宝");
        setVisible(mIvLeft, View.VISIBLE);
    }

    /**
     * 用填写的账号和真实姓名提交支付宝提现
     */
    public void OnInput() {
        ((TakeMoneyAct) mContext).takeZfbMoney(mEtZh.getText().toString(), mEtName.getText().toString());

    }

    @OnClick({R.id.m_iv_left, R.id.m_btn_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back switches the host to page 0 instead of closing anything.
            case R.id.m_iv_left:
                ((TakeMoneyAct) mContext).setItem(0);
                break;
            case R.id.m_btn_tx:
                // The checks run in order, so an empty account is reported before an empty name,
                // and only one message is shown per tap.
                if (StringUtil.getLenth(mEtZh) == 0) {
                    UIUtil.showText("账号不能为空");
                    return;
                }
                // When both fields are filled, the host moves to page 1; no withdrawal request is
                // sent from this handler.
                if (StringUtil.getLenth(mEtName) == 0) {
                    UIUtil.showText("真实姓名不能为空");
                    return;
                }
                ((TakeMoneyAct) mContext).showFra(1);
                break;
        }
    }

}
