/*
 * Wires the collection screen's views into a MineCollectAct instance: bind looks up each required
 * view by id in the given source, casts it and stores it in the matching field of the target, and
 * unbind clears those same five fields. The back icon is both stored and given a click listener,
 * so the target must declare these fields and an onClick(View) that takes its clicks.
 */
package com.peltelor.highup.ui.my.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MineCollectAct$$ViewBinder<T extends MineCollectAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on the back icon does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mPlyRefresh = finder.castView(finder.findRequiredView(source, R.id.m_ptr_layout, "field 'mPlyRefresh'"), R.id.m_ptr_layout, "field 'mPlyRefresh'");
    target.mRecyView = finder.castView(finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'"), R.id.m_recy_View, "field 'mRecyView'");
    target.mFlyNoWare = finder.castView(finder.findRequiredView(source, R.id.m_fly_no_ware, "field 'mFlyNoWare'"), R.id.m_fly_no_ware, "field 'mFlyNoWare'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mPlyRefresh = null;
    target.mRecyView = null;
    target.mFlyNoWare = null;
  }
}
