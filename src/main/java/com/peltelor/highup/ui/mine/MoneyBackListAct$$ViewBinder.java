/*
 * Connects five view fields on MoneyBackListAct, and sends clicks on the left icon and on
 * m_tv_right to the activity's onClick through debouncing listeners. Each view is looked up as
 * required and cast to its field's type, so a missing id or a wrong type stops binding at that
 * view. unbind nulls the five fields.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.NoRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MoneyBackListAct$$ViewBinder<T extends com.peltelor.highup.ui.mine.MoneyBackListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = (TextView) finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    view = finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'");
    // The cast requires the project's NoRecyclerView, whose paging methods the activity calls.
    target.mRecyView = (NoRecyclerView) finder.castView(view, R.id.m_recy_View, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = (PtrHTFrameLayout) finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    // m_tv_right has no field, but it is still a required lookup, so the layout must contain it
    // for binding to finish.
    view = finder.findRequiredView(source, R.id.m_tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * m_tv_right was never stored, so only five fields are cleared, and no listener is removed.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvNothing = null;
    target.mRecyView = null;
    target.mPlyRefresh = null;
  }
}
