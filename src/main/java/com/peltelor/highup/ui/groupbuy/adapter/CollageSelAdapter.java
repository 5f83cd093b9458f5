/*
 * Binds group-buy products (GpPrdBean) into a recycler list through BaseRvAdapter's hooks.
 * getViewType chooses a row type, inflaterItemLayout maps that type to a layout, and bindData
 * fills the row's views. A null item at position 0 becomes a placeholder row that uses
 * adapter_gpbuy_empty and skips binding. Tapping a non-null product opens GoodsDetailAct with that
 * product's id and the value 1.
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

public class CollageSelAdapter  extends BaseRvAdapter<GpPrdBean> {
    
    
    
        /**
         * View type for the placeholder row; getViewType returns it, and inflaterItemLayout and
         * bindData both compare against it, so all three treat the same rows as placeholders.
         */
        private final int EMPTY = 11;
        public CollageSelAdapter(Context context, int layoutId) {
            super(context, layoutId);
    
        }
        @Override
        public void onItemClickListener(View view, int position, GpPrdBean gpPrdBean) {
            // A null item, as in the placeholder row, opens nothing because there is no product id
            // to pass on.
            if(gpPrdBean!=null){
                GoodsDetailAct.startAct(context, gpPrdBean.getProduct_id(), 1);
            }
            
        }
        
        @Override
        protected void bindData(BaseRvHolder holder, int position, GpPrdBean mData, int type) {
            if(type!=EMPTY) {
                ImageView iv_icon = (ImageView) holder.getView(R.id.m_iv_icon);
                TextView tv_title = (TextView) holder.getView(R.id.m_tv_title);
                TextView tv_count = (TextView) holder.getView(R.id.m_tvd_count);
                TextView tv_price = (TextView) holder.getView(R.id.m_tv_price);
                TextViewLine  tv_orign_price = (TextViewLine) holder.getView(R.id.m_tv_orign_price);
    
                ImgUtil.instance().loaddp(context,mData.getProduct_image(),iv_icon,140,140);
    
                tv_title.setText(mData.getProduct_name());
                // Group size plus the suffix, e.g. a group_number of 3 gives "3人团".
                tv_count.setText(mData.getGroup_number() + "人团");
                UIUtil.setMoneyText(tv_price,mData.getGroup_price());
                tv_orign_price.setText("单买价\u00a5"+ UIUtil.str2Double(mData.getProduct_price()));
            }
        }
        
        
        @Override
        public int inflaterItemLayout(int viewType) {
            return  viewType==EMPTY?R.layout.adapter_gpbuy_empty:  R.layout.adapter_collage_sel;
        }
    
    
    @Override
    public int getViewType(GpPrdBean gpPrdBean, int position) {
        return (position==0&&gpPrdBean==null)?EMPTY:super.getViewType(gpPrdBean,position);
    }
}
