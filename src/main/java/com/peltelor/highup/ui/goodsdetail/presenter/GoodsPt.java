/*
 * Runs the goods fragment's server calls: product options, recommended goods, addPrdToShop,
 * collecting or uncollecting, and group-buy status checks, each sending its result to a GoodsView.
 * The product id comes from the launching intent. Group and sale ids come from the GoodsFra set in
 * attach, so attach must run before any call that reads mfra. Collecting also keeps the
 * comma-separated "collectids" cache, shared with GoodsDetailPt, in step with the server.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.goodsdetail.GoodsFra;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

public class GoodsPt extends BasePt<GoodsView, BaseAct> {
    String productid;
    GoodsFra mfra;

    public GoodsPt(BaseAct act, GoodsView view) {
        super(act, view);
        productid = act.getIntent().getStringExtra("productid");
    }

    @Override
    public void attach(BaseFra fra) {
        super.attach(fra);
        // The cast throws ClassCastException if another fragment type is attached. Until this runs
        // mfra is null, and getProductOption, addPrdToShop, checkGroupStatus and groupIsEnd would
        // throw NullPointerException.
        mfra = (GoodsFra) fra;
    }

    public void getProductOption() {
        MapPrams prams = new MapPrams().put("productid", productid).put("group_id", mfra.getGroup_id());
        // sale_id is sent only when the fragment's sekilltype is 1; addPrdToShop uses the same
        // rule.
        if (mfra.getSekilltype() == 1) prams.put("sale_id", mfra.getSale_id());
        setObservable(createService(GoodsService.class).getPrdOption(prams.getParams()), new ReqCallBack<GoodsOptionBean>() {
            @Override
            public void onNext(GoodsOptionBean s) {
                getView().getProductOption(s);
            }
        });
    }

    public void getRecommendGoods() {
        // Fixed request: the first page of 7 items for this product, with type 2 and sort_type 0.
        MapPrams prams = new MapPrams().put("count", 7).put("page", 1).put("product_id", productid).put("type", 2).put("sort_type", 0);
        setObservable(createService(GoodsService.class).getRecommendGoods(prams.getParams()), new ReqCallBack<RecommendBean>() {
            @Override
            public void onNext(RecommendBean s) {
                getView().getRecommendGoods(s);
            }
        });
    }

    public void addPrdToShop(String product_item_id, int number) {
        MapPrams prams = new MapPrams().put("productid", productid).put("product_item_id", product_item_id).put("number", number);
        if (mfra.getSekilltype() == 1) prams.put("sale_id", mfra.getSale_id());
        setObservable(createService(GoodsService.class).addPrdToShop(prams.getParams()), new ReqCallBack<BaseComBean>() {
            @Override
            public void onNext(BaseComBean s) {
                getView().joinShopSuccess();
            }
        });
    }

    public void collectPrd(final boolean isCollect) {
        // Collecting sends type 0 and uncollecting sends type 1.
        int type = isCollect ? 0 : 1;
        MapPrams prams = new MapPrams().put("type", type).put("productid", productid);
        setObservable(createService(GoodsService.class).collectPrd(prams.getParams()), new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject s) {
                if (isCollect) UIUtil.showText("已收藏成功", 1);
                else UIUtil.showText("取消收藏", 1);
                String ids = Cache.create().get("collectids");
                String id = "";
                // With no cache, collecting stores this id alone and uncollecting leaves the cache
                // empty.
                if (StringUtil.isEmpty(ids)) {
                    if (isCollect) Cache.create().put("collectids", productid);
                } else {
                    // Removal trace: cache "3,5,8" without 5 becomes ",3,8," and then "3,8". Cache
                    // "5" becomes "," and then "", which the next line turns into "-1" so the
                    // cache is never left empty. Adding 5 to "-1" gives "-1,5".
                    if (isCollect) id = ids + "," + productid;
                    else id = ("," + ids + ",").replace("," + productid + ",", ",").replaceAll("^,|,$", "");
                    id = StringUtil.isEmpty(id) ? "-1" : id;
                    Cache.create().put("collectids", id);
                }
            }
        });
    }
    public void checkGroupStatus(final int group_type, final String join_id) {
        //检测拼团状态
        MapPrams prams = new MapPrams().put("group_id", mfra.getGroup_id())
                .put("group_type", group_type)
                .put("join_id", join_id)
                .put("product_id", productid);
        setObservable(createService(GpBuyService.class).checkGroupStatus(prams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void s) {
                getView().checkGroupStatus(group_type, join_id);
            }

            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
                // After base handling, only code 3101 calls the view's OnFailed; success passes
                // group_type and join_id back unchanged.
                if (code == 3101)
                    getView().OnFailed();
            }
        });
    }
    public void groupIsEnd(final String join_id) {
        //判断拼团是否已结束
        MapPrams prams = new MapPrams().put("group_id", mfra.getGroup_id()).put("product_id", productid);
        setObservable(createService(GpBuyService.class).groupIsEnd(prams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void s) {
                getView().groupIsEnd(join_id);
            }

            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
                // Unlike checkGroupStatus, every failure code reaches the view's OnFailed.
                getView().OnFailed();
            }
        });
    }
}
