/*
 * Connects HomeFra's bound views and click handlers for ButterKnife. bind finds each required view
 * in source by id, casts it to the field's type and stores it on the target. It also gives the
 * search text and the scan icon a debouncing click listener, and both listeners forward to
 * onViewClicked. unbind nulls the four view fields, which is why HomeFra checks those fields for
 * null before using them.
 */
package com.peltelor.highup.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.smarttab.SmartTabLayout;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class HomeFra$$ViewBinder<T extends HomeFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mStlToolbar = (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_stl_toolbar, "field 'mStlToolbar'"), R.id.m_stl_toolbar, "field 'mStlToolbar'");
    target.mVpContent = (SwipeControlViewPager) finder.castView((View) finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'"), R.id.m_vp_content, "field 'mVpContent'");
    // One local is reused for the two views that also need a click listener, because the listener
    // has to be set on the found view itself.
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) finder.castView(view, R.id.m_tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.mPlyRefresh = (PtrHTFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'"), R.id.m_ply_refresh, "field 'mPlyRefresh'");
    // The scan icon has no field, only a click handler, so it is looked up but never stored on the
    // target.
    view = (View) finder.findRequiredView(source, R.id.m_iv_scan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mStlToolbar = null;
    target.mVpContent = null;
    target.mTvSearch = null;
    target.mPlyRefresh = null;
  }
}
