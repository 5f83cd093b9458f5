/*
 * Shows a scanned result. initView reveals the back image, sets the title and puts the intent's
 * "conent" string extra into the result text, and tapping the back image finishes the activity.
 */
package com.peltelor.highup.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;

public class ScanResultAct extends BaseAct {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_result)
    TextView mTvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_result;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        setTitle("扫描结果");
        String conent=getIntent().getStringExtra("conent");
        mTvResult.setText(conent);

    }

    @OnClick(R.id.m_iv_left)
    public void onClick() {
        finish();
    }
}
