/*
 * Shows recommended products with image, name, final price and original price, using a layout
 * fixed in the constructor. The adapter registers itself as its own item click listener, so
 * tapping a row opens GoodsDetailAct for that product's id and name.
 */
package com.peltelor.highup.ui.shoppingcart.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

public class PreferGoodsAdapter extends BaseRecyclerViewAdapter<ProduBean> implements BaseAdapter.OnItemClickListener<ProduBean> {
    public PreferGoodsAdapter(Context context) {
        super(context, R.layout.adapter_prefer_goods);
        // Registering itself here means every instance opens the detail screen on tap without any
        // setup by the caller.
        setOnItemClickListener(this);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holer, ProduBean item, int position) {
        ImageView m_iv_prefer = (ImageView) holer.getView(R.id.m_iv_prefer);
        TextView m_tv_proname = (TextView) holer.getView(R.id.m_tv_proname);
        TextView m_tv_true_price = (TextView) holer.getView(R.id.m_tv_true_price);
        TextViewLine m_tv_price = (TextViewLine) holer.getView(R.id.m_tv_price);
        // The width and height of 94 and 125 are converted from dp to pixels before loading, and
        // R.mipmap.p_shop is passed as an extra image resource.
        ImgUtil.instance().load(context, item.getProductimg(), m_iv_prefer, UIUtil.dip2px(94), UIUtil.dip2px(125), R.mipmap.p_shop);
        m_tv_proname.setText(item.getProductname());
        UIUtil.setMoneyText(m_tv_true_price, item.getFinalprice());
        UIUtil.setMoneyText(m_tv_price, item.getOriginalprice());
    }

    @Override
    public void onItemClick(int position, ProduBean p) {
        GoodsDetailAct.startAct(context, p.getProductid(), p.getProductname());
    }
}
