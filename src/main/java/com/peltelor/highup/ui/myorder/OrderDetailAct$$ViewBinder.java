/*
 * Connects the activity's view fields to views looked up by id in the given source, and sends taps
 * on the left icon to the activity's onClick. bind must run after the layout is inflated, because
 * every lookup is required to find its view. unbind clears the same five fields, so the target
 * stops holding the views.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.GpOrderView;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class OrderDetailAct$$ViewBinder<T extends OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvOrderDetail = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_order_detail, "field 'mRvOrderDetail'"), R.id.m_rv_order_detail, "field 'mRvOrderDetail'");
    target.mPlyRefresh = finder.castView((View) finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'"), R.id.m_ply_refresh, "field 'mPlyRefresh'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.mViewline = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewline'");
    target.mViewStatus = finder.castView((View) finder.findRequiredView(source, R.id.m_view_status, "field 'mViewStatus'"), R.id.m_view_status, "field 'mViewStatus'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mRvOrderDetail = null;
    target.mPlyRefresh = null;
    target.mViewline = null;
    target.mViewStatus = null;
  }
}
