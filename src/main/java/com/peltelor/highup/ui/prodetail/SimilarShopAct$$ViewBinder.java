/*
 * Binds SimilarShopAct's back icon and its similar-products list by id, routes debounced taps on
 * the icon to the no-argument onClick, and clears both fields in unbind.
 */
package com.peltelor.highup.ui.prodetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SimilarShopAct$$ViewBinder<T extends SimilarShopAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
		target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
		// Unlike ImagePagerAct's binder, this one passes no view to the handler, matching
		// onClick's empty parameter list.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.m_rv_similar, "field 'mRvSimilar'");
		target.mRvSimilar = finder.castView(view, R.id.m_rv_similar, "field 'mRvSimilar'");
	}

	@Override
	public void unbind(T target) {
		target.mIvLeft = null;
		target.mRvSimilar = null;
	}
}
