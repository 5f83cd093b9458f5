/*
 * Connects a ShareInputDialogFra to its views: bind stores the input field and routes clicks on
 * three ids to target.onClick, which tells them apart by id; unbind clears the one field it set.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ShareInputDialogFra$$ViewBinder<T extends com.peltelor.highup.view.dialog.ShareInputDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.m_et_input, "field 'mEtInput'");
    // These ids have no field, so only a listener is attached; the debouncing wrapper keeps a
    // double tap from firing onClick twice.
    view = finder.findRequiredView(source, R.id.m_iv_close, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_share, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_share_pic, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling this field is what the dialog's delayed focus task and dismiss listener check for.
    target.mEtInput = null;
  }
}
