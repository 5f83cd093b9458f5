/*
 * Wires GoodsDetailAct's layout views into its fields and routes their clicks to its single
 * onClick method. bind looks up each required view by id in source, casts it to the field's type,
 * and for clickable ids attaches a debouncing listener that passes the clicked view to
 * target.onClick, which then branches on the view id. unbind nulls the same fields so the activity
 * stops holding the views. It only clears field assignments, so the listeners stay on the views.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class GoodsDetailAct$$ViewBinder<T extends GoodsDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup's label names the field and/or method, so
    // if an id is missing from the layout, the reported failure says which binding broke.
    View view;
    view = finder.findRequiredView(source, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    target.mStlToolbar = finder.castView(view, R.id.m_stl_toolbar, "field 'mStlToolbar'");
    view = finder.findRequiredView(source, R.id.m_tv_sbxq, "field 'mTvSbxq'");
    target.mTvSbxq = finder.castView(view, R.id.m_tv_sbxq, "field 'mTvSbxq'");
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
    // For ids that feed both a field and a handler, the view found once is both cast into the
    // field and given the listener, so the field and the click source are the same object.
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    // DebouncingOnClickListener calls doClick only when no other click is already being handled,
    // so a quick double tap does not run onClick twice. Every listener here passes its view to the
    // same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_imm_buy, "field 'mTvImmBuy' and method 'onClick'");
    target.mTvImmBuy = finder.castView(view, R.id.m_tv_imm_buy, "field 'mTvImmBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_join_shop, "field 'mTvJoinShop' and method 'onClick'");
    target.mTvJoinShop = finder.castView(view, R.id.m_tv_join_shop, "field 'mTvJoinShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.m_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.m_cb_collect, "field 'mCbCollect' and method 'onClick'");
    target.mCbCollect = finder.castView(view, R.id.m_cb_collect, "field 'mCbCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    target.mFlyNoWare = finder.castView(view, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    view = finder.findRequiredView(source, R.id.m_lly_tag, "field 'mllyTag'");
    target.mllyTag = finder.castView(view, R.id.m_lly_tag, "field 'mllyTag'");
    view = finder.findRequiredView(source, R.id.m_rly_gpbuy, "field 'mrlyGpBuy'");
    target.mrlyGpBuy = finder.castView(view, R.id.m_rly_gpbuy, "field 'mrlyGpBuy'");
    view = finder.findRequiredView(source, R.id.m_tv_groupbuy, "field 'mTvGpBuy' and method 'onClick'");
    target.mTvGpBuy = finder.castView(view, R.id.m_tv_groupbuy, "field 'mTvGpBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_single_buy, "field 'mTvSingleBuy' and method 'onClick'");
    target.mTvSingleBuy = finder.castView(view, R.id.m_tv_single_buy, "field 'mTvSingleBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tvd_first_new, "field 'mTvdFirstNew' and method 'onClick'");
    target.mTvdFirstNew = finder.castView(view, R.id.m_tvd_first_new, "field 'mTvdFirstNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_zero_service, "field 'mTvZeroService' and method 'onClick'");
    target.mTvZeroService = finder.castView(view, R.id.m_tv_zero_service, "field 'mTvZeroService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four ids bind no field. They are found only to attach a listener, so the activity
    // reaches these views only through onClick's view argument.
    view = finder.findRequiredView(source, R.id.m_iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tvd_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. The four handler-only views have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.mStlToolbar = null;
    target.mTvSbxq = null;
    target.mVpContent = null;
    target.mIvRight = null;
    target.mTvImmBuy = null;
    target.mTvJoinShop = null;
    target.mTvCount = null;
    target.mCbCollect = null;
    target.mFlyNoWare = null;
    target.mllyTag = null;
    target.mrlyGpBuy = null;
    target.mTvGpBuy = null;
    target.mTvSingleBuy = null;
    target.mTvdFirstNew = null;
    target.mTvZeroService = null;
  }
}
