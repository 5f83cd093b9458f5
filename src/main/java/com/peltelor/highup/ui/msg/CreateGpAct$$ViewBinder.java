package com.peltelor.highup.ui.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class CreateGpAct$$ViewBinder<T extends CreateGpAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when m_vp_content is absent, so mVpConent is never null after bind.
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpConent'");
    target.mVpConent = finder.castView(view, R.id.m_vp_content, "field 'mVpConent'");
  }

  @Override public void unbind(T target) {

    // mVpConent must not be used after unbind.
    target.mVpConent = null;

  }
}
