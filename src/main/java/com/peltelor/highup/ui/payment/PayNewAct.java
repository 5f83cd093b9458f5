/*
 * Checkout screen for an order described by a PayBean, paid from account balance, WeChat, Alipay,
 * or balance combined with one of the two. initView reads the PayBean and asks the presenter for
 * pay info; getpayInfo stores it and refreshes the balance, and until it arrives isOfftheshelf
 * blocks paying. Selection clicks run setState, which encodes the choice in state, and the pay
 * button dispatches on that value, going through the password dialog for the balance-based modes.
 * Presenter callbacks such as goWechat, goAlipay and payOnlySuccess complete the flow, and
 * paySuccess sets result 111 and closes.
 */
package com.peltelor.highup.ui.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.ui.payment.presenter.IPayNew;
import com.peltelor.highup.ui.payment.presenter.PayNewPt;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.InputPwdDialogFra;
import com.peltelor.highup.view.dialog.PayDialog;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.wxapi.payhandler.WXPayHandler;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayNewAct extends BaseMvpAct<PayNewPt>  implements IPayNew {
    @Bind(R.id.m_tv_balance)
    TextView mTvBalance;
    @Bind(R.id.m_cb_sel_balance)
    CheckBox mCbSelBalance;
    @Bind(R.id.m_cb_sel_wechat)
    CheckBox mCbSelWechat;
    @Bind(R.id.m_cb_sel_qq)
    CheckBox mCbSelQq;
    @Bind(R.id.m_tv_need_pay)
    TextView mTvNeedPay;
    PayBean payBean;

    IWXAPI mIwApi;
    PayWxReceiver mPayWxReceiver;
    PayInfoBean mPayInfoBean;
    @Bind(R.id.m_tv_total)
    TextView mTvTotal;
    /**
     * Payment mode computed by setState: -1 nothing usable, 0 WeChat, 1 Alipay, 2 balance only, 3
     * balance plus WeChat, 4 balance plus Alipay. Alipay is picked through the checkbox bound as
     * mCbSelQq. showFra's listener, goAlipay and goPaySucess read it later.
     */
    int state=0;
    @Override
    protected PayNewPt getPresenter() {
        return new PayNewPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_new;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("支付方式");
        // Expects a PayBean under "pay"; without it the next lines throw a NullPointerException.
        payBean =getIntent().getParcelableExtra("pay");
        mPresenter.setPayBean(payBean);
        mTvTotal.setText(UIUtil.saveOf2(payBean.getstNeedpaymoney())+"元");
        reset();
        // Shows the balance passed in; getpayInfo later replaces it with the available balance
        // from the server.
        mTvBalance.setText("可用"+UIUtil.saveOf2(payBean.getSAccountmoney())+"元");
        // Setting the checkbox in code fires no click listener, so setState does not run here; the
        // pay button recomputes state before using it.
        mCbSelWechat.setChecked(true);
        loadData();
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    private void reset() {
        mTvNeedPay.setText(UIUtil.saveOf2(payBean.getstNeedpaymoney())+"元");
    }


    @Override
    public void loadData() {
        mPresenter.getPayInfo();
    }

    @OnClick({R.id.m_tv_pay,R.id.m_lly_pay_only,R.id.m_cb_sel_balance,R.id.m_lly_pay_wechat,
            R.id.m_cb_sel_wechat,R.id.m_lly_pay_qq,R.id.m_cb_sel_qq})
    public void onClick(View v){
       switch (v.getId()){
           case R.id.m_tv_pay:
               // Stops here while pay info is still loading or when the item is off the shelf.
               if(isOfftheshelf()) break;
               setState();
               // With balance checked, -1 means the balance is short and no external method was
               // chosen.
               if(state==-1){
                   if (mCbSelBalance.isChecked()) {
                       UIUtil.showText("账户余额不足");
                   }else  UIUtil.showText("请选择支付方式");
               }else if(state==0){//微信支付
                   wechatpay(0);
               }else if(state==1) {//支付宝支付
                   show();
                   mPresenter.alipayMixedPayment("",0,"0.00");
               }else if(state==2){//余额
                   // Balance-based modes need a funds password; without one the user is sent to
                   // set it and no payment starts.
                   if (HUApp.getMBean().getIs_money_pwd() == 0) {
                       UIUtil.showText("您还没设置资金密码");
                       FinaPwdSetAct.startAct(this, 0);
                   } else showFra();
               }else if(state==3){//微信余额混合支付
                   if (HUApp.getMBean().getIs_money_pwd() == 0) {
                       UIUtil.showText("您还没设置资金密码");
                       FinaPwdSetAct.startAct(this, 0);
                   } else wechatpay(3);
               }else if(state==4){//支付宝余额混合支付
                   if (HUApp.getMBean().getIs_money_pwd() == 0) {
                       UIUtil.showText("您还没设置资金密码");
                       FinaPwdSetAct.startAct(this, 0);
                   } else showFra();
               }
               break;
           case R.id.m_lly_pay_only:
               // The row toggles the checkbox itself, and only while it is enabled; selBanlance
               // runs either way.
               if(mCbSelBalance.isEnabled())  mCbSelBalance.setChecked(!mCbSelBalance.isChecked());
               selBanlance();
               break;
           // A click on the checkbox has already toggled it, so only the follow-up logic runs.
           case R.id.m_cb_sel_balance:
               selBanlance();
               break;
           case R.id.m_lly_pay_wechat:
               mCbSelWechat.setChecked(!mCbSelWechat.isChecked());
               setWechat();
               break;
           case R.id.m_cb_sel_wechat:
               setWechat();
               break;
           case R.id.m_lly_pay_qq:
               mCbSelQq.setChecked(!mCbSelQq.isChecked());
               setQq();
               break;
           case R.id.m_cb_sel_qq:
               setQq();
               break;
       }
    }
    /**
     * Acts only when the box becomes checked and keeps the two external methods exclusive. If
     * balance alone covered the order (state 2), balance is unchecked and the full amount shown
     * again, because state 2 uses no external method.
     */
    private void setQq(){
        if(mCbSelQq.isChecked()){
            mCbSelWechat.setChecked(false);
            if(state==2 ){
                reset();
                mCbSelBalance.setChecked(false);
            }
            setState();
        }
    }

    //点击微信多选框
    private void setWechat(){
        if(mCbSelWechat.isChecked()){
            mCbSelQq.setChecked(false);
            if(state==2){
                reset();
                mCbSelBalance.setChecked(false);
            }
            setState();
        }
    }

    /**
     * type 0 pays by WeChat alone right away; any other type first asks for the funds password via
     * showFra.
     */
    private void wechatpay(int type) {
        // Created once with a null app id and reused for goWechat's WXPayHandler.
        if(mIwApi==null)  mIwApi = WXAPIFactory.createWXAPI(this, null);
        if (!mIwApi.isWXAppInstalled() || !mIwApi.isWXAppSupportAPI()) {
            UIUtil.showText("请安装微信");
            return;
        }
        // Registered before the payment starts so the completion broadcast is not missed.
        wxCallBack();
        if(type==0) {
            show();
            mPresenter.wechatMixedPayment(payBean.getstNeedpaymoney(),"","0.00");
        }
        else showFra();
    }

    private void wxCallBack() {//注册微信支付监听
        if (mPayWxReceiver == null) {
            mPayWxReceiver = new PayWxReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("wxpay");
            LocalBroadcastManager.getInstance(this).registerReceiver(mPayWxReceiver, intentFilter);
        }
    }

    /**
     * Any local broadcast with action "wxpay" counts as success; the intent's contents are not
     * checked.
     */
    public class PayWxReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
                paySuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if wxCallBack registered the receiver.
        if (mPayWxReceiver != null)  LocalBroadcastManager.getInstance(this).unregisterReceiver(mPayWxReceiver);
    }

    /**
     * Applies the balance checkbox: it recomputes state and updates the amount still to pay.
     */
    private void selBanlance(){
        if(isOfftheshelf()) return;
        // Once isOfftheshelf returns false, mPayInfoBean is non-null.
        if(mPayInfoBean.getIs_company()==1){
            mCbSelBalance.setChecked(false);
            UIUtil.showText("您是企业用户,不能使用余额支付");
        }else {
            // With a zero balance it returns before state or the label change.
            if(payBean.getAccountmoney()==0.00)return;
            if (mCbSelBalance.isChecked()) {
                setState();
                if (state == 2) {
                    mCbSelQq.setChecked(false);
                    mCbSelWechat.setChecked(false);
                    mTvNeedPay.setText("0.00元");
                }else {
                    // Remaining amount after balance, e.g. need 50.00 with balance 20.00 shows
                    // "30.00元".
                    mTvNeedPay.setText(UIUtil.saveOf2(payBean.getNeedpaymoney() - payBean.getAccountmoney()) + "元");
                }
            } else {
                setState();
                reset();
            }
        }
    }

    PromptDialog mDialogPromp;
    @Override
    public void orderPayed() {
        // Built once; both buttons set result 111 and close the screen.
        if(mDialogPromp==null){
            mDialogPromp=new PromptDialog(this) {
                @Override
                public void ensure() {
                    PayNewAct.this.setResult(111);
                    PayNewAct.this.finish();
                }

                @Override
                public void cancel() {
                    PayNewAct.this.setResult(111);
                    PayNewAct.this.finish();
                }
            };
            mDialogPromp.setText("该订单已支付","确认","取消");
        }
        mDialogPromp.show();
    }

    @Override
    public void inputErrorNum(int errorNum) {
        showProp(errorNum);
    }

    PromptDialog mDialogPwd;//支付密码错误提示框
    int numCount=0;
    private void showProp(int i) {
        // Stored in a field because the dialog and its callbacks are created only once and must
        // see the latest count.
        numCount=i;
        if(mDialogPwd==null){
            mDialogPwd=new PromptDialog(this) {
                @Override
                public void ensure() {
                    if (mFraDialogPwd != null) mFraDialogPwd.clear(); // none on the WeChat-only path
                    FinaPwdSetAct.startAct(PayNewAct.this,1);
                }

                @Override
                public void cancel() {
                    if (mFraDialogPwd == null) return; // none on the WeChat-only path
                    mFraDialogPwd.clear();
                    // After the third failure, cancel also closes the password dialog.
                    if(numCount>=3){
                        mFraDialogPwd.dismiss();
                    }
                }
            };
        }
        // Example: errorNum 1 reports 3-1 = 2 tries left; errorNum 3 shows the limit message
        // instead.
        if(i==3){
            mDialogPwd.setText("密码输入超过3次", "忘记密码", "取消");
        }else{
            mDialogPwd.setText("支付密码不正确,你还可以输入"+(3-i)+"次", "忘记密码", "重新输入");
        }
        mDialogPwd.show();
    }

    @Override
    public void payOnlySuccess() {
        if(mFraDialogPwd!=null)  mFraDialogPwd.dismiss();
        UIUtil.showText("支付成功");
        paySuccess();
    }


    private void goPaySucess()  {
        ShowPaySuccedAct.startAct(this,state,payBean.getType(),payBean.getNeedpaymoney());
    }

    @Override
    public void goWechat(WxPayVO payVo) {
        if(mFraDialogPwd!=null)  mFraDialogPwd.dismiss();
        new WXPayHandler(mIwApi,null).doPay(payVo);
    }

    @Override
    public void goAlipay(String out_trade_no,String PRIVATE,String total_amount) {
        if(mFraDialogPwd!=null)  mFraDialogPwd.dismiss();
        // Alipay alone (state 1) charges the full amount; the mixed mode charges need minus
        // balance, e.g. 50.00 - 20.00 gives "30.00".
        String payMoney=state ==1 ? payBean.getstNeedpaymoney()
                :UIUtil.saveOf2(payBean.getNeedpaymoney()-payBean.getAccountmoney());
        // A non-empty PRIVATE switches on the same flag for building the parameters and for
        // signing them.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(out_trade_no,total_amount,payMoney,PRIVATE.length() > 0);
        final String orderInfo = OrderInfoUtil2_0.buildOrderParam(params)+"&"+OrderInfoUtil2_0.getSign(params,PRIVATE,PRIVATE.length() > 0);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 runs the Alipay flow and returns its result map; the map goes to mHandler
                // as message 111.
                PayTask alipay = new PayTask(PayNewAct.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 111;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper on the UI thread, so payment results are handled there and can
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111: {
                   PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success. Any other value, including a missing
                    // one, shows failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtil.showText("支付成功", 1);
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        UIUtil.showText("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    InputPwdDialogFra mFraDialogPwd;

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Re-shows the password dialog only for request code 1013 while state is 2.
        if(state==2 )
            if(requestCode== 1013){
                showFra();
            }
    }
    private void showFra() {
        // The dialog and its listener are created once; the listener reads state when input
        // arrives, so the current mode picks the presenter call.
        if (mFraDialogPwd == null) {
            mFraDialogPwd = new InputPwdDialogFra();
            mFraDialogPwd.setOnInputListener(new InputPwdDialogFra.OnInputListener(){
                @Override
                public void OnInput(String s) {
                    show();
                    if(state==2){//余额
                        mPresenter.payOnlyMoney(s);
                    }else if(state==3){//微信
                        // Mixed WeChat payment passes the full amount, the password and the
                        // balance string.
                        mPresenter.wechatMixedPayment(payBean.getstNeedpaymoney(),s,payBean.getSAccountmoney());
                    }else if(state==4){//支付宝
                        mPresenter.alipayMixedPayment(s,1,payBean.getstNeedpaymoney());
                    }
                }
            });
        }
        mFraDialogPwd.show(getSupportFragmentManager(), "mFraDialogPwd");
    }

    /**
     * Computes state from the three checkboxes and the amounts. Example: need 50.00 and balance
     * 20.00 with balance and WeChat checked gives 3. A balance equal to the amount (30.00 vs
     * 30.00) is not less, so it gives 2 even if an external box is checked.
     */
    private void setState(){
        //选中了余额
        if(mCbSelBalance.isChecked()) {
            //足够余额
            if (payBean.getAccountmoney()<payBean.getNeedpaymoney()){//不够
                //选中了微信
                if(mCbSelWechat.isChecked()){
                    state=3;
                }else if(mCbSelQq.isChecked()){//选中qq
                    state=4;
                }else {//两者都没选
                    state=-1;
                }
            }else{//够用
                if(mCbSelBalance.isChecked()){
                    state=2;
                }else state=-1;
            }
        } else {//没选中了余额
            //选中了微信
            if(mCbSelWechat.isChecked()){
                state=0;
            }else if(mCbSelQq.isChecked()){//选中qq
                state=1;
            }else {//两者都没选
                state=-1;
            }
        }
    }

    //支付信息未加载时也视为不可支付
    private boolean isOfftheshelf() {
        // Pay info that has loaded blocks paying only when off_shelve is non-empty; then the
        // screen closes with result 111.
        if(mPayInfoBean!=null){
            if (!UIUtil.isEmpty(mPayInfoBean.getOff_shelve())){
                UIUtil.showText("商品已下架");
                Constant.myflag=1;
                setResult(111);
                finish();
                return  true;
            }
            return false;
        }
        return true;
    }

    private void paySuccess() {
        // Type 3 skips the success screen, and type 1 also calls Config.change("group_bug"); every
        // type sets myflag and result 111 and finishes.
        if(payBean.getType()!=3)  goPaySucess();
        if(payBean.getType()==1) Config.change("group_bug");
        Constant.myflag=1;
        setResult(111);
        finish();
    }

    @Override
    public void getpayInfo(PayInfoBean payInfoBean) {
        mPayInfoBean=payInfoBean;
        // Replaces the balance from the Intent with the server's available balance, which setState
        // and selBanlance use from then on.
        payBean.setAccountmoney(payInfoBean.getAvailabe_balance());
        // A zero balance disables the checkbox, so the row click no longer toggles it.
        if(payBean.getAccountmoney()==0.0)  mCbSelBalance.setEnabled(false);
        mTvBalance.setText("可用 "+UIUtil.saveOf2(payBean.getSAccountmoney())+"元");
        hideCover();
    }

    @Override
    public void OnHeaderClick(int viewId) {
        onBackPressed();
    }

    PayDialog mDialogPro;
    @Override
    public void onBackPressed() {
        // Before pay info arrives, back works normally; after that it goes through PayDialog.
        if(mPayInfoBean==null) super.onBackPressed();
        else {
            if(mDialogPro==null){
                mDialogPro=new PayDialog(this) {
                    @Override
                    protected void OnStvClick(boolean ensure) {
                        // Only the non-confirm choice closes the screen; confirming keeps the user
                        // here.
                        if(!ensure){
                            PayNewAct.this.finish();
                        }
                    }
                };
            }
            mDialogPro.show();
        }
    }
}
