/*
 * Connects FansAct to its layout. bind looks up four required views by id, casts them into the
 * activity's fields and routes taps on the right icon to onViewClicked; unbind clears those four
 * fields again.
 */
package com.peltelor.highup.ui.my.fans;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class FansAct$$ViewBinder<T extends FansAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_fans, "field 'mRvFans'");
    target.mRvFans = finder.castView(view, R.id.m_rv_fans, "field 'mRvFans'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_iv_nothing, "field 'mIvNothing'");
    target.mIvNothing = finder.castView(view, R.id.m_iv_nothing, "field 'mIvNothing'");
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    // The right icon is fetched only to attach its click listener, so unbind has no field to clear
    // for it.
    view = finder.findRequiredView(source, R.id.m_iv_right, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvFans = null;
    target.mPlyRefresh = null;
    target.mIvNothing = null;
    target.mTvNothing = null;
  }
}
