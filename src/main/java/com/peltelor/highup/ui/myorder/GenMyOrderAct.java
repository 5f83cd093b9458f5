package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.content.Intent;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;

/**
 * 我的订单 of a member who is not an agent: only the purchases (MyBuyNewFra), opened on the tab
 * "state" (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 待退款).
 */
public class GenMyOrderAct extends BaseAct {
    MyBuyNewFra mFraMyBuy;

    public static void startAct(Context context, int state, int type) {
        new Skip(context).setClass(GenMyOrderAct.class).put("type", type).put("state", state).start();
    }

    public int getState() {
        return getIntent().getIntExtra("state", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gen_my_order;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的订单");
        mFraMyBuy = new MyBuyNewFra();
        getSupportFragmentManager().beginTransaction().add(R.id.m_fly_content, mFraMyBuy).commitAllowingStateLoss();
        hideCover();
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Results go to the purchases page with result code 111, as MyOrderAct does.
        if (mFraMyBuy != null) mFraMyBuy.onActivityResult(requestCode, 111, data);
    }
}
