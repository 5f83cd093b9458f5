/*
 * Footer view for the order detail screen that shows an order's money figures. It inflates
 * footer_order_detail, and setBean writes every figure from an OrderDetailBean. The goods subtotal
 * is the only figure it computes itself. All five @Bind fields must already be bound when setBean
 * runs, because it writes to each of them.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BasellyLayoutView;
import com.peltelor.highup.model.OrderDetailBean;
import com.peltelor.highup.model.OrderProduBean;
import com.peltelor.highup.utils.UIUtil;

public class DetailFooterLayout extends BasellyLayoutView {

	@Bind(R.id.m_tv_shop_total)
	TextView mTvShopTotal;
	@Bind(R.id.m_tv_share_money)
	TextView mTvShareMoney;
	@Bind(R.id.m_tv_feight)
	TextView mTvFeight;
	@Bind(R.id.m_tv_true_total)
	TextView mTvTrueTotal;
	@Bind(R.id.m_tv_discount)
	TextView mTvDiscount;

	public DetailFooterLayout(Context context) {
		super(context);
	}

	@Override
	public int getlayoutId() {
		return R.layout.footer_order_detail;
	}

	@Override
	public void init(AttributeSet attrs) {
		setOrientation(VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setBean(OrderDetailBean bean) {
		// The subtotal is the sum of price times quantity over the products. For example, price
		// "12.5" x 2 plus "3" x 1 gives 28.0, and a null product list leaves it at 0.
		double double1 = 0;
		if (bean.getProduct() != null) {
			for (OrderProduBean orderProduBean : bean.getProduct()) {
				double1 += UIUtil.str2Double(orderProduBean.getPrice()) * orderProduBean.getQuantity();
			}
		}
		if (UIUtil.str2Double(bean.getCoupon_discount()) == 0) {
			mTvDiscount.setText("0.00");
		} else {
			// A non-zero discount is shown as a minus sign plus the double's default text, so a
			// discount of 5 prints "-5.0" rather than the "0.00" style.
			mTvDiscount.setText("-" + UIUtil.str2Double(bean.getCoupon_discount()));
		}
		mTvShopTotal.setText(UIUtil.save2Double(double1) + "");
		if (bean.getIs_share() == 2) {
			mTvShareMoney.setText("-" + UIUtil.str2Double(bean.getDerate_money()));
		} else {
			mTvShareMoney.setText("0.00");
		}
		if (UIUtil.str2Double(bean.getFreight()) > 0) {
			mTvFeight.setText(UIUtil.str2Double(bean.getFreight()) + "");
		} else {
			mTvFeight.setText("0.00");
		}
		// The payable total comes straight from the bean's total, not from the subtotal, freight
		// and deductions above.
		mTvTrueTotal.setText(UIUtil.str2Double(bean.getTotal()) + "");
	}
}
