/*
 * Looks up the views of a MyCollectAct by resource id through the ButterKnife finder, casts each
 * one into the matching activity field, and routes taps on the back icon to the activity's
 * onViewClicked; unbind clears the same five fields so the activity no longer holds references to
 * its views.
 */
package com.peltelor.highup.ui.my.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MyCollectAct$$ViewBinder<T extends MyCollectAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // inflated layout, so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        // The debouncing listener ignores a click that follows another too closely, so rapid taps
        // on the back icon call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
        target.mPlyRefresh = finder.castView(finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'"), R.id.m_ply_refresh, "field 'mPlyRefresh'");
        target.mRecyView = finder.castView(finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'"), R.id.m_recy_View, "field 'mRecyView'");
        target.mFlyNoWare = finder.castView(finder.findRequiredView(source, R.id.m_fly_no_ware, "field 'mFlyNoWare'"), R.id.m_fly_no_ware, "field 'mFlyNoWare'");
    }

    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvTitle = null;
        target.mPlyRefresh = null;
        target.mRecyView = null;
        target.mFlyNoWare = null;
    }
}
