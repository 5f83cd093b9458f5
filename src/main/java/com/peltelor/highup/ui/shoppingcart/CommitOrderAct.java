/*
 * Shows the order-confirmation screen for a list of products, works out freight and the payable
 * total, and submits the order through the presenter. startAct passes the products, a total and an
 * order type in the intent. initView reads them, builds the list with an address header and sets
 * freight, then asks the presenter for the default address, which arrives in getAddress. A commit
 * tap checks the address and real-name state, may first open a share flow that lowers the price,
 * then calls confirmOrder, and commentOrder opens the payment or success screen. Results of child
 * screens come back in OnCallBack by request code and adjust the shared total, curMoney, freight
 * and discountBean.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.kotlin.utils.router.RouterHelper;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.model.DefAddrBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.discount.DiscountSelAct;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.ui.payment.ShowPaySuccedAct;
import com.peltelor.highup.ui.share.LowerShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.shoppingcart.adapter.CommitOrderAdapter;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;
import com.peltelor.highup.ui.shoppingcart.presenter.CommitOrderPt;
import com.peltelor.highup.ui.shoppingcart.presenter.CommitOrderView;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.ShareLowerDialog;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import java.util.ArrayList;

public class CommitOrderAct extends BaseMvpAct<CommitOrderPt> implements CommitOrderAdapter.OnMinusListener, CommitOrderView, ShareLowerDialog.OnOpenListener {

    /**
     * Type 0 is the plain order, the only type for which coupons can be picked and checked for
     * expiry.
     */
    public static void startAct(Activity activity, ArrayList<ProduBean> list, double money) {
        startAct(activity, list, money, 0);
    }

    /**
     * The total is passed through UIUtil.save2Double before it goes into the intent, and after a
     * submit this screen returns result 111 to the caller.
     */
    public static void startAct(Activity activity, ArrayList<ProduBean> list, double money, int type) {
        Intent intent = new Intent(activity, CommitOrderAct.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("total", UIUtil.save2Double(money));
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1003);
    }

    @Bind(R.id.m_rv_order)
    XCRecyclerView mRvOrder;
    private ArrayList<ProduBean> list;
    @Bind(R.id.m_view1)
    View mView1;
    @Bind(R.id.m_tv_jine)
    TextView mTvJine;
    @Bind(R.id.m_tv_lower_money)
    TextView mTvLowerMoney;
    @Bind(R.id.m_view_line)
    View mViewline;
    @Bind(R.id.m_tv_2)
    TextView mTv2;
    CommitOrderAdapter mAdapter;
    DiscountBean discountBean;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;
    @Bind(R.id.m_lly_certi)
    LinearLayout mllyCerti;
    @Bind(R.id.m_tv_certi)
    TextView mTvCerti;
    TextView mTvReceiver;
    TextView mTvPhone;
    TextView mTvAddress;
    RelativeLayout mRlyAddr;
    RelativeLayout mRlyNoAddr;
    @Bind(R.id.m_tv_freight)
    TextView mTvFreight;
    /**
     * init adds every product's value here, so any nonzero sum shows the certification row and
     * makes commit demand verification.
     */
    int needauth = 0;// 0不实名  1实名
    int is_dentify = 0;// 0实名未认证 1已认证
    View mHeader;
    double freight = 0;// 运费
    boolean isHasFreight = false;
    /**
     * Starts as the intent total, gains freight and loses the coupon discount, but is not lowered
     * by the share flow.
     */
    double total = 0;// 原总额
    /**
     * Like total but also lowered by share reductions, so total - curMoney is the share saving
     * shown and sent as yhmoney.
     */
    double curMoney = 0;// 当前总额
    /**
     * Set from the default-address reply code, and commit does nothing unless it is 0.
     */
    int status = 1;// 表示地址的状态,0有默认地址 1：没有默认地址
    private String curAddrId = "";
    private ProduBean fastBean;
    private int fastPosition;
    /**
     * Set once the share dialog has been offered or a share has finished, so the next commit tap
     * submits.
     */
    private boolean isOnClick = false;
    /**
     * True when some product has is_derate 1. fastBean and fastPosition then hold the first such
     * product.
     */
    private boolean isNeed = false;
    private int type = 0;
    private String proIds = "";
    private String curLowerMoney;
    private int curSharePosition;
    private MsgItem item;
    private ShareLowerDialog dialog;
    @Bind(R.id.m_tv_discount)
    TextView mTvDiscount;
    @Bind(R.id.m_tv_desmy)
    TextView mTvDesMy;


    @Override
    protected CommitOrderPt getPresenter() {
        return new CommitOrderPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_commit_order;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("确认订单");
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_confir_order, null);
        init();
        initHeader();
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.getMyDefultAddr();
    }

    /**
     * Sends the chosen coupon, current freight, selected address and the adapter's items to the
     * presenter, whose answer arrives in commentOrder.
     */
    private void confirmOrder() {
        show();
        mPresenter.confirmOrder(discountBean, freight,
                curAddrId, mAdapter.getDatas());
    }

    /**
     * Reads the intent extras, scans the products once, then builds the adapter. proIds becomes
     * the product ids joined by commas, e.g. 5, 7, 9 gives "5,7,9".
     */
    private void init() {
        setTitle(UIUtil.getString(R.string.string_order_qrdd));
        RecyViewHelper.instance().setLvVertical(this, mRvOrder);
        list = getIntent().getParcelableArrayListExtra("list");
        total = getIntent().getDoubleExtra("total", 0);
        type = getIntent().getIntExtra("type", 0);
        int is_sale_activity = 0;
        for (int i = 0; i < list.size(); i++) {
            ProduBean bean = list.get(i);
            // Only the first product with is_derate 1 is kept for the share prompt on commit.
            if (!isNeed && list.get(i).getIs_derate() == 1) {
                isNeed = true;
                fastBean = list.get(i);
                fastPosition = i;
            }
            needauth += bean.getNeedauth();
            if (i == list.size() - 1) {
                proIds += bean.getProductid();
            } else {
                proIds += bean.getProductid() + ",";
            }
            is_sale_activity = bean.getIs_sale_activity();
            if (bean.getIs_sale_activity() == 1) {
                // Sale-activity items get item type 3 in the adapter.
                bean.setType(3);
            }
        }
        if (is_sale_activity > 0) {
            type = 2;
        }
        mAdapter = new CommitOrderAdapter(this);
        mAdapter.OnMinusListener(this);
        mRvOrder.addHeaderView(mHeader);
        // Must run after type is settled and before mTvJine is set, since it may add freight to
        // total and marks the adapter as free for type 1.
        initfoot();
        mAdapter.addAll(list);
        mRvOrder.setAdapter(mAdapter);
        // Shows total with any freight initfoot added.
        UIUtil.setMoneyText(mTvJine, "" + total);
    }

    private void initHeader() {
        mTvAddress = (TextView) findVId(mHeader, R.id.m_tv_address);
        mTvReceiver = (TextView) findVId(mHeader, R.id.m_tv_receiver);
        mTvPhone = (TextView) findVId(mHeader, R.id.m_tv_phone);
        mRlyNoAddr = (RelativeLayout) findVId(mHeader, R.id.m_rly_no_addr);
        mRlyAddr = (RelativeLayout) findVId(mHeader, R.id.m_rly_address);
        mRlyNoAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.instance().startAddrAct(CommitOrderAct.this, null);
            }
        });
        mRlyAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddrSelAct.startAct(CommitOrderAct.this, curAddrId);
            }
        });
    }

    /**
     * Fills the header from a chosen address. Only the first comma-separated part of country, zone
     * and city is used, so "A,x" shows as "A".
     */
    private void setValue(AddrBean bean) {
        curAddrId = bean.getAddress_id();
        is_dentify = bean.getIs_dentify();
        if (is_dentify == 1) {
            mTvCerti.setText(bean.getFirstname());
        }
        mTvReceiver.setText(UIUtil.getString(R.string.string_order_shr) + "  " + bean.getFirstname());
        mTvPhone.setText(bean.getPhone());
        mTvAddress.setText(UIUtil.getString(R.string.string_order_shdz) + "  " + bean.getCountry().split(",")[0] +
                bean.getZone().split(",")[0] + bean.getCity().split(",")[0] + bean.getAddress_1());
    }

    /**
     * Freight is 0 when total is at least 80, or for type 1 when the first product is group type 2
     * with free group open. Otherwise 10 is charged and added to total, e.g. 50 becomes 60.
     * isHasFreight records that this charge came from here and not from a coupon.
     */
    private void initfoot() {
        isHasFreight = false;
        if (type == 1) {
            if (list.get(0).getGroup_type() == 2 && list.get(0).getIs_open_group_free() == 1) {
                UIUtil.setMoneyText(mTvFreight, "0.00");
            } else if (total >= 80) {
                UIUtil.setMoneyText(mTvFreight, "0.00");
            } else {
                UIUtil.setMoneyText(mTvFreight, "10");
                freight = 10;
                isHasFreight = true;
                total = total + freight;
            }
            mAdapter.setIsFree(1);
        } else {
            if (total >= 80) {
                UIUtil.setMoneyText(mTvFreight, "0.00");
            } else {
                UIUtil.setMoneyText(mTvFreight, "10");
                freight = 10;
                isHasFreight = true;
                total = total + freight;
            }
        }
        if (type == 1 || type == 2) {
            mTvDiscount.setHint("不能使用优惠券");
        }
        // curMoney starts equal to total, so the share saving starts at 0.
        curMoney = total;
        if (HUApp.getMBean().getIs_dentify() == 1) {
            mTvCerti.setText(HUApp.getMBean().getRealname());
        }

        if (needauth == 0) {
            setVisible(mllyCerti, View.GONE);
            setVisible(mViewline, View.GONE);
        } else {
            setVisible(mllyCerti, View.VISIBLE);
            setVisible(mViewline, View.VISIBLE);
        }
    }

    @Override
    public void getAddress(DefAddrBean bean) {
        setValue(bean);
    }


    /**
     * A free-group order goes straight to the success screen. Otherwise an empty balance counts as
     * 0, and a positive total - curMoney, e.g. 60 - 55, adds derate 2 with yhmoney "5.0" before
     * the payment screen opens.
     */
    @Override
    public void commentOrder(CommitBean bean) {
        if (bean.getIs_open_free_group() == 1) {
            ShowPaySuccedAct.startAct(this, 100, type, 0.0);
            setResult(111);
            finish();
        } else {
            // Flags the cart as changed, presumably so it is refreshed elsewhere.
            Config.change("is_add_shopcar");
            String balance = bean.getBalance();
            String orderids = bean.getOrderids();
            double str = 0;
            if (!StringUtil.isEmpty(balance)) {
                str = Double.parseDouble(balance);
            }
            PayBean payBean = new PayBean();
            payBean.setNeedpaymoney(bean.getTotal());
            payBean.setAccountmoney("" + str);
            if (UIUtil.save2Double((total - curMoney)) > 0) {
                payBean.setIs_derate(2);
                payBean.setYhmoney("" + UIUtil.save2Double((total - curMoney)));
            }
            payBean.setOrderids(orderids);
            payBean.setProids(proIds);
            payBean.setType(type);
            PaySelAct.startAct(this, payBean);
            setResult(111);
            finish();
        }
    }

    /**
     * Code 1 means no default address: the add-address row shows and commit is greyed. Any other
     * code shows the address and enables the button.
     */
    private void setValue(DefAddrBean bean) {
        status = bean.getCode();
        if (bean.getCode() == 1) {
            setVisible(mRlyNoAddr, View.VISIBLE);
            setVisible(mRlyAddr, View.INVISIBLE);
            mTvCommit.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
        } else {
            setVisible(mRlyNoAddr, View.GONE);
            setVisible(mRlyAddr, View.VISIBLE);
            setValue(bean.getAddress());
            mTvCommit.setBackgroundResource(R.drawable.sel_order_tv_press);
        }
        // The cover is hidden only after the address reply, whichever branch ran.
        hideCover();
    }

    @OnClick({R.id.m_tv_commit, R.id.m_lly_certi, R.id.m_lly_discount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_commit:
                // The order is submitted only when an address exists and, if some product needs
                // it, the address or the user is verified. A derate product makes the first tap
                // open sharing and the second submit. A type 0 coupon is refused when date_end, in
                // seconds, times 1000 is already before now in milliseconds.
                if (status == 0) {// 有默认的收货地址
                    if (needauth >= 1 && is_dentify == 0 && HUApp.getMBean().getIs_dentify() == 0) {
                        UIUtil.showText("请实名认证");
                    } else {
                        if (type == 1) {
                            confirmOrder();
                        } else {// 如果是正常提交,检测是否有优惠券

                            if (isNeed) {
                                if (isOnClick) {
                                    confirmOrder();
                                } else {
                                    isOnClick = true;
                                    toShare(fastBean, fastPosition);
                                }
                            } else {
                                if (type == 0 && discountBean != null && (System.currentTimeMillis() -
                                        Long.parseLong(discountBean.getDate_end()) * 1000 > 0)) {
                                    UIUtil.showText("优惠劵已过期");
                                } else {
                                    confirmOrder();
                                }
                            }
                        }
                    }

                }

                break;
            case R.id.m_lly_certi://实名认证
                // Opens certification only if neither the address nor the user is verified.
                if (is_dentify == 0 && HUApp.getMBean().getIs_dentify() == 0)
                    CertiAct.startAct(this);
                break;
            case R.id.m_lly_discount://优惠券
                // Coupons can only be chosen for plain orders.
                if (type == 0) {
                    DiscountSelAct.startAct(this, list);//打开我的优惠券
                }

                break;
        }
    }


    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        switch (requestCode) {
            case 1003:
                isOnClick = true;
                curMoney = UIUtil.save2Double(curMoney - UIUtil.str2Double(curLowerMoney));
                mAdapter.setShareState(curSharePosition);
                UIUtil.setMoneyText(mTvJine, "" + curMoney);
                mTvLowerMoney.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mView1.setVisibility(View.VISIBLE);
                UIUtil.setMoneyText(mTvLowerMoney, UIUtil.save2Double(total - curMoney));
                break;
            case 1008://addr
                // Returning from adding an address reloads the default address.
                loadData();
                break;
            case 1009:// 选择地址
                // Returning from address selection fills the header with the chosen address.
                setValue((AddrBean) data.getParcelableExtra("data"));
                break;
            case 1019:// 实名认证回调
                // Returning from certification shows the user's real name.
                mTvCerti.setText(HUApp.getMBean().getRealname());
                break;
            case 1020:// 选择优惠券情况
                //先判断是先择还是取消
                //如果data==null表示取消
                if (data == null) {// 点击了取消优惠券
                    //判断之前是否有选择优惠券，有的话，把优惠券的额度添回。
                    if (discountBean != null) {
                        //判断之前是否有免运费的抵扣卷
                        if (discountBean.getIs_zero() == 1) {
                            // Only removes freight that a free-shipping coupon added. Freight from
                            // initfoot has isHasFreight true and stays. Example: total 100 with a
                            // coupon worth 5 became 105. Cancelling gives 95, then 100.
                            if (!isHasFreight && freight == 10) {
                                total = total - freight;
                                curMoney = curMoney - freight;
                                freight = 0;
                                UIUtil.setMoneyText(mTvFreight, "0");

                            }
                        }
                        // The coupon's discount is added back to both totals.
                        total += UIUtil.str2Double(discountBean.getDiscount());
                        curMoney += UIUtil.str2Double(discountBean.getDiscount());
                        mTvDesMy.setText("(满80包邮)");

                        UIUtil.setMoneyText(mTvJine, "" + curMoney);

                    }
                    mTvDiscount.setText("");
                    discountBean = null;

                } else {
                    // 之前如果已经有优惠券了
                    if (discountBean != null) {
                        DiscountBean disBean = (DiscountBean) data.getSerializableExtra("bean");
                        // Re-picking the same coupon changes nothing.
                        if (disBean.getCoupon_id().equals(discountBean.getCoupon_id())) {// 如果是同一个优惠券
                            break;
                        }
                        // Undoes the old coupon first: its discount is added back and any freight
                        // it added is removed, before the new one is applied.
                        total = total + UIUtil.str2Double(discountBean.getDiscount());
                        curMoney = curMoney + UIUtil.str2Double(discountBean.getDiscount());

                        if (!isHasFreight && freight == 10) {
                            total = total - freight;
                            curMoney = curMoney - freight;
                            freight = 0;
                            UIUtil.setMoneyText(mTvFreight, "0");
                        }
                    }
                    discountBean = (DiscountBean) data.getSerializableExtra("bean");
                    mTvDiscount.setText("省 ¥" + UIUtil.str2Double(discountBean.getDiscount()));
                    //判断当前卷是否是包邮卷

                    if (discountBean.getIs_zero() == 1) {
                        mTvDesMy.setText("(活动商品不参加包邮)");
                        // A free-shipping coupon adds the 10 freight only once and only when
                        // initfoot charged none.
                        if (!isHasFreight && freight != 10) {
                            freight = 10;
                            UIUtil.setMoneyText(mTvFreight, "10");

                            total += freight;
                            curMoney += freight;
                        }

                        //包邮只是把总额加上你加的包邮费
                    } else {
                        mTvDesMy.setText("(满80包邮)");// 非包邮总额只是减掉扣减的优惠劵
                    }

                    // The discount comes off both totals, so the share saving total - curMoney is
                    // unchanged.
                    total -= UIUtil.str2Double(discountBean.getDiscount());
                    curMoney -= UIUtil.str2Double(discountBean.getDiscount());
                    UIUtil.setMoneyText(mTvJine, "" + curMoney);
                }
                break;
        }
    }

    @Override
    public void OnShareClick(ProduBean bean, int position) {
        toShare(bean, position);
    }

    /**
     * Stores the position and derate money that OnCallBack case 1003 later applies, and reuses a
     * single dialog.
     */
    private void toShare(ProduBean bean, int position) {
        curSharePosition = position;
        curLowerMoney = bean.getDerate_money();
        item = new MsgItem();
        item.setFinalprice(UIUtil.str2Double((bean.getFinalprice())));
        item.setTitle(bean.getProductname());
        item.setLink(bean.getLink());
        item.setContent(bean.getDescription());
        item.setProid(bean.getProductid());
        item.setImgurl(bean.getProductimg());
        item.setOriginprice(bean.getOriginalprice());
        if (dialog == null) {
            dialog = new ShareLowerDialog();
        }
        dialog.OnOpenListener(this);
        dialog.show(getSupportFragmentManager(), "share");
    }


    @Override
    public void Open() {
        // Starts sharing with request code 1003, so its result lands in OnCallBack case 1003.
        LowerShareAct.startAct(this, item, curLowerMoney, 1003);
    }
}
