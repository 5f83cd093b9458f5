/*
 * Binds GpMemberAct's back icon, pull-to-refresh layout, member list and search list to views
 * found by id. Back-icon clicks go through a debouncing listener to the activity's onClick. Every
 * view is required, so a missing id makes binding fail with the given description. unbind nulls
 * the four fields.
 */
package com.peltelor.highup.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class GpMemberAct$$ViewBinder<T extends GpMemberAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is cast into the field and also used as the click target.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are looked up and cast in one expression.
        target.mPlyRefresh = finder.castView((View) finder.findRequiredView(source, R.id.m_ptr_refresh, "field 'mPlyRefresh'"), R.id.m_ptr_refresh, "field 'mPlyRefresh'");
        target.mRvGpMember = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_group_member, "field 'mRvGpMember'"), R.id.m_rv_group_member, "field 'mRvGpMember'");
        target.mRvSearch = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_search, "field 'mRvSearch'"), R.id.m_rv_search, "field 'mRvSearch'");
    }

    @Override public void unbind(T target) {
        target.mIvLeft = null;
        target.mPlyRefresh = null;
        target.mRvGpMember = null;
        target.mRvSearch = null;
    }
}
