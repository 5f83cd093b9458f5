/*
 * Binds ClassFra's two list fields to their layout ids and routes clicks on the search view to the
 * fragment's onClick through a debouncing listener. unbind clears the two fields but leaves the
 * click listener attached to the view.
 */
package com.peltelor.highup.ui.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

public class ClassFra$$ViewBinder<T extends ClassFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so the fields are never left unset silently.
        view = finder.findRequiredView(source, R.id.m_rv_lift, "field 'mRvLift'");
        target.mRvLift = finder.castView(view, R.id.m_rv_lift, "field 'mRvLift'");
        view = finder.findRequiredView(source, R.id.m_rv_right, "field 'mRvRight'");
        target.mRvRight = finder.castView(view, R.id.m_rv_right, "field 'mRvRight'");
        view = finder.findRequiredView(source, R.id.m_et_search, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRvLift = null;
        target.mRvRight = null;
    }
}
