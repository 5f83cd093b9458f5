/*
 * Wires NoCollectFra's views: bind assigns the suggested-products list, the pull-to-refresh layout
 * and the empty-message text from the source, and attaches a debounced click listener to the scan
 * text that calls the fragment's no-argument onClick. unbind clears the three fields; the scan
 * text has no field and keeps only its listener.
 */
package com.peltelor.highup.ui.my.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class NoCollectFra$$ViewBinder<T extends NoCollectFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRvShopNoWare = finder.castView(finder.findRequiredView(source, R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'"), R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'");
    target.mPlyRefresh = finder.castView(finder.findRequiredView(source, R.id.m_ptr_layout, "field 'mPlyRefresh'"), R.id.m_ptr_layout, "field 'mPlyRefresh'");
    target.mTvNo = finder.castView(finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'"), R.id.m_tv_no, "field 'mTvNo'");
    // The scan text is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.m_tv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvShopNoWare = null;
    target.mPlyRefresh = null;
    target.mTvNo = null;
  }
}
