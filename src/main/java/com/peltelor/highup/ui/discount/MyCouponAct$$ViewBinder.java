/*
 * Binds MyCouponAct's tab indicator and its ViewPager by id from the inflated layout into the
 * activity's fields. Binding fails with the quoted field name if either view is missing. unbind
 * sets both fields back to null.
 */
package com.peltelor.highup.ui.discount;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.SimplelineIndicator;

public class MyCouponAct$$ViewBinder<T extends MyCouponAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.m_vp_order, "field 'mVpOrder'");
        target.mVpOrder = finder.castView(view, R.id.m_vp_order, "field 'mVpOrder'");
    }

    @Override public void unbind(T target) {
        target.mIndicator = null;
        target.mVpOrder = null;
    }
}
