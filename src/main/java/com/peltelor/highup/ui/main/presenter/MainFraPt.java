/*
 * Presenter for the main fragment: each public method builds a MapPrams map, creates a service
 * with createService and passes the call plus a callback to setObservable, and the callback
 * forwards results to MainFraView. load fetches home content, loadData fetches one product's
 * detail for a group-buy, checkVersion sends the app version and getShopSort pages through the
 * product list. Of these, only getShopSort overrides onError to tell the view.
 */
package com.peltelor.highup.ui.main.presenter;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.main.model.MainBean;
import com.peltelor.highup.utils.StringUtil;

import java.util.List;

/**
 * MainFra 的presenter层
 */
public class MainFraPt extends BasePt<MainFraView, BaseAct> {

	public MainFraPt(BaseAct baseact, MainFraView view) {
		super(baseact, view);
	}

	/*
	 * 获取首页内容
	 */
	public void load() {
		MapPrams put = new MapPrams()
		.put("platform", HUApp.getPlatform())
		.put("deviceid", HUApp.getDevice());
		// Birthday and sex are sent together only when a birthday is cached; the cached sex is not
		// checked on its own.
		if (!StringUtil.isEmpty(CaCheHelper.getString("birthday"))) {
			put.put("birthday",CaCheHelper.getString("birthday"))
			.put("sex", CaCheHelper.getString("sex"));
		}
		setObservable(createService(MainService.class).executePost(
				"api/home/gethomecontent", put.getParams()), new ReqCallBack<MainBean>() {
			@Override
			public void onNext(MainBean bean) {
				getView().getData(bean);
			}

			@Override
			public void onCompleted() {
				getView().onCompleted();
			}
		});
	}
	
	/**
	 * 拼团：获取商品详情
	 */
	public void loadData(final String product_id){
		// The screen width is sent along with the product id.
		MapPrams put = new MapPrams()
		.put("productid", product_id)
		.put("width", HUApp.getSWidth());
		// product_id is final so the anonymous callback can hand it back to attendGpBuy with the
		// detail; the callback is given the key "prddetail" and PrddetailBean as its class before
		// it is passed on.
		setObservable(createService(GoodsService.class).getPrdDetail(put.getParams()),new ReqDataCallBack<PrddetailBean>() {
			@Override
			public void onNext(PrddetailBean bean) {
				getView().attendGpBuy(bean,product_id);
			}
		}.setClazz(PrddetailBean.class).setKey("prddetail"));
	}
	
	@Override
	public void onResume() {

	}

	/*
	 * 检查版本及版本信息
	 */
	public void checkVersion(int version) {
		// Unlike the other maps here, this one is built with the argument 0 and carries only the
		// version number.
		MapPrams put = new MapPrams(0).put("version", version);
		setObservable(createService(MainService.class).checkVersion(put.getParams()), new ReqDataCallBack<VersionBean>() {

			@Override
			public void onNext(VersionBean bean) {
				getView().getVersion(bean);
			}
		}.setClazz(VersionBean.class));
	}

	/**
	 * @param page 分类购物商品
	 */
	public void getShopSort(int page) {
		// Category id is fixed at "0" and type at 0; only the page changes between calls.
		MapPrams prams = new MapPrams()
		.put("categoryid", "0")
		.put("page", page)
		.put("type", 0);
		// The page arrives in onNextList and goes to loadMore; onNext is overridden to do nothing.
		ReqDataCallBack<ProduBean> subs = new ReqDataCallBack<ProduBean>() {
			@Override
			public void onNextList(List<ProduBean> list) {
				getView().loadMore(list);
			}

			@Override
			public void onNext(ProduBean bean) {
			}

			@Override
			public void onError(Throwable e) {
				// The base handling runs first, then the view is told loading more failed so it
				// can end its load-more state.
				super.onError(e);
				getView().loadMoreFailed();
			}
			
			@Override
			public void onCompleted() {
				getView().onCompleted();
			}
		};
		// Key "prdlist", array mode and ProduBean as class: the same setup ShopSortPt.getShopSort
		// uses on the same getProductList call.
		subs.setKey("prdlist").setisArrayPojo().setClazz(ProduBean.class);
		setObservable(createService(MainService.class).getProductList(prams.getParams()), subs);
	}

}
