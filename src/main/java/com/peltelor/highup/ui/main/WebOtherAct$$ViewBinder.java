/*
 * Connects a WebOtherAct's views to its fields and sends clicks on three of the image views to its
 * onClick method. bind looks up each view by resource id in source through the finder, casts it to
 * the field's type and stores it on the target. unbind sets the same seven fields back to null.
 * bind has to run before the activity reads any of these fields, and after unbind they all read as
 * null.
 */
package com.peltelor.highup.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class WebOtherAct$$ViewBinder<T extends WebOtherAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, and the description string names the field and the method so that an
    // error about a missing view can say which binding needed it.
    view = (View) finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // Clicks go through a debouncing listener, so taps that come in quick succession are filtered
    // before they reach the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = (ImageView) finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression, and no listener is
    // attached to them.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.m_web_view, "field 'mWebView'"), R.id.m_web_view, "field 'mWebView'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'"), R.id.m_progress_bar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.m_iv_webcancel, "field 'mIvWebcancel' and method 'onClick'");
    target.mIvWebcancel = (ImageView) finder.castView(view, R.id.m_iv_webcancel, "field 'mIvWebcancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_rl_head, "field 'mRlHead'"), R.id.m_rl_head, "field 'mRlHead'");
  }

  /**
   * Only the field references are released here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mIvWebcancel = null;
    target.mRlHead = null;
  }
}
