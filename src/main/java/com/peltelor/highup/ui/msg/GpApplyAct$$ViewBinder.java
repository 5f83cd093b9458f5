package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

/**
 * Routes clicks on m_iv_left, m_cb_all_sel, m_cb_argree and m_tv_commit to the single
 * onClick(View), which switches on the view id. m_rv_sel is bound as a field only.
 */
public class GpApplyAct$$ViewBinder<T extends GpApplyAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {

        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rv_sel, "field 'mRvSel'");
    target.mRvSel = finder.castView(view, R.id.m_rv_sel, "field 'mRvSel'");
    view = finder.findRequiredView(source, R.id.m_cb_all_sel, "field 'mCbAllSel' and method 'onClick'");
    target.mCbAllSel = finder.castView(view, R.id.m_cb_all_sel, "field 'mCbAllSel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {

        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cb_argree, "field 'mCbArgree' and method 'onClick'");
    target.mCbArgree = finder.castView(view, R.id.m_cb_argree, "field 'mCbArgree'");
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

  /**
   * Only the fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {

    target.mIvLeft = null;
    target.mRvSel = null;
    target.mCbAllSel = null;
    target.mCbArgree = null;
    target.mTvCommit = null;

  }
}
