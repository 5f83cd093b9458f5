/*
 * Binds the five view fields of CollageSelFra from its layout through ButterKnife's Finder, and
 * releases them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field name when the id is absent, then casts the view to the field's type. unbind sets the same
 * five fields back to null, so the fragment's delayed callbacks find mRvContent null once the
 * views are gone.
 */
package com.peltelor.highup.ui.groupbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class CollageSelFra$$ViewBinder<T extends CollageSelFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.m_rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.ply_refresh, "field 'mPlyRefresh'");
  }

  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mIndicator = null;
    target.mRvContent = null;
    target.scrollableLayout = null;
    target.mPlyRefresh = null;
  }
}
