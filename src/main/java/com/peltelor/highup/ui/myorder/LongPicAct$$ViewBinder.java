/*
 * Connects LongPicAct's view fields and its single click handler to the inflated views. bind looks
 * up each id in source through the finder and casts the view into the matching field. It also
 * gives six clickable ids listeners that all call onViewClicked, which tells them apart by view
 * id. unbind clears only the twelve view fields and leaves the listeners on the views, so bind
 * must run before any field is read.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

/**
 * The type parameter lets one binder fill a LongPicAct or any subclass; it writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class LongPicAct$$ViewBinder<T extends LongPicAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every id below must exist in the bound layout; castView then converts the
        // view to the field's declared type, e.g. ImageView for mIvIc.
        view = finder.findRequiredView(source, R.id.m_iv_ic, "field 'mIvIc'");
        target.mIvIc = finder.castView(view, R.id.m_iv_ic, "field 'mIvIc'");
        view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.m_tv_price_type, "field 'mTvPriceType'");
        target.mTvPriceType = finder.castView(view, R.id.m_tv_price_type, "field 'mTvPriceType'");
        view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.m_tv_group_number, "field 'mTvGroupNumber'");
        target.mTvGroupNumber = finder.castView(view, R.id.m_tv_group_number, "field 'mTvGroupNumber'");
        view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.m_tv_origeprice, "field 'mTvOrigePrice'");
        target.mTvOrigePrice = finder.castView(view, R.id.m_tv_origeprice, "field 'mTvOrigePrice'");
        view = finder.findRequiredView(source, R.id.m_tv_free_postage, "field 'mTvFreePostage'");
        target.mTvFreePostage = finder.castView(view, R.id.m_tv_free_postage, "field 'mTvFreePostage'");
        view = finder.findRequiredView(source, R.id.m_iv_shope_ic, "field 'mIvShopeIc'");
        target.mIvShopeIc = finder.castView(view, R.id.m_iv_shope_ic, "field 'mIvShopeIc'");
        view = finder.findRequiredView(source, R.id.m_iv_qrcode, "field 'mIvQrcode'");
        target.mIvQrcode = finder.castView(view, R.id.m_iv_qrcode, "field 'mIvQrcode'");
        view = finder.findRequiredView(source, R.id.m_ll_root, "field 'mLroot'");
        target.mLroot = finder.castView(view, R.id.m_ll_root, "field 'mLroot'");
        // mSloot receives the ScrollView whose whole content LongPicAct later draws into the
        // shared image.
        view = finder.findRequiredView(source, R.id.m_sc_root, "field 'mSloot'");
        target.mSloot = finder.castView(view, R.id.m_sc_root, "field 'mSloot'");
        // The one view variable is reused: click targets are looked up after the last field is
        // stored, and their description names the method instead of a field.
        view = finder.findRequiredView(source, R.id.m_tv_wx, "method 'onViewClicked'");
        // Each listener is a DebouncingOnClickListener, so rapid repeated taps are filtered before
        // doClick forwards the tapped view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_wx_fri, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_qq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_qq_zone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_qq_download, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel button goes through the same method; onViewClicked finishes the activity for
        // this id.
        view = finder.findRequiredView(source, R.id.m_iv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views; any code touching these
        // fields after unbind sees null.
        target.mIvIc = null;
        target.mTvName = null;
        target.mTvPriceType = null;
        target.mTvPrice = null;
        target.mTvGroupNumber = null;
        target.mTvTime = null;
        target.mTvOrigePrice = null;
        target.mTvFreePostage = null;
        target.mIvShopeIc = null;
        target.mIvQrcode = null;
        target.mLroot = null;
        target.mSloot = null;
    }
}
