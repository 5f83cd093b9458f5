/*
 * Shows orders as rows. Each row has its own nested item list, a total, status texts and a
 * GpOrderView button strip. The action codes in that strip depend on order status, refund state
 * (isback), review state and the mode held in type. bindData picks the codes and registers the
 * adapter as the strip's listener, so taps come back through OnStatus. OnStatus either starts
 * another screen directly or, for close, confirm-receipt and delete, opens a reused PromptDialog
 * whose ensure reads the curBean field. The listeners set through setOnBuyListener and
 * setOnSaleListener do the actual order work, and either may be left unset because every call
 * through them checks for null first.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.ui.mybill.BillAct;
import com.peltelor.highup.ui.myorder.ApplyBackAct;
import com.peltelor.highup.ui.myorder.LogisticsAct;
import com.peltelor.highup.ui.myorder.OrderDetailAct;
import com.peltelor.highup.ui.myorder.RefundAct;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.GpOrderView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

/**
 * Order list rows. Each row shows the order's items, total and status texts, and the GpOrderView
 * buttons report taps back through OnStatus. type 0 sends actions to OnBuyListener; after setType,
 * remind, confirm and delete go to OnSaleListener.
 */
public class ComOrderAdapter extends BaseRvAdapter<MyOrderBean> implements GpOrderView.OnStatusListener {
    /**
     * Order last handed to a dialog action (close, confirm or delete). The cached dialogs' ensure
     * reads this field when the user confirms, so it has to be set before each show.
     */
    MyOrderBean curBean;
    /**
     * 0 is the default mode, and setType moves it to 1; nothing here sets it back. It is read by
     * bindData, by the detail and refund screens it is passed to, and by the confirm and delete
     * dialogs at confirm time.
     */
    int type = 0;
    /**
     * Each dialog is built on first use in OnStatus and then kept for the adapter's lifetime. Its
     * prompt texts are set only when it is created.
     */
    PromptDialog mDialogClose,mDialogDel,mDialogConfir;
    OnBuyListener onBuyListener;
    OnSaleListener onSaleListener;

    public ComOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Switches to mode 1, where rows offer fewer buyer actions and remind, confirm and delete go
     * to OnSaleListener. Rows already bound keep their buttons until they are bound again.
     */
    public void setType() {
        this.type = 1;
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_my_order_new;
    }

