/*
 * Fills the horizontal product strip inside a home page section. Entries are ProduBean items, and
 * a null entry is the "more" cell with its own layout. setMode switches that cell's click to the
 * clearance listing, and setSortBean supplies the section whose id and title the click opens.
 * Prices follow the same agent rule as the other product lists, but without a currency sign.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.model.HotActBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class ProductAdapter extends BaseRvAdapter<ProduBean> {
    /**
     * Only needs to differ from 0, the type given to every product cell.
     */
    private static final int TYPE_MORE=11;
    /**
     * No method here sets mode back to 0, so an adapter switched to clearance stays that way.
     */
    private int mode=0;//0默认 1清仓
    HotActBean hotBean;
    public ProductAdapter(Context context) {
        super(context);
    }

    public void setMode(){
        mode=1;
    }

    public void setSortBean(HotActBean bean){
        this.hotBean=bean;
    }

    @Override
    public void onItemClickListener(View view, int i, ProduBean data) {
        // A null entry is the "more" cell; every other entry opens its product detail. hotBean
        // must be set through setSortBean before the "more" cell is clicked.
        if(data==null){
            //更多点击
            if(mode==1){
                ShopSortAct.startAct(context,hotBean.getItemid(),hotBean.getTitle(),2,0);
            }else{
                ShopSortAct.startAct(context,hotBean.getItemid(),hotBean.getTitle());
            }
        }else {
            GoodsDetailAct.startAct(context, data.getProductid(), data.getProductname());
        }
    }

    /**
     * Null or empty input leaves the current contents untouched; otherwise the list is replaced. A
     * "more" cell is appended only when exactly 7 products arrive: 7 products give 8 entries
     * ending in the null, 5 give 5 entries with none.
     */
    public void setNewData(List<ProduBean> data){
        if(!StringUtil.isEmpty(data)){
            clear();
            if(data.size()>0){
                addAll(data);
            }
            if(data.size()==7){
                add(null);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Asks getViewType directly with the entry at this position, so the type depends only on
     * whether that entry is null.
     */
    @Override
    public int getItemViewType(int position) {
        //重写type
        return getViewType(datas.get(position),position);
    }

    @Override
    public int getViewType(ProduBean data, int position) {
        return data==null?TYPE_MORE:0;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int i, ProduBean data, final int viewType) {
        if(viewType!=TYPE_MORE){
            LinearLayout allView=(LinearLayout) holder.getView(R.id.m_lly_item);
            ImageView iconView = (ImageView)holder.getView(R.id.m_iv_pro);
            TextView mTvName= (TextView) holder.getView(R.id.m_tv_name);
            TextView mTvTag= (TextView) holder.getView(R.id.m_tv_tag);
            TextView mTvSalePrice= (TextView) holder.getView(R.id.m_tv_sale_price);
            ImageView mIvVip=(ImageView)holder.getView(R.id.m_iv_sale_vip);

            TextViewLine mTvNoSalePrice= (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
            ImageView mIvVip2=(ImageView)holder.getView(R.id.m_iv_nosale_vip);

            // The product image is requested at 99 by 99 dp.
            ImgUtil.instance().loaddp(context,data.getProductimg(),iconView,99,99);

            //隐藏爆款标签
            UIUtil.setVisible(mTvTag,View.GONE);
            mTvName.setText(data.getProductname());

            // Agent rule: nonzero customer id and nonzero is_agent put the proxy price in the main
            // field with the VIP badge, and the market price in gray in the secondary field;
            // otherwise the two swap.
            if(HUApp.getCustId()!=0&& HUApp.getMBean().getIs_agent()!=0){
                //会员价显示
                mTvSalePrice.setText(UIUtil.saveOf2(data.getProxyprice()));
                UIUtil.setVisible(mIvVip,View.VISIBLE);
                //市场价
                mTvNoSalePrice.setText(UIUtil.saveOf2(data.getPrice()));
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(mIvVip2,View.GONE);

            }else{
                //非会员
                //市场价
                mTvSalePrice.setText(UIUtil.saveOf2(data.getPrice()));
                UIUtil.setVisible(mIvVip,View.GONE);
                //会员价
                mTvNoSalePrice.setText(UIUtil.saveOf2(data.getProxyprice()),false);
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(mIvVip2,View.VISIBLE);
            }

            // Only the last entry gets a 10dp right padding as well, so the strip ends with the
            // margin it starts with. When a "more" cell is appended it is the last entry, so every
            // product cell keeps left padding only.
            if(i==getSize()-1){
                allView.setPadding(UIUtil.dip2px(10),0,UIUtil.dip2px(10),0);
            }else{
                allView.setPadding(UIUtil.dip2px(10),0,0,0);
            }
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return viewType==TYPE_MORE?R.layout.adapter_product_more:R.layout.adapter_product;
    }
}
