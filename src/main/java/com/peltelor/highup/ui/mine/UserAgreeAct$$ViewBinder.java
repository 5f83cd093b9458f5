/*
 * Binds UserAgreeAct's back icon and content text view by id, failing if either is missing or has
 * the wrong type. A click listener on the icon calls target.onClick; DebouncingOnClickListener
 * ignores a tap that comes before it has reset from the previous one. unbind sets both fields back
 * to null.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class UserAgreeAct$$ViewBinder<T extends UserAgreeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_bind, "field 'mTvConent'");
    target.mTvConent = (TextView) finder.castView(view, R.id.m_tv_bind, "field 'mTvConent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvConent = null;
  }
}
