package com.peltelor.highup.ui.my.location;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SelAddrDialogFra$$ViewBinder<T extends SelAddrDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the bound layout lacks that id.
    view = finder.findRequiredView(source, R.id.m_wv_province, "field 'mWvProvince'");
    target.mWvProvince = finder.castView(view, R.id.m_wv_province, "field 'mWvProvince'");
    view = finder.findRequiredView(source, R.id.m_wv_city, "field 'mWvCity'");
    target.mWvCity = finder.castView(view, R.id.m_wv_city, "field 'mWvCity'");
    view = finder.findRequiredView(source, R.id.m_wv_district, "field 'mWvDistrict'");
    target.mWvDistrict = finder.castView(view, R.id.m_wv_district, "field 'mWvDistrict'");
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    // Cancel and OK share target.onClick, which tells them apart by view id. The debouncing
    // listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // unbind clears only the three picker fields. The click listeners stay on their views.
    target.mWvProvince = null;
    target.mWvCity = null;
    target.mWvDistrict = null;
  }
}
