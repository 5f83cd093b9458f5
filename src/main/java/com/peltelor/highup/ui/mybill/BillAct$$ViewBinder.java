/*
 * Binds BillAct's annotated fields to its layout views and wires its click and check listeners
 * through ButterKnife. bind looks up each view by id from the source, casts it to the field's type
 * and assigns it directly on the target, so those fields must stay non-private and in the same
 * package. unbind clears them again.
 */
package com.peltelor.highup.ui.mybill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class BillAct$$ViewBinder<T extends BillAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // The back arrow and the m_tv_see text share BillAct.onClick(View), which tells them apart by
    // id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_income, "field 'mTvIncome'");
    target.mTvIncome = finder.castView(view, R.id.m_tv_income, "field 'mTvIncome'");
    view = finder.findRequiredView(source, R.id.m_cb_sel, "field 'mCbSel' and method 'onCheckedChanged'");
    target.mCbSel = finder.castView(view, R.id.m_cb_sel, "field 'mCbSel'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.m_rv_bill, "field 'mRvBill'");
    target.mRvBill = finder.castView(view, R.id.m_rv_bill, "field 'mRvBill'");
    view = finder.findRequiredView(source, R.id.m_tv_prompt, "field 'mTvPrompt'");
    target.mTvPrompt = finder.castView(view, R.id.m_tv_prompt, "field 'mTvPrompt'");
    view = finder.findRequiredView(source, R.id.m_tv_see, "field 'mTvSee' and method 'onClick'");
    target.mTvSee = finder.castView(view, R.id.m_tv_see, "field 'mTvSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lly_root, "field 'mllyRoot'");
    target.mllyRoot = finder.castView(view, R.id.m_lly_root, "field 'mllyRoot'");
  }

  /**
   * Nulls all seven bound fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvIncome = null;
    target.mCbSel = null;
    target.mRvBill = null;
    target.mTvPrompt = null;
    target.mTvSee = null;
    target.mllyRoot = null;
  }
}
