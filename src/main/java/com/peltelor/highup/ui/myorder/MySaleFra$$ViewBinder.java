/*
 * Binds MySaleFra's two RecyclerViews and its empty-state TextView from the source view by
 * resource id, and clears them again on unbind. Each field is looked up as a required view and
 * then cast to its declared type, so a layout missing any of these ids fails at bind time rather
 * than leaving a null field.
 */
package com.peltelor.highup.ui.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class MySaleFra$$ViewBinder<T extends com.peltelor.highup.ui.myorder.MySaleFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRvOption'");
        target.mRvOption = (RecyclerView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRvOption'");
        view = finder.findRequiredView(source, R.id.m_rv_buy, "field 'mRvSale'");
        target.mRvSale = (RecyclerView) finder.castView(view, R.id.m_rv_buy, "field 'mRvSale'");
        view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
        target.mTvNothing = (TextView) finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    }

    /**
     * Nulls exactly the three fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.mRvOption = null;
        target.mRvSale = null;
        target.mTvNothing = null;
    }
}
