/*
 * Connects DiscountSelAct to its inflated layout. bind looks up the list, the empty-state label
 * and the exit button by id, and stores the first two in the activity's fields. Taps on the exit
 * button go through a debouncing listener to onClick. unbind clears only the two fields.
 */
package com.peltelor.highup.ui.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class DiscountSelAct$$ViewBinder<T extends DiscountSelAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field if the id is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.m_rv_discount, "field 'mRvDiscount'");
        target.mRvDiscount = finder.castView(view, R.id.m_rv_discount, "field 'mRvDiscount'");
        view = finder.findRequiredView(source, R.id.m_tvd_empty, "field 'mTvdEmpty'");
        target.mTvdEmpty = finder.castView(view, R.id.m_tvd_empty, "field 'mTvdEmpty'");
        view = finder.findRequiredView(source, R.id.m_tv_exit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mRvDiscount = null;
        target.mTvdEmpty = null;
    }
}
