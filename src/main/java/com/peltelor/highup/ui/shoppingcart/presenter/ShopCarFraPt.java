/*
 * Issues the cart screen's requests through setObservable and reports each result to
 * ShopCarFraView. loadData fetches the cart, reports its valid and invalid rows and whether either
 * list is non-empty, then starts getFootGoods(1); on success, that footprint request is the one
 * that ends the refresh. Removing rows, loading a row's options and editing a row each report back
 * through their own view callback, and getHotGoods pages the hot goods separately.
 */
package com.peltelor.highup.ui.shoppingcart.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.model.ShopCarBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.net.service.ShopCarService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.utils.StringUtil;

import java.util.List;

/**
 * Requests of the cart: the cart list (then the first page of footprints below it), removing rows,
 * editing a row's option and number (api/cart/addCart with the row's cartid), and the goods grid
 * (footprints, then hot goods), 10 a page.
 */
public class ShopCarFraPt extends BasePt<ShopCarFraView, BaseAct> {

    public ShopCarFraPt(BaseAct act, ShopCarFraView view) {
        super(act, view);
    }

    public void loadData() {
        MapPrams prams = new MapPrams();
        setObservable(createService(ShopCarService.class).getShopCarlist(prams.getParams()), new ReqCallBack<ShopCarBean>() {
            @Override
            public void onNext(ShopCarBean bean) {
                getView().getValidShop(bean.getValidprdlist());
                getView().getInvalidShop(bean.getInvalidprdlist());
                // ishas is true when at least one of the two lists is non-empty by
                // StringUtil.isEmpty.
                getView().ishas(!StringUtil.isEmpty(bean.getValidprdlist()) || !StringUtil.isEmpty(bean.getInvalidprdlist()));
                // The first footprint page is requested only after the cart reply has been
                // delivered; on this path, its onCompleted is what calls the view's onCompleted.
                getFootGoods(1);
            }

            // On error or failure the footprint request is never started, so these two overrides
            // call the view's onCompleted themselves after the base handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onCompleted();
            }

            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
                getView().onCompleted();
            }
        });
    }

    /**
     * cartid names the single row to remove, while removeAllInvalid sends no parameters at all.
     */
    public void removeShopCar(String cartid) {
        MapPrams prams = new MapPrams().put("cartid", cartid);
        setObservable(createService(ShopCarService.class).removeShopCar(prams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void v) {
                getView().removeShop();
            }
        });
    }

    public void removeAllInvalid() {
        MapPrams prams = new MapPrams();
        setObservable(createService(ShopCarService.class).removeAllInvalid(prams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void v) {
                getView().removeAllInvi();
            }
        });
    }

    /**
     * sale_id is sent only for a row of a running sale (the row carries it), so the options are
     * priced as the row is.
     */
    public void getProductOption(String productid, String saleId) {
        // group_id is always sent empty.
        MapPrams prams = new MapPrams().put("productid", productid).put("group_id", "");
        if (!StringUtil.isEmpty(saleId)) prams.put("sale_id", saleId);
        setObservable(createService(GoodsService.class).getPrdOption(prams.getParams()), new ReqCallBack<GoodsOptionBean>() {
            @Override
            public void onNext(GoodsOptionBean bean) {
                getView().getProductOption(bean);
            }
        });
    }

    /**
     * Sends the row's cartid together with the new option id and number to the add-to-cart
     * service, and tells the view editShop once the reply arrives.
     */
    public void editPrdToShop(String productid, String cartid, String optionId, int count) {
        MapPrams prams = new MapPrams().put("productid", productid).put("cartid", cartid)
                .put("product_item_id", optionId).put("number", count);
        setObservable(createService(GoodsService.class).addPrdToShop(prams.getParams()), new ReqCallBack<BaseComBean>() {
            @Override
            public void onNext(BaseComBean bean) {
                getView().editShop();
            }
        });
    }

    public void getFootGoods(int page) {
        // sort_type is fixed at 0, and page starts at 1, as loadData uses it.
        MapPrams prams = new MapPrams().put("page", page).put("sort_type", 0);
        setObservable(createService(MainService.class).getFootGoods(prams.getParams()), new ReqCallBack<List<ProduBean>>() {
            @Override
            public void onNext(List<ProduBean> list) {
                getView().getRecProdu(list);
            }

            // After the base handling, an error is passed to the view's onError and completion to
            // its onCompleted.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        });
    }

    /**
     * Only the data and errors of the hot goods reach the view, because this callback doesn't
     * override onCompleted.
     */
    public void getHotGoods(int page) {
        MapPrams prams = new MapPrams().put("page", page);
        setObservable(createService(MainService.class).getHotGoods(prams.getParams()), new ReqCallBack<List<ProduBean>>() {
            @Override
            public void onNext(List<ProduBean> list) {
                getView().getHotData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onError();
            }
        });
    }
}
