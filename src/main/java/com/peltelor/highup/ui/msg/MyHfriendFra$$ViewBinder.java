/*
 * Binds the friends fragment's three views by id from the source into the target's fields: the
 * list that carries a header, the plain search-result list and the pull-to-refresh frame. Each
 * view is required and cast to its field's type. unbind sets all three to null, so the fragment
 * holds no view references afterward.
 */
package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MyHfriendFra$$ViewBinder<T extends MyHfriendFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_my_hfriend, "field 'mRvMyHfriend'");
    target.mRvMyHfriend = finder.castView(view, R.id.m_rv_my_hfriend, "field 'mRvMyHfriend'");
    view = finder.findRequiredView(source, R.id.m_rv_search, "field 'mRvSearch'");
    target.mRvSearch = finder.castView(view, R.id.m_rv_search, "field 'mRvSearch'");
    view = finder.findRequiredView(source, R.id.ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.ply_refresh, "field 'mPlyRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mRvMyHfriend = null;
    target.mRvSearch = null;
    target.mPlyRefresh = null;
  }
}
