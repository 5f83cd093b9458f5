/*
 * Connects MonthBillAct's annotated fields to views found in the given source. bind looks up the
 * back image and the month-bill list, and sends debounced clicks on the back image to the
 * activity's no-argument onClick. unbind clears both fields so the activity stops referencing the
 * views.
 */
package com.peltelor.highup.ui.mybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MonthBillAct$$ViewBinder<T extends com.peltelor.highup.ui.mybill.MonthBillAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, because the annotation asks for
    // both on the same id.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    target.mRvMonthBill = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_month_bill, "field 'mRvMonthBill'"), R.id.m_rv_month_bill, "field 'mRvMonthBill'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mRvMonthBill = null;
  }
}
