/*
 * Binds DateSelDialogFra's three number-picker fields and its confirm click from a view source,
 * and clears those fields on unbind. bind looks up each required id, casts the view into the
 * target field, and wraps the OK view's click in a debouncing listener that calls target.onClick.
 */
package com.peltelor.highup.ui.mine.myinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class DateSelDialogFra$$ViewBinder<T extends DateSelDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_wv_year, "field 'mWvYear'");
    target.mWvYear = finder.castView(view, R.id.m_wv_year, "field 'mWvYear'");
    view = finder.findRequiredView(source, R.id.m_wv_month, "field 'mWvMonth'");
    target.mWvMonth = finder.castView(view, R.id.m_wv_month, "field 'mWvMonth'");
    view = finder.findRequiredView(source, R.id.m_wv_day, "field 'mWvDay'");
    target.mWvDay = finder.castView(view, R.id.m_wv_day, "field 'mWvDay'");
    // The OK view is bound only for its click and no field holds it, so unbind clears only the
    // three pickers.
    view = finder.findRequiredView(source, R.id.m_tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWvYear = null;
    target.mWvMonth = null;
    target.mWvDay = null;
  }
}
