/*
 * ButterKnife binder for SearchAct: it casts five views into the activity's fields and wires the
 * edit field's editor-action and text-change events, plus both cancel views' clicks, to the
 * activity's handlers. unbind clears the fields but leaves the listeners attached to the views.
 */
package com.peltelor.highup.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SearchAct$$ViewBinder<T extends SearchAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.m_et_search, "field 'mEtSearch', method 'onEditorAction', and method 'afterTextChanged'");
		target.mEtSearch = finder.castView(view, R.id.m_et_search, "field 'mEtSearch'");
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				// The activity's return value is passed straight back; false leaves the action
				// unconsumed.
				return target.onEditorAction(p0, p1, p2);
			}
		});
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				// The activity method is named afterTextChanged but runs from onTextChanged, the
				// default callback of @OnTextChanged, with the CharSequence cast to Editable; the
				// afterTextChanged override above stays empty.
				target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.m_rv_search, "field 'mRvSearch'");
		target.mRvSearch = finder.castView(view, R.id.m_rv_search, "field 'mRvSearch'");
		view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'OnClick'");
		target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_tv_cancel_search, "field 'mTvCancelSearch' and method 'OnClick'");
		target.mTvCancelSearch = finder.castView(view, R.id.m_tv_cancel_search, "field 'mTvCancelSearch'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_fly_content, "field 'mFlyContent'");
		target.mFlyContent = finder.castView(view, R.id.m_fly_content, "field 'mFlyContent'");
	}

	@Override
	public void unbind(T target) {
		target.mEtSearch = null;
		target.mRvSearch = null;
		target.mIvCancel = null;
		target.mTvCancelSearch = null;
		target.mFlyContent = null;
	}
}
