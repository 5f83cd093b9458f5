/*
 * Connects the refund-detail screen's fields to the views in its inflated layout, and routes
 * clicks on three of those views to the screen's single onClick handler. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. unbind clears
 * those same fields afterwards so the screen no longer holds the views. bind must run before
 * unbind, and unbind leaves the three click listeners attached to their views.
 */
package com.peltelor.highup.ui.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class RefundAct$$ViewBinder<T extends RefundAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both a field and a click source, so the found view is kept in view for the
    // listener below. A missing id makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each field line finds the view by id and casts it to the declared field type. A view of the
    // wrong type in the layout fails here with the field's name in the message.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mIvIc = finder.castView(finder.findRequiredView(source, R.id.m_iv_ic, "field 'mIvIc'"), R.id.m_iv_ic, "field 'mIvIc'");
    target.mTvShopName = finder.castView(finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'"), R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvNumber = finder.castView(finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'"), R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvFreight = finder.castView(finder.findRequiredView(source, R.id.m_tv_freight, "field 'mTvFreight'"), R.id.m_tv_freight, "field 'mTvFreight'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.m_tv_type, "field 'mTvType'"), R.id.m_tv_type, "field 'mTvType'");
    target.mTvState = finder.castView(finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'"), R.id.m_tv_state, "field 'mTvState'");
    target.mTvRefundNumber = finder.castView(finder.findRequiredView(source, R.id.m_tv_refund_number, "field 'mTvRefundNumber'"), R.id.m_tv_refund_number, "field 'mTvRefundNumber'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'"), R.id.m_tv_time, "field 'mTvTime'");
    target.mTvWhy = finder.castView(finder.findRequiredView(source, R.id.m_tv_why, "field 'mTvWhy'"), R.id.m_tv_why, "field 'mTvWhy'");
    target.mRecyView = finder.castView(finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'"), R.id.m_recy_view, "field 'mRecyView'");
    target.mRlCommit = finder.castView(finder.findRequiredView(source, R.id.m_rl_commit, "field 'mRlCommit'"), R.id.m_rl_commit, "field 'mRlCommit'");
    // The contact-seller and resubmit views are not fields. They are only looked up to attach
    // listeners, and onClick tells them apart later through view.getId().
    view = finder.findRequiredView(source, R.id.m_tv_link, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling each bound field releases the views, so any code that touches these fields after
    // unbind sees null.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvIc = null;
    target.mTvShopName = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mTvFreight = null;
    target.mTvType = null;
    target.mTvState = null;
    target.mTvRefundNumber = null;
    target.mTvTime = null;
    target.mTvWhy = null;
    target.mRecyView = null;
    target.mRlCommit = null;
  }
}
