/*
 * Binds a MyFra's eight view fields and twelve click targets from a view hierarchy, and clears
 * those fields again. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's type and writes it straight into the target's package-level field, so this class has to
 * sit in MyFra's package. All twelve clickable views get the same kind of listener, which forwards
 * to target.onClick, where a switch on the view id picks the action. unbind resets only the fields
 * and leaves the click listeners on their views.
 */
package com.peltelor.highup.ui.my;

import android.view.View;

import com.peltelor.highup.R;

/**
 * T may be MyFra or any subclass, so the same binder serves both.
 */
public class MyFra$$ViewBinder<T extends com.peltelor.highup.ui.my.MyFra> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports a missing id using the description string. castView gets the
        // same id and description so that a wrong view type is reported against the same field.
        target.mIvHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mIvMember = finder.castView((View) finder.findRequiredView(source, R.id.iv_member, "field 'mIvMember'"), R.id.iv_member, "field 'mIvMember'");
        target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        target.mRvOrder = finder.castView((View) finder.findRequiredView(source, R.id.rv_order, "field 'mRvOrder'"), R.id.rv_order, "field 'mRvOrder'");
        target.mTvCounpCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_counp_count, "field 'mTvCounpCount'"), R.id.tv_counp_count, "field 'mTvCounpCount'");
        target.mTvCounpTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_counp_tag, "field 'mTvCounpTag'"), R.id.tv_counp_tag, "field 'mTvCounpTag'");
        target.mPlyRefresh = finder.castView((View) finder.findRequiredView(source, R.id.ply_refresh, "field 'mPlyRefresh'"), R.id.ply_refresh, "field 'mPlyRefresh'");
        // One local is reused for every click target because only the listener is attached and the
        // view itself is not kept.
        View view;
        view = finder.findRequiredView(source, R.id.ll_counp, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets the single onClick tell the twelve sources apart
                // by id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_suggest, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agent, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_balance, like every other click target here, is only looked up for its listener and
        // has no field on the target.
        view = finder.findRequiredView(source, R.id.tv_balance, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_discount, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_group, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_invite_user, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_set_user, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_set, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes only the field half of bind. The views keep their listeners, and each listener still
     * holds the target until those views are dropped.
     */
    @Override
    public void unbind(T target) {
        // The eight fields are nulled in the same order bind filled them. A field added to bind
        // also needs a line here.
        target.mIvHead = null;
        target.mTvName = null;
        target.mIvMember = null;
        target.mTvPhone = null;
        target.mRvOrder = null;
        target.mTvCounpCount = null;
        target.mTvCounpTag = null;
        target.mPlyRefresh = null;
    }
}
