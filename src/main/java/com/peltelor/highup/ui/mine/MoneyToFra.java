/*
 * Fragment that reads two inputs, mEtZh and mEtName, and hands control back to its host,
 * TakeMoneyAct. The back icon calls the host's setItem(0). The m_btn_tx button checks that both
 * fields are non-empty and then calls showFra(1), and OnInput passes both texts to the host's
 * takeZfbMoney. Every host call casts mContext to TakeMoneyAct, so the fragment must be attached
 * to that activity.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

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

    public void OnInput() {
        ((TakeMoneyAct) mContext).takeZfbMoney(mEtZh.getText().toString(), mEtName.getText().toString());
    }

    @OnClick({R.id.m_iv_left, R.id.m_btn_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                ((TakeMoneyAct) mContext).setItem(0);
                break;
            case R.id.m_btn_tx:
                // mEtZh is checked first, so when both fields are empty only its message is shown.
                if (StringUtil.getLenth(mEtZh) == 0) {
                    UIUtil.showText("账号不能为空");
                } else if (StringUtil.getLenth(mEtName) == 0) {
                    UIUtil.showText("真实姓名不能为空");
                } else {
                    ((TakeMoneyAct) mContext).showFra(1);
                }
                break;
        }
    }
}
