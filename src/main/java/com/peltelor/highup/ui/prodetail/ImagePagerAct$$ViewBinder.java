/*
 * Connects ImagePagerAct's fields to its layout. bind finds each required view by id and casts it
 * into its field, and it attaches a debounced click listener to the back icon that calls the
 * activity's onClick. unbind nulls all five fields.
 */
package com.peltelor.highup.ui.prodetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ImagePagerAct$$ViewBinder<T extends ImagePagerAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
		target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
		// The listener is attached to the left icon, just before view is reused for the next
		// lookup; DebouncingOnClickListener drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.m_vp_preview, "field 'mVpPreview'");
		target.mVpPreview = finder.castView(view, R.id.m_vp_preview, "field 'mVpPreview'");
		view = finder.findRequiredView(source, R.id.m_rly_header, "field 'mRlyHeader'");
		target.mRlyHeader = finder.castView(view, R.id.m_rly_header, "field 'mRlyHeader'");
		view = finder.findRequiredView(source, R.id.m_head_bottom_line, "field 'mHeadBottomLine'");
		// The divider is kept as a plain View, so no cast is needed.
		target.mHeadBottomLine = view;
	}

	@Override
	public void unbind(T target) {
		target.mIvLeft = null;
		target.mTvTitle = null;
		target.mVpPreview = null;
		target.mRlyHeader = null;
		target.mHeadBottomLine = null;
	}
}
