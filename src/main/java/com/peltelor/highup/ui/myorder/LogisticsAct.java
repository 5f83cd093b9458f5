/*
 * Activity that shows the tracking details of one shipment: carrier icon, carrier name, waybill
 * number, phone and a list of trace entries. initView reads the "num" extra, sets up the list, and
 * requests data through ReqProcessor with this activity as the callback. OnSuccess hands the
 * LogisticsBean to setData, which fills the views and hides the cover. OnFailed shows the cover
 * instead.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.LogisticsBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.myorder.adapter.LogisticsAdapter;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.view.FullyLinearLayoutManager;

public class LogisticsAct extends BaseAct {

	private String num;
	@Bind(R.id.m_iv_left)
	ImageView mIvLeft;
	@Bind(R.id.m_tv_title)
	TextView mTvTitle;
	@Bind(R.id.m_iv_ic)
	ImageView mIvIc;
	@Bind(R.id.m_tv_company)
	TextView mTvCompany;
	@Bind(R.id.m_tv_number)
	TextView mTvNumber;
	@Bind(R.id.m_tv_phone)
	TextView mTvPhone;
	@Bind(R.id.m_recy_view)
	RecyclerView mRecyView;
	private LogisticsAdapter adapter;

	/**
	 * The extra is put only when num is non-null, so a null number reaches initView as an absent
	 * extra.
	 */
	public static void startAct(Context context, String num) {
		Intent intent = new Intent(context, LogisticsAct.class);
		if (num != null) {
			intent.putExtra("num", num);
		}
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_logistics;
	}

	@Override
	protected void initView() {
		setVisible(mIvLeft, View.VISIBLE);
		mTvTitle.setText("物流详情");
		// Without the extra, num stays null and is still passed to getLogistic.
		if (getIntent().hasExtra("num")) {
			num = getIntent().getStringExtra("num");
		}

		FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
		mRecyView.setLayoutManager(layoutManager);
		adapter = new LogisticsAdapter(this);
		mRecyView.setAdapter(adapter);
		initData();
	}

	private void initData() {
		// This show call is matched by dismiss in both OnSuccess and OnFailed.
		show();
		ReqProcessor.instance().getLogistic(num, this);
	}


	@Override
	public void OnSuccess(int id, Object obj) {
		dismiss();
		switch (id) {
			// Only response id 128 fills the screen; any other id only dismisses.
			case 128:
				setData((LogisticsBean) obj);
				break;
			default:
				break;
		}
	}

	@Override
	public void OnFailed(int id, int wrong) {
		setCover();
		dismiss();
	}

	public void setData(LogisticsBean bean) {
		ImgUtil.instance().loaddp(this, bean.getImg(), mIvIc, 51, 51);
		mTvCompany.setText("物流公司 : " + bean.getCompany());
		mTvNumber.setText("运单编号 : " + bean.getLogisticCode());
		mTvPhone.setText(bean.getPhone());

		// The max size is the last trace index; for example, 3 traces give 2 and an empty list
		// gives -1.
		adapter.setMaxSize(bean.getTraces().size() - 1);
		adapter.addAll(bean.getTraces());
		adapter.notifyDataSetChanged();
		hideCover();
	}


	@OnClick(R.id.m_iv_left)
	public void onClick() {
		finish();
	}
}
