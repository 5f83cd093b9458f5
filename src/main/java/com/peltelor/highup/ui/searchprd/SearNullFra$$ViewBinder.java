/*
 * Binds SearNullFra's RecyclerView field by id, and unbind clears it.
 */
package com.peltelor.highup.ui.searchprd;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class SearNullFra$$ViewBinder<T extends SearNullFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.m_rv_content, "field 'mRvContent'");
  }

  @Override public void unbind(T target) {
    target.mRvContent = null;
  }
}
