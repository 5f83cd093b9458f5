/*
 * Wires the views of a MainNewFra layout to its fields and its single click handler, and later
 * lets them go. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it on the target. Five ids also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind clears every field that bind set, so the target no longer holds
 * views after teardown. bind must run before the target touches any of these fields, and unbind
 * only after it stops using them.
 */
package com.peltelor.highup.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MainNewFra$$ViewBinder<T extends com.peltelor.highup.ui.home.MainNewFra> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not hand back null for an id that is absent from the layout; ButterKnife
   * reports an error instead, and the quoted description names the field or method that needed the
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.m_vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.m_rv_tag, "field 'mRvTag'");
    target.mRvTag = finder.castView(view, R.id.m_rv_tag, "field 'mRvTag'");
    view = finder.findRequiredView(source, R.id.m_iv_ad_left, "field 'mIvAdLeft' and method 'onViewClicked'");
    target.mIvAdLeft = finder.castView(view, R.id.m_iv_ad_left, "field 'mIvAdLeft'");
    // The debouncing listener drops repeat taps that arrive before ButterKnife re-enables clicks
    // on the main thread, so a quick double tap reaches onViewClicked once; the clicked view is
    // passed through so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_ad_right, "field 'mIvAdRight' and method 'onViewClicked'");
    target.mIvAdRight = finder.castView(view, R.id.m_iv_ad_right, "field 'mIvAdRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_hours, "field 'mTvHours'");
    target.mTvHours = finder.castView(view, R.id.m_tv_hours, "field 'mTvHours'");
    view = finder.findRequiredView(source, R.id.m_tv_minut, "field 'mTvMinut'");
    target.mTvMinut = finder.castView(view, R.id.m_tv_minut, "field 'mTvMinut'");
    view = finder.findRequiredView(source, R.id.m_tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.m_tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.m_rv_srckill, "field 'mRvSrckill'");
    target.mRvSrckill = finder.castView(view, R.id.m_rv_srckill, "field 'mRvSrckill'");
    view = finder.findRequiredView(source, R.id.m_rl_seckill, "field 'mRlSeckill'");
    target.mRlSeckill = finder.castView(view, R.id.m_rl_seckill, "field 'mRlSeckill'");
    view = finder.findRequiredView(source, R.id.m_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.m_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.m_rl_group, "field 'mRlGroup'");
    target.mRlGroup = finder.castView(view, R.id.m_rl_group, "field 'mRlGroup'");
    view = finder.findRequiredView(source, R.id.m_ll_ad, "field 'mLlAd'");
    target.mLlAd = finder.castView(view, R.id.m_ll_ad, "field 'mLlAd'");
    view = finder.findRequiredView(source, R.id.m_rv_recommend, "field 'mRvRecommend'");
    target.mRvRecommend = finder.castView(view, R.id.m_rv_recommend, "field 'mRvRecommend'");
    view = finder.findRequiredView(source, R.id.m_rl_recommend, "field 'mRlRecommend'");
    target.mRlRecommend = finder.castView(view, R.id.m_rl_recommend, "field 'mRlRecommend'");
    // The field mRvMain is filled from the id m_rv_content; the two names differ, so a layout
    // change must keep this id.
    view = finder.findRequiredView(source, R.id.m_rv_content, "field 'mRvMain'");
    target.mRvMain = finder.castView(view, R.id.m_rv_content, "field 'mRvMain'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.m_iv_to_top, "field 'mIvToTop' and method 'onViewClicked'");
    target.mIvToTop = finder.castView(view, R.id.m_iv_to_top, "field 'mIvToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_view_bg, "field 'mViewBg'");
    // mViewBg is declared as a plain View, so the found view is stored directly and needs no cast.
    target.mViewBg = view;
    view = finder.findRequiredView(source, R.id.gif_anim, "field 'mGifAnim'");
    target.mGifAnim = finder.castView(view, R.id.gif_anim, "field 'mGifAnim'");
    view = finder.findRequiredView(source, R.id.m_tv_seckill_load, "field 'mTvSeckillLoad'");
    target.mTvSeckillLoad = finder.castView(view, R.id.m_tv_seckill_load, "field 'mTvSeckillLoad'");
    // m_ll_seckill and m_ll_group are only click sources with no field behind them, which is why
    // unbind has nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.m_ll_seckill, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_group, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the twenty fields assigned in bind; the click listeners stay on the views themselves
   * and go away with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.mVpBanner = null;
    target.mRvTag = null;
    target.mIvAdLeft = null;
    target.mIvAdRight = null;
    target.mTvHours = null;
    target.mTvMinut = null;
    target.mTvSecond = null;
    target.mRvSrckill = null;
    target.mRlSeckill = null;
    target.mViewPager = null;
    target.mRlGroup = null;
    target.mLlAd = null;
    target.mRvRecommend = null;
    target.mRlRecommend = null;
    target.mRvMain = null;
    target.scrollableLayout = null;
    target.mIvToTop = null;
    target.mViewBg = null;
    target.mGifAnim = null;
    target.mTvSeckillLoad = null;
  }
}
