/*
 * Binds the text view that shows the agreement to UserAgreeAct's mTvConent and clears it in
 * unbind. The view is required, so a layout without m_tv_content fails during bind.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

@SuppressWarnings("ALL")
public class UserAgreeAct$$ViewBinder<T extends com.peltelor.highup.ui.my.set.UserAgreeAct>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvConent'");
    target.mTvConent = finder.castView(view, R.id.m_tv_content, "field 'mTvConent'");
  }

  @Override public void unbind(T target) {
    target.mTvConent = null;
  }
}
