/*
 * On bind, looks up the CustomViewPager with id m_vp_agent in source, failing if it is missing,
 * and stores it in AgentAct.mVpAgent; unbind clears that field.
 */
package com.peltelor.highup.ui.mine.agent;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class AgentAct$$ViewBinder<T extends AgentAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_agent, "field 'mVpAgent'");
    target.mVpAgent = finder.castView(view, R.id.m_vp_agent, "field 'mVpAgent'");
  }

  @Override public void unbind(T target) {
    target.mVpAgent = null;
  }
}
