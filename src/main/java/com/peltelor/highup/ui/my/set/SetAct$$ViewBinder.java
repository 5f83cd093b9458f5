/*
 * Binds SetAct's version label field and sends taps on the rate, about, new-version and exit rows
 * to the activity's single onClick, which tells them apart by view id. Every view is looked up as
 * required, so a layout lacking any of these ids fails at bind time. unbind only clears mTvNew
 * because the clickable rows are not stored on the activity.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

@SuppressWarnings("ALL")
public class SetAct$$ViewBinder<T extends com.peltelor.highup.ui.my.set.SetAct>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.m_tv_new, "field 'mTvNew'");
    // Each listener is debounced, so a double tap on a row produces one onClick call.
    view = finder.findRequiredView(source, R.id.m_rl_give_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rly_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvNew = null;
  }
}
