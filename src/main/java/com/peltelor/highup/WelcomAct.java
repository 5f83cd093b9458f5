/*
 * Inflates act_welcom through getLayoutId and, in initView, binds the m_tv_ok click that starts
 * MainAct with a null second argument.
 */
package com.peltelor.highup;

import android.view.View;

import com.peltelor.highup.ui.base.BaseAct;

/**
 * The first launch's welcome page; a tap goes on to MainAct.
 */
public class WelcomAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.act_welcom;
    }

    @Override
    protected void initView() {
        findViewById(R.id.m_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainAct.startAct(WelcomAct.this, null);
                // Finishing keeps Back on MainAct from returning here.
                finish();
            }
        });
    }
}
