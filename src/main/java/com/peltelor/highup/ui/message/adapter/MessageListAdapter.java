/*
 * Binds message entries to list rows, picking one row layout per adapter from its type id and
 * sending taps on the detail view to a screen chosen by each message's type_info. getViewType
 * turns the constructor's type_id into a view type from 1 to 4. inflaterItemLayout maps that view
 * type to a layout. bindData fills the shared title and time views, then fills the views that
 * belong to that layout. All rows in one adapter share a view type because it depends only on
 * type_id, not on the item or position.
 */
package com.peltelor.highup.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.message.model.MessageListBean;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.my.money.MoneyBackListAct;
import com.peltelor.highup.ui.my.mygroup.GpOrderAct;
import com.peltelor.highup.ui.mybill.BillAct;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.MyOrderAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class MessageListAdapter extends BaseRvAdapter<MessageListBean> {
    /**
     * Set once in the constructor. "1", "2" and "3" give view types 1 to 3, and any other string
     * gives 4. A null value makes getViewType throw NullPointerException.
     */
    String type_id;

    public MessageListAdapter(Context context, String type_id) {
        super(context);
        this.type_id = type_id;
    }

    @Override
    protected void bindData(BaseRvHolder rvh, int position, final MessageListBean bean, int viewType) {
        TextView tvTitle = rvh.getView(R.id.m_tv_time);
        TextView state_title = rvh.getView(R.id.m_tv_state);
        TextView time_title = rvh.getView(R.id.m_tv_time_nei);
        TextViewDrawable detail = rvh.getView(R.id.m_tv_detail);
        View line = rvh.getView(R.id.m_view1);

        state_title.setText(bean.getTitle());
        // The date is parsed as seconds and multiplied by 1000 to get milliseconds. A non-numeric
        // or null date throws NumberFormatException here. The same instant is formatted twice: the
        // true flag feeds the inner time view, and the false flag on the next line feeds the
        // header.
        String dat_time = UIUtil.getTimeAndData(Long.parseLong(bean.getDate()) * 1000, true);
        tvTitle.setText(UIUtil.getTimeAndData(Long.valueOf(Long.parseLong(bean.getDate()) * 1000), false));
        time_title.setText(dat_time);
        // A new listener replaces the old one on every bind, so a recycled row always routes by
        // the bean it currently shows.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type_info with no case here, such as 9, does nothing when tapped. Branches
                // that cast context to MessageListAct throw ClassCastException if the adapter was
                // built with any other Context.
                switch (bean.getType_info()) {
                    case 17:
                    case 18:
                        MyCouponAct.startAct((MessageListAct) context);
                        break;
                    case 7:
                    case 8:
                    case 28:
                        BillAct.startAct((MessageListAct) context);
                        break;
                    // If the user's agent flag is 0, GenMyOrderAct opens; otherwise MyOrderAct
                    // opens, with the same tab index. Cases 1, 2, 5/6, 27 and 26 follow this
                    // pattern with tabs 3, 2, 5, 4 and 5.
                    case 1:
                        if (HUApp.getMBean().getIs_agent() == 0) {
                            GenMyOrderAct.startAct(context, 3, 0);
                        } else {
                            MyOrderAct.startAct(context, 3, 0);
                        }
                        break;
                    case 2:
                        if (HUApp.getMBean().getIs_agent() == 0) {
                            GenMyOrderAct.startAct(context, 2, 0);
                        } else {
                            MyOrderAct.startAct(context, 2, 0);
                        }
                        break;
                    case 13:
                        GoodsDetailAct.startAct(context, bean.getItem_id(), bean.getTitle());
                        break;
                    case 14:
                        ShopSortAct.startAct(context, bean.getItem_id(), bean.getTitle());
                        break;
                    case 15:
                        WebOtherAct.startAct(context, bean.getTitle(), bean.getLink(), "2", bean.getImage());
                        break;
                    case 3:
                        GpOrderAct.startAct(context, 3);
                        break;
                    case 4:
                        GpOrderAct.startAct(context, 0);
                        break;
                    case 20:
                        SeckillAct.startAct((MessageListAct) context);
                        break;
                    case 5:
                    case 6:
                        if (HUApp.getMBean().getIs_agent() == 0) {
                            GenMyOrderAct.startAct(context, 5, 0);
                        } else {
                            MyOrderAct.startAct(context, 5, 0);
                        }
                        break;
                    case 27:
                        if (HUApp.getMBean().getIs_agent() == 0) {
                            GenMyOrderAct.startAct((MessageListAct) context, 4, 0);
                        } else {
                            MyOrderAct.startAct((MessageListAct) context, 4, 0);
                        }
                        break;
                    case 12:
                    case 24:
                        AgentAct.startAct((MessageListAct) context);
                        break;
                    case 10:
                    case 11:
                        MoneyBackListAct.startAct(context);
                        break;
                    case 26:
                        if (HUApp.getMBean().getIs_agent() == 0) {
                            GenMyOrderAct.startAct(context, 5, 0);
                        } else {
                            MyOrderAct.startAct(context, 5, 0);
                        }

                        break;
                    case 29:
                        SeckillAct.startAct((MessageListAct) context);
                        break;
                    case 30:
                        GpBuyAct.startAct((MessageListAct) context);
                        break;
                }
            }
        });
        // View type 1 uses the order layout, which shows an 87 by 87 icon and the content text.
        if (viewType == 1) {
            ImageView icon = rvh.getView(R.id.m_iv_icon);
            TextView state = rvh.getView(R.id.m_tv_explain);

            ImgUtil.instance().loaddp(context, bean.getImage(), icon, 87, 87);
            state.setText(bean.getContent());

        } else if (viewType == 2) {
            View msg = rvh.getView(R.id.m_view2);
            // Both branches set visibility explicitly. A recycled holder may have had these views
            // hidden by an earlier type 9 message, so setting only one branch would leave stale
            // visibility.
            if (bean.getType_info() == 9) {
                detail.setVisibility(View.GONE);
                msg.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                msg.setVisibility(View.VISIBLE);
            }
            TextView tvNumber = rvh.getView(R.id.m_tv_number);
            TextView tvpay_type = rvh.getView(R.id.m_tv_pay_type);
            TextView tvExplain = rvh.getView(R.id.m_tv_explain);

            tvNumber.setText(bean.getMoney());
            tvpay_type.setText(bean.getPay_type());
            tvExplain.setText(bean.getContent());

        } else if (viewType == 3 || viewType == 4) {
            ImageView image = rvh.getView(R.id.m_iv_banner);
            TextView state = rvh.getView(R.id.m_tv_explain);

            if (viewType == 3) {
                detail.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

            } else {
                // In view type 4, only type_info 24 keeps the detail link and divider visible. All
                // others hide them, while view type 3 always shows them.
                if (bean.getType_info() == 24) {
                    detail.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    detail.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

            }

            state.setText(bean.getContent());
            if (StringUtil.isEmpty(bean.getImage())) {
                image.setVisibility(View.GONE);
            } else {

                image.setVisibility(View.VISIBLE);
                // The banner spans the screen width minus 20dp and keeps a 355:140 ratio using
                // integer math. For example, a 1080px screen with dip2px(20) = 60 gives a width of
                // 1020 and a height of 1020 * 140 / 355 = 402.
                int height = (HUApp.getSWidth() - UIUtil.dip2px(20)) * 140 / 355;
                // This cast assumes the banner's parent in the layout is a LinearLayout. Otherwise
                // a ClassCastException is thrown.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                params.height = height;
                params.width = HUApp.getSWidth() - UIUtil.dip2px(20);
                image.setLayoutParams(params);

                // Loads the image with 10dp rounding and passes the computed pixel size, so the
                // loaded image matches the layout params set just above.
                ImgUtil.instance().loadTopRound(context, bean.getImage(), image,
                        UIUtil.dip2px(10), params.width, params.height);
            }

        }
    }

    /**
     * This is empty, so tapping a row itself has no effect. Navigation happens only through the
     * detail view's listener in bindData.
     */
    @Override
    public void onItemClickListener(View v, int pos, MessageListBean data) {

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        // The actions layout is the fallback. Since getViewType only returns 1 to 4, every path is
        // covered by a case. Types 3 and 4 share this layout, so bindData tells them apart by
        // viewType.
        int layout = R.layout.adapter_msg_actions;
        switch (viewType) {
            case 1:
                layout = R.layout.adapter_msg_order;
                break;
            case 2:
                layout = R.layout.adapter_msg_money;
                break;
            case 3:
                layout = R.layout.adapter_msg_actions;
                break;
            case 4:
                layout = R.layout.adapter_msg_actions;
                break;
        }
        return layout;
    }

    @Override
    public int getViewType(MessageListBean data, int pos) {

        // The item and position are ignored here. For example, type_id "2" makes every row use the
        // money layout.
        return type_id.equals("1") ? 1 : type_id.equals("2") ? 2 : type_id.equals("3") ? 3 : 4;
    }

}
