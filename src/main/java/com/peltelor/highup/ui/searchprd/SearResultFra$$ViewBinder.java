/*
 * Looks up the tab group and the result list in the inflated layout of a SearResultFra and stores
 * them in its fields. On unbind it clears both fields again, so the fragment no longer holds the
 * views.
 */
package com.peltelor.highup.ui.searchprd;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class SearResultFra$$ViewBinder<T extends com.peltelor.highup.ui.searchprd.SearResultFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
    target.mRpTab = finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
    view = finder.findRequiredView(source, R.id.m_rv_sear_result, "field 'mRvSearResult'");
    target.mRvSearResult = finder.castView(view, R.id.m_rv_sear_result, "field 'mRvSearResult'");
  }

  @Override public void unbind(T target) {
    target.mRpTab = null;
    target.mRvSearResult = null;
  }
}
