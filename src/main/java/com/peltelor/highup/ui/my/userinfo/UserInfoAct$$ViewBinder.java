/*
 * Copies views from the inflated layout into the nine view fields of UserInfoAct and sends clicks
 * on seven row containers to the activity's single onClick(View), which switches on the view id.
 * bind must run before the activity touches those fields. unbind reverses only the field
 * assignments.
 */
package com.peltelor.highup.ui.my.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class UserInfoAct$$ViewBinder<T extends com.peltelor.highup.ui.my.userinfo.UserInfoAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// One local is reused for every lookup, because each view is needed only long enough to
		// cast it into a field or attach a listener.
		View view;
		// findRequiredView fails with an error naming the quoted field when the id is missing from
		// the layout. castView then casts to the field's declared type, so a layout/field type
		// mismatch also fails here at bind time rather than later.
		view = finder.findRequiredView(source, 2131624461, "field 'mIvHead'");
		target.mIvHead = finder.castView(view, 2131624461, "field 'mIvHead'");
		view = finder.findRequiredView(source, R.id.m_tvd_nikename, "field 'mTvdNikename'");
		target.mTvdNikename = finder.castView(view, R.id.m_tvd_nikename, "field 'mTvdNikename'");
		view = finder.findRequiredView(source, R.id.m_tvd_sex, "field 'mTvdSex'");
		target.mTvdSex = finder.castView(view, R.id.m_tvd_sex, "field 'mTvdSex'");
		view = finder.findRequiredView(source, R.id.m_tvd_certi, "field 'mTvdCerti'");
		target.mTvdCerti = finder.castView(view, R.id.m_tvd_certi, "field 'mTvdCerti'");
		view = finder.findRequiredView(source, R.id.m_tvd_bind_phone, "field 'mTvdBindPhone'");
		target.mTvdBindPhone = finder.castView(view, R.id.m_tvd_bind_phone, "field 'mTvdBindPhone'");
		view = finder.findRequiredView(source, R.id.m_tvd_pwd, "field 'mTvdPwd'");
		target.mTvdPwd = finder.castView(view, R.id.m_tvd_pwd, "field 'mTvdPwd'");
		view = finder.findRequiredView(source, R.id.m_tvd_wechat, "field 'mTvdWechat'");
		target.mTvdWechat = finder.castView(view, R.id.m_tvd_wechat, "field 'mTvdWechat'");
		view = finder.findRequiredView(source, R.id.m_tvd_qq, "field 'mTvdQq'");
		target.mTvdQq = finder.castView(view, R.id.m_tvd_qq, "field 'mTvdQq'");
		view = finder.findRequiredView(source, R.id.m_iv_card_right, "field 'mIvCardRight'");
		target.mIvCardRight = finder.castView(view, R.id.m_iv_card_right, "field 'mIvCardRight'");
		// The row containers, not the text views inside them, receive the clicks. All seven share
		// target.onClick, so adding a clickable row means adding a case there too.
		view = finder.findRequiredView(source, R.id.m_lly_head, "method 'onClick'");
		// DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable
		// runs, so a fast double tap starts one screen, dialog or login instead of two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_nickname, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_sex, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_certi, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_pwd, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_wechat, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.m_lly_qq, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	/**
	 * Only the view fields are cleared. The listeners set in bind stay attached to their views.
	 */
	@Override
	public void unbind(T target) {
		target.mIvHead = null;
		target.mTvdNikename = null;
		target.mTvdSex = null;
		target.mTvdCerti = null;
		target.mTvdBindPhone = null;
		target.mTvdPwd = null;
		target.mTvdWechat = null;
		target.mTvdQq = null;
		target.mIvCardRight = null;
	}
}
