/*
 * Binds TakeMoneyAct's pager field to the view with id m_vp_content, failing if that view is
 * missing or has the wrong type, and clears the field again on unbind.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class TakeMoneyAct$$ViewBinder<T extends TakeMoneyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpConent'");
    target.mVpConent = (CustomViewPager) finder.castView(view, R.id.m_vp_content, "field 'mVpConent'");
  }

  @Override
  public void unbind(T target) {
    target.mVpConent = null;
  }
}
