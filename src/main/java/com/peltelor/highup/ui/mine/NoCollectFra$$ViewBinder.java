/*
 * Connects three views of a NoCollectFra layout to its fields, and sends taps on the m_tv_scan
 * view to the fragment's no-argument onClick. Each field is first looked up by id with
 * findRequiredView and then cast to the field's type. The scan view is only wired for clicks and
 * stored in no field. unbind clears only the stored fields.
 */
package com.peltelor.highup.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class NoCollectFra$$ViewBinder<T extends NoCollectFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'");
    target.mRvShopNoWare = finder.castView(view, R.id.m_rv_shop_no_ware, "field 'mRvShopNoWare'");
    view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    view = finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
    // The description string names the method rather than a field, since this view is looked up
    // only to receive the debounced click listener.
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
    // The click listener set in bind stays on the scan view; only the three field references are
    // released here.
    target.mRvShopNoWare = null;
    target.mPlyRefresh = null;
    target.mTvNo = null;
  }
}
