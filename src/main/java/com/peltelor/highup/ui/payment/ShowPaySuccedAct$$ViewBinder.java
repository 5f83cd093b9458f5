/*
 * Connects a ShowPaySuccedAct to its inflated layout through ButterKnife: bind looks up each view
 * by resource id, casts it into the activity's matching field, and routes three views' clicks to
 * the activity's single onClick, while unbind clears the view fields again. bind must run after
 * the layout exists, because every lookup here is a required one.
 */
package com.peltelor.highup.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.HeaderViewPager;

public class ShowPaySuccedAct$$ViewBinder<T extends com.peltelor.highup.ui.payment.ShowPaySuccedAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    // m_tv_right is both stored in a field and made clickable, so the found view is kept in the
    // local variable and reused for its listener.
    view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = (TextView) finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    // The debouncing listener suppresses quick repeat taps before forwarding to onClick, whose
    // switch on the view id tells the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPayWay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_pay_way, "field 'mTvPayWay'"), R.id.m_tv_pay_way, "field 'mTvPayWay'");
    target.mTvPayNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_pay_number, "field 'mTvPayNumber'"), R.id.m_tv_pay_number, "field 'mTvPayNumber'");
    target.mRecyView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'"), R.id.m_recy_view, "field 'mRecyView'");
    target.scrollableLayout = (HeaderViewPager) finder.castView((View) finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'"), R.id.scrollableLayout, "field 'scrollableLayout'");
    // m_tv_see and m_tv_back_first only get listeners; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.m_tv_see, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_back_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvPayWay = null;
    target.mTvPayNumber = null;
    target.mRecyView = null;
    target.scrollableLayout = null;
  }
}
