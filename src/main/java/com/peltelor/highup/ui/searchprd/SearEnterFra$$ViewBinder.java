/*
 * Connects SearEnterFra's search-history and hot-search views by id. Only the delete icon gets a
 * click listener, which calls OnClick. unbind sets every bound field back to null.
 */
package com.peltelor.highup.ui.searchprd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SearEnterFra$$ViewBinder<T extends SearEnterFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_del, "field 'mIvDel' and method 'OnClick'");
    target.mIvDel = finder.castView(view, R.id.m_iv_del, "field 'mIvDel'");
    // DebouncingOnClickListener ignores a tap arriving while an earlier click is still being
    // handled, so rapid double taps clear the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_flow_search, "field 'mFlowSearch'");
    target.mFlowSearch = finder.castView(view, R.id.m_flow_search, "field 'mFlowSearch'");
    view = finder.findRequiredView(source, R.id.m_tv_flag, "field 'mTvFlag'");
    target.mTvFlag = finder.castView(view, R.id.m_tv_flag, "field 'mTvFlag'");
    view = finder.findRequiredView(source, R.id.m_lly_hot_sear, "field 'mLlyHotSear'");
    target.mLlyHotSear = finder.castView(view, R.id.m_lly_hot_sear, "field 'mLlyHotSear'");
    view = finder.findRequiredView(source, R.id.m_flow_search_hot, "field 'mFlowSearchHot'");
    target.mFlowSearchHot = finder.castView(view, R.id.m_flow_search_hot, "field 'mFlowSearchHot'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    // This view is stored without a cast because the field is a plain View.
    target.mViewLine = view;
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the delete icon.
   */
  @Override public void unbind(T target) {
    target.mIvDel = null;
    target.mFlowSearch = null;
    target.mTvFlag = null;
    target.mLlyHotSear = null;
    target.mFlowSearchHot = null;
    target.mViewLine = null;
  }
}
