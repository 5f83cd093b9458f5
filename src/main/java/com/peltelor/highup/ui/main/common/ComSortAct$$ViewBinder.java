/*
 * Binds ComSortAct's views for ButterKnife: bind looks up four required views in the source by ID
 * and casts each into the target field of the same name. It also routes clicks on the search icon
 * to target.onClick. unbind nulls those four fields again.
 */
package com.peltelor.highup.ui.main.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ComSortAct$$ViewBinder<T extends ComSortAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
    target.mRpTab = finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
    view = finder.findRequiredView(source, R.id.m_rv_sort, "field 'mRvSort'");
    target.mRvSort = finder.castView(view, R.id.m_rv_sort, "field 'mRvSort'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_vslide, "field 'mVslide'");
    target.mVslide = finder.castView(view, R.id.m_vslide, "field 'mVslide'");
    view = finder.findRequiredView(source, R.id.m_iv_search, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of clicks reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the four view fields are cleared here; the search icon keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mRpTab = null;
    target.mRvSort = null;
    target.mPlyRefresh = null;
    target.mVslide = null;
  }
}
