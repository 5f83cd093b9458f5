/*
 * ButterKnife binder for SeckillAct. bind finds the two recycler views and the empty-state image
 * and text, assigns them to the activity's fields, and sends debounced clicks on m_iv_right to
 * OnClick. unbind sets those four fields to null.
 */
package com.peltelor.highup.ui.seckill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SeckillAct$$ViewBinder<T extends com.peltelor.highup.ui.seckill.SeckillAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_top_recy_view, "field 'mTopRecyView'");
    target.mTopRecyView = finder.castView(view, R.id.m_top_recy_view, "field 'mTopRecyView'");
    view = finder.findRequiredView(source, R.id.m_rv_buy, "field 'mRvBuy'");
    target.mRvBuy = finder.castView(view, R.id.m_rv_buy, "field 'mRvBuy'");
    view = finder.findRequiredView(source, R.id.m_iv_nothing, "field 'mIvNothing'");
    target.mIvNothing = finder.castView(view, R.id.m_iv_nothing, "field 'mIvNothing'");
    view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
    target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    // m_iv_right is bound only for its click listener, so the activity has no field for it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_iv_right, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopRecyView = null;
    target.mRvBuy = null;
    target.mIvNothing = null;
    target.mTvNothing = null;
  }
}
