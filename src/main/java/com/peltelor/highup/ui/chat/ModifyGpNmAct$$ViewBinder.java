/*
 * Connects ModifyGpNmAct's back icon, done text and name input to their layout views. The first
 * two get debouncing listeners that forward clicks to onClick. unbind sets the three fields back
 * to null.
 */
package com.peltelor.highup.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ModifyGpNmAct$$ViewBinder<T extends ModifyGpNmAct> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input has no listener; the activity reads its text when done is tapped.
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'"), R.id.m_et_name, "field 'mEtName'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mEtName = null;
  }
}
