/*
 * Binds the friend-selection screen's five views to SelHfriFra. bind looks each one up by id in
 * source and stores it in the target's field. It routes clicks on the back icon, the select-all
 * checkbox and the confirm text to the target's single onClick. unbind clears the same five
 * fields.
 */
package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.SearchView;

public class SelHfriFra$$ViewBinder<T extends SelHfriFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewSearch = finder.castView(finder.findRequiredView(source, R.id.m_view_search, "field 'mViewSearch'"), R.id.m_view_search, "field 'mViewSearch'");
    target.mRvSel = finder.castView(finder.findRequiredView(source, R.id.m_rv_sel, "field 'mRvSel'"), R.id.m_rv_sel, "field 'mRvSel'");
    view = finder.findRequiredView(source, R.id.m_cb_all_sel, "field 'mCbAllSel' and method 'onClick'");
    target.mCbAllSel = finder.castView(view, R.id.m_cb_all_sel, "field 'mCbAllSel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mViewSearch = null;
    target.mRvSel = null;
    target.mCbAllSel = null;
    target.mTvCommit = null;
  }
}
