/*
 * Hosts the shopping-cart fragment declared in its layout. initView finds the fragment by id,
 * shows it with a commit that tolerates state loss, and sets its join type to 1.
 */
package com.peltelor.highup.ui.prodetail;

import android.support.v4.app.FragmentTransaction;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.ui.shoppingcart.ShopCarFra;

public class ShopCarAct extends BaseAct{
	@Override
	protected int getLayoutId() {
		return R.layout.act_shop_car;
	}

	@Override
	protected void initView() {
		ShopCarFra shopCarFra=(ShopCarFra)getSupportFragmentManager().findFragmentById(R.id.m_fra_shop_car);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(shopCarFra);
		transaction.commitAllowingStateLoss();
		shopCarFra.setJoinType(1);
	}
}
