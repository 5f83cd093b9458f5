/*
 * Binds NoticeAct's views through ButterKnife's Finder. Each required id is looked up, cast and
 * stored in the matching field, and the back arrow is wired to the activity's onClick; unbind
 * nulls the same four fields so the activity no longer holds the views.
 */
package com.peltelor.highup.ui.msg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class NoticeAct$$ViewBinder<T extends NoticeAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        // The debouncing listener ignores rapid repeat taps, so a double tap cannot call finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_rv_notice, "field 'mRvNotice'");
        target.mRvNotice = finder.castView(view, R.id.m_rv_notice, "field 'mRvNotice'");
        view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
        view = finder.findRequiredView(source, R.id.m_tv_pro, "field 'mTvPro'");
        target.mTvPro = finder.castView(view, R.id.m_tv_pro, "field 'mTvPro'");
    }

    @Override public void unbind(T target) {
        target.mIvLeft = null;
        target.mRvNotice = null;
        target.mPlyRefresh = null;
        target.mTvPro = null;
    }
}
