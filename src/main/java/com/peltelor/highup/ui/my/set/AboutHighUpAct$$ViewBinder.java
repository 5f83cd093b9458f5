/*
 * Binds AboutHighUpAct's content TextView to mTvContent on bind and clears it on unbind; no click
 * handlers are set.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class AboutHighUpAct$$ViewBinder<T extends AboutHighUpAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
  }
}
