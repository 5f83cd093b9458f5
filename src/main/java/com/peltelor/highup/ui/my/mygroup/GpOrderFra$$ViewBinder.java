/*
 * Copies the three views GpOrderFra needs out of its layout into its package-visible fields, and
 * clears them again. bind looks up each id as a required view, casts it to the field's type and
 * assigns it. unbind nulls the same three fields, so the fragment keeps no view references after
 * it is unbound.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class GpOrderFra$$ViewBinder<T extends GpOrderFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error ButterKnife raises when the id is absent
        // from the layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.m_rv_order, "field 'mRvOrder'");
        target.mRvOrder = (RecyclerView) finder.castView(view, R.id.m_rv_order, "field 'mRvOrder'");
        view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        target.mPlyRefresh = (PtrHTFrameLayout) finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        view = finder.findRequiredView(source, R.id.m_tv_nothing, "field 'mTvNothing'");
        target.mTvNothing = (TextView) finder.castView(view, R.id.m_tv_nothing, "field 'mTvNothing'");
    }

    @Override
    public void unbind(T target) {
        target.mRvOrder = null;
        target.mPlyRefresh = null;
        target.mTvNothing = null;
    }
}
