/*
 * Binds the ShowWindowAct banner, content and button fields from the inflated source. Clicks on
 * both the button and the cancel icon go to onViewClicked through debouncing listeners. The cancel
 * icon is looked up only to attach its listener and has no field. unbind nulls the three fields
 * but leaves the listeners on the views.
 */
package com.peltelor.highup.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ShowWindowAct$$ViewBinder<T extends ShowWindowAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.m_iv_banner, "field 'mIvBanner'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.m_tv_button, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = finder.castView(view, R.id.m_tv_button, "field 'mTvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvBanner = null;
    target.mTvContent = null;
    target.mTvButton = null;
  }
}
