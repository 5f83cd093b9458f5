/*
 * Connects MyGroupAct's layout to the activity. Seven views are looked up, cast and stored in its
 * fields, and six clickable views get a listener that hands the tapped view to
 * target.onViewClicked, which switches on its id. Every lookup uses findRequiredView, so the
 * layout must contain all thirteen ids or bind fails. unbind only nulls the seven fields; the
 * listeners set in bind stay on their views.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.textview.SuperTextView;

public class MyGroupAct$$ViewBinder<T extends MyGroupAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; for the six click targets it only carries the view
        // to attach the listener to, and nothing is stored in the target.
        View view;
        view = finder.findRequiredView(source, R.id.m_iv_shop, "field 'mIvShop'");
        target.mIvShop = (ImageView) finder.castView(view, R.id.m_iv_shop, "field 'mIvShop'");
        view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.m_tv_type, "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(view, R.id.m_tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.m_tv_group_number, "field 'mTvGroupNumber'");
        target.mTvGroupNumber = (SuperTextView) finder.castView(view, R.id.m_tv_group_number, "field 'mTvGroupNumber'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_number, "field 'mTvPayNumber'");
        target.mTvPayNumber = (SuperTextView) finder.castView(view, R.id.m_tv_pay_number, "field 'mTvPayNumber'");
        view = finder.findRequiredView(source, R.id.m_tv_sender_number, "field 'mTvSenderNumber'");
        target.mTvSenderNumber = (SuperTextView) finder.castView(view, R.id.m_tv_sender_number, "field 'mTvSenderNumber'");
        view = finder.findRequiredView(source, R.id.m_tv_furl_number, "field 'mTvFurlNumber'");
        target.mTvFurlNumber = (SuperTextView) finder.castView(view, R.id.m_tv_furl_number, "field 'mTvFurlNumber'");
        // DebouncingOnClickListener passes a click on to doClick but drops further clicks until it
        // re-enables itself, so a quick double tap opens only one screen.
        view = finder.findRequiredView(source, R.id.m_rl_to_group, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_group, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_sender, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_furl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is forwarded like the others, but onViewClicked has no case for its id, so a
        // tap on it does nothing.
        view = finder.findRequiredView(source, R.id.m_rl_free, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only fields are cleared here; the click listeners still hold the target until their views
     * are released.
     */
    @Override
    public void unbind(T target) {
        target.mIvShop = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvGroupNumber = null;
        target.mTvPayNumber = null;
        target.mTvSenderNumber = null;
        target.mTvFurlNumber = null;
    }
}
