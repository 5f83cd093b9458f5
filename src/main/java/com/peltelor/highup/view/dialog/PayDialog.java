/*
 * A two-button payment prompt that can't be cancelled by the back key or an outside touch. Either
 * button dismisses it and then reports to the subclass's OnStvClick, with true for the left button
 * and false for the right.
 */
package com.peltelor.highup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.view.textview.SuperTextView;

/**
 * 支付弹窗
 */
public abstract class PayDialog extends Dialog implements View.OnClickListener {
    SuperTextView mStvLeft;
    SuperTextView mStvRight;

    public PayDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_pay);
        mStvLeft = (SuperTextView) findViewById(R.id.m_stv_left);
        mStvRight = (SuperTextView) findViewById(R.id.m_stv_right);
        mStvLeft.setOnClickListener(this);
        mStvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.m_stv_left) {
            OnStvClick(true);
        } else {
            OnStvClick(false);
        }
    }

    protected abstract void OnStvClick(boolean flag);
}
