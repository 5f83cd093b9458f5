/*
 * Butter Knife binder for HomeClassFra. bind looks up each required view id in source, casts it
 * and assigns the matching field. It also wires the to-top image and the group-buy entry to
 * onViewClicked. unbind nulls the same fields, so later code must null-check them.
 */
package com.peltelor.highup.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class HomeClassFra$$ViewBinder<T extends com.peltelor.highup.ui.home.HomeClassFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id here must exist in the layout.
    target.mVpBanner = finder.castView((View) finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'"), R.id.m_vp_banner, "field 'mVpBanner'");
    target.mRvCategory = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_category, "field 'mRvCategory'"), R.id.m_rv_category, "field 'mRvCategory'");
    target.mRvGroup = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_group, "field 'mRvGroup'"), R.id.m_rv_group, "field 'mRvGroup'");
    target.mRvContent = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'"), R.id.m_rv_content, "field 'mRvContent'");
    target.scrollableLayout = finder.castView((View) finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'"), R.id.scrollableLayout, "field 'scrollableLayout'");
    target.mTvGroupTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_group_title, "field 'mTvGroupTitle'"), R.id.m_tv_group_title, "field 'mTvGroupTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_to_top, "field 'mIvToTop' and method 'onViewClicked'");
    target.mIvToTop = finder.castView(view, R.id.m_iv_to_top, "field 'mIvToTop'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlGroup = finder.castView((View) finder.findRequiredView(source, R.id.m_rl_group, "field 'mRlGroup'"), R.id.m_rl_group, "field 'mRlGroup'");
    // m_lly_gpgroup gets only a click listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.m_lly_gpgroup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are reset here; listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mVpBanner = null;
    target.mRvCategory = null;
    target.mRvGroup = null;
    target.mRvContent = null;
    target.scrollableLayout = null;
    target.mTvGroupTitle = null;
    target.mIvToTop = null;
    target.mRlGroup = null;
  }
}
