/*
 * Fills the compact product rows of an order with the same tag, name, price, quantity, option and
 * repertory fields as the detail rows, using a 62x62 image and no order number. Tapping a row does
 * nothing. addAll appends a batch and also fixes the RecyclerView's height at 91dp for each row in
 * that batch.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

/**
 * 订单商品列表适配器
 *
 */
public class OrderItemAdapter extends BaseRvAdapter<MyOrderBean> {


    public OrderItemAdapter(Context context) {
        super(context);
    }

    /**
     * Left empty, so tapping a row has no effect.
     */
    @Override
    public void onItemClickListener(View v, int pos, MyOrderBean bean) {
    }

    /**
     * A null list is ignored and leaves both the data and the height unchanged. The height counts
     * only this batch, not rows already held: 3 new beans give 3 × dip2px(91) pixels, and an empty
     * list gives 0. The cast below requires the RecyclerView's layout params to be
     * LinearLayout.LayoutParams, otherwise it throws ClassCastException.
     */
    public void addAll(List<MyOrderBean> data, RecyclerView recyclerView) {
        if (data != null) {
            int size = data.size();
            final int height = size * UIUtil.dip2px(91);
            final ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).height = height;
            recyclerView.setLayoutParams(layoutParams);
            datas.addAll(data);
        }
    }

    @Override
    public int inflaterItemLayout(int type) {
        return R.layout.adapter_my_order_item;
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
        // Type 2 shows the group-buy tag and type 3 the immediate-buy tag; any other value hides
        // it, so a reused row never shows a stale tag.
        if (MyOrderBean.getOrder_type() == 2) {
            UIUtil.setVisible(m_iv_tag, View.VISIBLE);
            m_iv_tag.setImageResource(R.mipmap.order_group_bug);
        } else if (MyOrderBean.getOrder_type() == 3) {
            UIUtil.setVisible(m_iv_tag, View.VISIBLE);
            m_iv_tag.setImageResource(R.mipmap.order_imm_buy);
        } else {
            UIUtil.setVisible(m_iv_tag, View.GONE);
        }

        ImgUtil.instance().load(context, MyOrderBean.getProductimg(), m_iv_icon, 62, 62);
        m_tv_name.setText(MyOrderBean.getProductname());
        UIUtil.setMoneyText(m_tv_totle, MyOrderBean.getPrice());

        // The quantity shows as "x" plus the number, for example "x2".
        m_tv_number.setText("x" + MyOrderBean.getNumber());
        // setText clears the previous option text, and the loop then appends each value followed
        // by two spaces.
        m_tv_option.setText(MyOrderBean.getProduct_item_name() + "  ");
        m_tv_ware.setText(MyOrderBean.getRepertory());
        if (!StringUtil.isEmpty(MyOrderBean.getValuelist()) && MyOrderBean.getValuelist().size() > 0) {
            for (String s : MyOrderBean.getValuelist()) {
                m_tv_option.append(s + "  ");
            }
        }
    }

}
