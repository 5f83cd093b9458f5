/*
 * Looks up the required pager view by id for TakeMoneyAct and stores it in mVpConent; unbind
 * clears that field.
 */
package com.peltelor.highup.ui.my.money;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class TakeMoneyAct$$ViewBinder<T extends TakeMoneyAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mVpConent = finder.castView((View) finder.findRequiredView(source, R.id.m_vp_content, "field 'mVpConent'"), R.id.m_vp_content, "field 'mVpConent'");
    }

    @Override
    public void unbind(T target) {
        target.mVpConent = null;
    }
}
