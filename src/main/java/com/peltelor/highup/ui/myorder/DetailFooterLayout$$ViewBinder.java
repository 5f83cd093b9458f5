/*
 * Connects DetailFooterLayout's five TextView fields to the views in an inflated layout by
 * resource id, and clears them again. bind looks up each id through the Finder and casts it to the
 * field's type, so a missing id or a view of the wrong type fails during binding instead of on
 * first use. unbind nulls every field.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class DetailFooterLayout$$ViewBinder<T extends DetailFooterLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error message raised when the id is absent.
    view = finder.findRequiredView(source, R.id.m_tv_shop_total, "field 'mTvShopTotal'");
    target.mTvShopTotal = finder.castView(view, R.id.m_tv_shop_total, "field 'mTvShopTotal'");
    view = finder.findRequiredView(source, R.id.m_tv_share_money, "field 'mTvShareMoney'");
    target.mTvShareMoney = finder.castView(view, R.id.m_tv_share_money, "field 'mTvShareMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_feight, "field 'mTvFeight'");
    target.mTvFeight = finder.castView(view, R.id.m_tv_feight, "field 'mTvFeight'");
    view = finder.findRequiredView(source, R.id.m_tv_true_total, "field 'mTvTrueTotal'");
    target.mTvTrueTotal = finder.castView(view, R.id.m_tv_true_total, "field 'mTvTrueTotal'");
    view = finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.m_tv_discount, "field 'mTvDiscount'");
  }

  @Override public void unbind(T target) {
    target.mTvShopTotal = null;
    target.mTvShareMoney = null;
    target.mTvFeight = null;
    target.mTvTrueTotal = null;
    target.mTvDiscount = null;
  }
}
