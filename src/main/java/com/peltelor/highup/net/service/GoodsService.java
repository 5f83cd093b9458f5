/*
 * Retrofit calls behind the product detail screen: the detail, its option choices, adding to the
 * cart, wish-list ids and changes, recommendations, comments and votes. Calls typed with
 * BaseResult are parsed into beans by the converter, while those typed JSONObject hand back the
 * raw reply for manual parsing. Paths mix the api/ and api1/ prefixes, so each must stay exactly
 * as the server names it.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsService {
    @FormUrlEncoded
    @POST("api/product/getprddetail")
    Observable<JSONObject> getPrdDetail(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/product/getprdoption")
    Observable<BaseResult<GoodsOptionBean>> getPrdOption(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/cart/addCart")
    Observable<BaseResult<BaseComBean>> addPrdToShop(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/myWishList")
    Observable<BaseResult<List<BaseComBean>>> getCollectIds(@FieldMap Map<String,Object> params);

    /**
     * The wish list is changed through the api1/ prefix, while getCollectIds reads it under api/.
     */
    @FormUrlEncoded
    @POST("api1/product/handlewishlist")
    Observable<JSONObject> collectPrd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/home/getRecommendGoods")
    Observable<BaseResult<RecommendBean>> getRecommendGoods(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/product/getcmtlist")
    Observable<JSONObject> getCmt(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/product/vote")
    Observable<JSONObject> vote(@FieldMap Map<String,Object> params);
}
