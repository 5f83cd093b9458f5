package com.peltelor.highup;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;

import com.igexin.sdk.PushManager;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.recevier.NetChangedReceiver;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.classify.ClassFra;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.home.HomeFra;
import com.peltelor.highup.ui.main.RedPacketAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.UpVerDialogFra;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.msg.MsgFra;
import com.peltelor.highup.ui.my.MyFra;
import com.peltelor.highup.ui.qrcode.QRcodeAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.shoppingcart.ShopCarFra;
import com.peltelor.highup.utils.ClipboardUtils;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.UpLoadHelper;
import com.peltelor.highup.view.ComTimer;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.dialog.SureDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;

import org.json.JSONObject;

//tab 分页面
public class MainAct extends BaseAct implements MyRadioGroup.OnCheckedChangeListener {

    /**
     * Badge for unread messages. It is shown by push types 5 to 8 when the message tab is not
     * selected, and driven by setVis.
     */
    @Bind(R.id.m_view_disturb)
    View mViewMsg;
    @Bind(R.id.m_red_point)
    View mRedPoint;
    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;
    @Bind(R.id.m_rb_main)
    RadioButton mRbMain;
    @Bind(R.id.m_rb_msg)
    RadioButton mRbMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_home;
    }
    private long exitTime = 0;
    Fragment mFraMain;
    Fragment mFraMsg;
    Fragment mFraMy;
    Fragment mFraShopCar;
    Fragment mFraClassify;
    FragmentTransaction transaction;
    PushIntentBean pushBean;
    PushDataReceiver mPushReceiver;
    int status = -1;
    /**
     * Opens the main screen. A non-null pushBean is passed under "pushbean" and read back in
     * openPush.
     */
    public static void startAct(Activity activity, PushIntentBean pushBean) {
        Intent intent = new Intent(activity, MainAct.class);
        if (pushBean != null) {
            intent.putExtra("pushbean", pushBean);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The device id is made once as 24 random characters and cached, so later launches reuse
        // it.
        HUApp.device = CaCheHelper.getString("deviceid");
        if (StringUtil.isEmpty(HUApp.device)) {
            HUApp.device = UIUtil.generateString(24);
            CaCheHelper.put("deviceid", HUApp.device);
        }
        Config.change("is_open_app");
        HUApp.getAppl().connect();
        UIUtil.getScreenWH(MainAct.this);
        // The listener must be set before the main button is checked, so that show() runs and adds
        // HomeFra.
        mRpTab.setOnCheckedChangeListener(this);
        mRbMain.setChecked(true);
        UpMsg();
        openPush();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.igexin.sdk.action.GETUI_APP_ID");
        PushDataReceiver receiver = new PushDataReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        mPushReceiver = receiver;
        // Push type 4 shows the red point. Types 5 to 8 reload the message list if the message tab
        // is showing (status 1), and otherwise only show the badge.
        receiver.setOnPushDataListener(new PushDataReceiver.OnPushDataListener() {
            @Override
            public void OnPushData(PushIntentBean msgBean) {
                int type = msgBean.getType();
                if (!StringUtil.isEmpty(type + "")) {
                    switch (type) {
                        case 4:
                            setVisible(mRedPoint, View.VISIBLE);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            if (status == 1) {
                                //消息
                                if (mFraMsg != null) {
                                    ((MsgFra) mFraMsg).load();
                                }
                            } else {
                                setVisible(mViewMsg, View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        });
        int code = UpLoadHelper.instance().getVersionCode(this);
        checkVersion(code);

    }
    private void openPush() {
        // Type 0 (goods), 1 (category) and 2 (link) open their page, 2 s after launch; any other
        // type opens what its notification opens.
        pushBean = getIntent().getParcelableExtra("pushbean");
        if (pushBean != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pushBean.getType() == 0) {
                        //商品详情
                        GoodsDetailAct.startAct(MainAct.this, pushBean.getId(), pushBean.getTitle());
                    } else if (pushBean.getType() == 1) {
                        //品类
                        ShopSortAct.startAct(MainAct.this, pushBean.getId(), pushBean.getTitle());
                    } else if (pushBean.getType() == 2) {
                        //url
                        WebOtherAct.startAct(MainAct.this, pushBean.getTitle(), pushBean.getLink(), "0", "");
                    } else {
                        startActivity(PushIntentService.getIntent(MainAct.this, pushBean));
                    }
                }

            }, 2000);

        }
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    public void setSelMsg() {
        mRbMsg.setChecked(true);
    }

    /**
     * Each tab change builds its own transaction through show().
     */
    @Override
    public void onCheckedChanged(MyRadioGroup rg, int checkedId) {
        show(checkedId);
    }

    /**
     * status records the requested tab: -1 main, 4 classify, 0 cart, 1 message, 2 my. Cart,
     * message and my need a login. Without one, the method returns before commit, so the hides are
     * dropped and the old tab stays visible. status still holds the target, which OnCallBack(1004)
     * uses after login.
     */
    private void show(int checkedId) {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (checkedId) {
            // Fragments are created and added once, then only shown and hidden, so they keep their
            // state.
            case R.id.m_rb_main:
                status = -1;
                if (mFraMain == null) {
                    mFraMain = new HomeFra();
                    transaction.add(R.id.m_fly_content, mFraMain);
                } else {
                    transaction.show(mFraMain);
                }
                break;
            case R.id.m_rb_sort:
                status = 4;
                if (mFraClassify == null) {
                    mFraClassify = new ClassFra();
                    transaction.add(R.id.m_fly_content, mFraClassify);
                } else {
                    transaction.show(mFraClassify);
                }
                break;
            case R.id.m_rb_shop_car:
                status = 0;
                if (!isLogin()) {
                    return;
                } else {
                    Constant.unReadShopflag = 1;
                    if (mFraShopCar == null) {
                        mFraShopCar = new ShopCarFra();
                        transaction.add(R.id.m_fly_content, mFraShopCar);
                    } else {
                        transaction.show(mFraShopCar);
                    }
                }
                break;
            case R.id.m_rb_msg:
                status = 1;
                if (!isLogin()) {
                    return;
                } else {
                    if (mFraMsg == null) {
                        mFraMsg = new MsgFra();
                        transaction.add(R.id.m_fly_content, mFraMsg);
                    } else {
                        transaction.show(mFraMsg);
                        ((MsgFra) mFraMsg).load();
                    }
                }
                break;
            case R.id.m_rb_my:
                status = 2;
                if (!isLogin()) {
                    return;
                } else {
                    if (mFraMy == null) {
                        mFraMy = new MyFra();
                        transaction.add(R.id.m_fly_content, mFraMy);
                    } else {
                        transaction.show(mFraMy);
                        ((MyFra) mFraMy).checkOrderNumber();
                    }
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * A customer id of 0 means nobody is logged in. In that case the login screen opens and false
     * is returned.
     */
    private boolean isLogin() {
        boolean flag = true;
        if (HUApp.getCustId() == 0) {
            if (mFraClassify != null) {
                Constant.isRefresh = 1;
            }
            flag = false;
            QuickLoginAct.startAct(this);
        }
        return flag;
    }

    public void hideFragment(FragmentTransaction transaction) {
        if (mFraMain != null) {
            transaction.hide(mFraMain);
        }
        if (mFraClassify != null) {
            transaction.hide(mFraClassify);
        }
        if (mFraMsg != null) {
            transaction.hide(mFraMsg);
        }
        if (mFraMy != null) {
            transaction.hide(mFraMy);
        }
        if (mFraShopCar != null) {
            transaction.hide(mFraShopCar);
        }
    }

    /**
     * The red point is visible while logged out and hidden once logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        applyAgent();
        if (HUApp.getCustId() == 0) {
            setVisible(mRedPoint, View.VISIBLE);
        } else {
            setVisible(mRedPoint, View.GONE);
        }

        if (Config.ischange("is_agent")) {
            updataAgent();
            Config.ischange("is_agent");
        }
    }

    /**
     * Exit needs two presses within 2000 ms. A press at 0 ms shows the toast and one at 1500 ms
     * exits. A press at 2500 ms shows the toast again. On exit the IM session is closed.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UIUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().disconnect();
                RongIM.getInstance().logout();
            }
            super.onBackPressed();
        }
    }

    /**
     * true hides the tab bar and false shows it.
     */
    public void hide(boolean isHidden) {
        if (isHidden) {
            setVisible(mRpTab, View.GONE);
        } else {
            setVisible(mRpTab, View.VISIBLE);
        }
    }

    /**
     * Code 1004 returns from login. If login failed, go back to the main tab. Otherwise open the
     * tab that was asked for, or rebuild home if it was home.
     */
    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        switch (requestCode) {
            case 1004:
                if(!Config.ischange("is_login_success")) {
                    status = -1;
                    mRbMain.setChecked(true);
                    return;
                }
                // For other tabs the fragment is added if needed, and home is removed so it is
                // rebuilt for the logged-in user.
                if (status == -1) {
                    refreshHome();
                    return;
                } else if (status == 0) {
                    if (mFraShopCar == null) {
                        mFraShopCar = new ShopCarFra();
                    }
                    showItem(mFraShopCar);
                } else if (status == 1) {
                    if (mFraMsg == null) {
                        mFraMsg = new MsgFra();
                    }
                    showItem(mFraMsg);
                    // The message list loads 1 s after the fragment add is committed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MsgFra) mFraMsg).load();
                        }
                    }, 1000);
                } else if (status == 2) {
                    if (mFraMy == null) {
                        mFraMy = new MyFra();
                    }
                    showItem(mFraMy);
                }
                removeItem();
                break;
            case 1016:
                updataAgent();
                break;
            case 1023:
                String birthday = data.getStringExtra("birthday");
                String sex = data.getStringExtra("sex");
                CaCheHelper.put("birthday",birthday);
                CaCheHelper.put("sex",sex);
                ((HomeFra)mFraMain).loadData();
                break;
            case 1028:
                disLogin();
                break;
        }
        // Every request code is also passed to the message and my fragments with result code 111.
        if (mFraMsg != null) {
            mFraMsg.onActivityResult(requestCode, 111, data);

        }
        if (mFraMy != null) {
            mFraMy.onActivityResult(requestCode, 111, data);

        }
    }

    /**
     * Drops home. The next tap on the main tab creates a new HomeFra.
     */
    private void removeItem() {
        transaction = getSupportFragmentManager().beginTransaction();
        if (mFraMain != null) {
            transaction.remove(mFraMain);
        }
        mFraMain = null;
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the cart fragment with a new instance.
     */
    public void retSetShopCar() {
        transaction = getSupportFragmentManager().beginTransaction();
        if (mFraShopCar != null) {
            transaction.remove(mFraShopCar);
        }
        mFraShopCar = null;
        mFraShopCar = new ShopCarFra();
        transaction.add(R.id.m_fly_content, mFraShopCar);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Code 1004 here sends the user back to the main tab.
     */
    @Override
    protected void onActResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 1004:
                status = -1;
                mRbMain.setChecked(true);
                break;
        }
    }

    /**
     * Adds the fragment and hides the category tab. A fragment that is already added is left as
     * it is.
     */
    private void showItem(Fragment fragment) {
        if (!fragment.isAdded()) {
            transaction = getSupportFragmentManager().beginTransaction();
            if (mFraClassify != null) {
                transaction.hide(mFraClassify);
            }
            transaction.add(R.id.m_fly_content, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Logs out and opens the login screen.
     */
    public void disLogin() {
        disLogin(0);
    }

    /**
     * type 0 also opens the login screen. Any other value only resets to the main tab.
     */
    public void disLogin(int type) {
        setVisible(mViewMsg, View.GONE);
        removeAll();
        status = -1;
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().logout();
        }
        mRbMain.setChecked(true);
        if (type == 0) {
            QuickLoginAct.startAct(this);
        }
    }

    /**
     * Removes every tab but home and nulls their fields, so each is rebuilt after the next login.
     */
    private void removeAll() {
        transaction = getSupportFragmentManager().beginTransaction();
        if (mFraMy != null) {
            transaction.remove(mFraMy);
        }
        mFraMy = null;
        if (mFraShopCar != null) {
            transaction.remove(mFraShopCar);
        }
        mFraShopCar = null;
        if (mFraMsg != null) {
            transaction.remove(mFraMsg);
        }
        mFraMsg = null;
        if (mFraClassify != null) {
            transaction.remove(mFraClassify);
        }
        mFraClassify = null;
        transaction.commitAllowingStateLoss();
    }

    String clientid = "";
    boolean isSubimt = false;
    boolean isCall = false;

    /**
     * Sends the push client id once per instance while logged in. isSubimt stops further sends
     * after success. isCall blocks a send while one is in flight. After failure code 7000 isCall
     * stays true and no retry happens; other failures allow a retry on the next tick.
     */
    private void submitCid() {
        if (HUApp.getCustId() != 0 && !isSubimt && !isCall) {
            clientid = PushManager.getInstance().getClientid(this);
            if (!StringUtil.isEmpty(clientid)) {
                isCall = true;
                MapPrams mapPrams = new MapPrams().put("clientid", clientid);
                setObservable(createService(MainService.class).submitcid(mapPrams.getParams()), new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject retObj) {
                        isSubimt = true;
                    }

                    @Override
                    public void OnFailed(int code) {
                        if (code == 7000) {
                            isCall = true;
                        } else {
                            isCall = false;
                        }
                    }
                });
            }
        }
    }

    PromptDialog mDialogOff;

    /**
     * Runs on each timer tick. An "off_line" cache entry means forced logout: caches and the app
     * state are cleared and the prompt is shown. The entry is then removed so the prompt shows
     * once per entry.
     */
    private void offline() {
        if (Config.ischange("net_off_line")) {
            UIUtil.showText("网络请求失败，请检查网络设置");
        } else if (HUApp.getCustId() != 0) {
            String offflag = Cache.create().get("off_line");
            if (!StringUtil.isEmpty(offflag)) {
                // Brings MainAct to the top first so the prompt appears over it.
                if (!UIUtil.isTopActivy(MainAct.this, "MainAct")) {
                    new Skip(this).setClass(MainAct.class).start();
                }
                CaCheHelper.get().clear();
                Cache.create().clear();
                HUApp.clear();
                if (mDialogOff == null) {
                    mDialogOff = new PromptDialog(MainAct.this) {
                        @Override
                        public void ensure() {
                            disLogin(1);
                        }

                        @Override
                        public void cancel() {
                            disLogin();
                        }
                    };
                    mDialogOff.setText("您的账号在别处登录，您被迫下线\n若非本人操作,请尽快修改密码", "确定", "重新登陆");
                }
                Cache.create().remove("off_line");
                mDialogOff.show();
            }
        }
    }

    ComTimer mComTimer;

    /**
     * A positive count shows the badge. Zero or less hides it.
     */
    public void setVis(int unReads) {
        if(unReads>0){
            setVisible(mViewMsg, View.VISIBLE);
        }else {
            setVisible(mViewMsg, View.GONE);
        }
    }

    /**
     * Last unread total seen, used to reload only when the total changes.
     */
    int curCount = 0;

    /**
     * Each timer tick sends the client id, checks for the red packet, checks forced logout and
     * polls the IM unread total.
     */
    private void UpMsg() {
        mComTimer = new ComTimer(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                submitCid();
                isNewUser();
                offline();
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer unReads) {
                            // The list reloads only on a positive total that differs from the last
                            // one. 3 then 3 does nothing and 3 then 5 reloads. A 0 resets
                            // curCount, so a later 2 reloads.
                            if(unReads>0){
                                if(curCount!=unReads){
                                    if(mFraMsg!=null){
                                        ((MsgFra) mFraMsg).load();
                                    }
                                }
                            }
                            curCount = unReads;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });
        mComTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Config.ischange("is_open_app");
        // Stops the timer so its ticks end with the activity.
        if (mComTimer != null) {
            mComTimer.stopTimer();
        }
        if (mPushReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushReceiver);
            mPushReceiver = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3002:
                // Code 3002 hands the grant results to the QR scanner screen.
                QRcodeAct.startAct(this, grantResults);
                break;
        }
    }
    private SureDialog dialog;
    /**
     * Reads a code with the prefix "haiqihuocang-" from the clipboard while logged in. A
     * non-member has the code posted. A member only sees the dialog.
     */
    public void applyAgent() {
        if (HUApp.getCustId() != 0) {
            if (HUApp.getMBean().getIs_agent() != 1) {
                String clipText = ClipboardUtils.getText();
                if (!StringUtil.isEmpty(clipText) && clipText.startsWith("haiqihuocang-")) {
                    // replace removes every occurrence of the prefix, not only the leading one.
                    final String s = clipText.replace("haiqihuocang-", "");
                    ReqProcessor.instance().postAgentCode(s, new ComSub.ICallBack() {
                        @Override
                        public void OnSuccess(int requestCode, Object data) {
                            HUApp.putBean("is_agent","1");
                            // The clipboard is cleared on success and again in complete, so the
                            // same code is not posted on the next resume.
                            ClipboardUtils.copyText("");
                            updataAgent();
                            JSONObject js = (JSONObject) data;
                            String url = js.optString("url");
                            // A returned url opens a page. Otherwise the member dialog is shown.
                            if(!StringUtil.isEmpty(url)){
                                WebOtherAct.startAct(MainAct.this, "", url, "1", "");
                            }else{
                                if (dialog == null) {
                                    dialog = new SureDialog();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("title","恭喜");
                                bundle.putString("content","您已是会员,请尽情享受所有会员特权吧!");
                                dialog.setArguments(bundle);
                                dialog.show(getSupportFragmentManager(), "sure");
                            }

                        }

                        @Override
                        public void OnFailed(int requestCode, int failCode) {

                        }

                        @Override
                        public void complete(int requestCode, int doneCode) {
                            ClipboardUtils.copyText("");
                        }
                    });
                }
            } else {
                String clipText = ClipboardUtils.getText();
                if (!StringUtil.isEmpty(clipText) && clipText.startsWith("haiqihuocang-")) {
                    ClipboardUtils.copyText("");
                    if (dialog == null) {
                        dialog = new SureDialog();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("content","您已是会员,请尽情享受所有会员特权吧!");
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "sure");
                }
            }
        }
    }

    /**
     * Reloads home and cart, whichever exist, after the member state changes.
     */
    public void updataAgent() {
        if (mFraMain != null) {
            ((HomeFra) mFraMain).refreshLoad();
        }
        if (mFraShopCar != null) {
            ((ShopCarFra) mFraShopCar).loadData();
        }
    }

    /**
     * Rebuilds home from scratch after a login from the main tab.
     */
    private void refreshHome() {
        transaction = getSupportFragmentManager().beginTransaction();
        if (mFraMain != null) {
            transaction.remove(mFraMain);
        }
        mFraMain = null;
        mFraMain = new HomeFra();
        transaction.add(R.id.m_fly_content, mFraMain);
        transaction.commitAllowingStateLoss();
    }

    String redUrl;
    /**
     * Runs only while logged in and while neither IS_LOAD_RED_PACKED nor IS_FIRST_LOGIN is cached.
     * Setting IS_FIRST_LOGIN on reply stops it on later ticks.
     */
    private void isNewUser() {
        if(HUApp.getCustId()!=0&&StringUtil.isEmpty(Cache.create().get("IS_LOAD_RED_PACKED"))&&
                StringUtil.isEmpty(Cache.create().get("IS_FIRST_LOGIN"))){
            MapPrams mapPrams = new MapPrams();
            setObservable(createService(MainService.class).checkRedPacket(mapPrams.getParams()), new ReqCallBack<BaseComBean>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    Cache.create().put("IS_FIRST_LOGIN","1");
                }

                @Override
                public void onNext(BaseComBean baseComBean) {
                    redUrl=baseComBean.getUrl();
                    Cache.create().put("IS_FIRST_LOGIN","1");
                    // The red packet page opens 300 ms after the reply.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RedPacketAct.startAct(MainAct.this,redUrl);

                        }
                    },300);
                }
            });
        }
    }

    NetChangedReceiver mReceiver;

    private void registerNetChangeReceiver() {
        mReceiver = new NetChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterNetChangeReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Sends the current version code. A reply code of 1 shows the update dialog. loadDb runs after
     * every reply.
     */
    public void checkVersion(int code) {
        final MapPrams mapPrams = new MapPrams(0).put("version", code);
        setObservable(createService(MainService.class).checkVersion(mapPrams.getParams()), new ReqDataCallBack<VersionBean>() {

            @Override
            public void onNext(VersionBean bean) {
                if (bean.getCode() == 1) {
                    UpVerDialogFra dialog = new UpVerDialogFra();
                    dialog.setValue(bean);
                    dialog.show(getSupportFragmentManager(), "mDialogloading");
                }
                if (!StringUtil.isEmpty(bean.getDb_version())) {
                    // Stored as "<db_version>.db <db_url> <db_name>" with single spaces. For
                    // example, version 3 gives "3.db <url> <name>".
                    CaCheHelper.put("db_version", bean.getDb_version() + ".db " + bean.getDb_url() + " " + bean.getDb_name());
                }
                loadDb();
            }
        }.setClazz(VersionBean.class));

    }

    /**
     * Marks is_update_db as "111" when the download returns a file.
     */
    public void loadDb() {
        UpLoadHelper.instance().load(new UpLoadHelper.OnProgressListener() {
            @Override
            public void OnProgress(long read, long total) {

            }

            @Override
            public void complete(File file) {
                if (!StringUtil.isEmpty(file)) {
                    CaCheHelper.put("is_update_db", "111");
                }
            }
        });
    }

}
