/*
 * Fills one product row of the order-detail list with a tag image chosen by order type, an 80x80
 * product image, the name, price, quantity, an option line and the order number. Tapping a row
 * opens the goods detail screen for that row's product.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * 订单详情item适配器
 */
public class OrderDetailItemAdapter extends BaseRvAdapter<MyOrderBean> {

    public OrderDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View v, int pos, MyOrderBean bean) {
        // The product id and name come straight from the tapped bean; `context` is the one passed
        // to the constructor's base class.
        GoodsDetailAct.startAct(context, bean.getProductid(), bean.getProductname());
    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_order_detail_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int pos, MyOrderBean MyOrderBean, int type) {
        ImageView m_iv_tag = (ImageView) holder.getView(R.id.m_iv_tag);
        ImageView m_iv_icon = (ImageView) holder.getView(R.id.m_iv_icon);
        TextView m_tv_name = (TextView) holder.getView(R.id.m_tv_name);
        TextView m_tv_totle = (TextView) holder.getView(R.id.m_tv_totle);
        TextView m_tv_number = (TextView) holder.getView(R.id.m_tv_number);
        TextView m_tv_option = (TextView) holder.getView(R.id.m_tv_option);
        TextView m_tv_ware = (TextView) holder.getView(R.id.m_tv_ware);
        TextView m_tv_orderid = (TextView) holder.getView(R.id.m_tv_orderid);
        // Type 2 shows the group-buy tag and type 3 the immediate-buy tag; any other value sets
        // the tag to GONE, so a reused row does not keep a tag from an earlier bind.
        if (MyOrderBean.getOrder_type() == 2) {
            UIUtil.setVisible(m_iv_tag, View.VISIBLE);
            m_iv_tag.setImageResource(R.mipmap.order_group_bug);
        } else if (MyOrderBean.getOrder_type() == 3) {
            UIUtil.setVisible(m_iv_tag, View.VISIBLE);
            m_iv_tag.setImageResource(R.mipmap.order_imm_buy);
        } else {
            UIUtil.setVisible(m_iv_tag, View.GONE);
        }

        ImgUtil.instance().load(context, MyOrderBean.getProductimg(), m_iv_icon, 80, 80);
        m_tv_name.setText(MyOrderBean.getProductname());
        UIUtil.setMoneyText(m_tv_totle, MyOrderBean.getPrice());

        // The quantity is prefixed with "x": a number of 3 shows "x3".
        m_tv_number.setText("x" + MyOrderBean.getNumber());
        // setText resets the option line before the loop below appends to it, so values do not
        // pile up when a row is bound again; for example, item name "Red" with values ["L",
        // "Cotton"] gives "Red  L  Cotton  ".
        m_tv_option.setText(MyOrderBean.getProduct_item_name() + "  ");
        m_tv_ware.setText(MyOrderBean.getRepertory());
        // The value list is appended only when it passes StringUtil.isEmpty and holds at least one
        // entry; otherwise the line ends after the item name.
        if (!StringUtil.isEmpty(MyOrderBean.getValuelist()) && MyOrderBean.getValuelist().size() > 0) {
            for (String s : MyOrderBean.getValuelist()) {
                m_tv_option.append(s + "  ");
            }
        }
        m_tv_orderid.setText("订单编号 " + MyOrderBean.getOrderid());
    }
}
