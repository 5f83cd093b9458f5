/*
 * Connects SortFra's view fields to the views in a layout and wires its click handling. bind finds
 * each required view in source by id, casts it and assigns it to the matching field on target. The
 * left and right image views forward their clicks to target.onClick through a debouncing listener.
 * unbind sets the same five fields back to null.
 */
package com.peltelor.highup.ui.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SortFra$$ViewBinder<T extends SortFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, so a layout missing any of these
    // five views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.m_rv_title, "field 'mRvTitle'");
    target.mRvTitle = finder.castView(view, R.id.m_rv_title, "field 'mRvTitle'");
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.m_rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener drops repeated clicks that arrive too close together before
    // calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rv_banner, "field 'mRvBanner'");
    target.mRvBanner = finder.castView(view, R.id.m_rv_banner, "field 'mRvBanner'");
  }

  @Override public void unbind(T target) {
    target.mRvTitle = null;
    target.mRvContent = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRvBanner = null;
  }
}
