/*
 * Hosts six BuyStateFra pages, one per order status, in a swipeable pager linked to a tab strip.
 * initView picks the starting status and builds the pages with codes 0 to 4, plus -1 for the last.
 * It then selects the page whose index equals that status. Page selection, a resume with
 * Constant.myorderflag at 1, and activity results all act on the page shown at that moment. So
 * datas must be built in initView before any of them run.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.view.smarttab.SmartTabLayout;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyBuyNewFra extends BaseFra {
    @Bind(R.id.m_stl_toolbar)
    SmartTabLayout mStlToolbar;
    @Bind(R.id.m_vp_content)
    SwipeControlViewPager mVpContent;

    /**
     * Pages in tab order; the pager position indexes this list directly.
     */
    List<BuyStateFra> datas;
    int state = 0;
    int styleType = 0;
    String[] title = {"全部", "待付款", "待发货", "待收货", "待评价", "待退款"};

    public static MyBuyNewFra instance(int state){
        MyBuyNewFra fra = new MyBuyNewFra();
        Bundle bundle = new Bundle();
        bundle.putInt("state",state);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_new_buy;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constant.myorderflag ==1){
            Constant.myorderflag = 0;
            // Only the visible page reloads, and the flag is cleared first so the reload runs
            // once.
            datas.get(mVpContent.getCurrentItem()).loadData();
        }
    }

    @Override
    protected void initView() {
        // When arguments exist, state is read from the bundle's "state" entry, falling back to
        // the host activity's "state" extra (default 0).
        if(getArguments()!=null){
            state = getArguments().getInt("state", mContext.getIntent().getIntExtra("state",0));
        }else if(getContext() instanceof GenMyOrderAct){
            state = ((GenMyOrderAct) getContext()).getState();
        }

        datas = new ArrayList<>();
        for(int i=0;i<title.length;i++){
            BuyStateFra fra = new BuyStateFra();
            Bundle bundle = new Bundle();
            if (i == 5) {
                bundle.putInt("state",-1);
            } else {
                bundle.putInt("state",i);
            }
            fra.setArguments(bundle);
            datas.add(fra);
        }
        DelegateFraAdapter adapter = new DelegateFraAdapter(getChildFragmentManager(), datas);
        adapter.setPageTitles(Arrays.asList(title));
        mVpContent.setAdapter(adapter);
        mStlToolbar.setViewPager(mVpContent);
        mStlToolbar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection calls loadData on the newly shown page, even when returning to a
                // page already loaded.
                datas.get(position).loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The status is used directly as the page index, so status 3 opens the fourth page.
        mVpContent.setCurrentItem(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the current page's OnCallBack receives the result, and resultCode is not passed on.
        datas.get(mVpContent.getCurrentItem()).OnCallBack(requestCode, data);
    }

    public void setType() {
        this.styleType = 1;
    }
}
