/*
 * Lists products similar to the one whose proid arrives in the launching Intent. initView starts
 * the first request, and each load passes the current offset to ReqProcessor.findSimilar with this
 * activity as the listener. OnSuccess then shows the page or appends it, and takes the next offset
 * from the list view.
 */
package com.peltelor.highup.ui.prodetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.prodetail.adapter.SimilarAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.BaseRecyclerView;

import java.util.List;

public class SimilarShopAct extends BaseAct {

	@Bind(R.id.m_iv_left)
	ImageView mIvLeft;
	@Bind(R.id.m_rv_similar)
	BaseRecyclerView mRvSimilar;

	int offset = 0;
	SimilarAdapter mSimilarAdapter;
	String proid;

	public static void startAct(Context ctx, String proid) {
		Intent in = new Intent(ctx, SimilarShopAct.class);
		in.putExtra("proid", proid);
		ctx.startActivity(in);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.act_similar_shop;
	}

	@Override
	protected void initView() {
		setVisible(mIvLeft, View.VISIBLE);
		setTitle(UIUtil.getString(R.string.string_similar_lssp));
		proid = getIntent().getStringExtra("proid");
		RecyViewHelper.instance().setLvVertical(this, mRvSimilar);
		mSimilarAdapter = new SimilarAdapter(this);
		mRvSimilar.setOnLoadMoreListener(new BaseRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				load();
			}
		});

		show();
		load();
	}

	/***
	 * 加载数据
	 */
	private void load() {
		// Uses the offset stored by the last OnSuccess, which is 0 before the first reply.
		ReqProcessor.instance().findSimilar(proid, offset, this);
	}


	@OnClick(R.id.m_iv_left)
	public void onClick() {
		finish();
	}


	@Override
	public void OnSuccess(int tag, Object obj) {
		List<ProduBean> list = (List<ProduBean>) obj;
		// An offset of 0 installs the adapter with the first page and later pages are appended.
		// The next offset is then read back from mRvSimilar rather than computed here.
		if (offset == 0) {
			mRvSimilar.setAdapter(mSimilarAdapter, list);
		} else {
			mRvSimilar.loadMoreData(mSimilarAdapter, list);
		}
		offset = mRvSimilar.getOffset();
		hideCover();
	}

	@Override
	protected void reload() {
		show();
		load();
	}

	@Override
	public void complete(int tag, int retcode) {
		dismiss();
	}
}
