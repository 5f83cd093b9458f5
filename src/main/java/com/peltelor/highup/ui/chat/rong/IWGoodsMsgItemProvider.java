/*
 * Renders a custom goods message in the Rong IM chat list. newView inflates the item layout and
 * caches its child views in a ViewHolder stored as the view's tag. bindView later reads that tag
 * to fill in the image, title, invitation text and prices. getContentSummary supplies the
 * conversation-list preview, which is the title after a fixed bracketed prefix. Which price is
 * shown prominently depends on whether the current user is logged in and flagged as an agent.
 */
package com.peltelor.highup.ui.chat.rong;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = IWGoodsMsg.class)
public class IWGoodsMsgItemProvider extends IContainerItemProvider.MessageProvider<IWGoodsMsg> {
    @Override
    public void bindView(View view, final int i, final IWGoodsMsg iWGoodsMsg, UIMessage uiMessage) {
        // The tag is only set in newView, so this cast relies on the view having been created by
        // newView.
        ViewHolder iwGoodsMsgHolder = (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
        } else {

        }


        ImgUtil.instance().loaddp(view.getContext(), iWGoodsMsg.getImgurl(), iwGoodsMsgHolder.mIvIc, 71, 71);
        iwGoodsMsgHolder.mTvTitle.setText(iWGoodsMsg.getTitle());
        iwGoodsMsgHolder.mTvName.setText(iWGoodsMsg.getUserInfo().getName() + "邀请和他一起High~~");

        String price;
        // The agent price wins when it is present. For example, if agentPrice is "" and finalprice
        // is "99", the price becomes "99".
        if (StringUtil.isEmpty(iWGoodsMsg.getAgentPrice())) price = iWGoodsMsg.getFinalprice();
        else price = iWGoodsMsg.getAgentPrice();
        String vipNoSalePrice;
        // The crossed-out comparison price follows the same fallback: the normal price if present,
        // otherwise the origin price.
        if (StringUtil.isEmpty(iWGoodsMsg.getNormalPrice())) vipNoSalePrice = iWGoodsMsg.getOriginprice();
        else vipNoSalePrice = iWGoodsMsg.getNormalPrice();
        // The check short-circuits, so getMBean is only consulted when a customer id is set.
        // Guests and non-agents see the comparison price as the main price and the resolved price
        // in the secondary text view.
        if (HUApp.getCustId() == 0 || HUApp.getMBean().getIs_agent() == 0) {
            ViewHolder holder = iwGoodsMsgHolder;

            holder.mTvSalePrice.setText("¥" + UIUtil.saveOf2(vipNoSalePrice));
            holder.mIvSaleVip.setVisibility(View.GONE);
            holder.mTvVipNoSalePrice.setVisibility(View.GONE);
            holder.mTvNoSalePrice.setVisibility(View.VISIBLE);
            holder.mTvNoSalePrice.setText("¥" + UIUtil.saveOf2(price));

            holder.mIvNoSaleVip.setVisibility(View.VISIBLE);


        } else {
            // For agents the roles swap: the resolved price is the main price, and the comparison
            // price shows in the TextViewLine beside the VIP icon.
            ViewHolder holder = iwGoodsMsgHolder;

            holder.mTvSalePrice.setText("¥" + UIUtil.saveOf2(price));
            holder.mIvSaleVip.setVisibility(View.VISIBLE);
            holder.mTvVipNoSalePrice.setVisibility(View.VISIBLE);
            holder.mTvVipNoSalePrice.setText("¥" + UIUtil.saveOf2(vipNoSalePrice));
            holder.mTvNoSalePrice.setVisibility(View.GONE);

            holder.mIvNoSaleVip.setVisibility(View.GONE);
        }


    }

    @Override
    public Spannable getContentSummary(IWGoodsMsg goodsMsg) {
        return new SpannableString("[推荐]" + goodsMsg.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, IWGoodsMsg goodsMsg, UIMessage uiMessage) {
    }

    @Override
    public void onItemLongClick(View view, int i, IWGoodsMsg iWGoodsMsg, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_iwgoods_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.mIvIc = (ImageView) view.findViewById(R.id.m_iv_ic);
        holder.mTvTitle = (TextView) view.findViewById(R.id.m_tv_title);
        holder.mTvSalePrice = (TextView) view.findViewById(R.id.m_tv_sale_price);
        holder.mIvSaleVip = (ImageView) view.findViewById(R.id.m_iv_sale_vip);
        holder.mTvVipNoSalePrice = (TextViewLine) view.findViewById(R.id.m_tv_nosale_price);
        holder.mTvNoSalePrice = (TextView) view.findViewById(R.id.m_tv_nosale2_price);
        holder.mIvNoSaleVip = (ImageView) view.findViewById(R.id.m_iv_nosale_vip);
        holder.mTvName = (TextView) view.findViewById(R.id.m_tv_name);
        view.setTag(holder);
        return view;
    }


    /**
     * Holds the child views found once in newView, so bindView does no findViewById lookups on
     * each rebind.
     */
    class ViewHolder {
        private ImageView mIvIc;
        private TextView mTvTitle;
        TextView mTvSalePrice;
        ImageView mIvSaleVip;
        TextViewLine mTvVipNoSalePrice;
        TextView mTvNoSalePrice;
        ImageView mIvNoSaleVip;
        TextView mTvName;
    }
}