    @Override
    public void onItemClickListener(View itemView, int position, MyOrderBean bean) {
        // The status is passed as a string, so status 3 becomes "3", together with the current
        // mode.
        OrderDetailAct.startAct(context, bean.getOrderid(), bean.getStatus() + "", bean.getService_url(), type);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, MyOrderBean bean, int viewType) {
        TextView tvInfo = (TextView) holder.getView(R.id.m_tv_info);
        TextView tvStatus = (TextView) holder.getView(R.id.m_tv_status);
        RecyclerView recyOrders = (RecyclerView) holder.getView(R.id.m_recy_view_orders);
        TextView tvLink = (TextView) holder.getView(R.id.m_tv_link);
        TextView tvTotal = (TextView) holder.getView(R.id.m_tv_total);
        TextView tvFrige = (TextView) holder.getView(R.id.m_tv_frige);
        GpOrderView statusView = (GpOrderView) holder.getView(R.id.m_view_status);

        // Each bind gives the nested list its vertical layout and a new OrderItemAdapter filled
        // from this order. A recycled row therefore never keeps the previous order's items.
        RecyViewHelper.instance().setLvVertical(context, recyOrders);
        OrderItemAdapter adapter = new OrderItemAdapter(context);
        adapter.clear();
        adapter.addAll(bean.getmOrderBean(), recyOrders);
        recyOrders.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position, Object o) {

                // Tapping an item inside the nested list opens the same detail screen as tapping
                // the row, and the inner position is not used.
                OrderDetailAct.startAct(context, bean.getOrderid(), bean.getStatus() + "",
                        bean.getService_url(), type);
            }

        });

        // Set before the early return below, so GpOrderView always holds the order being bound.
        statusView.setBean(bean);
        // An empty or literal "null" price shows ¥0.0 and returns. For such an order, freight, the
        // link handler and the status listener are not set in this bind; the status texts are
        // cleared and the buttons removed.
        if (StringUtil.isEmpty(bean.getAgentPrice()) || "null".equals(bean.getAgentPrice())) {
            tvTotal.setText("¥0.0");
            tvStatus.setText("");
            tvInfo.setText("");
            statusView.removeAllViews();
            return;
        }
        tvTotal.setText("总价 ¥" + UIUtil.str2Double(bean.getAgentPrice()));
        // Freight text shows only for unpaid orders (status 1) whose freight string is not exactly
        // "0.0". For example, status 1 with "5.0" shows it, and status 1 with "0" also shows it,
        // because the test compares strings.
        if (bean.getFreight().equals("0.0") || bean.getStatus() != 1)
            tvFrige.setVisibility(View.GONE);
        else
            tvFrige.setVisibility(View.VISIBLE);
        // The chat bean is built at tap time from the order captured by this bind.
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkBuyBean bean1 = new LinkBuyBean(bean.getProductname(), bean.getTelephone(), bean.getProductimg(), bean.getMarketprice(), bean.getOriginalprice(), bean.getService_url(), bean.getOrderid());
                LinkBuyAct.startRootChat(context, bean1);
            }
        });
        // OnStatus receives whichever order GpOrderView currently holds.
        statusView.setOnStatusListener(this);

        // Group-buy orders with order_type_status 2 or 4 return here with their own single button:
        // share (12) or delete (4). Any other group-buy state falls through to the status switch.
        if (bean.getOrder_type() == 2) {
            //团购订单
            if (bean.getOrder_type_status() == 2) {
                tvInfo.setText("已参团");
                tvStatus.setText("还差" + bean.getShort_num() + "人开团");
                statusView.setSelected(new int[]{12});
                return;
            } else if (bean.getOrder_type_status() == 4) {
                tvInfo.setText("已参团");
                tvStatus.setText("团购失败");
                statusView.setSelected(new int[]{4});
                return;
            }
        } else if (bean.getOrder_type() == 3) {
        }
        // Each case selects codes that OnStatus handles: 0 refund application, 1 close, 3 refund
        // screen, 4 delete, 5 remind, 6 and 7 comment with type 0 or 1, 8 logistics, 9 confirm
        // receipt, 10 bill, 11 pay and 12 share. A status value that is not listed, or an isback
        // value not listed under its status, makes no setSelected call in this bind.
        switch (bean.getStatus()) {
            case 1:
                tvStatus.setText("待付款");
                tvInfo.setText("拍下成功,待买家支付");
                // Unpaid orders get close (1) and pay (11).
                statusView.setSelected(new int[]{1, 11});
                break;
            case 2:
                tvStatus.setText("待发货");
                // isback picks the refund state. For example, status 2 with isback 0 gives {0, 5}
                // in mode 0, that is refund application and remind, but only {5} in mode 1.
                switch (bean.getIsback()) {
                    case 0:
                        if (type == 0) {
                            statusView.setSelected(new int[]{0, 5});
                        } else
                            statusView.setSelected(new int[]{5});
                        tvInfo.setText("支付成功,卖家正在发货");
                        break;
                    case 1:
                        statusView.setSelected(new int[]{3});
                        tvInfo.setText("已申请退款,卖家正在处理");
                        break;
                    case 2:
                        statusView.setSelected(new int[]{3});
                        tvInfo.setText("已申请退款,等待买家寄货");
                        break;
                    case 3:
                        statusView.setSelected(new int[]{3, 4});
                        tvInfo.setText("卖家已退款");
                        break;
                    case 4:
                        if (type == 0) {
                            statusView.setSelected(new int[]{3});
                        } else
                            statusView.setSelected(new int[]{3});
                        tvInfo.setText("卖家拒绝退款");
                        break;
                }
                break;
            case 3:
                tvStatus.setText("配送中");
                switch (bean.getIsback()) {
                    case 0:
                        // Mode 0 can track the parcel (8) and confirm receipt (9); mode 1 can only
                        // track.
                        if (type == 0)
                            statusView.setSelected(new int[]{8, 9});
                        else
                            statusView.setSelected(new int[]{8});
                        tvInfo.setText("商品已发出,待买家收货");
                        break;
                    case 1:
                        if (type == 0)
                            statusView.setSelected(new int[]{3, 8});
                        else
                            statusView.setSelected(new int[]{3});
                        tvInfo.setText("已申请退款,待卖家处理");
                        break;
                    case 3:
                        statusView.setSelected(new int[]{3, 4});
                        tvInfo.setText("卖家已退款");
                        break;
                    case 4:
                        // When a refund is refused, mode 0 goes back to the normal shipping
                        // buttons {8, 9}, while mode 1 keeps the refund screen button {3}.
                        if (type == 0)
                            statusView.setSelected(new int[]{8, 9});
                        else
                            statusView.setSelected(new int[]{3});
                        tvInfo.setText("卖家拒绝退款");
                        break;
                }
                break;
            case 11:
                tvStatus.setText("配送中");
                tvInfo.setText("已出仓,待物流公司揽收");
                // This status leaves the strip with no buttons at all.
                statusView.removeAllViews();
                break;
            case 4:
                tvStatus.setText("已完成");
                switch (bean.getIsback()) {
                    case 0:
                        tvInfo.setText("订单已完成");
                        // In mode 0, isreview picks the comment button: 0 adds 6, 1 adds 7 and 2
                        // adds none, so isreview 1 gives {0, 4, 7}. Mode 1 shows only the bill
                        // button (10).
                        if (type == 0)
                            switch (bean.getIsreview()) {
                                case 0:
                                    statusView.setSelected(new int[]{0, 4, 6});
                                    break;
                                case 1:
                                    statusView.setSelected(new int[]{0, 4, 7});
                                    break;
                                case 2:
                                    statusView.setSelected(new int[]{0, 4});
                                    break;
                            }
                        else
                            statusView.setSelected(new int[]{10});
                        break;
                    case 1:
                        if (type == 0) {
                            statusView.setSelected(new int[]{3, 8});
                        } else
                            statusView.setSelected(new int[]{3});
                        tvInfo.setText("已申请退款,待卖家处理");
                        break;
                    case 2:
                        statusView.setSelected(new int[]{3});
                        tvInfo.setText("等待买家寄货");
                        break;
                    case 4:
                        tvInfo.setText("卖家拒绝退款");
                        // Same isreview rule as above, but with the refund screen (3) in place of
                        // refund application (0). For example, isreview 0 gives {3, 4, 6}.
                        if (type == 0)
                            switch (bean.getIsreview()) {
                                case 0:
                                    statusView.setSelected(new int[]{3, 4, 6});
                                    break;
                                case 1:
                                    statusView.setSelected(new int[]{3, 4, 7});
                                    break;
                                case 2:
                                    statusView.setSelected(new int[]{3, 4});
                                    break;
                            }
                        else
                            statusView.setSelected(new int[]{3});
                        break;
                }
                break;
            case 5:
                tvStatus.setText("已完成");
                tvInfo.setText("订单已完成");
                // Status 5 has no refund button. Mode 1 gets delete plus bill.
                if (type == 0)
                    switch (bean.getIsreview()) {
                        case 0:
                            statusView.setSelected(new int[]{4, 6});
                            break;
                        case 1:
                            statusView.setSelected(new int[]{4, 7});
                            break;
                        case 2:
                            statusView.setSelected(new int[]{4});
                            break;
                    }
                else
                    statusView.setSelected(new int[]{4, 10});
                break;
            case 6:
                statusView.setSelected(new int[]{4});
                tvStatus.setText("交易关闭");
                tvInfo.setText("买家已关闭订单");
                break;
            case 7:
                statusView.setSelected(new int[]{3, 4});
                tvStatus.setText("交易关闭");
                tvInfo.setText("卖家已退款");
                break;
        }
    }
    /**
     * Dispatches an GpOrderView action code. The order's item list (which holds the order itself)
     * is set aside while the screens below are started with the order, and put back after, so a
     * row kept and redrawn after the action still shows its items.
     */
    @Override
    public void OnStatus(int action, MyOrderBean curBean) {
        // The items are held in a local so they can be restored after the switch. Listener calls
        // made directly inside the switch (pay, remind, comment) and the screens started here all
        // see getmOrderBean() as null. A dialog's ensure runs after this method has returned, so
        // it sees the items back in place.
        List<MyOrderBean> items = curBean.getmOrderBean();
        curBean.setmOrderBean(null);
        switch (action) {
            case 11:
                if (onBuyListener != null)
                    onBuyListener.payOrder(curBean);
                break;
            case 1:
                // The field is set only in the dialog cases (1, 9 and 4), because ensure runs
                // later and cannot see this parameter.
                this.curBean = curBean;
                if (mDialogClose == null) {
                    // Close only ever calls OnBuyListener, whatever the mode.
                    mDialogClose = new PromptDialog(context) {
                        @Override
                        public void ensure() {
                            if (onBuyListener != null) {
                                onBuyListener.CloseOrder(ComOrderAdapter.this.curBean);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogClose.setText("是否关闭订单", "是", "否");
                }
                mDialogClose.show();
                break;
            case 5:
                if (type == 0) {
                    if (onBuyListener != null)
                        onBuyListener.OnRemindSend(curBean);
                } else if (onSaleListener != null)
                    onSaleListener.OnRemindSend(curBean);
                break;
            case 0:
                // Group-buy orders get a toast instead of the refund application screen.
                if (curBean.getOrder_type() == 2) {
                    UIUtil.showText("团购商品不支持退款");
                } else
                    ApplyBackAct.startAct(context, curBean, 0);
                break;
            case 8:
                LogisticsAct.startAct(context, curBean.getOrderid());
                break;
            case 9:
                this.curBean = curBean;
                if (mDialogConfir == null) {
                    // type is read when the user confirms, not when the dialog was built, so the
                    // cached dialog follows a later setType call.
                    mDialogConfir = new PromptDialog(context) {
                        @Override
                        public void ensure() {
                            if (type == 0) {
                                if (onBuyListener != null) {
                                    onBuyListener.confirReceipt(ComOrderAdapter.this.curBean);
                                }
                            } else {
                                if (onSaleListener != null) {
                                    onSaleListener.confirReceipt(ComOrderAdapter.this.curBean);
                                }
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogConfir.setText("是否确认收货", "是", "否");
                }
                mDialogConfir.show();
                break;
            case 3:
                RefundAct.startAct(context, curBean, type);
                break;
            case 4:
                this.curBean=curBean;
                if (mDialogDel == null) {
                    mDialogDel = new PromptDialog(context) {
                        @Override
                        public void ensure() {
                            if (type == 0) {
                                if (onBuyListener != null) {
                                    onBuyListener.removeOrder(ComOrderAdapter.this.curBean);
                                }
                            } else {
                                if (onSaleListener != null) {
                                    onSaleListener.removeOrder(ComOrderAdapter.this.curBean);
                                }
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogDel.setText("是否删除此订单", "是", "否");
                }
                mDialogDel.show();
                break;
            case 6:
                // Action 6 sends comment type 0 and action 7 sends type 1. Only OnBuyListener has
                // a comment method.
                if (onBuyListener != null)
                    onBuyListener.comment(curBean, 0);
                break;
            case 7:
                if (onBuyListener != null)
                    onBuyListener.comment(curBean, 1);
                break;
            case 10:
                // Opens the bill screen with a plain intent; no order data goes with it.
                context.startActivity(new Intent(context, BillAct.class));
                break;
            case 12:
                share(curBean);
                break;
        }
        // This runs after every action, including codes with no case, so the order always gets its
        // items back.
        curBean.setmOrderBean(items);
    }

    /**
     * Builds a share card from a group-buy order. The title gets a group prefix and the link is
     * invite_url. The original price uses normalPrice, or originalprice when normalPrice is empty.
     * The final price uses agentPrice, or marketprice when agentPrice is empty, and is parsed with
     * UIUtil.str2Double.
     */
    private void share(MyOrderBean bean) {
        MsgItem mItem = new MsgItem();
        mItem.setTitle("【团】" + bean.getProductname());
        mItem.setLink(bean.getInvite_url());
        mItem.setContent(bean.getProductname());
        mItem.setProid(bean.getProductid());
        mItem.setImgurl(bean.getProductimg());
        mItem.setOriginprice(StringUtil.isEmpty(bean.getNormalPrice()) ? bean.getOriginalprice() : bean.getNormalPrice());//原价
        mItem.setFinalprice(UIUtil.str2Double(StringUtil.isEmpty(bean.getAgentPrice()) ? bean.getMarketprice() : bean.getAgentPrice()));
        ShareAct.startAct(context, mItem, 0, 0);
    }


    /**
     * May be null; every use in this class checks it first.
     */
    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    /**
     * May be null; every use in this class checks it first.
     */
    public void setOnSaleListener(OnSaleListener onSaleListener) {
        this.onSaleListener = onSaleListener;
    }

    /**
     * Buyer-side handlers. The adapter only forwards the order; what each method does is left to
     * the implementer.
     */
    public static interface OnBuyListener {
        void removeOrder(MyOrderBean bean);

        void confirReceipt(MyOrderBean bean);

        void OnRemindSend(MyOrderBean bean);

        void CloseOrder(MyOrderBean bean);

        /**
         * type is 0 when called from action 6 and 1 when called from action 7.
         */
        void comment(MyOrderBean bean, int type);

        void payOrder(MyOrderBean bean);
    }

    /**
     * Seller-side handlers used in mode 1. Only remind, confirm receipt and delete reach this
     * listener.
     */
    public static interface OnSaleListener {
        void removeOrder(MyOrderBean bean);

        void confirReceipt(MyOrderBean bean);

        void OnRemindSend(MyOrderBean bean);
    }
}
