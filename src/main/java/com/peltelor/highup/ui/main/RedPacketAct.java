/*
 * Shows a red packet pop-up screen that slides in from the bottom and out again, and keeps a URL
 * passed in by startAct. The get button opens that URL in WebOtherAct and then closes the screen;
 * cancel just closes it. finish is overridden so every exit, including back, plays the slide-out
 * animation.
 */
package com.peltelor.highup.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;

public class RedPacketAct extends BaseAct {
    String redUrl;

    /**
     * Takes an Activity because the slide-in transition is applied to it right after the screen is
     * started.
     */
    public static void startAct(Activity activity, String url) {
        Intent intent = new Intent(activity, RedPacketAct.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_red_packet;
    }

    @Override
    protected void initView() {
        // This is null when the screen is started without the "url" extra.
        redUrl = getIntent().getStringExtra("url");
    }

    @OnClick({R.id.m_iv_cancel, R.id.m_tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_cancel:
                finish();
                break;
            case R.id.m_tv_get:
                WebOtherAct.startAct(this, "", redUrl, "0", "");
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @Override
    protected void setStatusBar() {
    }
}
