/*
 * Connects an InputPwdDialogFra to its inflated views. bind finds the six password-slot views and
 * the keypad list by id and stores them in the target's fields, then sends clicks on two ids to
 * the target's onClick. unbind clears the seven fields that bind set and leaves the click
 * listeners on the views.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class InputPwdDialogFra$$ViewBinder<T extends com.peltelor.highup.view.dialog.InputPwdDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_1, "field 'mViewPwd1'");
    target.mViewPwd1 = (View) view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_2, "field 'mViewPwd2'");
    target.mViewPwd2 = (View) view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_3, "field 'mViewPwd3'");
    target.mViewPwd3 = (View) view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_4, "field 'mViewPwd4'");
    target.mViewPwd4 = (View) view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_5, "field 'mViewPwd5'");
    target.mViewPwd5 = (View) view;
    view = finder.findRequiredView(source, R.id.m_view_pwd_6, "field 'mViewPwd6'");
    target.mViewPwd6 = (View) view;
    view = finder.findRequiredView(source, R.id.m_rv_math, "field 'mRvMath'");
    // castView gives the field its declared type, RecyclerView here; the six slot fields are plain
    // View, so a direct assignment is enough for them.
    target.mRvMath = finder.castView(view, R.id.m_rv_math, "field 'mRvMath'");
    // Both click ids share target.onClick, which tells them apart with view.getId(); the
    // debouncing wrapper keeps a quick double tap from calling it twice.
    view = finder.findRequiredView(source, R.id.m_iv_left, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_forg_pwd, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mViewPwd1 = null;
    target.mViewPwd2 = null;
    target.mViewPwd3 = null;
    target.mViewPwd4 = null;
    target.mViewPwd5 = null;
    target.mViewPwd6 = null;
    target.mRvMath = null;
  }
}
