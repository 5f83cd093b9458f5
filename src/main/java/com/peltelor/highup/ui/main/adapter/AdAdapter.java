/*
 * Shows a vertical list of banner images whose heights are scaled to the screen width, and sizes
 * the hosting RecyclerView so every banner fits without scrolling. Callers pass new data through
 * notifyData(RecyclerView, List), which stores each item's scaled height on its bean before
 * handing the list to the base adapter. bindData then reads that stored height, so binding relies
 * on notifyData having run first for the same beans.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class AdAdapter extends BaseRvAdapter<BannerBean> {
    public AdAdapter(Context c) {
        super(c);
    }

    /**
     * The RecyclerView's layout params are cast straight to RelativeLayout params, so its parent
     * must be a RelativeLayout; a null or empty list collapses the view to height 0.
     */
    public void notifyData(RecyclerView recyclerView, List<BannerBean> datas){
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        if(StringUtil.isEmpty(datas)){
            params.height=0;
        }else{
            int hei=0;
            for(BannerBean bean:datas){
                // Scales the height, which is given against a 375dp-wide design, to the real
                // screen width. Example: on a 1080px screen at density 3, a 150dp banner gives
                // 1080*450/1125 = 432px.
                int trueHeight= HUApp.getSWidth()*UIUtil.dip2px(bean.getHeight())/UIUtil.dip2px(375);
                bean.setTrueHeigh(trueHeight);
                // Each item adds its scaled height plus a 7dp gap, so the total is the sum of all
                // heights plus one gap per item.
                hei=hei+trueHeight+UIUtil.dip2px(7);//间距
            }
            params.height=hei;
        }
        recyclerView.setLayoutParams(params);
        super.notifyData(datas);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, BannerBean bean, int viewType) {
        ImageView imageView= (ImageView) holder.getView(R.id.m_iv_icon);
        // Loads the image at full screen width and the precomputed height, then forces the view's
        // height to match, so each row takes exactly the space counted in notifyData.
        ImgUtil.instance().load(context,bean.getImage(),imageView, HUApp.getSWidth(),bean.getTrueHeigh());
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height=bean.getTrueHeigh();
        imageView.setLayoutParams(params);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_ad;
    }

    @Override
    public void onItemClickListener(View view, int position, BannerBean bean) {

    }
}
