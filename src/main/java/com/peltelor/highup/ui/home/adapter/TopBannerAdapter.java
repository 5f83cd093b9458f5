/*
 * Supplies the pages of an image banner pager from a list of BannerBean items. Each page is an
 * ImageView that loads the item's image at the app's screen width and at the height fixed when the
 * adapter is built. A click goes to a registered OnImageClickListner, or, when none is set, opens
 * a screen chosen by the item's ban type.
 */
package com.peltelor.highup.ui.home.adapter;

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

public class TopBannerAdapter extends BasePagerAdapter<BannerBean> {

    int height = 0;

    public TopBannerAdapter(Context mContext,int height) {
        super(mContext);
        // The height argument passes through UIUtil.dip2px once here, so every page load uses the
        // converted value, not the raw argument.
        this.height = UIUtil.dip2px(height);
    }

    @Override
    public View onCreateView(final int position) {
        ImageView pic = new ImageView(mContext);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImgUtil.instance().load(mContext, list.get(position).getImage(), pic, HUApp.getSWidth(), height,R.mipmap.p_banner);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by the captured position at click time, so it reflects the
                // list contents at that moment.
                final BannerBean k =list.get(position);
                // A registered listener replaces the built-in navigation entirely; toAct runs only
                // while listner is null.
                if(null!=listner){
                    listner.OnImageClick(k);
                }else{
                    toAct(k);
                }
            }
        });
        return pic;
    }

    private void toAct(BannerBean k) {
        // Types 0 and 6 both open the sort screen, 1 a web screen with the link, 2 the agent
        // screen, 3 goods detail and 4 group buy; any other value, such as 5, does nothing.
        if(k.getBan_type()==0||k.getBan_type()==6){
            ShopSortAct.startAct(mContext,k.getItemid(),k.getTitle());
        }else if(k.getBan_type()==1){
            WebOtherAct.startAct(mContext,k.getTitle(),k.getLink(),"0",k.getImage());
        }else if(k.getBan_type()==2){
            // The cast needs the adapter to have been built with an Activity context; any other
            // Context throws ClassCastException on a type-2 click.
            AgentAct.startAct((Activity) mContext);
        }else if(k.getBan_type()==3){
            GoodsDetailAct.startAct(mContext,k.getItemid(),k.getTitle());
        }else if(k.getBan_type()==4){
            GpBuyAct.startAct(mContext);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager
        // rebuilds all pages rather than keeping stale images.
        return POSITION_NONE;
    }

    OnImageClickListner listner;
    public void setOnImageClickListner(OnImageClickListner listner){
        this.listner=listner;
    }

    public interface OnImageClickListner{
        void OnImageClick(BannerBean k);
    }
}
