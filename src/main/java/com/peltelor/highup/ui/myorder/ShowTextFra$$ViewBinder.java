/*
 * Binds ShowTextFra's text view and cancel icon from its layout, and makes a click on the icon
 * call the fragment's no-argument onClick. unbind nulls both fields again.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ShowTextFra$$ViewBinder<T extends ShowTextFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvText = finder.castView(finder.findRequiredView(source, R.id.m_tv_text, "field 'mTvText'"), R.id.m_tv_text, "field 'mTvText'");
    // The cancel icon is both a field and a click source, so its found view is kept for the
    // debouncing listener below.
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvText = null;
    target.mIvCancel = null;
  }
}
