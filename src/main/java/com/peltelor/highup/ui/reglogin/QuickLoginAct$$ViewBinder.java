/*
 * Binds the quick-login activity's pager view into mVpContent, failing if the layout lacks that
 * id, and clears the field again in unbind.
 */
package com.peltelor.highup.ui.reglogin;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class QuickLoginAct$$ViewBinder<T extends QuickLoginAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mVpContent = (CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpContent'"), R.id.m_vp_content, "field 'mVpContent'");
    }

    @Override
    public void unbind(T target) {
        target.mVpContent = null;
    }
}
