/*
 * Connects an OptionDialogFra to its inflated layout for ButterKnife: bind looks up each required
 * view by resource id in source, casts it to the target field's type and stores it, and hooks four
 * clickable views to the target's single onClick handler. unbind later clears the stored view
 * fields, so bind must run before any field is read; the click listeners stay on the views.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class OptionDialogFra$$ViewBinder<T extends OptionDialogFra> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so each of these views must exist; the one local view variable is reused for
        // every lookup.
        view = finder.findRequiredView(source, R.id.m_iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.m_iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.m_tv_true_price, "field 'mTvTruePrice'");
        target.mTvTruePrice = finder.castView(view, R.id.m_tv_true_price, "field 'mTvTruePrice'");
        view = finder.findRequiredView(source, R.id.m_tvl_jprice, "field 'mTvlJprice'");
        target.mTvlJprice = finder.castView(view, R.id.m_tvl_jprice, "field 'mTvlJprice'");
        view = finder.findRequiredView(source, R.id.m_et_count, "field 'mEtCount'");
        target.mEtCount = finder.castView(view, R.id.m_et_count, "field 'mEtCount'");
        view = finder.findRequiredView(source, R.id.m_tv_save_count, "field 'mTvSaveCount'");
        target.mTvSaveCount = finder.castView(view, R.id.m_tv_save_count, "field 'mTvSaveCount'");
        view = finder.findRequiredView(source, R.id.m_lly_option, "field 'mLlyOption'");
        target.mLlyOption = finder.castView(view, R.id.m_lly_option, "field 'mLlyOption'");
        // The confirm button is both stored and made clickable, which is why its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.m_btn_qr, "field 'mBtnQr' and method 'onClick'");
        target.mBtnQr = finder.castView(view, R.id.m_btn_qr, "field 'mBtnQr'");
        // ButterKnife's debouncing listener drops taps that arrive before the previous one has
        // been processed, then passes the clicked view to onClick, which tells the buttons apart
        // by id.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        // The reduce, increase and close views only get listeners and are never stored, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.m_iv_reduce, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.m_iv_inc, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.m_iv_close, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvShopName = null;
        target.mTvTruePrice = null;
        target.mTvlJprice = null;
        target.mEtCount = null;
        target.mTvSaveCount = null;
        target.mLlyOption = null;
        target.mBtnQr = null;
    }
}
