/*
 * Dialog fragment that shows a balance, a second money amount and a reason text, all taken from a
 * CashBean. The caller passes the bean with setBean before the dialog's views are built. initView
 * then writes its values into the bound TextViews. The cancel image closes the dialog.
 */
package com.peltelor.highup.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.CashBean;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class ShowBalanceFra extends BaseDialogFra {

    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.m_tv_balance)
    TextView mTvBalance;
    @Bind(R.id.m_tv_dongjie)
    TextView mTvDongjie;
    @Bind(R.id.m_tv_why)
    TextView mTvWhy;
    CashBean cashBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_show_blance;
    }

    @Override
    protected void initView() {
        // When no bean has been set, the texts keep whatever the layout defines.
        if (!StringUtil.isEmpty(cashBean)) {
            UIUtil.setMoneyText(mTvBalance, cashBean.getCash());
            UIUtil.setMoneyText(mTvDongjie, cashBean.getNotcash());
            mTvWhy.setText(cashBean.getReason());
        }
    }

    /**
     * Must be called before initView runs, because the views are filled only once there; a later
     * call does not update a dialog already on screen.
     */
    public void setBean(CashBean bean) {
        cashBean = bean;

    }

    @Override
    public void setStyle() {
        // Uses a dialog without a title, in the dialog_fragment_no_bottom style.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_no_bottom);
    }

    @OnClick(R.id.m_iv_cancel)
    public void onClick() {
        dismiss();
    }
}
