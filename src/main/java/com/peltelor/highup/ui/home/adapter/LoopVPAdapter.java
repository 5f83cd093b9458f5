/*
 * Pager adapter for a banner carousel. Each page inflates one image view, loads the banner image
 * sized to the screen width minus 124dp by 143dp, and opens the group-buy screen for that banner's
 * category on tap. The inflated page view itself is the key object, so it is added to and removed
 * from the container directly.
 */
package com.peltelor.highup.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class LoopVPAdapter extends PagerAdapter {

    protected Context mContext;
    private LayoutInflater inflater;
    private List<BannerBean> list;
    private int currentPosition = 0;
    protected UltraViewPager mViewPager;

    public LoopVPAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must notify
     * or set the list before attaching the adapter.
     */
    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.adapter_vp_item, container, false);

        ImageView mIv = (ImageView) view.findViewById(R.id.m_iv);
        // Assumes the list is not null, which holds whenever getCount has returned more than zero.
        ImgUtil.instance().load(mContext, list.get(position).getImage(), mIv, HUApp.getSWidth() - UIUtil.dip2px(124), UIUtil.dip2px(143));
        mIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position is looked up in the list at click time, so if setList has
                // swapped the list, the same index reads from the new one.
                GpBuyAct.startAct(mContext, list.get(position).getCategory_id());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
