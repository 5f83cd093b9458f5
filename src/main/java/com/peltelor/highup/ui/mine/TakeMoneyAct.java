/*
 * Runs a two-page withdrawal screen: page 0 holds TackMoneyFra, seeded with the amount passed in
 * the intent, and page 1 holds MoneyToFra. showFra opens one shared password dialog, and its
 * OnInput callback stores the password. OnInput then uses the remembered type either to hand off
 * to MoneyToFra or to send a WeChat withdrawal. Results come back through OnSuccess and complete,
 * which finish the activity on success, show a retry prompt driven by the server's error count, or
 * toast a message for each return code. Once register has been called, a local broadcast with
 * action bind can supply the WeChat openid.
 */
package com.peltelor.highup.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.CustomViewPager;
import com.peltelor.highup.view.dialog.InputPwdDialogFra;
import com.peltelor.highup.view.dialog.PromptDialog;

import org.json.JSONObject;

public class TakeMoneyAct extends BaseAct implements InputPwdDialogFra.OnInputListener {

    @Bind(R.id.m_vp_content)
    CustomViewPager mVpConent;

    private TackMoneyFra mTackMoneyFra;
    private MoneyToFra mMoneyToFra;
    private InputPwdDialogFra mFraDialogPwd;
    /**
     * Amount sent with every withdrawal request; it stays "0.00" until setTakeMoney is called.
     */
    String takeMoney = "0.00";
    String pwd = "";
    /**
     * Set by showFra so that OnInput knows where to route the password: 1 goes to MoneyToFra, and
     * any other value sends a WeChat withdrawal.
     */
    int type = 0;
    String openid= "";
    /**
     * Holds the last error count passed to showProp. It is a field because the prompt's cancel
     * handler is created only once and must read the latest count rather than the one from its
     * first call.
     */
    int numCount = 0 ;
    BindReceiver mBroadcastReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.act_tack_money;
    }

    public static void startAct(Context ctx, String gomoney) {
        Intent in = new Intent(ctx, TakeMoneyAct.class);
        in.putExtra("gomoney", gomoney);
        ctx.startActivity(in);
    }

    @Override
    protected void initView() {
        // The raw amount is parsed and reformatted through UIUtil before the first page shows it.
        String gomoney = getIntent().getStringExtra("gomoney");
        gomoney = UIUtil.DoubleTo2(UIUtil.str2Double(gomoney));
        mTackMoneyFra = new TackMoneyFra();
        mTackMoneyFra.setGoMoney(gomoney);
        mMoneyToFra = new MoneyToFra();
        // Both fragments are built once above and the adapter only returns them, so the state set
        // on them, such as the amount, stays with the pages.
        FragmentPagerAdapter mPagerAdapter =
                new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return position == 0 ? mTackMoneyFra : mMoneyToFra;
                    }

                    @Override
                    public int getCount() {
                        return 2;
                    }
                };
        mVpConent.setAdapter(mPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Pressing back on page 1 returns to page 0 instead of leaving the activity.
        if (mVpConent.getCurrentItem() == 0) {
            finish();
        } else {
            mVpConent.setCurrentItem(0);
        }
    }

    public void setItem(int item) {
        mVpConent.setCurrentItem(item);
    }

    public void setTakeMoney(String takeMoney) {
        this.takeMoney = takeMoney;
    }

    public void showFra(int type) {
        showFra(type,"");
    }

    public void showFra(int type,String openid) {
        this.openid = openid;
        this.type = type;
        // The dialog is created and given its listener only on the first call. Later calls reuse
        // it, so the type and openid stored just before are what the next OnInput sees.
        if (mFraDialogPwd == null) {
            mFraDialogPwd = new InputPwdDialogFra();
            mFraDialogPwd.setOnInputListener(this);
        }
        mFraDialogPwd.show(getSupportFragmentManager(), "mFraDialogPwd");
    }

    @Override
    public void OnInput(String pwd) {
        this.pwd = pwd;
        if(type == 1){
            mMoneyToFra.OnInput();
        }else{
            takeWxMoney();
        }
    }

    public void getWxOpenid(){
        showFra(0,"");
    }

    public void takeWxMoney(){
        // The loading text shown here is followed by complete, which calls dismiss before handling
        // the return code.
        show("提现中...");
        // Channel 2 sends the openid as the account and no real name.
        ReqProcessor.instance().takeMoney(2, takeMoney, openid,pwd,"", this);
    }

    public void takeZfbMoney(String zh,String realname) {
        show("提现中...");
        // Channel 1 sends the given account and real name instead of an openid.
        ReqProcessor.instance().takeMoney(1, takeMoney, zh,pwd,realname, this);
    }

    @Override
    public void OnSuccess(int tag, Object obj) {
        JSONObject json = (JSONObject) obj;
        // Tag 60 returns the WeChat openid, and the password dialog is reopened with it so the
        // withdrawal can go on.
        if (tag == 60) {
            openid =  json.optString("wx_openid");
            showFra(0,openid);
        } else {
            int code = json.optInt("code");
            // Code 0 means the withdrawal was accepted; Constant.myflag is set to 1 before the
            // activity finishes.
            if (code == 0) {
                UIUtil.showText("提现成功,预计10分钟内到达\n账号,请注意查收");
                Constant.myflag = 1;
                finish();
            }else{
                // Any other code reads error_num and shows the retry prompt with it.
                int error_num = json.optInt("error_num");
                showProp(error_num);
            }
        }
    }

    PromptDialog mDialogPwd ;
    private void showProp(int num) {
        numCount = num;
        // The prompt is built once. ensure clears the password entry and opens FinaPwdSetAct.
        // cancel clears the entry and also closes the password dialog once numCount reaches 3.
        if (mDialogPwd == null) {
            mDialogPwd = new PromptDialog(this) {
                @Override
                public void ensure() {
                    mFraDialogPwd.clear();
                    FinaPwdSetAct.startAct(TakeMoneyAct.this,1);
                }

                @Override
                public void cancel() {
                    mFraDialogPwd.clear();
                    if(numCount >= 3){
                        mFraDialogPwd.dismiss();
                    }
                }
            };
        }

        // At 3 only the limit message appears; otherwise the remaining tries are 3 minus num, so
        // num 1 shows 2 tries left.
        if(num == 3){
            mDialogPwd.setText("密码输入超过3次","忘记密码","取消");
        }else{
            mDialogPwd.setText("支付密码不正确,你还可以输入" + (3- num) + "次", "忘记密码", "重新输入");
        }
        mDialogPwd.show();
    }
    @Override
    public void complete(int tag, int retcode) {
        dismiss();
        // Only tags other than 60 are handled. Each listed retcode closes the password dialog if
        // it exists, and all of them except 2900 show a toast.
        if(tag == 60){

        }else{
            if (retcode == -1) {
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                UIUtil.showText("操作失败");
            } else if(retcode == 1300){
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                UIUtil.showText("余额不足");
            } else if(retcode == 1211){
                UIUtil.showText("资金密码不正确");
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
            } else if( retcode == 1400){
                UIUtil.showText("您当前已存在一笔提现操作,请在提现到账后再申请提现.");
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
            }else if( retcode == 2900){
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                // 2900 leaves the activity without any message.
                finish();
            }

        }
    }


    /**
     * 注册广播通知
     */
    public void register() {
        // 注册通知广播
        if (mBroadcastReceiver != null) {
            // A second call returns here, so the receiver is registered at most once and onDestroy
            // has at most one receiver to remove.
            return;
        }
        mBroadcastReceiver = new BindReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bind");
        // The receiver is registered only within this app and matches only action bind.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    public class BindReceiver extends BroadcastReceiver {

        public BindReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the openid that the next WeChat withdrawal sends, and stores "1" under
            // wechat in HUApp to record the binding.
            openid = intent.getStringExtra("openid");
            HUApp.putBean("wechat", "1");
            UIUtil.showText("绑定成功");
        }

    }
}
