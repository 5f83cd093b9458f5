/*
 * Binds MyCouponFra's coupon list, its empty-state image and text, and its pull-to-refresh layout
 * by id from the inflated view. Binding throws with the quoted field name when one of them is
 * absent. unbind nulls all four fields.
 */
package com.peltelor.highup.ui.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MyCouponFra$$ViewBinder<T extends MyCouponFra> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_rv_buy, "field 'mRvBuy'");
        target.mRvBuy = finder.castView(view, R.id.m_rv_buy, "field 'mRvBuy'");
        view = finder.findRequiredView(source, R.id.m_iv_nothing, "field 'mIvNothing'");
        target.mIvNothing = finder.castView(view, R.id.m_iv_nothing, "field 'mIvNothing'");
        view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
        target.mTvNothing = finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
        view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    }

    /**
     * Only fields are cleared here, since bind sets no listeners.
     */
    @Override public void unbind(T target) {
        target.mRvBuy = null;
        target.mIvNothing = null;
        target.mTvNothing = null;
        target.mPlyRefresh = null;
    }
}
