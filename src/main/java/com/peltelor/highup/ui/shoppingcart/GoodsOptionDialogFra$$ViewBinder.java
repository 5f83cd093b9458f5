/*
 * Connects the dialog's layout views to the fields of a GoodsOptionDialogFra and sends their
 * clicks to its onClick. bind looks up each view in source by id, casts it into the matching
 * target field, and gives the five clickable views a listener; unbind later clears the nine view
 * fields so the target no longer holds those views. bind needs the layout to exist already,
 * because a missing id makes the lookup fail.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class GoodsOptionDialogFra$$ViewBinder<T extends com.peltelor.highup.ui.shoppingcart.GoodsOptionDialogFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the text names the field or
    // method that needed it in that error. The icon is both a field and a click target, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.m_iv_icon, "field 'mIvIcon' and method 'onClick'");
    target.mIvIcon = finder.castView(view, R.id.m_iv_icon, "field 'mIvIcon'");
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so a
    // quick double tap does not run onClick twice. Every listener here passes the view on, and
    // onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_et_count, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.m_et_count, "field 'mEtCount'");
    view = finder.findRequiredView(source, R.id.m_tv_save_count, "field 'mTvSaveCount'");
    target.mTvSaveCount = finder.castView(view, R.id.m_tv_save_count, "field 'mTvSaveCount'");
    view = finder.findRequiredView(source, R.id.m_lly_option, "field 'mLlyOption'");
    target.mLlyOption = finder.castView(view, R.id.m_lly_option, "field 'mLlyOption'");
    view = finder.findRequiredView(source, R.id.m_tv_sale_price, "field 'mTvSalePrice'");
    target.mTvSalePrice = finder.castView(view, R.id.m_tv_sale_price, "field 'mTvSalePrice'");
    view = finder.findRequiredView(source, R.id.m_iv_sale_vip, "field 'mIvSaleVip'");
    target.mIvSaleVip = finder.castView(view, R.id.m_iv_sale_vip, "field 'mIvSaleVip'");
    view = finder.findRequiredView(source, R.id.m_tv_nosale_price, "field 'mTvNosalePrice'");
    target.mTvNosalePrice = finder.castView(view, R.id.m_tv_nosale_price, "field 'mTvNosalePrice'");
    view = finder.findRequiredView(source, R.id.m_iv_nosale_vip, "field 'mIvNosaleVip'");
    target.mIvNosaleVip = finder.castView(view, R.id.m_iv_nosale_vip, "field 'mIvNosaleVip'");
    // The close, minus, plus and confirm views are only click targets, so they get listeners but
    // no field.
    view = finder.findRequiredView(source, R.id.m_iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_reduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_inc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_btn_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvShopName = null;
    target.mEtCount = null;
    target.mTvSaveCount = null;
    target.mLlyOption = null;
    target.mTvSalePrice = null;
    target.mIvSaleVip = null;
    target.mTvNosalePrice = null;
    target.mIvNosaleVip = null;
  }
}
