/*
 * Connects SelectRoleAct's widget fields to views in its layout and sends taps on the next button
 * to the activity's onClick. bind finds each view by id, casts it to the field's type and stores
 * it on the target. unbind clears the same five fields, so the activity no longer holds those
 * views.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

@SuppressWarnings("ALL")
public class SelectRoleAct$$ViewBinder<T extends com.peltelor.highup.ui.my.set.SelectRoleAct>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder fail, and the quoted field
    // description appears in the error message.
    view = finder.findRequiredView(source, R.id.m_rb_woman, "field 'mRbWoman'");
    target.mRbWoman = finder.castView(view, R.id.m_rb_woman, "field 'mRbWoman'");
    view = finder.findRequiredView(source, R.id.m_rp_role, "field 'mRpRole'");
    target.mRpRole = finder.castView(view, R.id.m_rp_role, "field 'mRpRole'");
    view = finder.findRequiredView(source, R.id.m_tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.m_tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_View, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.m_tv_next, "field 'mTvNext'");
    // Only the next button gets a listener, and the debouncing wrapper drops rapid repeat taps
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRbWoman = null;
    target.mRpRole = null;
    target.mTvAge = null;
    target.mRecyView = null;
    target.mTvNext = null;
  }
}
