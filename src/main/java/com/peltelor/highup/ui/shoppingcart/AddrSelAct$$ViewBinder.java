/*
 * ButterKnife binder for AddrSelAct: bind finds m_rv_addr in the source and assigns it to mRvAddr,
 * and unbind clears that field.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class AddrSelAct$$ViewBinder<T extends AddrSelAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the required view is missing.
    view = finder.findRequiredView(source, R.id.m_rv_addr, "field 'mRvAddr'");
    target.mRvAddr = finder.castView(view, R.id.m_rv_addr, "field 'mRvAddr'");
  }

  @Override
  public void unbind(T target) {
    target.mRvAddr = null;
  }
}
