/*
 * Shares an order's product to WeChat and tells the caller, which started it for a result with its
 * own request code, once the share is confirmed. The item and the reduction amount arrive as the
 * extras "item" and "lower". Both share buttons go through ThirdHelper. A receiver registered with
 * BroadcastHelper sets RESULT_CODE and closes the screen, and onDestroy removes it.
 */
package com.peltelor.highup.ui.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.BroadcastHelper;
import com.peltelor.highup.utils.UIUtil;

/**
 * 分享立减: shares the product of the order (extra "item") to WeChat; when WeChat reports the share
 * ("weixin_fenxiang_chenggong"), the caller gets result 111 and takes the reduction ("lower") off.
 */
public class LowerShareAct extends BaseAct {
    /**
     * Read from the intent in initView; it must be present, since its title is shown at once.
     */
    private MsgItem mCurItem;

    public static void startAct(Activity activity, MsgItem item, String lowerMoney, int requestCode) {
        Intent intent = new Intent(activity, LowerShareAct.class);
        intent.putExtra("item", item);
        intent.putExtra("lower", lowerMoney);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_lower_share;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("分享立减");
        mCurItem = getIntent().getParcelableExtra("item");
        ((TextView) findId(R.id.m_tv_title)).setText(mCurItem.getTitle());
        ((TextView) findId(R.id.m_tv_lower_money)).setText("分享成功后立减 ¥" + UIUtil.str2Double(getIntent().getStringExtra("lower")));
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.m_tv_cancel) {
                    finish();
                    return;
                }
                // ThirdHelper is initialised with this activity before every share.
                ThirdHelper.instance().init(LowerShareAct.this);
                // Passes 1 when m_tv_wx_fri was tapped and 0 for m_tv_wx.
                ThirdHelper.instance().shareWx(mCurItem, v.getId() == R.id.m_tv_wx_fri ? 1 : 0);
            }
        };
        findId(R.id.m_tv_wx).setOnClickListener(l);
        findId(R.id.m_tv_wx_fri).setOnClickListener(l);
        findId(R.id.m_tv_cancel).setOnClickListener(l);
        // Registered per activity under the action name and removed in onDestroy, so a closed
        // screen no longer reacts.
        BroadcastHelper.instance().register(this, "weixin_fenxiang_chenggong", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UIUtil.showToast("分享成功");
                // The result is set before finish so the caller sees it; cancel or back leaves the
                // default cancelled result.
                LowerShareAct.this.setResult(RESULT_CODE);
                finish();
            }
        });
        hideCover();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView.
        BroadcastHelper.instance().destroy(this, "weixin_fenxiang_chenggong");
    }
}
