/*
 * Drives the home page list, which mixes row kinds in one Object list: HotActBean sections, each a
 * banner over its own horizontal product strip; an Integer used as a header marker; and ProduBean
 * product cells. After each load a null is appended as the "more" entry. setMainDatas and
 * loadMainMoreData maintain this list together with the isLoading and state flags of the base
 * adapter, comparing the batch size with count. Product cells show the member price or the market
 * price first, depending on whether the logged-in customer is an agent.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.model.HotActBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class MainAdapter extends BaseRvAdapter<Object> {
    int distance=0;
    int index=0;
    public MainAdapter(Context context) {
        super(context);
        // Screen width less three 17dp spacings, halved, minus one pixel. Example: 1080px at
        // density 3 gives (1080-51*2-51)/2-1 = 463-1 = 462.
        distance=(HUApp.getSWidth()-UIUtil.dip2px(17)*2-UIUtil.dip2px(17))/2-1;;
    }

    public void setIndex(int index){
        this.index=index;
    }

    @Override
    public void onItemClickListener(View view, int i, final Object obj) {
        if(obj instanceof ProduBean){
            ProduBean bean=(ProduBean)obj;
            GoodsDetailAct.startAct(context,bean.getProductid(),bean.getProductname());
        }
    }

    /**
     * Returns 11 for sections, 13 for the Integer header marker and 12 for everything else,
     * including products; inflaterItemLayout maps the same numbers to layouts, so the two must
     * change together.
     */
    @Override
    public int getViewType(Object obj, int position) {
        if(obj instanceof HotActBean){
            return 11;
        }else if(obj instanceof Integer){
            return 13;
        }
        return 12;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int i, final Object obj, int viewType) {
        if(viewType==11){
            final HotActBean bean=(HotActBean) obj;
            ImageView iconView=(ImageView) holder.getView(R.id.m_iv_icon);
            RecyclerView recyclerView= (RecyclerView) holder.getView(R.id.m_rv_shops);
            // A fresh ProductAdapter is built on every bind of a section, so the strip always
            // reflects the current bean's product_list.
            RecyViewHelper.instance().setGyHorizontal(context,recyclerView);
            ProductAdapter adapter=new ProductAdapter(context);
            if(bean.getBan_type()==7){
                //清仓专区
                adapter.setMode();
            }
            adapter.setSortBean(bean);
            adapter.clear();
            adapter.addAll(bean.getProduct_list());
            // The trailing null becomes the strip's "more" cell, which ProductAdapter gives its
            // own layout and click.
            adapter.add(null);
            recyclerView.setAdapter(adapter);
            // The section banner is requested at screen width by 190dp.
            ImgUtil.instance().load(context,bean.getImage(),iconView,HUApp.getSWidth(),UIUtil.dip2px(190),R.mipmap.p_banner);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the banner opens the same listing as the strip's "more" cell, with
                    // the extra arguments 2 and 0 for ban_type 7 sections.
                    if(bean.getBan_type()==7){
                        ShopSortAct.startAct(context,bean.getItemid(),bean.getTitle(),2,0);
                    }else{
                        ShopSortAct.startAct(context,bean.getItemid(),bean.getTitle());
                    }
                }
            });
        }else if(viewType==12){
            ProduBean produBean=(ProduBean) obj;
            TextView mTvCount= (TextView) holder.getView(R.id.m_tv_count);
            ImageView iconView=(ImageView) holder.getView(R.id.m_iv_icon);
            TextView tagView= (TextView) holder.getView(R.id.m_tv_tag);
            TextView saleOutTagView= (TextView) holder.getView(R.id.m_tv_sale_out);
            TextView mTvName= (TextView) holder.getView(R.id.m_tv_name);
            TextView mTvSalePrice= (TextView) holder.getView(R.id.m_tv_sale_price);
            ImageView vipView= (ImageView) holder.getView(R.id.m_iv_sale_vip);

            TextViewLine mTvNoSalePrice= (TextViewLine) holder.getView(R.id.m_tv_nosale_price);
            ImageView vipView2=(ImageView)holder.getView(R.id.m_iv_nosale_vip);
            // Agent pricing needs both a nonzero customer id and a nonzero is_agent; the proxy
            // price then becomes the main price with the VIP badge and the market price moves to
            // the gray secondary field. Otherwise the order is reversed and the secondary field
            // gets the proxy price through its two-argument setText with false.
            if(HUApp.getCustId()!=0&& HUApp.getMBean().getIs_agent()!=0){
                mTvSalePrice.setText("¥"+ UIUtil.saveOf2(produBean.getProxyprice()));
                UIUtil.setVisible(vipView,View.VISIBLE);
                mTvNoSalePrice.setText("¥"+UIUtil.saveOf2(produBean.getPrice()));
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(vipView2,View.GONE);
            }else{
                //非会员
                mTvSalePrice.setText("¥"+UIUtil.saveOf2(produBean.getPrice()));
                UIUtil.setVisible(vipView,View.GONE);
                mTvNoSalePrice.setText("¥"+ UIUtil.saveOf2(produBean.getProxyprice()),false);
                mTvNoSalePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(vipView2,View.VISIBLE);
            }
            mTvName.setText(produBean.getProductname());

            ImgUtil.instance().loaddp(context,produBean.getProductimg(),iconView,160,160);

            // Both tags are hidden first because holders are recycled; only isenough 0 then shows
            // tagView and any value other than 0 or 1 shows the sold-out tag.
            UIUtil.setVisible(tagView,View.GONE);
            UIUtil.setVisible(saleOutTagView,View.GONE);
            //0 预售 1 在售 2 售罄
            if(produBean.getIsenough()!=1){
                if(produBean.getIsenough()==0){
                    UIUtil.setVisible(tagView,View.VISIBLE);
                }else{
                    UIUtil.setVisible(saleOutTagView,View.VISIBLE);
                }
            }
            // A sales count of exactly "0" makes the count INVISIBLE, so it keeps its space in the
            // row.
            if("0".equals(produBean.getSalenumber())){
                UIUtil.setVisible(mTvCount,View.INVISIBLE);
            }else{
                UIUtil.setVisible(mTvCount,View.VISIBLE);
                mTvCount.setText(produBean.getSalenumber()+"人收货");
            }
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        if(viewType==11){
            return R.layout.adapter_main;
        }else if(viewType==13){
            return R.layout.adapter_main_header;
        }else{
            return R.layout.adapter_shop;
        }
    }

    /**设置首页数据*/
    public void setMainDatas(List<ProduBean> data){
        isLoading=false;
        int size=data==null?0:data.size();
        // A null batch counts as size 0; state becomes 1 when the batch size equals count and 3
        // otherwise.
        if(size==count){
            state=1;
        }else{
            state=3;
        }
        //移除上一次的加载更多
        if(datas.size()>0&&size>0&&datas.get(getSize()-1)==null){
            datas.remove(getSize()-1);
        }
        //加载数据
        if(size>0){
            // The Integer 0 is the view-type-13 header row placed ahead of the products.
            datas.add(0);//header
            datas.addAll(data);
            datas.add(null);//更多按钮
        }
        notifyDataSetChanged();
    }

    /**首页更多数据*/
    public void loadMainMoreData(List<ProduBean> data){
        // Same paging rules as setMainDatas but with no header. Example: [0, p1..p10, null] plus a
        // batch of 10 drops the null, appends ten products and a new null, giving [0, p1..p20,
        // null].
        isLoading=false;
        int size=data==null?0:data.size();
        if(size==count){
            state=1;
        }else{
            state=3;
        }
        if(datas.size()>0&&size>0&&datas.get(getSize()-1)==null){
            datas.remove(getSize()-1);
        }
        if(size>0){
            datas.addAll(data);
            datas.add(null);//更多按钮
        }
        notifyDataSetChanged();
    }
}
