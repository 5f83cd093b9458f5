/*
 * Attaches the pager in ForgetPwdAct's layout to its mVpContent field when the layout is bound,
 * and clears that field again on unbind.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class ForgetPwdAct$$ViewBinder<T extends com.peltelor.highup.ui.reglogin.setpwd.ForgetPwdAct>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so
        // initView can use the pager without a null check.
        view = finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'");
        target.mVpContent = finder.castView(view, R.id.m_vp_content, "field 'mVpContent'");
    }

    @Override public void unbind(T target) {
        target.mVpContent = null;
    }
}
