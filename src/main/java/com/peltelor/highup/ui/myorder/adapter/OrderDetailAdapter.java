/*
 * Lists the products of one order, with image, name, price, quantity, warehouse and item option
 * for each. Tapping a row opens that product's detail screen.
 */
package com.peltelor.highup.ui.myorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.OrderProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class OrderDetailAdapter extends BaseRvAdapter<OrderProduBean> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View itemView, int position, OrderProduBean data) {
        // Opens the goods detail screen using this row's product id and name.
        GoodsDetailAct.startAct(context, data.getProduct_id(), data.getName());
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, OrderProduBean bean, int viewType) {

        TextView tvCang = (TextView) holder.getView(R.id.m_tv_cang);
        ImageView ivShopIc = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView tvShopName = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView tvTruePrice = (TextView) holder.getView(R.id.m_tv_true_price);
        TextViewLine tvPrice = (TextViewLine) holder.getView(R.id.m_tv_price);
        TextView tvCount = (TextView) holder.getView(R.id.m_tv_count);
        TextView tvType = (TextView) holder.getView(R.id.m_tv_type);

        // The product image is loaded at 62 by 62 through loaddp.
        ImgUtil.instance().loaddp(context, bean.getImage(), ivShopIc, 62, 62);
        tvShopName.setText(bean.getName());
        // The TextViewLine price is cleared on every bind, so a recycled row shows no old value
        // there and only the actual price appears.
        tvPrice.setText("");

        // UIUtil.setMoneyText sets the price text, so any formatting comes from that helper.
        UIUtil.setMoneyText(tvTruePrice, bean.getPrice());
        // Quantity is shown after "x ", so 3 gives "x 3".
        tvCount.setText("x " + bean.getQuantity());
        // The warehouse name comes straight from the product bean.
        tvCang.setText(bean.getWarehouse_name());
        tvType.setText(bean.getProduct_item_name() + " ");
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_com_order;
    }

}
