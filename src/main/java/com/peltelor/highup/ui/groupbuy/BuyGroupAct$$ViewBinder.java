/*
 * ButterKnife binder for BuyGroupAct. bind finds the five views by id in source and assigns them
 * to the activity's fields, and unbind sets the same fields back to null. The fields hold views
 * only between those two calls.
 */
package com.peltelor.highup.ui.groupbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class BuyGroupAct$$ViewBinder<T extends com.peltelor.highup.ui.groupbuy.BuyGroupAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text names the
    // field for that error message.
    view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_rv_buy_group, "field 'mRvBuyGroup'");
    target.mRvBuyGroup = finder.castView(view, R.id.m_rv_buy_group, "field 'mRvBuyGroup'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mIndicator = null;
    target.mRvBuyGroup = null;
    target.scrollableLayout = null;
    target.mPlyRefresh = null;
  }
}
