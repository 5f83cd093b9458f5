/*
 * Binds the views of a MainFra layout to its fields for ButterKnife, and routes clicks on the
 * scan, search and back-to-top views to MainFra.OnBtnClick. bind looks up each id in source, casts
 * the view to the field's type and assigns it. unbind clears the same fourteen fields. Every
 * lookup is required, so a missing id or a wrong view type makes the Finder throw with the quoted
 * field description.
 */
package com.peltelor.highup.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.StatusBarView;
import com.peltelor.highup.view.viewpager.AutoLoopViewPager;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class MainFra$$ViewBinder<T extends MainFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the Finder's error message, where it names the
        // field that could not be found or cast.
        view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
        target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
        view = finder.findRequiredView(source, R.id.m_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.m_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.m_rv_adv, "field 'mRvAdv'");
        target.mRvAdv = finder.castView(view, R.id.m_rv_adv, "field 'mRvAdv'");
        view = finder.findRequiredView(source, R.id.m_rv_recommed, "field 'mRvRecommed'");
        target.mRvRecommed = finder.castView(view, R.id.m_rv_recommed, "field 'mRvRecommed'");
        view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.m_rv_tag, "field 'mRvTag'");
        target.mRvTag = finder.castView(view, R.id.m_rv_tag, "field 'mRvTag'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.m_iv_scan, "field 'mIvScan' and method 'OnBtnClick'");
        target.mIvScan = finder.castView(view, R.id.m_iv_scan, "field 'mIvScan'");
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_search, "field 'mtvSearch' and method 'OnBtnClick'");
        target.mtvSearch = finder.castView(view, R.id.m_tv_search, "field 'mtvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBtnClick(p0);
            }
        });
        // There is no cast here because mViewBg is declared as a plain View.
        view = finder.findRequiredView(source, R.id.m_view_bg, "field 'mViewBg'");
        target.mViewBg = view;
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mViewBar'");
        target.mViewBar = finder.castView(view, R.id.fake_status_bar, "field 'mViewBar'");
        view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvMain'");
        target.mRvMain = finder.castView(view, R.id.m_rv_content, "field 'mRvMain'");
        view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
        target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'mPlyRefresh'");
        target.mPlyRefresh = finder.castView(view, R.id.ptr_frame_layout, "field 'mPlyRefresh'");
        view = finder.findRequiredView(source, R.id.m_iv_to_top, "field 'mIvToTop' and method 'OnBtnClick'");
        target.mIvToTop = finder.castView(view, R.id.m_iv_to_top, "field 'mIvToTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay on the views
        // and still call back into target.
        target.mVpBanner = null;
        target.mIndicator = null;
        target.mRvAdv = null;
        target.mRvRecommed = null;
        target.mTvTitle = null;
        target.mRvTag = null;
        target.mIvScan = null;
        target.mtvSearch = null;
        target.mViewBg = null;
        target.mViewBar = null;
        target.mRvMain = null;
        target.scrollableLayout = null;
        target.mPlyRefresh = null;
        target.mIvToTop = null;
    }
}
