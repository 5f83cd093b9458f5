/*
 * Binds PushAct's seven views through ButterKnife's Finder and stores each cast view in its field.
 * Four of them (the back arrow, the right icon, the select-all checkbox and the confirm button)
 * also get a debouncing listener. Each listener forwards to the activity's single onClick, which
 * tells the views apart by id. unbind clears all seven fields, so the activity stops holding the
 * views.
 */
package com.peltelor.highup.ui.msg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class PushAct$$ViewBinder<T extends PushAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A CheckBox toggles its checked state before its click listener runs, so onClick already
        // sees the new state through mCbAllSel.
        view = finder.findRequiredView(source, R.id.m_cb_all_sel, "field 'mCbAllSel' and method 'onClick'");
        target.mCbAllSel = finder.castView(view, R.id.m_cb_all_sel, "field 'mCbAllSel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining three views are only bound and get no listener.
        view = finder.findRequiredView(source, R.id.rly_btm, "field 'rlyBtm'");
        target.rlyBtm = finder.castView(view, R.id.rly_btm, "field 'rlyBtm'");
        view = finder.findRequiredView(source, R.id.m_rv_push, "field 'mRvPush'");
        target.mRvPush = finder.castView(view, R.id.m_rv_push, "field 'mRvPush'");
        view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
    }

    @Override public void unbind(T target) {
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mCbAllSel = null;
        target.mTvCommit = null;
        target.rlyBtm = null;
        target.mRvPush = null;
        target.mPlyRefresh = null;
    }
}
