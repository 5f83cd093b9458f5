/*
 * Connects ShopCarFra's view fields and click handling to a layout it has already inflated. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target.
 * Five views also get a debouncing click listener that forwards to target.onClick, so all button
 * handling lives in one switch on the fragment. unbind drops the field references again so the
 * fragment stops pointing at views that are gone.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.HeaderViewPager;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class ShopCarFra$$ViewBinder<T extends ShopCarFra> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description when the id is missing from the
		// layout, so every field here must exist in the inflated layout.
		target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
		// A view that is both a field and a click target is looked up once, and that one result is
		// used for the cast and for the listener.
		View view = (View) finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
		target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
		// DebouncingOnClickListener drops a click that comes right after another, so a fast double
		// tap does not, for example, start checkout twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.m_cb_all_sel, "field 'mCbAllSel' and method 'onClick'");
		target.mCbAllSel = (CheckBox) finder.castView(view, R.id.m_cb_all_sel, "field 'mCbAllSel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.m_tv_account, "field 'mTvAccount' and method 'onClick'");
		target.mTvAccount = (TextView) finder.castView(view, R.id.m_tv_account, "field 'mTvAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Plain fields with no click handler are found and cast in one expression, since no
		// listener needs the view afterwards.
		target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
		target.mTvFweight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_fweight, "field 'mTvFweight'"), R.id.m_tv_fweight, "field 'mTvFweight'");
		target.mRvShopCar = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.m_rv_shop_car, "field 'mRvShopCar'"), R.id.m_rv_shop_car, "field 'mRvShopCar'");
		target.mLlyEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_lly_empty, "field 'mLlyEmpty'"), R.id.m_lly_empty, "field 'mLlyEmpty'");
		target.mRvRecommed = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.m_rv_recommed, "field 'mRvRecommed'"), R.id.m_rv_recommed, "field 'mRvRecommed'");
		target.scrollableLayout = (HeaderViewPager) finder.castView((View) finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'"), R.id.scrollableLayout, "field 'scrollableLayout'");
		target.mPlyRefresh = (PtrHTFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.plyRefresh, "field 'mPlyRefresh'"), R.id.plyRefresh, "field 'mPlyRefresh'");
		view = (View) finder.findRequiredView(source, R.id.m_iv_to_top, "field 'mIvToTop' and method 'onClick'");
		target.mIvToTop = (ImageView) finder.castView(view, R.id.m_iv_to_top, "field 'mIvToTop'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// m_tv_scan only receives a click listener and is not stored on the target, so unbind has
		// nothing to clear for it.
		view = (View) finder.findRequiredView(source, R.id.m_tv_scan, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	@Override
	public void unbind(T target) {
		target.mTvTitle = null;
		target.mIvLeft = null;
		target.mCbAllSel = null;
		target.mTvAccount = null;
		target.mTvPrice = null;
		target.mTvFweight = null;
		target.mRvShopCar = null;
		target.mLlyEmpty = null;
		target.mRvRecommed = null;
		target.scrollableLayout = null;
		target.mPlyRefresh = null;
		target.mIvToTop = null;
	}
}
