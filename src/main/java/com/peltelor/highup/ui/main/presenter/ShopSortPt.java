/*
 * Presenter for a paged product list screen that can be filled from several sources: category
 * products, products matched to the cached birthday and sex, recommendations for a product, coupon
 * products and the getFootGoods list. The constructor reads the "catid" and "status" extras from
 * the activity's intent once; each load method then builds a MapPrams map, passes the service call
 * and a callback to setObservable, and sends every received list to ShopSortView.getSortShop. Each
 * callback runs its super method before calling the view's onCompleted or onError, so the view
 * gets the same three callbacks whichever source is used.
 */
package com.peltelor.highup.ui.main.presenter;

import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.DiscountService;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;

import java.util.List;

/**
 * 分类购物的分页列表
 */
public class ShopSortPt extends BasePt<ShopSortView, BaseAct> {
	String product_id;
	int statue = 0;

	public ShopSortPt(BaseAct baseact, ShopSortView view) {
		super(baseact, view);
		// product_id holds the "catid" extra and is sent as categoryid by getShopSort and as
		// product_id by getRecommendGoods.
		this.product_id = baseact.getIntent().getStringExtra("catid");
		// Defaults to 0 when the intent has no "status" extra; getRecommendGoods uses it to pick
		// which list to show.
		this.statue = baseact.getIntent().getIntExtra("status",0);
	}

	/**
	 * @param page 分类购物商品
	 */
	public void getShopSort(int page, int type) {
		MapPrams prams = new MapPrams();
		// The category id comes from the intent rather than a parameter, so every page asks for
		// the same category.
		prams.put("categoryid", product_id).put("page", page).put("type", type);
		ReqDataCallBack<ProduBean> subs = new ReqDataCallBack<ProduBean>() {
			@Override
			public void onNextList(List<ProduBean> list) {
				getView().getSortShop(list);
			}

			@Override
			public void onNext(ProduBean bean) {
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				getView().onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				getView().onError();
			}
		};
		// The list is parsed under key "prdlist" as an array of ProduBean and arrives in
		// onNextList; onNext above stays empty.
		subs.setKey("prdlist").setisArrayPojo().setClazz(ProduBean.class);
		setObservable(createService(MainService.class).getProductList(prams.getParams()), subs);
	}

	/**
	 * @param offset 群体商品链表
	 * @param type
	 */
	public void getGoodHobbyList(int offset, int type) {
		MapPrams prams = new MapPrams();
		// Birthday and sex are read from the cache on every call without an emptiness check, and
		// this source pages by offset instead of page.
		prams.put("birthday", CaCheHelper.getString("birthday")).put("sex", CaCheHelper.getString("sex"))
				.put("offset", offset).put("type", type);
		ReqCallBack<List<ProduBean>> callBack = new ReqCallBack<List<ProduBean>>() {

			@Override
			public void onNext(List<ProduBean> list) {
				getView().getSortShop(list);
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				getView().onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				getView().onError();
			}
		};
		setObservable(createService(MainService.class).getGoodHobbyList(prams.getParams()), callBack);
	}

	/**
	 * @param page 推荐商品列表
	 * @param sortType
	 */
	public void getRecommendGoods(int page, int sortType) {
		// Asks for 10 items per page; type is read again from the intent with the same key and
		// default as statue, so both hold the same value.
		MapPrams prams = new MapPrams().put("count", 10).put("page", page).put("product_id", product_id)
				.put("type", act.getIntent().getIntExtra("status",0)).put("sort_type", sortType);
		setObservable(createService(GoodsService.class).getRecommendGoods(prams.getParams()),
				new ReqCallBack<RecommendBean>() {
					@Override
					public void onNext(RecommendBean bean) {
						// statue 0 shows the category goods of the response; any other value, e.g.
						// 1, shows its relevant goods instead.
						if (statue == 0) {
							getView().getSortShop(bean.getCategoryGoods());
						} else {
							getView().getSortShop(bean.getRelevantGoods());
						}
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						getView().onCompleted();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						getView().onError();
					}
				});
	}

	/**
	 * @param page 优惠券商品列表
	 * @param couponId
	 */
	public void getTrialGoods(int page, int type, String couponId) {
		MapPrams prams = new MapPrams();
		// The coupon id is passed in by the caller; the intent extras are not used for this
		// source.
		prams.put("page", page).put("coupon_id", couponId).put("type", type);
		setObservable(createService(DiscountService.class).getCouponProducts(prams.getParams()),
				new ReqCallBack<List<ProduBean>>() {
					@Override
					public void onNext(List<ProduBean> list) {
						getView().getSortShop(list);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						getView().onCompleted();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						getView().onError();
					}
				});
	}

	/**
	 * @param page 页码
	 * @param sortType
	 */
	public void getFootGoods(int page, int sortType) {
		// Only page and sort type are sent; neither product_id nor statue affects this list.
		MapPrams prams = new MapPrams().put("page", page).put("sort_type", sortType);
		setObservable(createService(MainService.class).getFootGoods(prams.getParams()),
				new ReqCallBack<List<ProduBean>>() {
					@Override
					public void onNext(List<ProduBean> list) {
						getView().getSortShop(list);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						getView().onCompleted();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						getView().onError();
					}
				});
	}

}
