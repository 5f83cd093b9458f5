/*
 * Connects the comment fragment's recycler view and pull-to-refresh layout to their layout ids on
 * bind, and clears both fields on unbind. findRequiredView fails with the given field description
 * when an id is missing from the inflated layout, so both views must exist there.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class CommentsFra$$ViewBinder<T extends CommentsFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRvComment'");
    target.mRvComment = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
  }

  @Override public void unbind(T target) {
    target.mRvComment = null;
    target.mPlyRefresh = null;
  }
}
