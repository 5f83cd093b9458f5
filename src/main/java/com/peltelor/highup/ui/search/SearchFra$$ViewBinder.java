/*
 * Wires SearchFra's view fields to the inflated layout and releases them again. bind looks up six
 * required views by id from the given source and casts each one into the matching field of the
 * target. It also sends the delete icon's clicks to OnDel through a debouncing listener, which
 * drops rapid repeat taps. unbind nulls the same six fields so the target holds no views after
 * teardown.
 */
package com.peltelor.highup.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SearchFra$$ViewBinder<T extends SearchFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string only
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.m_iv_del, "field 'mIvDel' and method 'OnDel'");
    target.mIvDel = finder.castView(view, R.id.m_iv_del, "field 'mIvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnDel();
      }
    });
    view = finder.findRequiredView(source, R.id.m_flow_search, "field 'mFlowSearch'");
    target.mFlowSearch = finder.castView(view, R.id.m_flow_search, "field 'mFlowSearch'");
    view = finder.findRequiredView(source, R.id.m_flow_search_hot, "field 'mFlowSearchHot'");
    target.mFlowSearchHot = finder.castView(view, R.id.m_flow_search_hot, "field 'mFlowSearchHot'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    // The divider is stored as a plain View, so no cast is needed.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_lly_hot_sear, "field 'mLlyHotSear'");
    target.mLlyHotSear = finder.castView(view, R.id.m_lly_hot_sear, "field 'mLlyHotSear'");
    view = finder.findRequiredView(source, R.id.m_tv_flag, "field 'mTvFlag'");
    target.mTvFlag = finder.castView(view, R.id.m_tv_flag, "field 'mTvFlag'");
  }

  @Override public void unbind(T target) {
    target.mIvDel = null;
    target.mFlowSearch = null;
    target.mFlowSearchHot = null;
    target.mViewLine = null;
    target.mLlyHotSear = null;
    target.mTvFlag = null;
  }
}
