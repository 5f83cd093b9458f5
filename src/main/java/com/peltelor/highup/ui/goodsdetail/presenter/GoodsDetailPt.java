/*
 * Fetches the product detail for the goods page and decides whether the product is in the user's
 * wish list, with ids taken from the launching intent. Wish state is answered from a
 * comma-separated id string cached under "collectids" when one is present. Otherwise it is fetched
 * from the server and then cached, so later calls skip the request.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.utils.StringUtil;

import java.util.List;

public class GoodsDetailPt extends BasePt<GoodsDetailView, GoodsDetailAct> {
    private String productid;
    private String saleid;

    public GoodsDetailPt(GoodsDetailAct act, GoodsDetailView view) {
        super(act, view);
        productid = act.getIntent().getStringExtra("productid");
        saleid = act.getIntent().getStringExtra("saleid");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadData() {
        // A missing or empty sale id is sent as an empty string, and the screen width from
        // HUApp.getSWidth() goes with the request.
        final MapPrams prams = new MapPrams().put("productid", productid).put("sale_id", StringUtil.isEmpty(saleid) ? "" : saleid).put("width", HUApp.getSWidth());

        setObservable(createService(GoodsService.class).getPrdDetail(prams.getParams()), new ReqDataCallBack<PrddetailBean>() {
                    @Override
                    public void onNext(PrddetailBean s) {
                        getView().getData(s);
                    }

                    @Override
                    public void OnFailed(int code) {
                        super.OnFailed(code);
                        // After base handling, only code 404 sends the view to selfShop; other
                        // failures reach just the base handler.
                        if (code == 404) {
                            getView().selfShop();
                        }
                    }
                }.setClazz(PrddetailBean.class).
                        setKey("prddetail"));
    }


    public void getWishList() {
        // A customer id of 0 is answered as not collected, with no cache read or request.
        if (HUApp.getCustId() == 0) {
            getView().isCollect(false);
        } else {
            String ids = Cache.create().get("collectids");
            if (!StringUtil.isEmpty(ids)) {
                // Wrapping both sides in commas matches whole ids only. With cache "12,5", product
                // "5" finds ",5," in ",12,5," (true), while product "2" finds no ",2," (false).
                getView().isCollect(("," + ids + ",").contains("," + productid + ","));
            } else {
                MapPrams prams = new MapPrams();
                setObservable(createService(GoodsService.class).getCollectIds(prams.getParams()), new ReqCallBack<List<BaseComBean>>() {
                    @Override
                    public void onNext(List<BaseComBean> s) {
                        if (StringUtil.isEmpty(s)) {
                            // Caching "-1" for an empty list makes the cache non-empty, so the
                            // next call answers false without another request.
                            Cache.create().put("collectids", "-1");
                            getView().isCollect(false);
                        } else {
                            String ids = "-1";
                            for (int i = 0; i < s.size(); i++) {
                                // The first item overwrites the "-1" start, so items with ids 7
                                // and 9 yield "7,9".
                                ids = i == 0 ? s.get(i).getProductid() : ids + "," + s.get(i).getProductid();
                            }
                            getView().isCollect(("," + ids + ",").contains("," + productid + ","));
                            Cache.create().put("collectids", ids);
                        }
                    }
                });
            }
        }
    }

}
