/*
 * Binds BaseHeader's six view fields to views found by id in the source. Clicks on the left image,
 * right image and right text all go through debouncing listeners to the target's onClick. Every
 * lookup is required, so bind only works on a layout that contains all six ids. unbind empties the
 * fields afterwards.
 */
package com.peltelor.highup.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class BaseHeader$$ViewBinder<T extends BaseHeader> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one found view serves twice: it is cast into the field and it gets the click
        // listener. The description string only labels the failure if the id is missing.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and flag views take no clicks, so each is found and cast in a single
        // expression.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
        target.mIvFlag = finder.castView((View) finder.findRequiredView(source, R.id.m_iv_flag, "field 'mIvFlag'"), R.id.m_iv_flag, "field 'mIvFlag'");
        view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bottom line is stored as a plain View, so it needs no cast.
        target.mHeadBottomLine = (View) finder.findRequiredView(source, R.id.m_head_bottom_line, "field 'mHeadBottomLine'");
    }

    /**
     * Only the fields are nulled here; the click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mIvLeft = null;
        target.mTvTitle = null;
        target.mIvFlag = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mHeadBottomLine = null;
    }
}
