/*
 * Connects the three buttons of the share dialog to a ShareSelectDialog. bind finds each required
 * view by id in the source and assigns it to the matching field. It gives each view a debouncing
 * click listener, and all three listeners forward to the one onViewClicked handler. unbind only
 * nulls the fields; the click listeners stay attached to the views.
 */
package com.peltelor.highup.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ShareSelectDialog$$ViewBinder<T extends ShareSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_pic, "field 'mTvPic' and method 'onViewClicked'");
    target.mTvPic = finder.castView(view, R.id.m_tv_pic, "field 'mTvPic'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. A quick
    // double tap therefore cannot call onViewClicked twice and dismiss the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = finder.castView(view, R.id.m_tv_link, "field 'mTvLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.m_tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvPic = null;
    target.mTvLink = null;
    target.mTvCancel = null;
  }
}
