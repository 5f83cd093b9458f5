/*
 * A vertical LinearLayout whose child 0 must be a RecyclerView and whose child 1 is a footer.
 * After each layout it adds up the heights of the list's attached rows. If every adapter item is
 * shown and list plus footer fit within the layout's height, it shrinks the list to that sum so
 * the footer sits right under the last row. Otherwise it restores the list's original layout
 * params, saved at inflation.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class StickyFooterLayout extends LinearLayout {
	//这个ScrollView当做动态内容
	RecyclerView mScrollView;
	//这是悬浮在底部的内容
	View mFooterView;
	int SvHeight = 0;
	/**
	 * The list's layout params from inflation, restored whenever the list must not be shrunk.
	 */
	ViewGroup.LayoutParams mScrollParams;


	public StickyFooterLayout(Context context) {
		this(context, null);
	}

	public StickyFooterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		init(context);
	}

	private void init(Context context) {


	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mFooterView = getChildAt(1);
		mScrollView = (RecyclerView) getChildAt(0);
		mScrollParams = mScrollView.getLayoutParams();
		// A clickable footer consumes the touches that land on it.
		if (mFooterView!=null && !mFooterView.isClickable()){
			mFooterView.setClickable(true);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	/**
	 * Sums only attached child views, not the adapter's off-screen items; returns 0 when nothing
	 * is attached.
	 */
	private int getScrollHeight(){
		int sh = 0;
		int shc = mScrollView.getChildCount();
		if (shc ==0)
			return 0;
		for (int i = 0; i < shc ; i++) {
			if (mScrollView.getChildAt(i)!=null)
				sh+=mScrollView.getChildAt(i).getHeight();
		}
		return sh;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		SvHeight = getScrollHeight();
		//因为底部要固定一个View
		int dh = getHeight();
		RecyclerView.Adapter adapter = mScrollView.getAdapter();
		// A missing adapter counts as all shown. Fewer attached children than adapter items means
		// some rows are off screen, so no shrinking happens.
		boolean allShown = adapter == null || mScrollView.getChildCount() >= adapter.getItemCount();
		if (allShown && SvHeight+mFooterView.getHeight()<dh){
			// New params are set only when the height differs, because setLayoutParams requests
			// another layout pass and would otherwise repeat every layout.
			if (mScrollView.getLayoutParams().height != SvHeight) {
				ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,SvHeight);
				mScrollView.setLayoutParams(params);
			}
		} else if (mScrollView.getLayoutParams() != mScrollParams) {
			mScrollView.setLayoutParams(mScrollParams);
		}
	}

}
