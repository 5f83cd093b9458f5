/*
 * Wires SoldOutFra's view fields to its inflated layout. bind looks up each required view by id in
 * the source, casts it into the matching target field and hooks the back icon's click to
 * target.onClick. unbind clears the same five fields so the fragment keeps no views once its
 * layout is gone.
 */
package com.peltelor.highup.ui.prodetail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SoldOutFra$$ViewBinder<T extends com.peltelor.highup.ui.prodetail.SoldOutFra> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap still leads to one
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_view, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mRecyView = null;
    target.mPlyRefresh = null;
    target.scrollableLayout = null;
  }
}
