/*
 * Wires the order-confirmation views into the fields of a CommitOrderAct and routes three of them
 * to its single onClick handler. bind looks each view up by id in the source, casts it to the
 * field's type and stores it. unbind clears the same twelve fields, so the target holds no views
 * afterward. bind must run before any of these fields is read.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class CommitOrderAct$$ViewBinder<T extends CommitOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131624202, "field 'mRvOrder'");
    target.mRvOrder = finder.castView(view, 2131624202, "field 'mRvOrder'");
    view = finder.findRequiredView(source, R.id.m_tv_jine, "field 'mTvJine'");
    target.mTvJine = finder.castView(view, R.id.m_tv_jine, "field 'mTvJine'");
    view = finder.findRequiredView(source, R.id.m_tv_lower_money, "field 'mTvLowerMoney'");
    target.mTvLowerMoney = finder.castView(view, R.id.m_tv_lower_money, "field 'mTvLowerMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.m_tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.m_view1, "field 'mView1'");
    // Plain View fields take the found view as is, with no cast.
    target.mView1 = view;
    view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
    // A DebouncingOnClickListener ignores repeated taps in quick succession, so one tap on commit
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_certi, "field 'mTvCerti'");
    target.mTvCerti = finder.castView(view, R.id.m_tv_certi, "field 'mTvCerti'");
    view = finder.findRequiredView(source, R.id.m_tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.m_tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewline'");
    target.mViewline = view;
    view = finder.findRequiredView(source, R.id.m_lly_certi, "field 'mllyCerti' and method 'onClick'");
    target.mllyCerti = finder.castView(view, R.id.m_lly_certi, "field 'mllyCerti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.m_tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.m_tv_desmy, "field 'mTvDesMy'");
    target.mTvDesMy = finder.castView(view, R.id.m_tv_desmy, "field 'mTvDesMy'");
    // This view only gets a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.m_lly_discount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, so the target no longer keeps the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mRvOrder = null;
    target.mTvJine = null;
    target.mTvLowerMoney = null;
    target.mTv2 = null;
    target.mView1 = null;
    target.mTvCommit = null;
    target.mTvCerti = null;
    target.mTvFreight = null;
    target.mViewline = null;
    target.mllyCerti = null;
    target.mTvDiscount = null;
    target.mTvDesMy = null;
  }
}
