/*
 * Binds MyBuyNewFra's tab strip and view pager by id, failing at bind time if either view is
 * missing, and clears both fields on unbind so the fragment drops its views.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.smarttab.SmartTabLayout;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;

public class MyBuyNewFra$$ViewBinder<T extends MyBuyNewFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    target.mStlToolbar = finder.castView(view, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
  }

  @Override public void unbind(T target) {
    target.mStlToolbar = null;
    target.mVpContent = null;
  }
}
