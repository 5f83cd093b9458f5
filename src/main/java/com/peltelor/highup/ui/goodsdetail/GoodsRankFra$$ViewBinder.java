/*
 * Binds the rank fragment's content list to its layout id and clears the reference on unbind. A
 * missing view fails the bind with the given field description.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.VerSlideRecyclerView;

public class GoodsRankFra$$ViewBinder<T extends GoodsRankFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.m_rv_content, "field 'mRvContent'");
  }

  @Override public void unbind(T target) {
    target.mRvContent = null;
  }
}
