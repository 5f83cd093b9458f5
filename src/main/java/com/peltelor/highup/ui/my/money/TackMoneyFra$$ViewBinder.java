/*
 * Connects TackMoneyFra to its layout: bind looks up each required view by id from source, stores
 * four of them in the fragment's fields, and wires the back icon, the right text and both payment
 * buttons to the one onClick(View) handler, while unbind clears only the stored fields.
 */
package com.peltelor.highup.ui.my.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class TackMoneyFra$$ViewBinder<T extends TackMoneyFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain every id used here.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        // Each DebouncingOnClickListener drops rapid repeat taps and passes on the tapped view, so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtMoney = finder.castView((View) finder.findRequiredView(source, R.id.m_et_money, "field 'mEtMoney'"), R.id.m_et_money, "field 'mEtMoney'");
        target.mTvNumber = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'"), R.id.m_tv_number, "field 'mTvNumber'");
        ((View) finder.findRequiredView(source, R.id.m_btn_zfb, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.m_btn_wx, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the field references are released.
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mEtMoney = null;
        target.mTvNumber = null;
    }
}
