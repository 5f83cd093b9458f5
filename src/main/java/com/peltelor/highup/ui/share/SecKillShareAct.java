/*
 * Slide-up sheet that shares a MsgItem through WeChat or QQ via ThirdHelper and returns result
 * code 111 to the caller when a share succeeds. WeChat success arrives as a broadcast that is
 * registered in initView and removed in onDestroy. QQ results come back through onActivityResult
 * and then the onComplete, onError and onCancel callbacks. Every close path goes through the
 * overridden finish, so the slide-out animation plays each time.
 */
package com.peltelor.highup.ui.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.c.a.b.a_2;
import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.BroadcastHelper;
import com.peltelor.highup.utils.UIUtil;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d;

public class SecKillShareAct extends BaseAct implements b_2 {
    public static String ACTION_RECEIVE_SHARE = "微信分享成功";

    private MsgItem mCurItem;

    /**
     * 0 means a QQ friend share and 1 means QQ zone; it is set before each QQ share so that
     * onComplete can pick the matching platform.
     */
    int flag = 0;

    /**
     * The caller should watch for result code 111, which is set only after a successful share.
     */
    public static void startAct(Activity activity, MsgItem msgItem, int requestCode) {
        Intent intent = new Intent(activity, SecKillShareAct.class);
        intent.putExtra("item", msgItem);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_share_seckill;
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Override
    protected void initView() {
        mCurItem = getIntent().getParcelableExtra("item");
        // On the matching action, the receiver shows a toast, sets result 111 and closes the
        // sheet, the same outcome as a QQ onComplete.
        BroadcastHelper.instance().register(this, "weixin_fenxiang_chenggong", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) return;
                if (action.equals("weixin_fenxiang_chenggong")) {
                    UIUtil.showToast("分享成功");
                    SecKillShareAct.this.setResult(111);
                    finish();
                }
            }
        });

        setAttr();
    }

    @Override
    protected void setStatusBar() {
    }

    @OnClick({R.id.m_tv_cancel, R.id.m_tv_wx, R.id.m_tv_wx_fri, R.id.m_tv_qq, R.id.m_tv_qq_zone, R.id.m_rly_root})
    public void onClick(View view) {
        switch (view.getId()) {
            // Falls through, so tapping the background and tapping Cancel both just close the
            // sheet.
            case R.id.m_rly_root://点击空白区域关闭
            case R.id.m_tv_cancel://取消
                finish();
                break;
            case R.id.m_tv_wx:
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().shareWx(mCurItem, 0);
                break;
            case R.id.m_tv_wx_fri:
                // Only this WeChat button sets Constant.isShareTag to 1 before sharing; otherwise
                // the two WeChat buttons differ only in the second shareWx argument.
                Constant.isShareTag = 1;
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().shareWx(mCurItem, 1);
                break;
            case R.id.m_tv_qq://QQ好友
                flag = 0;
                // initQQ runs before each QQ share, and this activity is passed as the callback
                // that receives onComplete, onError or onCancel.
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().shareToqq(mCurItem, this);
                break;
            case R.id.m_tv_qq_zone://QQ空间
                flag = 1;
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().shareToQzone(mCurItem, this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed with ThirdHelper's listener to c_2.a
        // after getqq.
        super.onActivityResult(requestCode, resultCode, data);
        ThirdHelper.instance().getqq();
        c_2.a(requestCode, resultCode, data, ThirdHelper.instance().getListener());
    }

    @Override
    public void onComplete(Object o) {
        // The extra record is built only for a customer id other than 0; the toast, result 111 and
        // finish happen either way.
        if (HUApp.getCustId() != 0) {
            a_2.b_2 platform = a_2.b_2.TENCENT_QQ;
            if (flag == 1) {
                platform = a_2.b_2.TENCENT_QZONE;
            } else {
                platform = a_2.b_2.TENCENT_QQ;
            }
            a_2 shareData = new a_2(platform, HUApp.getCustId() + "");
            shareData.a(HUApp.getMBean().getNickname());
            com.c.a.b_2.a(this, shareData);
        }

        UIUtil.showToast("分享成功!");
        setResult(111);
        finish();
    }

    @Override
    public void onError(d uiError) {
        // Errors and cancels close without setting a result, so the caller gets
        // Activity.RESULT_CANCELED.
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.instance().destroy(this, "weixin_fenxiang_chenggong");
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, so the back key also plays the slide-out animation.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }
}
