/*
 * Shows group-buy orders in five swipeable tabs, with one fragment per status title. An indicator
 * follows swipes and switches pages on tap. The tab to open comes from the type extra passed by
 * startAct and is kept in type as the user changes pages. Results delivered to OnCallBack go to
 * the fragment of the current tab.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SimplelineIndicator;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;

import java.util.ArrayList;
import java.util.List;

public class GpOrderAct extends BaseAct {

    @Bind(R.id.m_indicator)
    SimplelineIndicator mIndicator;
    @Bind(R.id.m_vp_content)
    SwipeControlViewPager mVpContent;
    /**
     * 当前选中的标签页index
     */
    int type;

    /**
     * 记录当前类中标题
     */
    String[] title = new String[]{"全部", "待付款", "拼团中", "待发货", "待收货"};
    private List<GpOrderFra> cateFraList;

    public static void startAct(Context context, int type) {
        new Skip(context).setClass(GpOrderAct.class).put("type",type).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gp_order;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的拼团订单");

        cateFraList = new ArrayList<>();

        // type is used as a page and list index, so it is expected in 0 to 4; it defaults to 0,
        // the first tab.
        type = getIntent().getIntExtra("type",0);

        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            titleList.add(title[i]);
            // Only the fragment for the opening tab gets its index as the second argument. With
            // type 2, the third fragment is instance(2, 2) and the others are instance(i, -1).
            GpOrderFra fra = GpOrderFra.instance(i, i == type ? type : -1);
            cateFraList.add(fra);
        }

        DelegateFraAdapter adapter = new DelegateFraAdapter<>(getSupportFragmentManager(), cateFraList);
        adapter.setPageTitles(titleList);

        mVpContent.setAdapter(adapter);

        mIndicator.setLayoutid(R.layout.layout_gporder);
        mIndicator.setIndicatorColor(UIUtil.getColor(R.color.cl_e31436));
        mIndicator.setTitles(title, HUApp.getSWidth());
        mIndicator.setOnTabItemClickListener(new SimplelineIndicator.OnTabItemClickListener() {
            @Override
            public void OnTabItemClick(int position) {
                mVpContent.setCurrentItem(position);
            }
        });

        // A limit equal to the page count keeps all five fragments alive off screen.
        mVpContent.setOffscreenPageLimit(cateFraList.size());

        // Selected before the page listener is attached, so the opening tab does not trigger
        // onPageSelected or its fragment's load call.
        mVpContent.setCurrentItem(type);
        mIndicator.setSelItemTab(type);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelItemTab(position);
                type = position;
                // Each later page change asks that tab's fragment to load.
                cateFraList.get(position).load();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Forwards the request code and data to the current tab's fragment, passing 111 as the
        // second argument.
        if(cateFraList.get(type) != null)
            cateFraList.get(type).OnCallBack(requestCode ,111,data);
    }
}
