/*
 * Header view for the order detail screen. setBean fills the order number, order time, recipient
 * and address, and stores the order time in placeOrderData. It then picks the status label, either
 * directly or through setState, which maps the order status id. The countdown helpers compare
 * placeOrderData with the current clock, so they give meaningful text only after setBean has
 * stored it.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BasellyLayoutView;
import com.peltelor.highup.model.OrderDetailBean;
import com.peltelor.highup.utils.UIUtil;

public class DetailHeaderLayout extends BasellyLayoutView {

	@Bind(R.id.m_tv_state)
	TextView mTvStatus;
	@Bind(R.id.m_tv_state_time)
	TextView mTvStateTime;
	@Bind(R.id.m_tv_number)
	TextView mTvNumber;
	/**
	 * Order time in epoch milliseconds. It is set by setBean and read by both countdown methods.
	 */
	long placeOrderData;
	@Bind(R.id.m_tv_order_time)
	TextView mTvOrderTime;
	@Bind(R.id.m_tv_name)
	TextView mTvName;
	@Bind(R.id.m_tv_telephone)
	TextView mTvTelephone;
	@Bind(R.id.m_tv_addr)
	TextView mTvAddr;
	@Bind(R.id.m_iv_tag)
	ImageView mIvTag;
	@Bind(R.id.m_view1)
	View mView1;

	public DetailHeaderLayout(Context context) {
		super(context);
	}

	@Override
	public int getlayoutId() {
		return R.layout.header_order_detail;
	}

	@Override
	public void init(AttributeSet attrs) {
		setOrientation(VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setBean(OrderDetailBean bean) {
		mTvNumber.setText("订单编号 :  " + bean.getOrder_id());
		mTvNumber.setVisibility(VISIBLE);
		// Resets mTvNumber to visible and mView1 to gone on every bind; only status id 1 in
		// setState swaps them back.
		mView1.setVisibility(GONE);
		// date_added is scaled by 1000 into milliseconds, e.g. "12.5" becomes 12500.
		placeOrderData = (long) (UIUtil.str2Double(bean.getDate_added()) * 1000);
		mTvOrderTime.setText("下单时间 :  " + UIUtil.getTimeYMD(placeOrderData));

		mTvName.setText(bean.getShipping_firstname());
		mTvTelephone.setText(bean.getShipping_telephone());
		mTvAddr.setText("收货地址 :  " + bean.getShipping_country() + bean.getShipping_zone() + bean.getShipping_city() + bean.getShipping_address_1());

		// Only order_type 2 with order_type_status 2 or 4 gets its own label, and every other
		// combination falls through to setState. These two labels skip setState, so mTvStateTime
		// keeps any earlier text.
		if (bean.getOrder_type() == 2) {
			if (bean.getOrder_type_status() == 2) {
				setTvText("还差" + bean.getShort_num() + "人开团");
			} else if (bean.getOrder_type_status() == 4) {
				setTvText("团购失败,已退款");
			} else {
				setState(bean);
			}
		} else if (bean.getOrder_type() == 3) {
			setState(bean);
		} else {
			setState(bean);
		}
	}

	public void setTvText(String str) {
		mTvStatus.setText("订单状态 :  " + str);
	}

	// Unpaid orders are cancelled two hours after being placed; shows the time left.
	private void getTimeDiff() {
		long current = System.currentTimeMillis();
		if (placeOrderData + (2 * 60 * 60 * 1000) > current) {
			long payTime = (placeOrderData + (2 * 60 * 60 * 1000)) - current;
			// payTime is at most 7,200,000 ms, so the int cast fits. For example, 5,400,000 ms
			// left gives h = 1 and m = 90 - 60 = 30.
			int h = (int) payTime / 60 / 60 / 1000;
			int m = (int) payTime / 60 / 1000 - h * 60;
			mTvStateTime.setText(h + "时" + m + "分自动取消");
		}
	}

	// Receipt is confirmed automatically 15 days after the order; shows the time left.
	public void getReceiptTime() {
		long current = System.currentTimeMillis();
		if ((placeOrderData + (15 * 24 * 60 * 60 * 1000)) > current) {
			long receiptTime = (placeOrderData + (15 * 24 * 60 * 60 * 1000)) - current;
			int d = (int) receiptTime / 24 / 60 / 60 / 1000;
			// For example, 90,061,000 ms left gives d = 1, h = 25 - 24 = 1 and m = 1501 - 60 -
			// 1440 = 1.
			int h = (int) (receiptTime / 60 / 60 / 1000 - d * 24);
			int m = (int) (receiptTime / 60 / 1000 - h * 60 - d * 24 * 60);
			mTvStateTime.setText(d + "天" + h + "时" + m + "分自动确认收货");
		}
	}

	public void setState(OrderDetailBean bean) {
		// Cleared first so a countdown from an earlier bind does not stay beside a new status; it
		// stays empty if the deadline has passed.
		mTvStateTime.setText("");
		switch (bean.getOrder_status_id()) {
			case 1:
				setTvText("待付款");
				// Status 1 is the only case that shows mView1 in place of the order number and
				// starts the payment countdown.
				mView1.setVisibility(VISIBLE);
				mTvNumber.setVisibility(GONE);
				getTimeDiff();
				break;
			case 2:
				setTvText("待发货");
				break;
			case 3:
				setTvText("配送中");
				break;
			case 4:
				setTvText("已完成");
				break;
			case 5:
				setTvText("已完成");
				break;
			case 6:
				setTvText("交易关闭");
				break;
			case 7:
				setTvText("退款已完成,交易关闭");
				break;
			case 11:
				setTvText("已出仓,待物流公司揽收");
				break;
			default:
				break;
		}
	}
}
