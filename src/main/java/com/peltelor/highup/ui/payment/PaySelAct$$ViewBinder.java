/*
 * Wires the views of a PaySelAct layout into its fields and sends their events back to the
 * activity. bind looks up each required view in source by resource id, casts it into the matching
 * field, and attaches click or checked-change listeners that forward to target.onClick or
 * target.onCheckedChanged. unbind later clears the view fields, so bind must run first.
 */
package com.peltelor.highup.ui.payment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class PaySelAct$$ViewBinder<T extends PaySelAct> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when the id is absent from source, and the description string names the
   * field or method in that error. castView then casts to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvPrompt = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_prompt, "field 'mTvPrompt'"), R.id.m_tv_prompt, "field 'mTvPrompt'");
    target.mTvOrderMoney = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_money, "field 'mTvOrderMoney'"), R.id.m_tv_order_money, "field 'mTvOrderMoney'");
    target.mTvNeedpay = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_need_pay, "field 'mTvNeedpay'"), R.id.m_tv_need_pay, "field 'mTvNeedpay'");
    target.mTvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'"), R.id.m_tv_discount, "field 'mTvDiscount'");
    View view;
    // One lookup serves both the field and its listener, so the checkbox assigned to mCbSelPay is
    // the same view that gets the click handler.
    view = (View) finder.findRequiredView(source, R.id.m_cb_sel_pay, "field 'mCbSelPay' and method 'onClick'");
    target.mCbSelPay = finder.castView(view, R.id.m_cb_sel_pay, "field 'mCbSelPay'");
    // DebouncingOnClickListener ignores a click that closely follows another, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This view gets a checked-change listener rather than a click listener, so it must be a
    // CompoundButton for the cast below.
    view = (View) finder.findRequiredView(source, R.id.m_cb_open, "field 'mCbOpen' and method 'onCheckedChanged'");
    target.mCbOpen = finder.castView(view, R.id.m_cb_open, "field 'mCbOpen'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    target.mLlyScroll = finder.castView((View) finder.findRequiredView(source, R.id.m_lly_scroll, "field 'mLlyScroll'"), R.id.m_lly_scroll, "field 'mLlyScroll'");
    // m_iv_left, m_tv_zfb and m_tv_wx have no fields, only listeners. All of them share onClick,
    // which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.m_iv_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.m_tv_zfb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.m_tv_wx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seven fields assigned in bind; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvPrompt = null;
    target.mTvOrderMoney = null;
    target.mTvNeedpay = null;
    target.mTvDiscount = null;
    target.mCbSelPay = null;
    target.mCbOpen = null;
    target.mLlyScroll = null;
  }
}
