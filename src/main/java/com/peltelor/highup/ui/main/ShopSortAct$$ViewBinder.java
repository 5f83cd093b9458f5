/*
 * Copies the list, pull-to-refresh and tab views from the inflated source into the matching
 * ShopSortAct fields, and each lookup fails with the quoted field name if its id is missing;
 * unbind nulls the same three fields.
 */
package com.peltelor.highup.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class ShopSortAct$$ViewBinder<T extends ShopSortAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_sear_result, "field 'mRvSearResult'");
    target.mRvSearResult = finder.castView(view, R.id.m_rv_sear_result, "field 'mRvSearResult'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
    target.mRpTab = finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
  }

  @Override public void unbind(T target) {
    target.mRvSearResult = null;
    target.mPlyRefresh = null;
    target.mRpTab = null;
  }
}
