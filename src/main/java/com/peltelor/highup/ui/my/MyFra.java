/*
 * Runs the account screen. It shows the stored login profile, order counts in a list, a coupon
 * count and an agent badge, and sends twelve tappable entries to other screens. initView sets up
 * the list adapter, fills the profile from HUApp's login bean, links pull-to-refresh to both
 * requests and starts the cash request. onResume starts the order-count request each time it runs.
 * The cash response is kept in mCashBean and written to HUApp, and the customer-service dialog
 * later reads its number from there. onActivityResult reloads the profile or the cash data,
 * depending on the request code.
 */
package com.peltelor.highup.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.CashBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.service.SendService;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.my.adapter.MyAdapter;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.my.fans.FansAct;
import com.peltelor.highup.ui.my.location.MyShipAddrAct;
import com.peltelor.highup.ui.my.model.OrderNumberBean;
import com.peltelor.highup.ui.my.mybalance.MyBalanceAct;
import com.peltelor.highup.ui.my.mygroup.MyGroupAct;
import com.peltelor.highup.ui.my.set.AdviceAct;
import com.peltelor.highup.ui.my.set.SetAct;
import com.peltelor.highup.ui.my.userinfo.MyCollectAct;
import com.peltelor.highup.ui.my.userinfo.UserInfoAct;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.dialog.OkDialog;
import com.peltelor.highup.view.textview.TextViewDrawable;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MyFra extends BaseFra {

    @Bind(R.id.ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    @Bind(R.id.iv_head)
    ImageView mIvHead;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.iv_member)
    ImageView mIvMember;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.rv_order)
    RecyclerView mRvOrder;

    @Bind(R.id.tv_counp_count)
    TextView mTvCounpCount;

    @Bind(R.id.tv_counp_tag)
    TextViewDrawable mTvCounpTag;
    /**
     * Created on the first customer-service tap and reused after that.
     */
    private OkDialog mOkDialog;
    /**
     * Null until the first cash response arrives. The customer-service dialog checks for that
     * before dialling.
     */
    private CashBean mCashBean;
    /**
     * Created in initView. checkOrderNumber calls it, so that call must not run before initView.
     */
    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_new;
    }

    @Override
    protected void initView() {
        RecyViewHelper.instance().setGridVertical(mContext, mRvOrder, 5);
        mAdapter = new MyAdapter(mContext);
        mRvOrder.setAdapter(mAdapter);

        SendService.initialize(mContext);
        // The profile is filled from the locally stored login bean, so it appears without waiting
        // for any request.
        setData();

        // A pull reruns both requests, but the indicator is stopped only in the cash request's
        // onCompleted, not by the order-count request.
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
                checkOrderNumber();
            }
        });

        // The first load fetches only the cash data. Order counts are requested from onResume.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkOrderNumber();
    }

    private void setData() {
        LoginBean mBean = HUApp.getMBean();
        // When isEmpty reports the bean as empty, all three views are skipped and keep their
        // layout contents.
        if (!StringUtil.isEmpty(mBean)) {
            ImgUtil.instance().loadCircle(mContext, mBean.getHeadurl(), mIvHead, 58);
            mTvName.setText(mBean.getNickname());
            mTvPhone.setText(mBean.getPhone());
        }
    }

    @Override
    public void loadData() {
        MapPrams prams = new MapPrams();

        setObservable(createService(MyService.class).getMyCash(prams.getParams()), new ReqDataCallBack<CashBean>() {

            @Override
            public void onNext(CashBean cashBean) {
                mCashBean = cashBean;
                // Keys and values are parallel arrays. The key at index i is stored with the value
                // at index i, so both arrays must stay the same length and order. The int agent
                // flag is turned into a string with + "".
                HUApp.putBean(new String[]{
                        "left_money",
                        "go_money",
                        "is_agent"}, new String[]{
                        cashBean.getMoney(),
                        cashBean.getCash(),
                        cashBean.getIs_agent() + ""});

                // With zero coupons the count is cleared and the tag shows a placeholder text.
                // With 3, the count reads "3 ", and the trailing space keeps it apart from the
                // unit text in the tag.
                if (cashBean.getCoupon_num() == 0) {
                    mTvCounpCount.setText("");
                    mTvCounpTag.setText("暂无优惠券");
                } else {
                    mTvCounpCount.setText(cashBean.getCoupon_num() + " ");
                    mTvCounpTag.setText("张");
                }

                // Any nonzero agent value, such as 1 or 2, shows the badge. Zero uses GONE, so the
                // badge also takes no space.
                if (cashBean.getIs_agent() != 0) {
                    setVisible(mIvMember, View.VISIBLE);
                } else {
                    setVisible(mIvMember, View.GONE);
                }

                // The cover is removed only on this success path, after the views are filled.
                hideCover();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh indicator whether the pull started this request or not.
                mPlyRefresh.refreshComplete();
            }
        }.setClazz(CashBean.class));
    }


    /**
     * 请求订单状态
     */
    public void checkOrderNumber() {
        MapPrams prams = new MapPrams();
        setObservable(createService(MyService.class).checkOrderNumber(prams.getParams()), new ReqCallBack<OrderNumberBean>() {

            @Override
            public void onNext(OrderNumberBean orderNumberBean) {
                // Each count starts at 0 and is replaced only when isEmpty does not report its
                // field. For example, if only the pending-payment field is 2, the adapter gets (2,
                // 0, 0).
                int notPayCount = 0;
                int logisticsCount = 0;
                int notEvaluateCount = 0;

                if (!StringUtil.isEmpty(orderNumberBean.getWait_pay_ordernum())) {
                    notPayCount = orderNumberBean.getWait_pay_ordernum();
                }
                if (!StringUtil.isEmpty(orderNumberBean.getWait_received_ordernum())) {
                    logisticsCount = orderNumberBean.getWait_received_ordernum();
                }
                if (!StringUtil.isEmpty(orderNumberBean.getWait_evaluate_ordernum())) {
                    notEvaluateCount = orderNumberBean.getWait_evaluate_ordernum();
                }
                // The three counts are passed in this fixed order: pending payment, awaiting
                // receipt, awaiting evaluation.
                mAdapter.setNumber(notPayCount, logisticsCount, notEvaluateCount);
            }
        });
    }

    @OnClick({R.id.ll_counp, R.id.tv_suggest, R.id.rl_user_info, R.id.tv_agent,
            R.id.tv_balance, R.id.ll_discount, R.id.ll_group, R.id.rl_invite_user,
            R.id.rl_set_user, R.id.rl_address, R.id.tv_service, R.id.tv_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                // The dialog is built once, but its text and listener are set again on every tap,
                // so onOk reads the current mCashBean.
                if (mOkDialog == null) {
                    mOkDialog = new OkDialog();
                }
                mOkDialog.init("联系客服", "我们将会全心全意为您提供满意周到的咨询服务，也希望你能支持和监督我们的服务！", "拨打", "取消");
                mOkDialog.onOkListener(new OkDialog.onOkListener() {
                    @Override
                    public void onOk() {
                        // the service number only arrives with the cash data
                        if (mCashBean != null) {
                            call(mCashBean.getCustomer_service());
                        }
                    }
                });
                mOkDialog.show(getFragmentManager(), "sure");
                break;
            case R.id.ll_counp:
                WebOtherAct.startAct(mContext, "福利兑换码", "http://www.mall.example/web/redeemCode/index.html", "2", "");
                break;

            case R.id.rl_user_info:
                UserInfoAct.startAct(mContext);
                break;

            case R.id.rl_invite_user:
                FansAct.startAct(mContext);
                break;

            case R.id.rl_set_user:
                MyCollectAct.startAct(mContext);
                break;

            case R.id.rl_address:
                MyShipAddrAct.startAct(mContext);
                break;

            case R.id.tv_set:
                SetAct.startAct(mContext);
                break;

            case R.id.tv_suggest:
                AdviceAct.startAct(mContext);
                break;

            case R.id.tv_balance:
                MyBalanceAct.startAct(mContext);
                break;

            case R.id.tv_agent:
                AgentAct.startAct(mContext);
                break;

            case R.id.ll_discount:
                MyCouponAct.startAct(mContext);
                break;

            case R.id.ll_group:
                MyGroupAct.startAct(mContext);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the number filled in and does not place the
     * call, so the user still confirms it.
     */
    private void call(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phoneNumber));
        // NEW_TASK lets the dialer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 111 triggers a refresh. Any other result code is ignored.
        if (resultCode == 111) {
            switch (requestCode) {

                case 1014:
                    // This case expects HUApp to hold a login bean, and it refreshes only the head
                    // image and name, not the phone.
                    LoginBean mBean = HUApp.getMBean();
                    ImgUtil.instance().loadCircle(mContext, mBean.getHeadurl(), mIvHead, 74);
                    mTvName.setText(mBean.getNickname());
                    break;

                case 1015:
                    // Reruns the cash request, which updates the coupon views, the agent badge and
                    // the three values stored in HUApp.
                    loadData();
                    break;
            }
        }
    }
}
