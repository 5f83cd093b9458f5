/*
 * Connects an OkDialog to its views: bind stores the title, the content and the two buttons in the
 * target's fields and routes clicks on both buttons to target.onViewClicked; unbind clears those
 * four fields.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class OkDialog$$ViewBinder<T extends com.peltelor.highup.view.dialog.OkDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    // The same found view both fills the btnCancel field and gets the listener, which is why the
    // description names both the field and the method for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debouncing wrapper stops a quick double tap from running onViewClicked twice, and so
    // from running the confirm callback twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qd, "field 'btnQd' and method 'onViewClicked'");
    target.btnQd = finder.castView(view, R.id.btn_qd, "field 'btnQd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.btnCancel = null;
    target.btnQd = null;
  }
}
