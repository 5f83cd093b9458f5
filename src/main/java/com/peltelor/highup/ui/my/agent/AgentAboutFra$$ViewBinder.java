/*
 * Attaches the views of the membership about page's layout to the fragment's fields and forwards
 * their clicks. bind looks up each of nine ids in source and casts the view into the matching
 * field. For the back arrow, banner, condition and code views it also installs a debouncing click
 * listener that calls target.onViewClicked. unbind clears the same nine fields, so bind has to run
 * before the fragment reads any of them, and after unbind a read sees null.
 */
package com.peltelor.highup.ui.my.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AgentAboutFra$$ViewBinder<T extends AgentAboutFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description in its message if the layout lacks the id, so
    // a renamed id fails at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_iv_banner, "field 'mIvBanner' and method 'onViewClicked'");
    target.mIvBanner = finder.castView(view, R.id.m_iv_banner, "field 'mIvBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_if, "field 'mTvIf'");
    target.mTvIf = finder.castView(view, R.id.m_tv_if, "field 'mTvIf'");
    view = finder.findRequiredView(source, R.id.m_tv_pay_number, "field 'mTvPayNumber'");
    target.mTvPayNumber = finder.castView(view, R.id.m_tv_pay_number, "field 'mTvPayNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_power, "field 'mTvPower'");
    target.mTvPower = finder.castView(view, R.id.m_tv_power, "field 'mTvPower'");
    view = finder.findRequiredView(source, R.id.m_tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = finder.castView(view, R.id.m_tv_condition, "field 'mTvCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = finder.castView(view, R.id.m_tv_code, "field 'mTvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_agent, "field 'mTvAgent'");
    target.mTvAgent = finder.castView(view, R.id.m_tv_agent, "field 'mTvAgent'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old view hierarchy be collected while the fragment object
    // itself lives on.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvBanner = null;
    target.mTvIf = null;
    target.mTvPayNumber = null;
    target.mTvPower = null;
    target.mTvCondition = null;
    target.mTvCode = null;
    target.mTvAgent = null;
  }
}
