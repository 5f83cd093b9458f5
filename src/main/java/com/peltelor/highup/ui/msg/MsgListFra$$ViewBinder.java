/*
 * Binds the message-list fragment's two annotated views. bind looks up the recycler view and the
 * pull-to-refresh frame by id in the source and casts each into the target's field, with
 * findRequiredView failing when either id is absent. unbind clears both references.
 */
package com.peltelor.highup.ui.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MsgListFra$$ViewBinder<T extends MsgListFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_msglist, "field 'mRvMsglist'");
    target.mRvMsglist = finder.castView(view, R.id.m_rv_msglist, "field 'mRvMsglist'");
    view = finder.findRequiredView(source, R.id.ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.ply_refresh, "field 'mPlyRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mRvMsglist = null;
    target.mPlyRefresh = null;
  }
}
