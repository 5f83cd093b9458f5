/*
 * Holds the view contracts for MyBuyPt, MySalePt and OrderDetailPt. Each one lists the callbacks
 * its presenter calls on success, and the two list views also receive loadFailed when loading
 * fails.
 */
package com.peltelor.highup.ui.myorder.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.model.OrderDetailBean;

import java.util.List;

public interface Viewimpl {

	interface MyBuyView extends IMvpView {
		void getMyBuy(List<MyOrderBean> datas);

		void loadFailed();

		void closeOrder();

		void delOrder();

		void confirRecipt();
	}

	interface MySaleView extends IMvpView{
		void loadFailed();
		void getMySale(List<MyOrderBean> datas);
		void delOrder();
		void confirRecipt();
	}

	interface OrderDetailView extends IMvpView{
		void getOrderDetailBean(OrderDetailBean bean);
		void closeOrder();
		void delOrder();
		void confirRecipt();
	}
}
