/*
 * Binds GpBuyAct's tab strip and pager, and wires the right-hand icon to onClick through
 * ButterKnife. DebouncingOnClickListener ignores further clicks until the click it just handled
 * has been reset on the main loop, so a fast double tap opens the share screen once. unbind nulls
 * the two fields but leaves the click listener in place.
 */
package com.peltelor.highup.ui.groupbuy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class GpBuyAct$$ViewBinder<T extends GpBuyAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    target.mStlToolbar = finder.castView(view, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.m_iv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mStlToolbar = null;
    target.mVpContent = null;
  }
}
