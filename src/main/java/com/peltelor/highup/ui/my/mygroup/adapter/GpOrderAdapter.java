/*
 * Binds each group-buy order to a list row and turns taps on the row's action buttons into
 * navigation or listener calls. bindData fills the row's text and image, then picks which button
 * codes the row's GpOrderView shows; the choice depends on order type, group status, order status,
 * the isback flag and the isreview flag. The adapter registers itself as that view's listener, so
 * a tapped code comes back through OnStatus. OnStatus either opens a screen directly or forwards
 * the order to the host's GpOrderListener. Close, confirm-receipt and delete first show a
 * confirmation dialog that is built once and reads the shared curBean field.
 */
package com.peltelor.highup.ui.my.mygroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.mybill.BillAct;
import com.peltelor.highup.ui.myorder.LogisticsAct;
import com.peltelor.highup.ui.myorder.OrderDetailAct;
import com.peltelor.highup.ui.myorder.RefundAct;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.GpOrderView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * Implementing OnStatusListener lets this one adapter instance receive button taps from every
 * row's status view.
 */
public class GpOrderAdapter extends BaseRvAdapter<MyOrderBean> implements GpOrderView.OnStatusListener {

    /**
     * Host callback for actions that need the host; every use checks for null, so those actions do
     * nothing until setGpOrderListener is called.
     */
    GpOrderListener onGpOrderListener;

