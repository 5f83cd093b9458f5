/*
 * Connects the fields of ProDetailAct to the views in its layout and routes clicks to the
 * activity's single OnClick method. bind looks up each id in source through the Finder and casts
 * the view when the field has a specific widget type, then assigns the field. Views tied to
 * OnClick also get a DebouncingOnClickListener that forwards the clicked view, so the activity's
 * switch on getId decides the action. unbind clears every field that bind assigned, so bind has to
 * run before any bound field is read.
 */
package com.peltelor.highup.ui.prodetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

/**
 * T only has to extend ProDetailAct, so the same binder can fill the fields of that activity or of
 * a subclass that inherits them.
 */
public class ProDetailAct$$ViewBinder<T extends com.peltelor.highup.ui.prodetail.ProDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted description names the
   * field or method in that error; castView checks the found view against the field's declared
   * type before it is assigned. The single local view is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_tv_house, "field 'mTvHouse'");
    target.mTvHouse = finder.castView(view, R.id.m_tv_house, "field 'mTvHouse'");
    view = finder.findRequiredView(source, R.id.m_tv_true_price, "field 'mTvTruePrice'");
    target.mTvTruePrice = finder.castView(view, R.id.m_tv_true_price, "field 'mTvTruePrice'");
    view = finder.findRequiredView(source, R.id.m_tv_gpbuy_price, "field 'mTvGpBuyPrice'");
    target.mTvGpBuyPrice = finder.castView(view, R.id.m_tv_gpbuy_price, "field 'mTvGpBuyPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.m_tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.m_tv_by, "field 'mTvBy'");
    target.mTvBy = finder.castView(view, R.id.m_tv_by, "field 'mTvBy'");
    view = finder.findRequiredView(source, R.id.m_tv_fp, "field 'mTvFp'");
    target.mTvFp = finder.castView(view, R.id.m_tv_fp, "field 'mTvFp'");
    view = finder.findRequiredView(source, R.id.m_tv_quantity, "field 'mTvQuantity'");
    target.mTvQuantity = finder.castView(view, R.id.m_tv_quantity, "field 'mTvQuantity'");
    view = finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.m_tv_sales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.m_tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.m_tv_tag, "field 'mTvTag'");
    // mViewBottom, mViewBar and mViewline are declared as plain View, so they are assigned
    // directly with no castView step.
    view = finder.findRequiredView(source, R.id.m_view_bottom, "field 'mViewBottom'");
    target.mViewBottom = view;
    view = finder.findRequiredView(source, R.id.m_tv_sel, "field 'mTvSel'");
    target.mTvSel = finder.castView(view, R.id.m_tv_sel, "field 'mTvSel'");
    view = finder.findRequiredView(source, R.id.m_tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.m_tv_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.m_et_description, "field 'mETDescripotion'");
    target.mETDescripotion = finder.castView(view, R.id.m_et_description, "field 'mETDescripotion'");
    view = finder.findRequiredView(source, R.id.m_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.m_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    // m_iv_left is both a field and a click target: the description names both, the field is cast
    // first, and then the same view receives the listener.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'OnClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // Each listener only forwards to target.OnClick with the clicked view; which action runs
    // depends on the view's id in that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_view_bar, "field 'mViewBar'");
    target.mViewBar = view;
    view = finder.findRequiredView(source, R.id.m_head_bottom_line, "field 'mViewline'");
    target.mViewline = view;
    view = finder.findRequiredView(source, R.id.m_iv_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.m_iv_banner, "field 'mIvBanner'");
    // m_iv_right follows the same pattern as m_iv_left; the activity opens its share popup from
    // this click.
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'OnClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The checkbox is bound as a field and also as a click target, so OnClick can read or reset
    // its checked state after the click has toggled it.
    view = finder.findRequiredView(source, R.id.m_cb_collect, "field 'mCbCollect' and method 'OnClick'");
    target.mCbCollect = finder.castView(view, R.id.m_cb_collect, "field 'mCbCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.m_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.m_rly_buygp, "field 'mRlyBuyGp'");
    target.mRlyBuyGp = finder.castView(view, R.id.m_rly_buygp, "field 'mRlyBuyGp'");
    view = finder.findRequiredView(source, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    target.mFlyNoWare = finder.castView(view, R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    // These six views have no field; they are looked up only so the click listener can be
    // attached. For that reason unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_tv_service, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_shop, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_enter_shop, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rl_sel, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_shop_it, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last lookup, m_tv_goupbuy, is the group-buy button; like the other five listener-only
    // views, it must still exist in the layout or bind throws.
    view = finder.findRequiredView(source, R.id.m_tv_goupbuy, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets to null the 29 fields that bind assigned, in the same order, so the activity stops
   * holding references to its views. The click listeners stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mIndicator = null;
    target.mTvShopName = null;
    target.mTvHouse = null;
    target.mTvTruePrice = null;
    target.mTvGpBuyPrice = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvBy = null;
    target.mTvFp = null;
    target.mTvQuantity = null;
    target.mTvSales = null;
    target.mTvTag = null;
    target.mViewBottom = null;
    target.mTvSel = null;
    target.mTvLabel = null;
    target.mETDescripotion = null;
    target.mTabs = null;
    target.mVpContent = null;
    target.scrollableLayout = null;
    target.mIvLeft = null;
    target.mViewBar = null;
    target.mViewline = null;
    target.mIvBanner = null;
    target.mIvRight = null;
    target.mCbCollect = null;
    target.mTvCount = null;
    target.mRlyBuyGp = null;
    target.mFlyNoWare = null;
  }
}
