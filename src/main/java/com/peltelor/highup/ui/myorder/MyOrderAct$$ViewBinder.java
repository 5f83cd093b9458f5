/*
 * Binds MyOrderAct's pager, its two radio buttons and their group by id. It also wires the back
 * view to call onClick through a debouncing listener, which ignores taps repeated in quick
 * succession. Every lookup is required, so a missing id fails at bind time.
 */
package com.peltelor.highup.ui.myorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MyOrderAct$$ViewBinder<T extends MyOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_order, "field 'mVpOrder'");
    target.mVpOrder = finder.castView(view, R.id.m_vp_order, "field 'mVpOrder'");
    view = finder.findRequiredView(source, R.id.m_rb_buy, "field 'mRbBuy'");
    target.mRbBuy = finder.castView(view, R.id.m_rb_buy, "field 'mRbBuy'");
    view = finder.findRequiredView(source, R.id.m_rb_sel, "field 'mRbSel'");
    target.mRbSel = finder.castView(view, R.id.m_rb_sel, "field 'mRbSel'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The back view is not kept in a field, so unbind has nothing to clear for it and its listener
    // stays on the view.
    view = finder.findRequiredView(source, R.id.m_iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVpOrder = null;
    target.mRbBuy = null;
    target.mRbSel = null;
    target.radioGroup = null;
  }
}
