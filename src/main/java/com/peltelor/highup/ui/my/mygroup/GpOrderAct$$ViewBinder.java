/*
 * Binds the order screen's tab indicator and page container by id onto the activity's fields,
 * failing if either id is absent from the layout; unbind nulls both references.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class GpOrderAct$$ViewBinder<T extends com.peltelor.highup.ui.my.mygroup.GpOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIndicator = null;
    target.mVpContent = null;
  }
}
