/*
 * Wires the address dialog's three wheel pickers and its two buttons to the fields and click
 * handler of a SelAddrDialogFra target. bind looks up each view by id, casts it into the matching
 * field, and attaches debounced click listeners that forward to onClick; unbind clears the wheel
 * fields afterwards.
 */
package com.peltelor.highup.ui.mine.location;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.ScrollerNumberPicker;

// Generated code from Butter Knife. Do not modify!
public class SelAddrDialogFra$$ViewBinder<T extends com.peltelor.highup.ui.mine.location.SelAddrDialogFra> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the quoted field or method when an id is absent from
   * source, so the layout must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_wv_province, "field 'mWvProvince'");
    target.mWvProvince = finder.castView(view, R.id.m_wv_province, "field 'mWvProvince'");
    view = finder.findRequiredView(source, R.id.m_wv_city, "field 'mWvCity'");
    target.mWvCity = finder.castView(view, R.id.m_wv_city, "field 'mWvCity'");
    view = finder.findRequiredView(source, R.id.m_wv_district, "field 'mWvDistrict'");
    target.mWvDistrict = finder.castView(view, R.id.m_wv_district, "field 'mWvDistrict'");
    // Cancel and OK share one handler; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_ok, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three wheel fields are nulled; the button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mWvProvince = null;
    target.mWvCity = null;
    target.mWvDistrict = null;
  }
}
