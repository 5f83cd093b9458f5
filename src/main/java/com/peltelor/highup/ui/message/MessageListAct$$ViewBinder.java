/*
 * Wires the three views of MessageListAct's layout into its fields with ButterKnife: bind looks up
 * each required view by id from source and casts it into the matching field, and unbind nulls the
 * same fields so the activity no longer holds the views.
 */
package com.peltelor.highup.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class MessageListAct$$ViewBinder<T extends com.peltelor.highup.ui.message.MessageListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    view = finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_View, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNothing = null;
    target.mRecyView = null;
    target.mPlyRefresh = null;
  }
}
