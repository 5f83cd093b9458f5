/*
 * Binds NoticFra's message list and refresh layout from the inflated view into its fields with
 * ButterKnife, and unbind clears both fields so the fragment stops referencing them.
 */
package com.peltelor.highup.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class NoticFra$$ViewBinder<T extends com.peltelor.highup.ui.message.NoticFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here, naming the field in the message.
    view = finder.findRequiredView(source, R.id.m_rv_msglist, "field 'mRvMsglist'");
    target.mRvMsglist = finder.castView(view, R.id.m_rv_msglist, "field 'mRvMsglist'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mRvMsglist = null;
    target.mPlyRefresh = null;
  }
}
