/*
 * Binds the title and content text views of SureDialog by id. It also hooks the m_iv_cancel view
 * to onClick through a debouncing listener. The cancel view is not kept in a field, so unbind
 * clears only the two text fields.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SureDialog$$ViewBinder<T extends SureDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    // The content field is bound to the view with the m_tv_open id, not a content id.
    view = finder.findRequiredView(source, R.id.m_tv_open, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_open, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
