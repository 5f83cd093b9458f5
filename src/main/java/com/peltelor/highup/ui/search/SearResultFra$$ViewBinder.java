/*
 * ButterKnife binder for SearResultFra: bind looks up the result list, tab group and no-result
 * layout by id and casts each into the fragment's field, and unbind clears those fields again.
 */
package com.peltelor.highup.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class SearResultFra$$ViewBinder<T extends SearResultFra> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing from the layout, and names the field in
		// its message.
		view = finder.findRequiredView(source, R.id.m_rv_sear_result, "field 'mRvSearResult'");
		target.mRvSearResult = finder.castView(view, R.id.m_rv_sear_result, "field 'mRvSearResult'");
		view = finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
		target.mRpTab = finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
		view = finder.findRequiredView(source, R.id.m_lly_no_result, "field 'mLlyNoResult'");
		target.mLlyNoResult = finder.castView(view, R.id.m_lly_no_result, "field 'mLlyNoResult'");
	}

	@Override
	public void unbind(T target) {
		target.mRvSearResult = null;
		target.mRpTab = null;
		target.mLlyNoResult = null;
	}
}
