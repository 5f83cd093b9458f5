/*
 * Binds AboutAct's views through ButterKnife. It stores the version TextView in mTvVersion and
 * routes clicks on the user-agreement and about items to AboutAct.onClick.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AboutAct$$ViewBinder<T extends AboutAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.m_tv_version, "field 'mTvVersion'");
    // findRequiredView makes the bind fail if the layout lacks the id. The debouncing listener
    // ignores clicks that come in quick succession.
    view = finder.findRequiredView(source, R.id.m_tv_user_agreen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_about_highup, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared on unbind; the click listeners stay attached to their views.
    target.mTvVersion = null;
  }
}
