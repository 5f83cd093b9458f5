/*
 * Lets the user pay for an order received as a PayBean by account balance, Alipay, WeChat, or
 * balance combined with one of the two. initView shows the amounts and asks the presenter for pay
 * info; getpayInfo stores it in curPayInfoBean and the balance, and limit() uses both to gate
 * every payment button. payType carries the chosen mode across callbacks and isWxpay picks the
 * external channel for OnInput. The presenter answers through startZfb, startWx, payOnlySucc,
 * ispayed, inputErrorNum and loadComplete. Each success path ends in paySuccess, which sets result
 * 111 and finishes.
 */
package com.peltelor.highup.ui.payment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.ui.payment.presenter.PaySelPt;
import com.peltelor.highup.ui.payment.presenter.PaySelView;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.InputPwdDialogFra;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.wxapi.payhandler.WXPayHandler;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class PaySelAct extends BaseMvpAct<PaySelPt> implements PaySelView, InputPwdDialogFra.OnInputListener {
    @Bind(R.id.m_tv_prompt)
    TextView mTvPrompt;
    @Bind(R.id.m_tv_order_money)
    TextView mTvOrderMoney;
    @Bind(R.id.m_tv_need_pay)
    TextView mTvNeedpay;
    @Bind(R.id.m_tv_discount)
    TextView mTvDiscount;
    @Bind(R.id.m_cb_sel_pay)
    CheckBox mCbSelPay;
    @Bind(R.id.m_cb_open)
    CheckBox mCbOpen;
    @Bind(R.id.m_lly_scroll)
    LinearLayout mLlyScroll;
    /**
     * Read from the intent in initView; its accountmoney is overwritten with the fetched balance
     * in getpayInfo.
     */
    PayBean payBean;
    /**
     * 0 pays the full amount externally, 1 pays all of it from balance after a password, and 2
     * splits it between balance and an external channel.
     */
    int payType = 0;

    /**
     * Set just before the password dialog opens in mode 2, so OnInput knows whether to continue
     * with WeChat or Alipay.
     */
    boolean isWxpay = false;

    /**
     * Launches PayNewAct with the bean under the "pay" extra, using request code 1007.
     */
    public static void startAct(Activity act, PayBean payBean) {
        new Skip(act)
                .setClass(PayNewAct.class)
                .put("pay", payBean)
                .start(1007);
    }

    @Override
    protected PaySelPt getPresenter() {
        return new PaySelPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_sel;
    }

    @Override
    protected void initView() {
        // The launching intent must carry a PayBean under "pay", because every later method
        // dereferences payBean.
        payBean = this.getIntent().getParcelableExtra("pay");
        // Types 0 and 2 get the multi-style prompt with the two-hour deadline; every other type
        // gets a single plain line.
        if (
                payBean.getType() == 0
                        ||
                        payBean.getType() == 2
                ) {
            // The first call returns mark, and the next three calls receive it, so the prompt is
            // built from four styled pieces in call order.
            SpannableString mark = UIUtil.getTextBuilder(mTvPrompt, R.style.style_prompt_1, "订单提交完成,请您尽快支付!\n");
            UIUtil.getTextBuilder(mark, mTvPrompt, R.style.style_prompt_2, "请您在提交订单后");
            UIUtil.getTextBuilder(mark, mTvPrompt, R.style.style_prompt_3, "2个小时");
            UIUtil.getTextBuilder(mark, mTvPrompt, R.style.style_prompt_2, "内完成支付,否则订单会自动取消");
            mTvPrompt.setText(mark);
        } else {
            mTvPrompt.setText("支付成功后可在'我的订单'中查看团购详情哦!");
        }
        mTvOrderMoney.setText("订单金额: " + payBean.getNeedpaymoney() + "元");
        UIUtil.setTextBuilder(mTvOrderMoney, R.color.black, "订单金额:");

        // The discount line is set only when is_derate is 2; otherwise the view keeps its layout
        // text.
        if (payBean.getIs_derate() == 2) {
            mTvDiscount.setText(" 已优惠" + UIUtil.str2Double(payBean.getYhmoney()) + "元");
        }


        // Until getpayInfo stores the reply, curPayInfoBean stays null and limit() returns true,
        // so no payment can start.
        reload();
        setNeedpayTv(payBean.getNeedpaymoney());
    }

    @Override
    public void reload() {
        mPresenter.getPayInfo(payBean.getProids());
    }

    /**
     * Called with the full amount at start and when balance is unticked, and with the remainder in
     * mode 2. For example, need 100.0 and balance 30.0 passes save2Double(70.0).
     */
    private void setNeedpayTv(double needpay) {
        mTvNeedpay.setText("还需支付的金额: " + needpay + "元");
        UIUtil.setTextBuilder(mTvNeedpay, R.color.black, "还需支付的金额:");
    }

    @OnCheckedChanged(R.id.m_cb_open)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked moves mLlyScroll to translationY 0; unchecked moves it up by dip2px(31).
        if (isChecked)
            scoller(0);
        else
            scoller(-UIUtil.dip2px(31));
    }

    private void scoller(int x) {
        // With one value given, the animator runs from the current translation to x over 500 ms,
        // so a quick re-toggle starts from wherever the last run stopped.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlyScroll, "translationY", x)
                .setDuration(500);
        animator.start();


    }

    @Override
    public void loadComplete(int num, int resultCode) {
        // The num branch and the resultCode branch run independently, so one call can both clear
        // the password field and finish. A nonzero resultCode with num 57 reports failure and
        // closes through paySuccess.
        if (num == 49) {
            if (mFraDialogPwd != null)
                mFraDialogPwd.clear();
        } else if (num == 57) {
            if (resultCode != 0) {
                UIUtil.showText("支付失败", 1);
                paySuccess();
            }
        } else if (num == 57) {
            if (resultCode != 0) {
                UIUtil.showText("支付失败", 1);
                paySuccess();
            }
        } else if (num == 73) {
            if (resultCode == -1) {
                setCover();
            }
        }

        // 1300 closes the password dialog and shows the amount message, 2900 only clears the input
        // so the user can retry, 3000 finishes as a success, and any other code closes the dialog.
        if (resultCode == 1300) {//金额不对
            if (mFraDialogPwd != null)
                mFraDialogPwd.dismiss();
            UIUtil.showText("付款金额不对");
        } else if (resultCode == 2900) {
            if (mFraDialogPwd != null)
                mFraDialogPwd.clear();
        } else if (resultCode == 3000) {//支付成功
            paySuccess();
        } else {
            if (mFraDialogPwd != null)
                mFraDialogPwd.dismiss();


        }
        // Runs on every outcome, after whichever show() came before the request.
        dismiss();
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_zfb, R.id.m_tv_wx, R.id.m_cb_sel_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                onBackPressed();
                break;
            case R.id.m_cb_sel_pay:
                // A CheckBox has already toggled when onClick fires, so a company user's tick is
                // undone here and payType goes back to 0.
                if (!limit()) {
                    if (curPayInfoBean.getIs_company() == 1) {//是否是企业用户
                        payType = 0;
                        mCbSelPay.setChecked(false);
                        UIUtil.showText("您是企业用户,不能使用余额支付");
                    } else if (mCbSelPay.isChecked()) {
                        selPay();
                    } else {
                        // Unticking returns to full external payment and restores the full amount.
                        payType = 0;
                        setNeedpayTv(payBean.getNeedpaymoney());
                    }
                }
                break;
            case R.id.m_tv_zfb:
                if (!limit()) {
                    // In mode 2 the password comes first and OnInput calls payForIos with mode 1.
                    // Otherwise the request goes out with an empty password, mode 0 and "0.00".
                    if (payType == 2) {
                        isWxpay = false;
                        showFra();
                    } else {
                        // If the password dialog is still showing, payType drops to 0 so startZfb
                        // charges the full amount.
                        if (mFraDialogPwd != null && mFraDialogPwd.isVisible()) payType = 0;
                        show();
                        mPresenter.payForIos("", 0, payBean.getOrderids(), "0.00");
                    }

                }
                break;
            case R.id.m_tv_wx:

                if (!limit()) {
                    wxpay();
                }
                break;
        }
    }

    /**
     * Returns true, which blocks the caller, while pay info is missing or the product has an
     * off_shelve value. The off_shelve case also closes the screen.
     */
    private boolean limit() {
        // 支付信息未加载完成时同样不允许支付
        boolean bol = true;
        if (curPayInfoBean != null) {
            if (!UIUtil.isEmpty(curPayInfoBean.getOff_shelve())) {
                UIUtil.showText("商品已下架");
                paySuccess();
            } else {
                bol = false;
            }
        }
        return bol;
    }

    /**
     * 启动支付宝
     *
     * @param out_trade_no
     * @param rsa2_private
     * @param seller_id
     */
    @Override
    public void startZfb(String out_trade_no, String rsa2_private, String seller_id) {
        // An empty argument returns after the dialog is closed, without starting Alipay.
        if (mFraDialogPwd != null)
            mFraDialogPwd.dismiss();
        // sdk参数集合
        if (StringUtil.isEmpty(out_trade_no)) return;
        if (StringUtil.isEmpty(rsa2_private)) return;
        if (StringUtil.isEmpty(seller_id)) return;


        boolean alipay = rsa2_private.length() > 0;
        boolean rsa2 = (alipay && alipay);
        String money = "";
        // Mode 2 charges only the part the balance does not cover; modes 0 and 1 send the full
        // amount as a string.
        if (payType == 0) {//不使用余额支付
            money = payBean.getstNeedpaymoney();
        } else if (payType == 2) {//使用余额支付
            money = (UIUtil.save2Double(payBean.getNeedpaymoney() - payBean.getAccountmoney())) + "";
        } else {
            money = payBean.getstNeedpaymoney();
        }
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(out_trade_no, seller_id, money, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = rsa2_private;
        // The order string handed to PayTask is the encoded params, then "&", then the signature
        // made with rsa2_private.
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, true);
        final String orderInfo = orderParam + "&" + sign;

        // The result map goes back through mHandler. That handler was created with the activity,
        // so handleMessage runs on the UI thread and may touch views.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaySelAct.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    PayInfoBean curPayInfoBean;

    @Override
    public void getpayInfo(PayInfoBean payInfo) {
        this.curPayInfoBean = payInfo;
        payBean.setAccountmoney(payInfo.getAvailabe_balance());
        if (payBean.getAccountmoney() == 0) {
            mCbSelPay.setEnabled(false);
        }
        mCbSelPay.setText("账户余额: " + payBean.getAccountmoney() + "元");
        UIUtil.setTextBuilder(mCbSelPay, R.color.black, "账户余额:");
        hideCover();
    }


    /**
     * Created lazily in wxpay and reused by startWx.
     */
    IWXAPI mIwApi;

    private void wxpay() {
        if (mIwApi == null)
            mIwApi = WXAPIFactory.createWXAPI(this, null);
        // Without an installed WeChat that supports the API, nothing is registered and no request
        // is made.
        if (!mIwApi.isWXAppInstalled() || !mIwApi.isWXAppSupportAPI()) {
            UIUtil.showText("请安装微信");
            return;
        }
        // Registers the "wxpay" receiver before the request, so the completion broadcast can reach
        // this screen.
        wxCallBack();
        if (payType == 2) {
            isWxpay = true;
            showFra();
        } else {
            show();
            // Full-amount WeChat request with an empty password and a "0.00" balance part.
            mPresenter.payWxAndOther(payBean.getOrderids(), payBean.getNeedpaymoney() + "", "", "0.00");
        }
    }

    private void selPay() {
        // If the balance covers the order, it is mode 1 with a password, or the password-setup
        // screen when none is set. Otherwise it is mode 2: for example, need 100 and balance 30
        // shows 70 remaining.
        if (payBean.getAccountmoney() >= payBean.getNeedpaymoney()) {
            payType = 1;
            if (HUApp.getMBean().getIs_money_pwd() == 0) {
                UIUtil.showText("您还没设置资金密码", 1);
                FinaPwdSetAct.startAct(this, 0);
            } else {
                showFra();
            }
            // Unticks after one second, so a later tap on the checkbox runs selPay again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCbSelPay.setChecked(false);
                }
            }, 1000);
        } else {
            payType = 2;
            setNeedpayTv(UIUtil.save2Double(payBean.getNeedpaymoney() - payBean.getAccountmoney()));
        }

    }

    InputPwdDialogFra mFraDialogPwd;

    /**
     * One dialog instance is kept, and its listener is set once; loadComplete and startZfb reach
     * it through this field.
     */
    private void showFra() {
        if (mFraDialogPwd == null) {
            mFraDialogPwd = new InputPwdDialogFra();
            mFraDialogPwd.setOnInputListener(this);
        }
        mFraDialogPwd.show(getSupportFragmentManager(), "mFraDialogPwd");
    }

    //密码输入结束
    @Override
    public void OnInput(String pwd) {
        // Mode 1 spends balance for the whole amount. Mode 2 sends the password and balance on to
        // WeChat or to payForIos mode 1. Mode 0 ignores the input.
        if (payType == 1) {
            show();
            mPresenter.payOnlyMoney(payBean.getNeedpaymoney() + "", pwd, payBean.getOrderids());
        } else if (payType == 2) {
            show();
            if (isWxpay) {
                mPresenter.payWxAndOther(payBean.getOrderids(), payBean.getstNeedpaymoney(), pwd, payBean.getAccountmoney() + "");
            } else {
                mPresenter.payForIos(pwd, 1, payBean.getOrderids(), payBean.getstNeedpaymoney());
            }
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Coming back with request code 1013 while in mode 1 reopens the password dialog.
        if (payType == 1 && requestCode == 1013) {
            mCbSelPay.setChecked(false);
            showFra();
        }
    }

    PromptDialog mDialogPromp;

    @Override
    public void ispayed() {
        // Both buttons set result 111 and finish, the same result a payment gives.
        if (mDialogPromp == null) {
            mDialogPromp = new PromptDialog(PaySelAct.this) {
                @Override
                public void ensure() {
                    setResult(111);
                    PaySelAct.this.finish();
                }

                @Override
                public void cancel() {
                    setResult(111);
                    PaySelAct.this.finish();
                }
            };
            mDialogPromp.setText("该订单已支付", "确认", "取消");
        }
        mDialogPromp.show();

    }

    @Override
    public void payOnlySucc() {
        UIUtil.showText("支付成功", 1);
        // Type 2 skips the success screen, and type 1 also calls Config.change; the Alipay handler
        // and the WeChat receiver repeat this sequence.
        if (payBean.getType() != 2) {
            ShowPaySuccedAct.startAct(this, payType, payBean.getType(), payBean.getNeedpaymoney());
        }
        if (payBean.getType() == 1) {
            Config.change("group_bug");
        }
        paySuccess();
    }

    @Override
    public void startWx(WxPayVO wxPayVO) {
        if (mFraDialogPwd != null) {
            mFraDialogPwd.dismiss();
        }
        // Uses the mIwApi instance set up in wxpay.
        new WXPayHandler(mIwApi, null).doPay(wxPayVO);
    }

    @Override
    public void inputErrorNum(int num) {
        showProp(num);
    }


    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" finishes the screen; any other status shows failure and leaves
                    // the screen open for another try.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        UIUtil.showText("支付成功", 1);
                        if (payBean.getType() != 2) {
                            ShowPaySuccedAct.startAct(PaySelAct.this, payType, payBean.getType(), payBean.getNeedpaymoney());
                        }
                        if (payBean.getType() == 1) {
                            Config.change("group_bug");
                        }

                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        UIUtil.showText("支付失败", 1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    PromptDialog mDialogPwd;
    int numCount = 0;

    /**
     * num counts wrong tries: 1 shows two remaining and 3 shows the limit text. It is copied to
     * numCount because the dialog is built once and its cancel override reads the latest count.
     */
    private void showProp(int num) {
        numCount = num;
        if (mDialogPwd == null) {
            mDialogPwd = new PromptDialog(PaySelAct.this) {
                @Override
                public void ensure() {
                    mFraDialogPwd.clear();
                    FinaPwdSetAct.startAct(PaySelAct.this, 1);
                }

                @Override
                public void cancel() {
                    mFraDialogPwd.clear();
                    if (numCount >= 3)
                        mFraDialogPwd.dismiss();
                }
            };
        }
        if (num == 3)
            mDialogPwd.setText("密码输入超过3次", "忘记密码", "取消");
        else
            mDialogPwd.setText("支付密码不正确,你还可以输入" + (3 - num) + "次", "忘记密码", "重新输入");
        mDialogPwd.show();

    }

    PromptDialog mDialogPro;

    /**
     * Also reached from limit() and from the num 57 failure, so result 111 only means the screen
     * closed after a payment step.
     */
    private synchronized void paySuccess() {
        Constant.myflag = 1;
        setResult(111);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mDialogPro == null) {
            mDialogPro = new PromptDialog(PaySelAct.this) {
                @Override
                public void ensure() {
                    PaySelAct.this.finish();
                }

                @Override
                public void cancel() {
                }
            };
            mDialogPro.setText("您的订单尚未付款,是否继续\n退出", "是", "否");
        }
        mDialogPro.show();
    }

    PayWxReceiver mPayWxReceiver;

    private void wxCallBack() {
        // 只注册一次，避免重复回调和泄漏
        if (mPayWxReceiver != null)
            return;
        mPayWxReceiver = new PayWxReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("wxpay");
        LocalBroadcastManager.getInstance(this).registerReceiver(mPayWxReceiver, mFilter);
    }

    public class PayWxReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "wxpay" broadcast counts as success; the intent's extras are not read.
            if (payBean.getType() != 2) {
                ShowPaySuccedAct.startAct(PaySelAct.this, payType, payBean.getType(), payBean.getNeedpaymoney());
            }
            if (payBean.getType() == 1) {
                Config.change("group_bug");
            }

            paySuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if wxCallBack registered a receiver.
        if (mPayWxReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPayWxReceiver);
    }
}
