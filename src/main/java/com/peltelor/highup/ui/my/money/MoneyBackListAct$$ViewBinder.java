/*
 * Connects the withdrawal-record screen's layout views to MoneyBackListAct's fields. It also
 * routes clicks on the back icon and the right-hand title view to onClick. bind looks up each
 * required view by id and casts it to the field's type, and unbind nulls the stored fields. Each
 * click listener is a DebouncingOnClickListener, which drops repeated taps that arrive too
 * quickly.
 */
package com.peltelor.highup.ui.my.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.NoRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MoneyBackListAct$$ViewBinder<T extends MoneyBackListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field or method if the id is missing from
    // the layout. This view is both stored in mIvLeft and given the click listener.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvNothing = finder.castView(finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'"), R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mRecyView = finder.castView(finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'"), R.id.m_recy_View, "field 'mRecyView'");
    target.mPlyRefresh = finder.castView(finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'"), R.id.m_ply_refresh, "field 'mPlyRefresh'");
    // m_tv_right is looked up only to attach its click listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.m_tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvNothing = null;
    target.mRecyView = null;
    target.mPlyRefresh = null;
  }
}
