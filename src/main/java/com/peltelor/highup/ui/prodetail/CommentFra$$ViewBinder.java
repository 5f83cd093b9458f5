/*
 * Wires CommentFra's views to its layout. bind looks up each required view by id and casts it into
 * the matching field, and unbind clears both fields so the fragment keeps no stale view
 * references.
 */
package com.peltelor.highup.ui.prodetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class CommentFra$$ViewBinder<T extends CommentFra> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The comment list is looked up under the sticky-nav inner scroll view id rather than an
		// id of its own.
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRvComment'");
		target.mRvComment = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRvComment'");
		view = finder.findRequiredView(source, R.id.m_ply_refresh, "field 'mPlyRefresh'");
		target.mPlyRefresh = finder.castView(view, R.id.m_ply_refresh, "field 'mPlyRefresh'");
	}

	@Override
	public void unbind(T target) {
		target.mRvComment = null;
		target.mPlyRefresh = null;
	}
}
