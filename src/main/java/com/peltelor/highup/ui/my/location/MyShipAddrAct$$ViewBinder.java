/*
 * Connects MyShipAddrAct to its layout. bind looks up the address RecyclerView and stores it in
 * mRvAddress, then routes clicks on the add-address button to target.onClick through a debouncing
 * listener.
 */
package com.peltelor.highup.ui.my.location;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MyShipAddrAct$$ViewBinder<T extends MyShipAddrAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_rv_address, "field 'mRvAddress'");
        target.mRvAddress = finder.castView(view, R.id.m_rv_address, "field 'mRvAddress'");
        view = finder.findRequiredView(source, R.id.m_bt_add_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the list field is cleared; the button keeps its click listener.
        target.mRvAddress = null;
    }
}
