/*
 * Binds the image viewer's back button, title, pager, header and header divider to their layout
 * ids, and routes back-button clicks to the activity's onClick. unbind clears every bound field so
 * the activity no longer holds the views. A missing id fails the bind with the given field
 * description.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.HackyViewPager;

public class ImagePagerAct$$ViewBinder<T extends ImagePagerAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_vp_preview, "field 'mVpPreview'");
    target.mVpPreview = finder.castView(view, R.id.m_vp_preview, "field 'mVpPreview'");
    view = finder.findRequiredView(source, R.id.m_rly_header, "field 'mRlyHeader'");
    target.mRlyHeader = finder.castView(view, R.id.m_rly_header, "field 'mRlyHeader'");
    view = finder.findRequiredView(source, R.id.m_head_bottom_line, "field 'mHeadBottomLine'");
    // The divider is kept as a plain View, so no cast is needed.
    target.mHeadBottomLine = view;
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mVpPreview = null;
    target.mRlyHeader = null;
    target.mHeadBottomLine = null;
  }
}
