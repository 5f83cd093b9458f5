/*
 * Connects PwdSetEndFra's two password fields, their clear icons and the confirm button to its
 * fields and handlers. Each edit of the new-password field calls phoneTextChanged, and each edit
 * of the confirm field calls codeTextChanged. The two clear icons and the confirm button all go to
 * the single onClick, which branches on view id. unbind only nulls the fields, so the listeners
 * stay attached to the views.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class PwdSetEndFra$$ViewBinder<T extends com.peltelor.highup.ui.reglogin.setpwd.PwdSetEndFra>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        view = finder.findRequiredView(source, R.id.m_et_new_pwd, "field 'mEtNewPwd' and method "
                +
                "'phoneTextChanged'");
        target.mEtNewPwd = finder.castView(view, R.id.m_et_new_pwd, "field 'mEtNewPwd'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam turns the CharSequence into the Editable the handler takes, and the
                // cast fails if the view's text is not an Editable.
                target.phoneTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "phoneTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.m_iv_clear_newpwd, "field 'mIvClearNewpwd' and "
                +
                "method 'onClick'");
        target.mIvClearNewpwd = finder.castView(view, R.id.m_iv_clear_newpwd, "field " +
                "'mIvClearNewpwd'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step
        // has run on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_et_confir_pwd, "field 'mEtConfirPwd' and " +
                "method 'codeTextChanged'");
        target.mEtConfirPwd = finder.castView(view, R.id.m_et_confir_pwd, "field 'mEtConfirPwd'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.codeTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "codeTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.m_iv_clear_confir_pwd, "field " +
                "'mIvClearConfirPwd' and method 'onClick'");
        target.mIvClearConfirPwd = finder.castView(view, R.id.m_iv_clear_confir_pwd, "field " +
                "'mIvClearConfirPwd'");
        // Shares onClick with the other clickable views, and the handler tells them apart by
        // getId.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_confir, "field 'mTvConfir' and method " +
                "'onClick'");
        target.mTvConfir = finder.castView(view, R.id.m_tv_confir, "field 'mTvConfir'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the same five fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.mEtNewPwd = null;
        target.mIvClearNewpwd = null;
        target.mEtConfirPwd = null;
        target.mIvClearConfirPwd = null;
        target.mTvConfir = null;
    }
}
