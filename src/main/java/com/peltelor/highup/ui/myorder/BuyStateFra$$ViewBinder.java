/*
 * Attaches the views that BuyStateFra declares with @Bind to its fields. bind looks up each
 * required view by id and casts it into the matching field. unbind clears those fields again.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class BuyStateFra$$ViewBinder<T extends com.peltelor.highup.ui.myorder.BuyStateFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.m_rv_buy, "field 'mRvBuy'");
    target.mRvBuy = finder.castView(view, R.id.m_rv_buy, "field 'mRvBuy'");
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mRvBuy = null;
    target.mTvNothing = null;
    target.mPlyRefresh = null;
  }
}
