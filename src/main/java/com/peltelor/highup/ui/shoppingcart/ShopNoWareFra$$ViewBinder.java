/*
 * Assigns the recycler view and the pull-to-refresh layout of a ShopNoWareFra from source by id,
 * failing if either is absent, and clears both fields again in unbind.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class ShopNoWareFra$$ViewBinder<T extends com.peltelor.highup.ui.shoppingcart.ShopNoWareFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'");
    target.mRvShopNoWare = finder.castView(view, R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override public void unbind(T target) {
    target.mRvShopNoWare = null;
    target.mPlyRefresh = null;
  }
}
