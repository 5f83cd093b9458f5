/*
 * Connects MineCollectAct's five view fields to views looked up by id in the source, and sends
 * back-icon clicks to the activity's onClick through a debouncing listener. Each view is looked up
 * as required and cast to its field's type, so a missing id or a wrong view type stops binding at
 * that view. unbind nulls the same five fields.
 */
package com.peltelor.highup.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MineCollectAct$$ViewBinder<T extends com.peltelor.highup.ui.mine.MineCollectAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view is both a field and a click target, so the listener is attached right after the
    // cast, while the local still points at it.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = (PtrHTFrameLayout) finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'");
    target.mRecyView = (RecyclerView) finder.castView(view, R.id.m_recy_View, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    target.mFlyNoWare = (FrameLayout) finder.castView(view, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind is not removed from the view.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mPlyRefresh = null;
    target.mRecyView = null;
    target.mFlyNoWare = null;
  }
}
