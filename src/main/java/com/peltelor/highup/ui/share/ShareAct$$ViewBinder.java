/*
 * Binds the five views of ShareAct's layout into its fields by resource id and hooks click
 * handling for the two toolbar controls. The left icon and the right text each get a debouncing
 * listener that forwards the tapped view to target.onToobarClick, which branches on the view id.
 * unbind only nulls the fields again.
 */
package com.peltelor.highup.ui.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

public class ShareAct$$ViewBinder<T extends ShareAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRvHfri = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_hfri, "field 'mRvHfri'"), R.id.m_rv_hfri, "field 'mRvHfri'");
    // The same View is cast into the field and given the listener, so the stored field and the
    // click source are one object; the description string names both uses so a missing id reports
    // the field and the method.
    view = (View) finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onToobarClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToobarClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onToobarClick'");
    target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToobarClick(p0);
      }
    });
    target.mRlyRoot = finder.castView((View) finder.findRequiredView(source, R.id.m_rly_root, "field 'mRlyRoot'"), R.id.m_rly_root, "field 'mRlyRoot'");
    target.mRvSearch = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_search, "field 'mRvSearch'"), R.id.m_rv_search, "field 'mRvSearch'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind are not removed from
    // the views.
    target.mRvHfri = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mRlyRoot = null;
    target.mRvSearch = null;
  }
}
