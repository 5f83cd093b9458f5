/*
 * Connects AgentTermFra's view fields to the inflated layout and routes taps back to it. bind
 * looks up each required id in source, casts the view into the matching field on target, and for
 * the back icon, the commit button and the to-pay button attaches a debounced listener that passes
 * the tapped view to target.onClick. unbind must follow bind and only clears the eleven field
 * references; the listeners set in bind stay on the views.
 */
package com.peltelor.highup.ui.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AgentTermFra$$ViewBinder<T extends com.peltelor.highup.ui.my.agent.AgentTermFra>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a listener, so the listener
        // always goes on the view just stored in the field.
        View view;
        // The description string is only used in the error message when the id is missing from
        // source.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        // The debouncing listener ignores a repeat tap that arrives right after the first, so a
        // quick double tap on the back icon runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only texts are found and cast in one expression and get no listener.
        target.mTvShare = finder.castView(finder.findRequiredView(source, R.id.m_tv_share, "field 'mTvShare'"), R.id.m_tv_share, "field 'mTvShare'");
        target.mTvShareCount = finder.castView(finder.findRequiredView(source, R.id.m_tv_share_count, "field 'mTvShareCount'"), R.id.m_tv_share_count, "field 'mTvShareCount'");
        target.mTvConsume = finder.castView(finder.findRequiredView(source, R.id.m_tv_consume, "field 'mTvConsume'"), R.id.m_tv_consume, "field 'mTvConsume'");
        target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'"), R.id.m_tv_money, "field 'mTvMoney'");
        // The commit button shares onClick with the back icon; onClick tells them apart by view
        // id.
        view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvConShare = finder.castView(finder.findRequiredView(source, R.id.m_tv_con_share, "field 'mTvConShare'"), R.id.m_tv_con_share, "field 'mTvConShare'");
        target.mTvConShop = finder.castView(finder.findRequiredView(source, R.id.m_tv_con_shop, "field 'mTvConShop'"), R.id.m_tv_con_shop, "field 'mTvConShop'");
        target.mTvPay = finder.castView(finder.findRequiredView(source, R.id.m_tv_pay, "field 'mTvPay'"), R.id.m_tv_pay, "field 'mTvPay'");
        target.mTvConPay = finder.castView(finder.findRequiredView(source, R.id.m_tv_con_pay, "field 'mTvConPay'"), R.id.m_tv_con_pay, "field 'mTvConPay'");
        view = finder.findRequiredView(source, R.id.m_tv_to_pay, "field 'mTvToPay' and method 'onClick'");
        target.mTvToPay = finder.castView(view, R.id.m_tv_to_pay, "field 'mTvToPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // getAgentTerm writes to these fields, so it must not run after unbind.
        target.mIvLeft = null;
        target.mTvShare = null;
        target.mTvShareCount = null;
        target.mTvConsume = null;
        target.mTvMoney = null;
        target.mTvCommit = null;
        target.mTvConShare = null;
        target.mTvConShop = null;
        target.mTvPay = null;
        target.mTvConPay = null;
        target.mTvToPay = null;
    }
}
