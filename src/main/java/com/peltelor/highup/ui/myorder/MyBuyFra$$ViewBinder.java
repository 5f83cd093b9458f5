/*
 * Connects MyBuyFra's three view fields to views in the inflated layout by id, and clears them
 * again on unbind. bind looks up each view as required, so a layout without one of these ids fails
 * at bind time. It then casts each view to its field's type.
 */
package com.peltelor.highup.ui.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.VerSlideRecyclerView;

public class MyBuyFra$$ViewBinder<T extends MyBuyFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRvOption'");
    target.mRvOption = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRvOption'");
    view = finder.findRequiredView(source, R.id.m_rv_buy, "field 'mRvBuy'");
    target.mRvBuy = finder.castView(view, R.id.m_rv_buy, "field 'mRvBuy'");
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds views once its layout is torn down.
   */
  @Override public void unbind(T target) {
    target.mRvOption = null;
    target.mRvBuy = null;
    target.mTvNothing = null;
  }
}
