/*
 * Binds product rows on the order confirmation screen. For each row it picks which price is the
 * sale price and which is the struck-out price, from the product type and whether the current
 * customer is an agent. It also shows either a share-to-reduce icon or the amount already taken
 * off, and a tag image for types 2 and 3. Tapping the reduce icon passes the item and its position
 * to the OnMinusListener registered through OnMinusListener(...). The caller then uses
 * setShareState to mark that row as shared and redraw it.
 */
package com.peltelor.highup.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class CommitOrderAdapter extends BaseRvAdapter<ProduBean> {
    /**
     * Called directly from the reduce icon's click handler with no null check, so it has to be
     * registered before that icon can be tapped.
     */
    private OnMinusListener listener;

    public CommitOrderAdapter(Context context) {
        super(context);
    }


    /**
     * Setting is_share to 2 makes bindData swap the reduce icon for the reduced-amount text;
     * notifyDataSetChanged rebinds every row, and position must be a valid index into getDatas().
     */
    public void setShareState(int position) {
        getDatas().get(position).setIs_share(2);
        notifyDataSetChanged();
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_commit_order;
    }

    @Override
    public void onItemClickListener(View v, int position, ProduBean data) {
    }

    //是否是满赠商品
    int is_free = 0;

    public void setIsFree(int is_free) {
        this.is_free = is_free;
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final ProduBean item, int type) {
        ImageView m_iv_shop_ic = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView m_tv_shop_name = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView m_tv_count = (TextView) holder.getView(R.id.m_tv_count);
        TextView m_tv_type = (TextView) holder.getView(R.id.m_tv_type);
        TextView m_tv_ware = (TextView) holder.getView(R.id.m_tv_ware);
        ImageView m_iv_tag = (ImageView) holder.getView(R.id.m_iv_tag);
        TextView m_tv_minus = (TextView) holder.getView(R.id.m_tv_minus);
        ImageView m_iv_minus = (ImageView) holder.getView(R.id.m_iv_minus);

        TextView m_tv_sale_price = (TextView) holder.getView(R.id.m_tv_sale_price);
        ImageView m_iv_sale_vip = (ImageView) holder.getView(R.id.m_iv_sale_vip);
        TextViewLine m_tv_nosale_price = (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
        ImageView m_iv_nosale_vip = (ImageView) holder.getView(R.id.m_iv_nosale_vip);
        // For type 1, a visitor who is not logged in (cust id 0) or is not an agent sees price as
        // the sale price and proxyprice next to the VIP icon; an agent sees proxyprice with the
        // VIP icon and price in grey. Every other type shows finalprice over originalprice with
        // both icons hidden. The codes 0, 4 and 8 are the values of View.VISIBLE, INVISIBLE and
        // GONE.
        if (item.getType() == 1) {
            //非会员
            if (HUApp.getCustId() == 0 || HUApp.getMBean().getIs_agent() == 0) {
                m_tv_sale_price.setText("¥" + UIUtil.saveOf2(item.getPrice()));
                UIUtil.setVisible(m_iv_sale_vip, 8);
                m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(item.getProxyprice()), false);
                m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(m_iv_nosale_vip, 0);
            } else {
                //会员
                m_tv_sale_price.setText("¥" + UIUtil.saveOf2(item.getProxyprice()));
                UIUtil.setVisible(m_iv_sale_vip, 0);
                m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(item.getPrice()));
                m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(m_iv_nosale_vip, 8);
            }
        } else {
            UIUtil.setVisible(m_iv_sale_vip, 8);
            UIUtil.setVisible(m_iv_nosale_vip, 8);
            m_tv_sale_price.setText("¥" + UIUtil.saveOf2(item.getFinalprice()));
            m_tv_nosale_price.setText("¥" + UIUtil.saveOf2(item.getOriginalprice()));
            m_tv_nosale_price.setTextColor(UIUtil.getColor(R.color.cl_959595));
        }

        //可分享减价
        if (item.getIs_derate() == 1) {
            // Any is_share value other than 0 or 2 changes neither view, so both keep what an
            // earlier bind of this recycled holder set.
            if (item.getIs_share() == 0) {//未分享
                m_iv_minus.setVisibility(View.VISIBLE);
                m_tv_minus.setVisibility(View.GONE);
            } else if (item.getIs_share() == 2) {
                m_tv_minus.setVisibility(View.VISIBLE);
                m_tv_minus.setText("已减 ¥" + item.getDerate_money());
                m_iv_minus.setVisibility(View.INVISIBLE);
            }
        } else {
            m_iv_minus.setVisibility(View.INVISIBLE);
            m_tv_minus.setVisibility(View.GONE);
        }

        //不可分享
        if (is_free == 1) {
            m_tv_minus.setVisibility(View.GONE);
            m_iv_minus.setVisibility(View.INVISIBLE);
        }

        // Reset on every bind so a recycled holder reports the item and position it currently
        // shows.
        m_iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnShareClick(item, position);
            }
        });

        ImgUtil.instance().loaddp(context, item.getProductimg(), m_iv_shop_ic, 80, 80);
        m_tv_shop_name.setText(item.getProductname());
        m_tv_count.setText("x " + item.getNumber());
        m_tv_ware.setText(item.getMerchantname());
        m_tv_type.setText(item.getOption() + "  ");
        //团购---2  立即购买---3
        if (item.getType() == 2) {
            UIUtil.setVisible(m_iv_tag, 0);
            m_iv_tag.setImageResource(R.mipmap.order_group_bug);
        } else if (item.getType() == 3) {
            UIUtil.setVisible(m_iv_tag, 0);
            m_iv_tag.setImageResource(R.mipmap.order_imm_buy);
        } else {
            UIUtil.setVisible(m_iv_tag, 8);
        }

    }

    public interface OnMinusListener {
        void OnShareClick(ProduBean item, int postion);
    }

    public void OnMinusListener(OnMinusListener listener) {
        this.listener = listener;
    }

}
