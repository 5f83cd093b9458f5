/*
 * Shows a list of product cells with an optional header: a null entry at position 0 gets view type
 * 13 and the header_search_null layout, and every other entry is bound as a product with image,
 * name, sales count, availability tag and agent-dependent prices. Tapping a product opens its
 * goods detail, and tapping the null header does nothing.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class ShopAdapter extends BaseRvAdapter<ProduBean> {
    int distance=0;
    boolean isHeader=false;
    public ShopAdapter(Context context) {
        super(context);
        // Screen width less three 17dp spacings, halved, minus one pixel; at 1080px and density 3
        // this gives 462.
        distance=(HUApp.getSWidth()-UIUtil.dip2px(17)*2-UIUtil.dip2px(17))/2-1;;
    }

    @Override
    public void onItemClickListener(View view, int i, ProduBean data) {
        // The check keeps a tap on the null header row from opening a detail screen.
        if(data!=null) {
            GoodsDetailAct.startAct(context, data.getProductid(), data.getProductname());
        }
    }

    @Override
    protected void bindData(BaseRvHolder holder, int i, ProduBean data, int viewType) {
        // The view-type-13 header holds no product fields, so it is left as inflated.
        if(viewType!=13) {
            TextView mTvCount = (TextView) holder.getView(R.id.m_tv_count);
            ImageView iconView = (ImageView) holder.getView(R.id.m_iv_icon);
            TextView tagView = (TextView) holder.getView(R.id.m_tv_tag);
            TextView saleOutTagView = (TextView) holder.getView(R.id.m_tv_sale_out);
            TextView mTvName = (TextView) holder.getView(R.id.m_tv_name);
            TextView mTvSalePrice = (TextView) holder.getView(R.id.m_tv_sale_price);
            ImageView vipView = (ImageView) holder.getView(R.id.m_iv_sale_vip);

            TextViewLine mTvNoSalePrice = (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
            ImageView vipView2 = (ImageView) holder.getView(R.id.m_iv_nosale_vip);
            // Agent rule: nonzero customer id and nonzero is_agent put the proxy price first with
            // the VIP badge and the market price in gray; otherwise the two prices swap and the
            // second badge shows.
            if(HUApp.getCustId()!=0&& HUApp.getMBean().getIs_agent()!=0){
                mTvSalePrice.setText("¥"+UIUtil.saveOf2(data.getProxyprice()));
                UIUtil.setVisible(vipView,View.VISIBLE);
                mTvNoSalePrice.setText("¥"+UIUtil.saveOf2(data.getPrice()));
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(vipView2,View.GONE);
            }else{
                //非会员
                mTvSalePrice.setText("¥"+UIUtil.saveOf2(data.getPrice()));
                UIUtil.setVisible(vipView,View.GONE);
                mTvNoSalePrice.setText("¥"+UIUtil.saveOf2(data.getProxyprice()),false);
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(vipView2,View.VISIBLE);
            }

            mTvName.setText(data.getProductname());

            ImgUtil.instance().loaddp(context, data.getProductimg(), iconView,160,160);

            // Both tags are reset before each bind since holders are recycled; isenough 0 shows
            // tagView, and any value other than 0 or 1 shows the sold-out tag.
            UIUtil.setVisible(tagView, View.GONE);
            UIUtil.setVisible(saleOutTagView, View.GONE);
            if (data.getIsenough() != 1) {
                if (data.getIsenough() == 0) {
                    UIUtil.setVisible(tagView, View.VISIBLE);
                } else {
                    UIUtil.setVisible(saleOutTagView, View.VISIBLE);
                }
            }
            // A count of exactly "0" hides the text but keeps its space in the row.
            if ("0".equals(data.getSalenumber())) {
                UIUtil.setVisible(mTvCount, View.INVISIBLE);
            } else {
                UIUtil.setVisible(mTvCount, View.VISIBLE);
                mTvCount.setText(data.getSalenumber() + "人收货");
            }
        }
    }

    @Override
    public int getViewType(ProduBean data, int position) {
        // Only a null at position 0 is treated as the header; a null anywhere else gets the base
        // adapter's type. isHeader is set to true here and never set back.
        if(position==0&&data==null){
            isHeader=true;
            return 13;
        }else{
            return super.getViewType(data, position);
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return viewType==13?R.layout.header_search_null:R.layout.adapter_shop;
    }
}
