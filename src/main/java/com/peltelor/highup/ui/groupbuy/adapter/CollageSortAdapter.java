/*
 * Binds group-buy products into recycler rows using the same flow as a product list adapter.
 * getViewType marks a null item at position 0 as the placeholder type, inflaterItemLayout picks
 * adapter_gpbuy_empty for it and adapter_collage_sort otherwise, and bindData fills product rows
 * only. Each product row shows image, name, group size, group price, single price and the joined
 * count. Tapping a non-null product opens GoodsDetailAct with its product id and 1.
 */
package com.peltelor.highup.ui.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;
import com.peltelor.highup.view.textview.SuperTextView;

public class CollageSortAdapter extends BaseRvAdapter<GpPrdBean> {
    
    
    
        /**
         * Placeholder view type; getViewType, inflaterItemLayout and bindData all compare against
         * it.
         */
        private final int EMPTY = 11;
        public CollageSortAdapter(Context context, int layoutId) {
            super(context, layoutId);
    
        }
        @Override
        public void onItemClickListener(View view, int position, GpPrdBean gpPrdBean) {
            if(gpPrdBean!=null){
                GoodsDetailAct.startAct(context, gpPrdBean.getProduct_id(), 1);
            }
            
        }
        
        @Override
        protected void bindData(BaseRvHolder holder, int position, GpPrdBean mData, int type) {
            if(type!=EMPTY) {
                ImageView iv_icon = (ImageView) holder.getView(R.id.m_iv_icon);
                SuperTextView stv_count = (SuperTextView) holder.getView(R.id.m_stv_count);
                TextView tv_title = (TextView) holder.getView(R.id.m_tv_title);
                TextView tv_price = (TextView) holder.getView(R.id.m_tv_price);
                TextViewLine tv_orign_price = (TextViewLine) holder.getView(R.id.m_tv_orign_price);
                TextView tv_gpbuy_count = (TextView) holder.getView(R.id.m_tv_gpbuy_count);
                ImgUtil.instance().loaddp(context,mData.getProduct_image(),iv_icon,148,148);
                tv_title.setText(mData.getProduct_name());
                stv_count.setText(mData.getGroup_number() + "人团");
                UIUtil.setMoneyText(tv_price,mData.getGroup_price());
                UIUtil.setMoneyText(tv_orign_price,mData.getProduct_price());
                // A count of 0 sets empty text rather than leaving the view alone, so a recycled
                // row never keeps the previous item's count; e.g. 5 gives "已团5件".
                if(mData.getHas_group_number()==0){
                    tv_gpbuy_count.setText("");
                }else{
                    tv_gpbuy_count.setText("已团"+mData.getHas_group_number()+"件");
                }
                
            }
        }
        
    
        @Override
        public int inflaterItemLayout(int viewType) {
            return  viewType==EMPTY?R.layout.adapter_gpbuy_empty: R.layout.adapter_collage_sort;
        }
    
    
    @Override
    public int getViewType(GpPrdBean gpPrdBean, int position) {
        // The placeholder type needs both conditions, position 0 and a null item; every other item
        // uses the base class's type.
        return (position==0&&gpPrdBean==null)?EMPTY:super.getViewType(gpPrdBean,position);
    }
}
