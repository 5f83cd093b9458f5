/*
 * Hosts the shopping cart screen: it finds the ShopCarFra declared in its layout, shows it and
 * sets that fragment's join type to 1.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.support.v4.app.FragmentTransaction;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;

public class ShopCarAct extends BaseAct {
    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_car;
    }

    @Override
    protected void initView() {
        ShopCarFra shopCarFra = (ShopCarFra) getSupportFragmentManager().findFragmentById(
                R.id.m_fra_shop_car);
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.show(shopCarFra);
        // commitAllowingStateLoss commits without throwing even if the activity's state has
        // already been saved.
        mTransaction.commitAllowingStateLoss();
        shopCarFra.setJoinType(1);
    }
}
