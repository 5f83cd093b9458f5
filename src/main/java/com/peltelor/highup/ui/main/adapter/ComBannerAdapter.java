/*
 * Supplies the pages of a banner ViewPager, one full-width, center-cropped image per BannerBean,
 * with a placeholder image while loading. A tap goes to the listener set through
 * setOnImageClickListner when there is one; otherwise toAct opens a screen chosen by the bean's
 * ban_type.
 */
package com.peltelor.highup.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.viewpager.adapter.BasePagerAdapter;

public class ComBannerAdapter extends BasePagerAdapter<BannerBean> {
    int height=0;
    /**
     * The height argument is in dp and is converted to pixels once here; every page image is then
     * requested at screen width by this height.
     */
    public ComBannerAdapter(Context context,int heigh) {
        super(context);
        height=UIUtil.dip2px(heigh);
    }

    @Override
    public View onCreateView(final int position) {
        ImageView imageView=new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImgUtil.instance().load(mContext,list.get(position).getImage(),imageView, HUApp.getSWidth(),height, R.mipmap.p_banner);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from list at tap time through the captured position, so the
                // click uses whatever that slot holds when it is tapped.
                BannerBean bean=list.get(position);
                if(listner!=null){
                    listner.OnImageClick(bean);
                }else{
                    toAct(bean);
                }
            }
        });
        return imageView;
    }

    public interface OnImageClickListner{
        void OnImageClick(BannerBean bean);
    }
    /**
     * When set, this listener replaces the built-in navigation in toAct entirely.
     */
    OnImageClickListner listner;
    public void setOnImageClickListner(OnImageClickListner listner){
        this.listner=listner;
    }

    /**
     * Types 0 and 6 both open the category listing with the item id and title; 1 opens a web page
     * with the title, link and image; 2 the agent screen; 3 goods detail; 4 group buy. Any other
     * value does nothing. Type 2 casts mContext to Activity, so the adapter needs an Activity
     * context whenever such banners can appear.
     */
    private void toAct(BannerBean bean){
        if (bean.getBan_type() == 0) {
            ShopSortAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 1) {
            WebOtherAct.startAct(mContext, bean.getTitle(), bean.getLink(), "0",bean.getImage());
        } else if (bean.getBan_type() == 2) {
            AgentAct.startAct((Activity) mContext);
        } else if (bean.getBan_type() == 3) {
            GoodsDetailAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if(bean.getBan_type()==4){
            GpBuyAct.startAct(mContext);
        } else if(bean.getBan_type()==6){
            //商品分类界面
            ShopSortAct.startAct(mContext,bean.getItemid(),bean.getTitle());
        }
    }

    /**
     * POSITION_NONE marks every existing page as out of date, so notifyDataSetChanged destroys and
     * recreates all pages instead of keeping images bound to old data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
