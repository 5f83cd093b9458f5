/*
 * Coupon overview screen with three tabs for unused, used and expired coupons. Each tab is a
 * MyCouponFra created with type 0, 1 or 2 and held in list in that order. Swiping moves the
 * indicator, and selecting a page asks the matching fragment to load. Tapping a tab selects its
 * page, which in turn triggers that load. toShare forwards to whichever fragment is on screen.
 */
package com.peltelor.highup.ui.discount;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.view.SimplelineIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的优惠券
 */
public class MyCouponAct extends BaseAct implements ViewPager.OnPageChangeListener, SimplelineIndicator.OnTabItemClickListener {
    @Bind(R.id.m_indicator)
    SimplelineIndicator mIndicator;
    @Bind(R.id.m_vp_order)
    ViewPager mVpOrder;

    MyCouponFra mNoUse;
    MyCouponFra mHasUse;
    MyCouponFra mOutUse;

    List<MyCouponFra> list;

    public static void startAct(Activity act) {
        act.startActivity(new Intent(act, MyCouponAct.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_coupon;
    }


    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的优惠券");
        list = new ArrayList<>();
        mNoUse = MyCouponFra.instance(0);

        mHasUse = MyCouponFra.instance(1);
        mOutUse = MyCouponFra.instance(2);
        list.add(mNoUse);
        list.add(mHasUse);
        list.add(mOutUse);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at three to match the three fragments in list and the three indicator
                // titles; position indexes list directly.
                return 3;
            }
        };
        mVpOrder.setAdapter(adapter);
        mVpOrder.addOnPageChangeListener(this);
        mIndicator.setTitles(new String[]{"未使用", "已使用", "已过期"});
        mIndicator.setOnTabItemClickListener(this);
        // A limit of three keeps every page's fragment retained while the user switches tabs.
        mVpOrder.setOffscreenPageLimit(3);
        Config.ischange("is_coupon");
    }

    public void toShare(DiscountBean discountBean) {
        // getCurrentItem also serves as the index into list, because the pages and list share the
        // same order.
        list.get(mVpOrder.getCurrentItem()).toShare(discountBean);
    }

    @Override
    public void loadData() {
        mNoUse.load();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicator.scroll(position, positionOffset);
    }

    int type = 0;

    @Override
    public void onPageSelected(int position) {
        // MyCouponFra.load does nothing once that fragment has received a list, so returning to a
        // tab does not fetch it again.
        if (position == 0) mNoUse.load();
        else if (position == 1) mHasUse.load();
        else mOutUse.load();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnTabItemClick(int position) {
        mVpOrder.setCurrentItem(position);
    }
}
