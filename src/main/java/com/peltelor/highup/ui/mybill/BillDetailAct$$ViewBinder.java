/*
 * Binds BillDetailAct's ten annotated view fields by looking up each id in the source, casting it
 * and assigning it to the target. Only the back arrow gets a listener, which calls the no-argument
 * onClick. unbind sets all ten fields back to null.
 */
package com.peltelor.highup.ui.mybill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class BillDetailAct$$ViewBinder<T extends BillDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, so the
    // layout must provide all ten views.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick, which
    // finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining nine views get no listeners; setData fills most of them once the detail
    // request succeeds.
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_plan, "field 'mTvPlan'");
    target.mTvPlan = finder.castView(view, R.id.m_tv_plan, "field 'mTvPlan'");
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.m_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.m_tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.m_tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_deal_info, "field 'mTvDealInfo'");
    target.mTvDealInfo = finder.castView(view, R.id.m_tv_deal_info, "field 'mTvDealInfo'");
    view = finder.findRequiredView(source, R.id.m_tv_deal_number, "field 'mTvDealNumber'");
    target.mTvDealNumber = finder.castView(view, R.id.m_tv_deal_number, "field 'mTvDealNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_deal_time, "field 'mTvDealTime'");
    target.mTvDealTime = finder.castView(view, R.id.m_tv_deal_time, "field 'mTvDealTime'");
    view = finder.findRequiredView(source, R.id.m_tv_company_info, "field 'mTvCompanyInfo'");
    target.mTvCompanyInfo = finder.castView(view, R.id.m_tv_company_info, "field 'mTvCompanyInfo'");
  }

  /**
   * Clearing the fields drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mTvPlan = null;
    target.mTvState = null;
    target.mTvOrderNumber = null;
    target.mTvDealInfo = null;
    target.mTvDealNumber = null;
    target.mTvDealTime = null;
    target.mTvCompanyInfo = null;
  }
}
