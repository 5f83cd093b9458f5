/*
 * Connects InputDialogFra's input field and its two buttons to the views of its layout, then drops
 * the field reference on unbind.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class InputDialogFra$$ViewBinder<T extends InputDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.m_et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.m_et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    // Cancel and OK both go to the same onClick. DebouncingOnClickListener ignores a second click
    // that arrives before the first one's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtInput = null;
  }
}
