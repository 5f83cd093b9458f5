/*
 * Shows two order pages, purchases and sales, in a ViewPager switched by a radio group. The pager
 * and the radio group update each other: checking a button sets the page, and selecting a page
 * checks the matching button. startAct passes type and state extras. state sets the starting
 * status inside the purchase page, and type 2 opens the sales page.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;

public class MyOrderAct extends BaseAct implements ViewPager.OnPageChangeListener {
    @Bind(R.id.m_vp_order)
    ViewPager mVpOrder;
    @Bind(R.id.m_rb_buy)
    RadioButton mRbBuy;
    @Bind(R.id.m_rb_sel)
    RadioButton mRbSel;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    int type = 0;
    MyBuyNewFra mFraMyBuy;
    MySaleFra mFraMySale;

    /**
     * Opens the screen on status 0.
     */
    public static void startAct(Context context, int type) {
        startAct(context, 0, type);
    }

    public static void startAct(Context context, int state, int type) {
        new Skip(context).setClass(MyOrderAct.class).put("type", type).put("state",state).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_order;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        mFraMyBuy = MyBuyNewFra.instance(getIntent().getIntExtra("state", 0));
        mFraMySale = new MySaleFra();
        // Returns the same two fragment instances on every request: position 0 gives purchases and
        // any other position gives sales.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? mFraMyBuy : mFraMySale;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVpOrder.setAdapter(adapter);
        mVpOrder.addOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.m_rb_buy:
                        mVpOrder.setCurrentItem(0);
                        break;
                    case R.id.m_rb_sel:
                        mVpOrder.setCurrentItem(1);
                        break;
                }
            }
        });

        // Only type 2 switches to sales; any other value stays on page 0.
        if (type == 2) mVpOrder.setCurrentItem(1);
    }

    @OnClick(R.id.m_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) mRbBuy.setChecked(true);
        else mRbSel.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hands every result to both pages with result code 111, whichever page is shown.
     */
    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        if (mFraMyBuy != null) mFraMyBuy.onActivityResult(requestCode, 111, data);
        if (mFraMySale != null)
            mFraMySale.onActivityResult(requestCode, 111, data);
    }
}
