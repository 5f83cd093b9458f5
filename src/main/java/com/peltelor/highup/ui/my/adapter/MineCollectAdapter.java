/*
 * Binds one collected product per row: name, image, merchant, a price pair chosen by the user's
 * agent status, and a per-row toolbar. The index field picks the single row whose toolbar shows,
 * so it and the bound position decide both visibility and whether a content tap is forwarded. Taps
 * on the delete, action and content views are forwarded to the OnClickCollectListener registered
 * through the same-named setter.
 */
package com.peltelor.highup.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.CillectBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

public class MineCollectAdapter extends BaseRecyclerViewAdapter<CillectBean> {


    /**
     * Receives every tap this adapter forwards; it is set through OnClickCollectListener(...) and
     * is never assigned inside the adapter.
     */
    private OnClickCollectListener listener;
    //显示删除按钮的位置
    int index = -1;

    public MineCollectAdapter(Context context) {
        super(context, R.layout.adapter_mine_collect);
    }

    /**
     * Only stores the value and does not redraw; rows change once they are rebound, for example
     * after the caller notifies the adapter.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, final CillectBean bean, final int position) {
        ImageView shopIcon = (ImageView) holder.getView(R.id.m_iv_shop_ic);
        TextView shopName = (TextView) holder.getView(R.id.m_tv_shop_name);
        TextView action = (TextView) holder.getView(R.id.m_tv_action);
        RelativeLayout toolbar = (RelativeLayout) holder.getView(R.id.inclu_toolbar);
        TextView del = (TextView) holder.getView(R.id.m_tv_del);
        TextView delete = (TextView) holder.getView(R.id.m_tv_delete);
        RelativeLayout content = (RelativeLayout) holder.getView(R.id.m_rl_content);
        TextView salePrice = (TextView) holder.getView(R.id.m_tv_sale_price);
        ImageView saleVip = (ImageView) holder.getView(R.id.m_iv_sale_vip);
        TextViewLine nosalePrice = (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
        TextView nosale2Price = (TextView) holder.getView(R.id.m_tv_nosale2_price);
        ImageView nosaleVip = (ImageView) holder.getView(R.id.m_iv_nosale_vip);
        TextView ware = (TextView) holder.getView(R.id.m_tv_ware);

        shopName.setText(bean.getProductname());
        //使用统一的加载图片
        ImgUtil.instance().load(context, bean.getProductimg(), shopIcon, UIUtil.getDimens(com.peltelor.highup.R.dimen.dimen_ib_shop_car_height),
                UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height));
        action.setVisibility(View.GONE);

        // When the merchant name is empty the ware line is removed from layout, not left blank.
        if (!StringUtil.isEmpty(bean.getMerchantname())) {
            ware.setVisibility(View.VISIBLE);
            ware.setText(bean.getMerchantname());
        } else {
            ware.setVisibility(View.GONE);
        }
        String finalprice;
        // An agent price, when present, replaces the final price; for example agentPrice "" with
        // finalprice "9.9" keeps "9.9".
        if (StringUtil.isEmpty(bean.getAgentPrice())) {
            finalprice = bean.getFinalprice();
        } else {
            finalprice = bean.getAgentPrice();
        }
        String originalprice;
        // Likewise a non-empty normal price replaces the original price for the second figure.
        if (StringUtil.isEmpty(bean.getNormalPrice())) {
            originalprice = bean.getOriginalprice();
        } else {
            originalprice = bean.getNormalPrice();
        }
        // Guests (custId 0) and non-agents see the original price as the main price and the final
        // price beside the VIP icon. Agents see the final price with the VIP badge and the
        // original price in the TextViewLine. The || short-circuits, so getMBean() is not
        // consulted when custId is 0.
        if (HUApp.getCustId() == 0 || HUApp.getMBean().getIs_agent() == 0) {
            salePrice.setText("¥" + UIUtil.saveOf2(originalprice));
            saleVip.setVisibility(View.GONE);
            nosalePrice.setVisibility(View.GONE);
            nosale2Price.setVisibility(View.VISIBLE);
            nosale2Price.setText("¥" + UIUtil.saveOf2(finalprice));
            nosaleVip.setVisibility(View.VISIBLE);
        } else {
            salePrice.setText("¥" + UIUtil.saveOf2(finalprice));
            saleVip.setVisibility(View.VISIBLE);
            nosalePrice.setVisibility(View.VISIBLE);
            nosalePrice.setText("¥" + UIUtil.saveOf2(originalprice));
            nosale2Price.setVisibility(View.GONE);
            nosaleVip.setVisibility(View.GONE);
        }
        //之前的背景的删除按钮显示
        if (position < index) {
            // Only the row whose position equals index shows its toolbar. For example, index 2
            // shows row 2's toolbar only; with the default -1 every row hides it.
            toolbar.setVisibility(View.GONE);
        } else if (position == index) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (position > index) {
            toolbar.setVisibility(View.GONE);
        }

        //点击删除
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickDelList();
            }
        });
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickSetting(bean.getProductid());
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content taps are forwarded only for rows above index. For example, with index 3
                // rows 0 to 2 respond; with index -1 no row does.
                if (position < index) {
                    listener.OnClick(bean);
                }
            }
        });
    }

    public void OnClickCollectListener(OnClickCollectListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a content tap with the row's bean, a delete tap with no arguments, and an
     * action tap with the product id.
     */
    public interface OnClickCollectListener {
        void OnClick(CillectBean bean);

        void OnClickDelList();

        void OnClickSetting(String productid);
    }
}
