/*
 * Connects the phone-entry fragment's views. The close icon, the next button and the other-login
 * link all call onClick through debounced listeners, and every edit of the phone field calls
 * afterTextChanged. The link gets a listener but no field, so unbind clears only the three fields
 * bind assigned.
 */
package com.peltelor.highup.ui.reglogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class QuickFra$$ViewBinder<T extends QuickFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with this description.
        view = finder.findRequiredView(source, R.id.m_iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.m_iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // As on the code page, the text hook sits in onTextChanged, so the fragment sees each edit
        // as it happens, with the text cast to Editable; the other two callbacks are empty.
        view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone' and method 'afterTextChanged'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged((Editable) finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = (TextView) finder.castView(view, R.id.m_tv_next, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names only the method, since no field holds this view.
        view = finder.findRequiredView(source, R.id.m_tv_other, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvClose = null;
        target.mEtPhone = null;
        target.mTvNext = null;
    }
}
