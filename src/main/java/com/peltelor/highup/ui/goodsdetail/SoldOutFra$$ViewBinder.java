/*
 * Wires the views of a SoldOutFra to its fields and detaches them again. bind looks up each
 * required view by id from the source through the Finder. It casts each view to the field's type
 * and stores it on the target. It also puts a debounced click listener on the left image that
 * calls the target's onClick. unbind nulls the same five fields, so it belongs after bind, and the
 * fields cannot be used once it has run.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.HeaderViewPager;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class SoldOutFra$$ViewBinder<T extends SoldOutFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is kept in a local because it gets both the field assignment and the
    // click listener. The description string names the field and the method for the error raised
    // when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mRecyView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'"), R.id.m_recy_view, "field 'mRecyView'");
    target.mPlyRefresh = (PtrHTFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'"), R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.scrollableLayout = (HeaderViewPager) finder.castView((View) finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'"), R.id.scrollableLayout, "field 'scrollableLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the layout's views, so the target no
    // longer holds on to them.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mRecyView = null;
    target.mPlyRefresh = null;
    target.scrollableLayout = null;
  }
}
