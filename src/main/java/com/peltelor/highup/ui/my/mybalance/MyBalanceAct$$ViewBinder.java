/*
 * Binds the balance screen's views by id onto the activity's fields and sends clicks on four of
 * them to its single onClick(View) handler. unbind later clears the field references. The question
 * and date labels are both stored as fields and clickable. The cash-out and see-bill views only
 * get click handlers and keep no field.
 */
package com.peltelor.highup.ui.my.mybalance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MyBalanceAct$$ViewBinder<T extends com.peltelor.highup.ui.my.mybalance.MyBalanceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup. Each findRequiredView call fails with the given
    // description if the layout lacks that id, so all nine ids must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.m_tvd_quest, "field 'mTvdQuest' and method 'onClick'");
    target.mTvdQuest = finder.castView(view, R.id.m_tvd_quest, "field 'mTvdQuest'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onClick once. The handler then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_total_monety, "field 'mTvTotalMonety'");
    target.mTvTotalMonety = finder.castView(view, R.id.m_tv_total_monety, "field 'mTvTotalMonety'");
    view = finder.findRequiredView(source, R.id.m_tv_can_cash, "field 'mTvCanCash'");
    target.mTvCanCash = finder.castView(view, R.id.m_tv_can_cash, "field 'mTvCanCash'");
    view = finder.findRequiredView(source, R.id.m_tvd_date, "field 'mTvdDate' and method 'onClick'");
    target.mTvdDate = finder.castView(view, R.id.m_tvd_date, "field 'mTvdDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rv_bill, "field 'mRvBill'");
    target.mRvBill = finder.castView(view, R.id.m_rv_bill, "field 'mRvBill'");
    view = finder.findRequiredView(source, R.id.m_tv_prompt, "field 'mTvPrompt'");
    target.mTvPrompt = finder.castView(view, R.id.m_tv_prompt, "field 'mTvPrompt'");
    view = finder.findRequiredView(source, R.id.m_rly_rv, "field 'mRlyRv'");
    target.mRlyRv = finder.castView(view, R.id.m_rly_rv, "field 'mRlyRv'");
    // Looked up only to attach its click listener; no field is assigned.
    view = finder.findRequiredView(source, R.id.m_tv_drawcash, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_see, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields assigned in bind.
    target.mTvdQuest = null;
    target.mTvTotalMonety = null;
    target.mTvCanCash = null;
    target.mTvdDate = null;
    target.mRvBill = null;
    target.mTvPrompt = null;
    target.mRlyRv = null;
  }
}
