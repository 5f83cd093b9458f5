/*
 * Sends taps on the man, woman and cancel views of SexSelDialogFra to its onClick, which branches
 * on view id. No views are kept as fields, so unbind has nothing to clear. Each lookup is still
 * required and each listener is debounced.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

@SuppressWarnings("ALL")
public class SexSelDialogFra$$ViewBinder<T extends com.peltelor.highup.ui.my.set.SexSelDialogFra>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_man, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_woman, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel has no case of its own in onClick; it falls to default and only dismisses the dialog.
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
