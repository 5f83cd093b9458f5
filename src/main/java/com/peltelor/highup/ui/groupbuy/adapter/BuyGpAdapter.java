/*
 * Binds group-buy list entries into rows of adapter_buy_group and opens the product detail screen
 * when a row is tapped. Each row shows the group image, the group name, the single-purchase price,
 * the group size and the group price, all read from one GpBuyListBean.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.model.GpBuyListBean;
import com.peltelor.highup.ui.prodetail.ProDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class BuyGpAdapter extends BaseRvAdapter<GpBuyListBean> {

    public BuyGpAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the row's product_id and an empty string to ProDetailAct.startAct, using the
     * adapter's context.
     */
    @Override
    public void onItemClickListener(View v, int pos, GpBuyListBean gpBuyListBean) {
        ProDetailAct.startAct(context, gpBuyListBean.getProduct_id(), "");
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final GpBuyListBean bean, int viewType) {
        ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
        TextView mTvTitle = holder.getView(R.id.m_tv_title);
        TextViewLine mTvlPrice = holder.getView(R.id.m_tvl_price);
        TextView mTvCount = holder.getView(R.id.m_tv_count);
        TextView mTvTrPrice = holder.getView(R.id.m_tv_true_price);

        // The image is requested with size arguments 128 by 128.
        ImgUtil.instance().loaddp(context, bean.getGroupimage(), mIvIcon, 128, 128);
        mTvTitle.setText(bean.getGroupname());

        // Prices arrive as strings and pass through UIUtil.str2Double before being joined into the
        // label text.
        mTvlPrice.setText("单独购买: " + UIUtil.str2Double(bean.getPrice()) + "元");

        mTvCount.setText(bean.getGroupnum() + "人团");

        mTvTrPrice.setText(UIUtil.str2Double(bean.getGroupprice()) + "");
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_buy_group;
    }
}
