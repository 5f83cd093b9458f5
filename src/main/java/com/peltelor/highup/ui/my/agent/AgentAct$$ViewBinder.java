/*
 * Binds AgentAct's pager field to the m_vp_agent view, failing at bind time if the layout lacks
 * that id, and clears the field again on unbind.
 */
package com.peltelor.highup.ui.my.agent;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class AgentAct$$ViewBinder<T extends AgentAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_agent, "field 'mVpAgent'");
    target.mVpAgent = finder.castView(view, R.id.m_vp_agent, "field 'mVpAgent'");
  }

  @Override
  public void unbind(T target) {
    target.mVpAgent = null;
  }
}