    public GpOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int pos, MyOrderBean item) {
        // A tap on the whole row opens the order detail screen with the status as a string, the
        // same call as button code 13.
        OrderDetailAct.startAct(context, item.getOrderid(), item.getStatus() + "", item.getService_url(), 0);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int pos, MyOrderBean item, int itemcount) {
        TextView time = holder.getView(R.id.m_tv_time);
        TextView status = holder.getView(R.id.m_tv_status);
        ImageView icon = holder.getView(R.id.m_iv_icon);
        TextView price = holder.getView(R.id.m_tv_price);
        TextView number = holder.getView(R.id.m_tv_number);
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        GpOrderView sv = holder.getView(R.id.m_view_status);
        // The status view belongs to a reused holder, so it gets this row's order on every bind
        // before its buttons are chosen.
        sv.setBean(item);

        // The timestamp string is multiplied by 1000 before formatting, so "1500" becomes 1500000;
        // a null or non-numeric value makes parseLong throw and the bind fails.
        time.setText(UIUtil.getTimeYMD(Long.parseLong(item.getTimestamp())*1000, "yyyy-MM-dd"));
        ImgUtil.instance().loaddp(context, item.getProductimg(), icon, 91, 91);
        tvShopName.setText(item.getProductname());
        price.setText("实付" + item.getTotal());
        number.setText("x" + item.getNumber());
        // Re-registered on every bind because the holder and its view are reused across rows.
        sv.setOnStatusListener(this);


        // Group orders with order_type 2 that are still gathering members (order_type_status 2) or
        // have failed (4) get their own label and buttons and return early, so the status switch
        // never runs for them; any other group state falls through to it.
        if (item.getOrder_type() == 2) {
            if (item.getOrder_type_status() == 2) {
                // For example, short_num 3 gives a label saying the group still lacks 3 people.
                status.setText("拼团中,还差" + item.getShort_num() + "人");
                // The numbers passed to setSelected are the same values OnStatus switches on: 13
                // opens the order detail and 12 shares the product.
                sv.setSelected(13, 12);
                return;
            }

            if (item.getOrder_type_status() == 4) {
                status.setText("团购失败");
                sv.setSelected(4);
                return;
            }
        }

        // A status outside the listed cases sets neither the label nor the buttons here.
        int st = item.getStatus();
        switch (st) {
            case 1://待付款
                status.setText("待付款");
                sv.setSelected(1, 11);
                break;
            case 2://待发货
                status.setText("待发货");
                // For this status, isback 0 offers code 0, which only shows a toast that group
                // items cannot be refunded, plus code 5 to remind shipping; isback 1, 2 and 4
                // offer only code 3 for after-sales; 3 adds code 4, delete.
                int isBack = item.getIsback();
                switch (isBack) {
                    case 0:
                        sv.setSelected(0, 5);
                        break;
                    case 1:
                        sv.setSelected(3);
                        break;
                    case 2:
                        sv.setSelected(3);
                        break;
                    case 3:
                        sv.setSelected(3, 4);
                        break;
                    case 4:
                        sv.setSelected(3);
                        break;

                }
                break;
            case 3://待收货
                status.setText("待收货");
                int isBack2 = item.getIsback();
                // With isback 0 or 4, codes 8 and 9 offer logistics tracking and confirm receipt.
                switch (isBack2) {
                    case 1:
                        sv.setSelected(3, 8);
                        sv.setSelected(3, 4);
                        break;
                    case 0:
                        sv.setSelected(8, 9);
                        break;
                    case 3:
                        sv.setSelected(3, 4);
                        break;
                    case 4:
                        sv.setSelected(8, 9);
                        break;
                }
                break;
            case 4://已完成
                status.setText("已完成");
                int isBack3 = item.getIsback();
                // For completed orders, isback picks the base buttons; for 0 and 4, isreview then
                // adds code 6 or 7, which call comment with type 0 or 1, while isreview 2 adds
                // neither.
                switch (isBack3) {
                    case 1:
                        sv.setSelected(3, 8);
                        break;
                    case 2:
                        sv.setSelected(3);
                        break;
                    case 0:
                        int isReview = item.getIsreview();
                        switch (isReview) {
                            case 0:
                                sv.setSelected(0, 4, 6);
                                break;
                            case 1:
                                sv.setSelected(0, 4, 7);
                                break;
                            case 2:
                                sv.setSelected(0, 4);
                                break;
                        }
                        break;
                    case 4:
                        switch (item.getIsreview()) {
                            case 0:
                                sv.setSelected(3, 4, 6);
                                break;
                            case 1:
                                sv.setSelected(3, 4, 7);
                                break;
                            case 2:
                                sv.setSelected(3, 4);
                                break;
                        }

                        break;
                }
                break;
            // Status 5 ends with the closed label and code 4 for every isreview value.
            case 5:
                status.setText("已完成");
                int isReview = item.getIsreview();
                switch (isReview) {
                    case 0:
                        sv.setSelected(4, 6);
                        sv.setSelected(4);
                        status.setText("交易关闭");
                        break;
                    case 1:
                        sv.setSelected(4, 7);
                        sv.setSelected(4);
                        status.setText("交易关闭");
                        break;
                    case 2:
                        sv.setSelected(4);
                        sv.setSelected(4);
                        status.setText("交易关闭");
                        break;
                    default:
                        sv.setSelected(4);
                        status.setText("交易关闭");
                        break;
                }
                break;
            case 6:
                // Status 6 offers only delete; status 7 also offers code 3 for after-sales.
                sv.setSelected(4);
                status.setText("交易关闭");
                break;
            case 7:
                sv.setSelected(3, 4);
                status.setText("交易关闭");
                break;
            case 11://配送中
                status.setText("配送中");
                // Delivering orders show no buttons, because the status view's children are
                // cleared.
                sv.removeAllViews();
                break;
        }
    }


    @Override
    public int inflaterItemLayout(int type) {
        // Every row uses the same layout whatever the view type.
        return R.layout.adapter_gp_order_item;
    }

    /**
     * Order that a confirmation dialog acts on. Each dialog is created once, and its ensure reads
     * this field rather than the item from the first tap, so every tap sets it before show.
     */
    MyOrderBean curBean;

    @Override
    public void OnStatus(int type, MyOrderBean item) {
        switch (type) {
            case 0:
                // Code 0 only shows a toast and calls nothing else.
                UIUtil.showText("团购商品不支持退款");
                break;
            case 1://取消
                curBean = item;
                // The dialog and its text are set up only on the first close tap and reused
                // afterwards.
                if (mDialogClose == null) {
                    mDialogClose = new PromptDialog(context) {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void ensure() {
                            if (onGpOrderListener != null) {
                                // Runs only when the user confirms; cancel does nothing.
                                onGpOrderListener.CloseOrder(curBean);
                            }
                        }
                    };
                    mDialogClose.setText("是否关闭订单", "是", "否");
                }
                mDialogClose.show();
                break;
            case 3://查看售后
                RefundAct.startAct(context, item,0);
                break;
            case 10:
                // Code 10 opens the bill screen and passes no order data.
                context.startActivity(new Intent(context, BillAct.class));
                break;
        //去支付
            case 11:
                // Payment is left to the host; without a listener the tap does nothing.
                if (onGpOrderListener != null)
                    onGpOrderListener.payOrder(item);
                break;
        //提醒发货
            case 5:
                if (onGpOrderListener != null)
                    onGpOrderListener.OnRemindSend(item);
                break;
        //查看物流
            case 8:
                // Logistics needs only the order id.
                LogisticsAct.startAct(context, item.getOrderid());
                break;
        //确认收货
            case 9:
                curBean = item;
                if (mDialogConfir == null) {
                    mDialogConfir = new PromptDialog(context) {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void ensure() {
                            if (onGpOrderListener != null) {
                                onGpOrderListener.confirReceipt(curBean);
                            }
                        }
                    };
                    mDialogConfir.setText("是否确认收货", "是", "否");
                }

                mDialogConfir.show();
                break;
        //删除
            case 4:
                curBean = item;
                if (mDialogDel == null) {
                    mDialogDel = new PromptDialog(context) {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void ensure() {
                            if (onGpOrderListener != null) {
                                onGpOrderListener.removeOrder(curBean);
                            }
                        }
                    };
                    mDialogDel.setText("是否删除此订单", "是", "否");
                }

                mDialogDel.show();
                break;
            case 6:
                //去评价
                if (onGpOrderListener != null) {
                    // Codes 6 and 7 both call comment, with type 0 or 1 so the host can tell them
                    // apart.
                    onGpOrderListener.comment(item, 0);
                }
                break;
            case 7:
                //去评价
                if (onGpOrderListener != null) {
                    onGpOrderListener.comment(item, 1);
                }
                break;
            case 12:
                //分享
                share(item);
                break;
            case 13:
                //查看订单
                OrderDetailAct.startAct(context, item.getOrderid(), item.getStatus() + "", item.getService_url(), 0);
                break;

        }
    }

    /**
     * Built on demand in OnStatus and kept for the adapter's lifetime, each tied to the context
     * given at construction.
     */
    PromptDialog mDialogClose;
    PromptDialog mDialogConfir;
    PromptDialog mDialogDel;

    /**
     * Builds a group-buy share message and opens the share screen. The original price uses
     * normalPrice unless it is empty, else originalprice; the final price uses agentPrice unless
     * it is empty, else marketprice, converted to a double, so an empty agentPrice and a
     * marketprice of "9.9" give 9.9.
     */
    private void share(MyOrderBean item) {
        MsgItem mi = new MsgItem();
        mi.setTitle("【团】" + item.getProductname());
        mi.setContent(item.getProductname());
        mi.setProid(item.getProductid());
        mi.setImgurl(item.getProductimg());

        // Marks the shared message as a group item.
        mi.setIsGroup("1");
        mi.setOriginprice(StringUtil.isEmpty(item.getNormalPrice()) ? item.getOriginalprice() : item.getNormalPrice());
        mi.setFinalprice(UIUtil.str2Double(StringUtil.isEmpty(item.getAgentPrice()) ? item.getMarketprice() : item.getAgentPrice()));
        ShareAct.startAct(context, mi, 0, 0);
    }

    public void setGpOrderListener(GpOrderListener onGpOrderListener) {
        this.onGpOrderListener = onGpOrderListener;
    }

    /**
     * Implemented by the host to carry out order actions the adapter does not handle itself; each
     * method receives the tapped order.
     */
    public interface GpOrderListener {

        void payOrder(MyOrderBean mItem);//支付

        void CloseOrder(MyOrderBean item);//关闭

        void OnRemindSend(MyOrderBean item);//提醒发货

        void removeOrder(MyOrderBean item);//删除订单

        void confirReceipt(MyOrderBean item);//确认收货

        void comment(MyOrderBean item, int type);//评价

    }
}
