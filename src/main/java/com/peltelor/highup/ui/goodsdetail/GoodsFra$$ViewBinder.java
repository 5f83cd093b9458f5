/*
 * Binds a GoodsFra to the views of an inflated layout through ButterKnife. bind looks up each view
 * by resource id in the source object through the Finder, casts it to the type of the matching
 * field on the target, and stores it there. Four views also get a click listener that forwards to
 * target.onClick, which tells them apart by view id. unbind clears the same fields. bind must run
 * before any of the target's view fields are read.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

/**
 * The type parameter lets any subclass of GoodsFra use this binder, because every assignment goes
 * through fields declared on GoodsFra.
 */
public class GoodsFra$$ViewBinder<T extends com.peltelor.highup.ui.goodsdetail.GoodsFra> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If a listed id is absent from source, findRequiredView fails
   * with the quoted description, so a layout missing any one of these views cannot be bound. The
   * description strings only feed that error message, and the single local view is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, here SwipeControlViewPager. A layout element of
    // another class makes the cast, and so the whole bind, fail with the same description.
    view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_vslide, "field 'mVsilde'");
    target.mVsilde = finder.castView(view, R.id.m_vslide, "field 'mVsilde'");
    view = finder.findRequiredView(source, R.id.m_tv_true_price, "field 'mTvTruePrice'");
    target.mTvTruePrice = finder.castView(view, R.id.m_tv_true_price, "field 'mTvTruePrice'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.m_tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.m_tv_free_ship, "field 'mTvFreeShip'");
    target.mTvFreeShip = finder.castView(view, R.id.m_tv_free_ship, "field 'mTvFreeShip'");
    view = finder.findRequiredView(source, R.id.m_tv_house, "field 'mTvHouse'");
    target.mTvHouse = finder.castView(view, R.id.m_tv_house, "field 'mTvHouse'");
    view = finder.findRequiredView(source, R.id.m_tv_quantity, "field 'mTvQuantity'");
    target.mTvQuantity = finder.castView(view, R.id.m_tv_quantity, "field 'mTvQuantity'");
    view = finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.m_tv_sales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_et_description, "field 'mEtDescription'");
    target.mEtDescription = finder.castView(view, R.id.m_et_description, "field 'mEtDescription'");
    view = finder.findRequiredView(source, R.id.m_tv_sel, "field 'mTvSel'");
    target.mTvSel = finder.castView(view, R.id.m_tv_sel, "field 'mTvSel'");
    view = finder.findRequiredView(source, R.id.m_tv_bottom, "field 'mTvBottom'");
    target.mTvBottom = finder.castView(view, R.id.m_tv_bottom, "field 'mTvBottom'");
    view = finder.findRequiredView(source, R.id.m_tv_cmtt_count, "field 'mTvCmttCount'");
    target.mTvCmttCount = finder.castView(view, R.id.m_tv_cmtt_count, "field 'mTvCmttCount'");
    view = finder.findRequiredView(source, R.id.m_indicator_tl, "field 'mIndicatorTl'");
    target.mIndicatorTl = finder.castView(view, R.id.m_indicator_tl, "field 'mIndicatorTl'");
    view = finder.findRequiredView(source, R.id.m_vp_swipe, "field 'mVpSwipe'");
    target.mVpSwipe = finder.castView(view, R.id.m_vp_swipe, "field 'mVpSwipe'");
    view = finder.findRequiredView(source, R.id.m_sv_damp, "field 'mSvDamp'");
    target.mSvDamp = finder.castView(view, R.id.m_sv_damp, "field 'mSvDamp'");
    view = finder.findRequiredView(source, R.id.m_rly_seckill, "field 'mRlySeckill'");
    target.mRlySeckill = finder.castView(view, R.id.m_rly_seckill, "field 'mRlySeckill'");
    view = finder.findRequiredView(source, R.id.m_tv_off_time, "field 'mTvOffTime'");
    target.mTvOffTime = finder.castView(view, R.id.m_tv_off_time, "field 'mTvOffTime'");
    view = finder.findRequiredView(source, R.id.m_tv_no_pay, "field 'mTvNoPay'");
    target.mTvNoPay = finder.castView(view, R.id.m_tv_no_pay, "field 'mTvNoPay'");
    view = finder.findRequiredView(source, R.id.m_tv_rule_content, "field 'mTvRuleContent'");
    target.mTvRuleContent = finder.castView(view, R.id.m_tv_rule_content, "field 'mTvRuleContent'");
    view = finder.findRequiredView(source, R.id.m_tv_gpbuy_tag, "field 'mTvGpbuyTag'");
    target.mTvGpbuyTag = finder.castView(view, R.id.m_tv_gpbuy_tag, "field 'mTvGpbuyTag'");
    view = finder.findRequiredView(source, R.id.m_rv_gpbuy, "field 'mRvGpBuy'");
    target.mRvGpBuy = finder.castView(view, R.id.m_rv_gpbuy, "field 'mRvGpBuy'");
    view = finder.findRequiredView(source, R.id.m_lly_gpbuy, "field 'mllyGpBuy'");
    target.mllyGpBuy = finder.castView(view, R.id.m_lly_gpbuy, "field 'mllyGpBuy'");
    view = finder.findRequiredView(source, R.id.m_tv_rule_limit, "field 'mTvRuleLimit'");
    target.mTvRuleLimit = finder.castView(view, R.id.m_tv_rule_limit, "field 'mTvRuleLimit'");
    view = finder.findRequiredView(source, R.id.m_tv_sale_price, "field 'mTvSalePrice'");
    target.mTvSalePrice = finder.castView(view, R.id.m_tv_sale_price, "field 'mTvSalePrice'");
    view = finder.findRequiredView(source, R.id.m_iv_sale_vip, "field 'mIvSaleVip'");
    target.mIvSaleVip = finder.castView(view, R.id.m_iv_sale_vip, "field 'mIvSaleVip'");
    view = finder.findRequiredView(source, R.id.m_tv_nosale_price, "field 'mTvNosalePrice'");
    target.mTvNosalePrice = finder.castView(view, R.id.m_tv_nosale_price, "field 'mTvNosalePrice'");
    view = finder.findRequiredView(source, R.id.m_iv_nosale_vip, "field 'mIvNosaleVip'");
    target.mIvNosaleVip = finder.castView(view, R.id.m_iv_nosale_vip, "field 'mIvNosaleVip'");
    view = finder.findRequiredView(source, R.id.m_lly_common_price, "field 'mllyCommonPrice'");
    target.mllyCommonPrice = finder.castView(view, R.id.m_lly_common_price, "field 'mllyCommonPrice'");
    view = finder.findRequiredView(source, R.id.m_lly_price, "field 'mllyPrice'");
    target.mllyPrice = finder.castView(view, R.id.m_lly_price, "field 'mllyPrice'");
    // This view is both stored in mRlyVip and made clickable, so its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.m_rly_vip, "field 'mRlyVip' and method 'onClick'");
    target.mRlyVip = finder.castView(view, R.id.m_rly_vip, "field 'mRlyVip'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // come back round after the first one. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view. GoodsFra.onClick switches on its id, so all four listeners
          // share one handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_vip_content, "field 'mTvVipContent'");
    target.mTvVipContent = finder.castView(view, R.id.m_tv_vip_content, "field 'mTvVipContent'");
    // m_rl_sel, m_rl_cmtt_count and m_tvd_enter_rule only receive a listener. The target keeps no
    // field for them, so only the click path reaches them.
    view = finder.findRequiredView(source, R.id.m_rl_sel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_rl_cmtt_count, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tvd_enter_rule, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order. The click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mIndicator = null;
    target.mVsilde = null;
    target.mTvTruePrice = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvFreeShip = null;
    target.mTvHouse = null;
    target.mTvQuantity = null;
    target.mTvSales = null;
    target.mTvShopName = null;
    target.mEtDescription = null;
    target.mTvSel = null;
    target.mTvBottom = null;
    target.mTvCmttCount = null;
    target.mIndicatorTl = null;
    target.mVpSwipe = null;
    target.mSvDamp = null;
    target.mRlySeckill = null;
    target.mTvOffTime = null;
    target.mTvNoPay = null;
    target.mTvRuleContent = null;
    target.mTvGpbuyTag = null;
    target.mRvGpBuy = null;
    target.mllyGpBuy = null;
    target.mTvRuleLimit = null;
    target.mTvSalePrice = null;
    target.mIvSaleVip = null;
    target.mTvNosalePrice = null;
    target.mIvNosaleVip = null;
    target.mllyCommonPrice = null;
    target.mllyPrice = null;
    target.mRlyVip = null;
    target.mTvVipContent = null;
  }
}
