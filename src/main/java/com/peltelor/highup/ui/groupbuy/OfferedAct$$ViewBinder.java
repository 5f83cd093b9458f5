/*
 * Binds the views of an OfferedAct layout into the activity's fields and later releases them. bind
 * looks up each view by its resource id in the given source, casts it to the field's type and
 * assigns it. unbind nulls the same eight fields so the activity no longer holds the view tree.
 */
package com.peltelor.highup.ui.groupbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class OfferedAct$$ViewBinder<T extends OfferedAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id fails here, with the quoted field name in the error,
   * instead of leaving a null field behind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_grouplist, "field 'mRvGrouplist'");
    target.mRvGrouplist = finder.castView(view, R.id.m_rv_grouplist, "field 'mRvGrouplist'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.m_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    // The open button is both stored in a field and given a click listener; the debouncing
    // listener filters repeated taps before it forwards to target.onClick.
    view = finder.findRequiredView(source, R.id.m_tv_open, "field 'mTvOpen' and method 'onClick'");
    target.mTvOpen = finder.castView(view, R.id.m_tv_open, "field 'mTvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.m_tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.m_tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.m_tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.m_rly_bottom, "field 'mRlyBottom'");
    target.mRlyBottom = finder.castView(view, R.id.m_rly_bottom, "field 'mRlyBottom'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mRvGrouplist = null;
    target.mPlyRefresh = null;
    target.mTvCount = null;
    target.mTvTime = null;
    target.mTvOpen = null;
    target.mTvEmpty = null;
    target.mTvEnd = null;
    target.mRlyBottom = null;
  }
}
