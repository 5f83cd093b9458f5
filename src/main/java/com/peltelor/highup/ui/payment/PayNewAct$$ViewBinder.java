/*
 * Attaches PayNewAct's annotated views and click handler to the inflated layout using ButterKnife.
 * bind looks up each required id, stores the TextView and CheckBox references in the target's
 * fields, and routes clicks on seven views to the same target.onClick. unbind nulls those six
 * field references again.
 */
package com.peltelor.highup.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class PayNewAct$$ViewBinder<T extends PayNewAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that failure message. castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.m_tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.m_tv_balance, "field 'mTvBalance'");
    // Each of the three checkboxes is stored in a field and also given the shared click handler.
    view = finder.findRequiredView(source, R.id.m_cb_sel_balance, "field 'mCbSelBalance' and method 'onClick'");
    target.mCbSelBalance = finder.castView(view, R.id.m_cb_sel_balance, "field 'mCbSelBalance'");
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cb_sel_wechat, "field 'mCbSelWechat' and method 'onClick'");
    target.mCbSelWechat = finder.castView(view, R.id.m_cb_sel_wechat, "field 'mCbSelWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cb_sel_qq, "field 'mCbSelQq' and method 'onClick'");
    target.mCbSelQq = finder.castView(view, R.id.m_cb_sel_qq, "field 'mCbSelQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_need_pay, "field 'mTvNeedPay'");
    target.mTvNeedPay = finder.castView(view, R.id.m_tv_need_pay, "field 'mTvNeedPay'");
    view = finder.findRequiredView(source, R.id.m_tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.m_tv_total, "field 'mTvTotal'");
    // The three row layouts and the pay button only get a listener and are not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.m_lly_pay_only, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lly_pay_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lly_pay_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six field references are cleared; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mTvBalance = null;
    target.mCbSelBalance = null;
    target.mCbSelWechat = null;
    target.mCbSelQq = null;
    target.mTvNeedPay = null;
    target.mTvTotal = null;
  }
}
