/*
 * Wires ScanResultAct's views through ButterKnife. bind looks up the back image and the result
 * text by id, stores them in the activity's fields, and routes back-image clicks to its onClick.
 * unbind clears both fields.
 */
package com.peltelor.highup.ui.qrcode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ScanResultAct$$ViewBinder<T extends ScanResultAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener forwards the click to doClick, which calls the activity's onClick,
    // and that only finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.m_tv_result, "field 'mTvResult'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvResult = null;
  }
}
