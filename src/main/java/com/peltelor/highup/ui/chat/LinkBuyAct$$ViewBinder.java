/*
 * Connects LinkBuyAct's fields to its layout views. bind looks up each view by id, casts it into
 * the matching field, and gives the four clickable views (left icon, right icon, cancel icon, send
 * text) a debouncing listener that forwards to target.onClick. unbind sets the same nine fields
 * back to null. bind needs the layout to already contain every id, because findRequiredView fails
 * on a missing view.
 */
package com.peltelor.highup.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class LinkBuyAct$$ViewBinder<T extends LinkBuyAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method that depend on this id, so a lookup
    // error points at both. The same view object then receives the listener.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views used only for display get no listener, so their lookup and cast happen in one
    // expression.
    target.mIvIc = finder.castView(finder.findRequiredView(source, R.id.m_iv_ic, "field 'mIvIc'"), R.id.m_iv_ic, "field 'mIvIc'");
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'"), R.id.m_tv_name, "field 'mTvName'");
    target.mTvTruePrice = finder.castView(finder.findRequiredView(source, R.id.m_tv_true_price, "field 'mTvTruePrice'"), R.id.m_tv_true_price, "field 'mTvTruePrice'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.m_tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlAll = finder.castView(finder.findRequiredView(source, R.id.m_rl_all, "field 'mRlAll'"), R.id.m_rl_all, "field 'mRlAll'");
  }

  /**
   * Clears exactly the fields that bind set. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvIc = null;
    target.mIvCancel = null;
    target.mTvName = null;
    target.mTvTruePrice = null;
    target.mTvPrice = null;
    target.mTvSend = null;
    target.mRlAll = null;
  }
}
