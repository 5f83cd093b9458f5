/*
 * Withdrawal screen with a two-page pager: page 0 is TackMoneyFra for the amount, page 1 is
 * MoneyToFra. Both paths end in showFra, which opens a shared password dialog; its OnInput
 * callback routes by the stored type, sending type 0 through takeWxMoney and type 1 to MoneyToFra.
 * toTackMoney sends the request through ReqProcessor: success closes the screen, a reported error
 * count opens the retry prompt, and onComplete maps error codes to messages. The fields takeMoney,
 * pwd, type and openid carry state between these steps, so setTakeMoney and showFra must run
 * before the password is entered.
 */
package com.peltelor.highup.ui.my.money;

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
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.base.BaseAct;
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
    PromptDialog mDialogPwd;
    /**
     * Set by the fragment before each showFra and sent unchanged as the request amount.
     */
    String takeMoney = "0.00";
    String pwd = "";
    int type = 0;
    String openid = "";
    /**
     * Kept as a field because the retry dialog is built once and must read the latest error count,
     * not the first one.
     */
    int numCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_tack_money;
    }

    public static void startAct(Context context, String gomoney) {
        Intent intent = new Intent(context, TakeMoneyAct.class);
        intent.putExtra("gomoney", gomoney);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The extra is parsed and reformatted with UIUtil; setGoMoney runs before the pager
        // attaches the fragment, so the fragment's initView reads this value.
        String gomoney = UIUtil.DoubleTo2(UIUtil.str2Double(getIntent().getStringExtra("gomoney")));
        mTackMoneyFra = new TackMoneyFra();
        mTackMoneyFra.setGoMoney(gomoney);
        mMoneyToFra = new MoneyToFra();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same two instances on every call, so values set on them before
                // display are kept.
                if (position == 0) {
                    return mTackMoneyFra;
                } else {
                    return mMoneyToFra;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVpConent.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back on page 1 returns to page 0 instead of leaving the screen.
        if (mVpConent.getCurrentItem() == 0) {
            finish();
        } else {
            mVpConent.setCurrentItem(0);
        }
    }

    public void setItem(int i) {
        mVpConent.setCurrentItem(i);
    }

    public void setTakeMoney(String takeMoney) {
        this.takeMoney = takeMoney;
    }

    public void showFra(int type) {
        // This form resets openid to an empty string.
        showFra(type, "");
    }

    public void showFra(int type, String openid) {
        this.openid = openid;
        this.type = type;
        // One dialog is created on first use and reused, with this activity as its listener.
        if (mFraDialogPwd == null) {
            mFraDialogPwd = new InputPwdDialogFra();
            mFraDialogPwd.setOnInputListener(this);
        }
        mFraDialogPwd.show(getSupportFragmentManager(), "mFraDialogPwd");
    }


    @Override
    public void OnInput(String pwd) {
        this.pwd = pwd;
        if (type == 1) {
            mMoneyToFra.OnInput();
        } else {
            takeWxMoney();
        }

    }

    public void getWxOpenid() {
        showFra(0, openid);
    }

    public void takeWxMoney() {
        show("提现中...");
        // Sent as type 2 with openid as the account; username stays empty for WeChat.
        toTackMoney(2, takeMoney, openid, pwd, "");
    }

    public void takeZfbMoney(String usernumber, String username) {
        show("提现中...");
        toTackMoney(1, takeMoney, usernumber, pwd, username);
    }

    public void toTackMoney(int type, String money, String account, String pwd, String username) {
        ReqProcessor.instance().takeMoney(type, money, account, pwd, username, new ComSub.ICallBack() {

            @Override
            public void OnSuccess(int requestType, Object data) {
                final JSONObject json = (JSONObject) data;
                // A type-60 response supplies wx_openid, which is stored and used to reopen the
                // password dialog as type 0.
                if (requestType == 60) {
                    openid = json.optString("wx_openid");
                    showFra(0, openid);
                } else {
                    // Code 0 is success; any other code passes error_num to showProp, which counts
                    // the remaining attempts down from 3.
                    if (json.optInt("code") == 0) {
                        UIUtil.showText("提现成功,预计10分钟内到达\n" + "账号,请注意查收");
                        Constant.myflag = 1;
                        finish();
                    } else {
                        int err_num = json.optInt("error_num");
                        showProp(err_num);
                    }
                }
            }

            @Override
            public void OnFailed(int requestType, int err_num) {

            }

            @Override
            public void complete(int requestType, int err_num) {
                onComplete(requestType, err_num);
            }
        });

    }

    private void showProp(int err_num) {
        numCount = err_num;
        if (mDialogPwd == null) {
            // Both buttons clear the password input; ensure opens FinaPwdSetAct with 1, and cancel
            // also closes the password dialog once numCount reaches 3.
            mDialogPwd = new PromptDialog(this) {

                @Override
                public void ensure() {
                    mFraDialogPwd.clear();
                    FinaPwdSetAct.startAct(TakeMoneyAct.this, 1);
                }

                @Override
                public void cancel() {
                    mFraDialogPwd.clear();
                    if (numCount >= 3) {
                        mFraDialogPwd.dismiss();
                    }
                }

            };
        }
        // Example: err_num 1 gives "you can still enter 2 times"; only exactly 3 shows the
        // exceeded message.
        if (err_num == 3) {
            mDialogPwd.setText("密码输入超过3次", "忘记密码", "取消");
        } else {
            mDialogPwd.setText("支付密码不正确,你还可以输入" + (3 - err_num) + "次", "忘记密码", "重新输入");
        }
        mDialogPwd.show();
    }

    public void onComplete(int requestType, int err_num) {
        // dismiss() runs for every request type, including 60; the code checks below apply only to
        // other types, and codes not listed leave the password dialog open.
        dismiss();
        if (requestType != 60) {
            if (err_num == -1) {
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                UIUtil.showText("操作失败");
            } else if (err_num == 1300) {
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                UIUtil.showText("余额不足");
            } else if (err_num == 1211) {
                UIUtil.showText("资金密码不正确");
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
            } else if (err_num == 1400) {
                UIUtil.showText("您当前已存在一笔提现操作,请在提现到账后再申请提现.");
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
            } else if (err_num == 2900) {
                if (mFraDialogPwd != null) {
                    mFraDialogPwd.dismiss();
                }
                finish();
            }
        }

    }

    BindReceiver mBroadcastReceiver;

    public void register() {
        // The guard keeps a single receiver registered even if binding is started more than once.
        if (mBroadcastReceiver != null) {
            return;
        }
        mBroadcastReceiver = new BindReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bind");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if register ran.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    public class BindReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the openid for later withdrawals and writes wechat=1 into the app's bean.
            openid = intent.getStringExtra("openid");
            HUApp.putBean("wechat", 1 + "");
            UIUtil.showText("绑定成功");
        }
    }
}
