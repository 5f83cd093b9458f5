/*
 * Binds HotRecomFra's sort tab group and recommendation list by ID into the target's fields,
 * failing if either view is absent. unbind clears both fields.
 */
package com.peltelor.highup.ui.main.common;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class HotRecomFra$$ViewBinder<T extends HotRecomFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
    target.mRpTab = finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
    view = finder.findRequiredView(source, R.id.m_rv_hot_recomm, "field 'mRvHotRecomm'");
    target.mRvHotRecomm = finder.castView(view, R.id.m_rv_hot_recomm, "field 'mRvHotRecomm'");
  }

  @Override public void unbind(T target) {
    target.mRpTab = null;
    target.mRvHotRecomm = null;
  }
}
