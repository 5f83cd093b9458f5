/*
 * Connects MoneyToFra's icon and two text fields, and sends clicks on the icon and on m_btn_tx to
 * the fragment's onClick through debouncing listeners. m_btn_tx has no field, but it is a required
 * lookup, so the layout must contain it. unbind nulls the three fields and leaves the listeners on
 * their views.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MoneyToFra$$ViewBinder<T extends com.peltelor.highup.ui.mine.MoneyToFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_zh, "field 'mEtZh'");
    target.mEtZh = (EditText) finder.castView(view, R.id.m_et_zh, "field 'mEtZh'");
    view = finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.m_et_name, "field 'mEtName'");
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
