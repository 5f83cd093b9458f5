/*
 * Binds MoneyToFra's back icon and its account and name inputs to the fragment's fields. It sends
 * clicks on the back icon and the submit button to onClick, each wrapped in a debouncing listener
 * that drops rapid repeat taps. unbind nulls the three fields but leaves the listeners on their
 * views.
 */
package com.peltelor.highup.ui.my.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MoneyToFra$$ViewBinder<T extends MoneyToFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtZh = finder.castView(finder.findRequiredView(source, R.id.m_et_zh, "field 'mEtZh'"), R.id.m_et_zh, "field 'mEtZh'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'"), R.id.m_et_name, "field 'mEtName'");
    // The submit button is looked up only to attach its click listener and has no field.
    view = finder.findRequiredView(source, R.id.m_btn_tx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mEtZh = null;
    target.mEtName = null;
  }
}
