/*
 * Connects AgentAboutFra's views to its fields and click handler with ButterKnife. bind looks up
 * each view by id in source and stores it in the matching field of target. It gives the back
 * arrow, the code view and the condition view a listener that forwards to target.onClick, and
 * unbind clears the same five fields.
 */
package com.peltelor.highup.ui.mine.agent;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AgentAboutFra$$ViewBinder<T extends AgentAboutFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener filters rapid repeat taps; all three clickable views share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_agent, "field 'mTvAgent'");
    target.mTvAgent = finder.castView(view, R.id.m_tv_agent, "field 'mTvAgent'");
    view = finder.findRequiredView(source, R.id.m_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.m_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.m_tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = finder.castView(view, R.id.m_tv_code, "field 'mTvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_condition, "field 'mTvCondition' and method 'onClick'");
    target.mTvCondition = finder.castView(view, R.id.m_tv_condition, "field 'mTvCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvAgent = null;
    target.mWebView = null;
    target.mTvCode = null;
    target.mTvCondition = null;
  }
}
