/*
 * Binds CollageSortFra's list and pull-to-refresh layout through ButterKnife. bind fails with the
 * quoted field name if either id is missing from the layout, and unbind clears both fields so the
 * fragment's null checks see them as gone.
 */
package com.peltelor.highup.ui.groupbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class CollageSortFra$$ViewBinder<T extends CollageSortFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.m_rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.ply_refresh, "field 'mPlyRefresh'");
  }

  @Override public void unbind(T target) {
    target.mRvContent = null;
    target.mPlyRefresh = null;
  }
}
