/*
 * Retrofit calls for coupons: the products a coupon covers, the user's coupons, and the coupons
 * that can be picked for a set of products. Each returns a BaseResult-wrapped list.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.discount.model.DiscountBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DiscountService {

    /**
     * A map entry with a null value makes Retrofit throw IllegalArgumentException while building
     * the request, so absent fields must be left out rather than mapped to null.
     */
    @FormUrlEncoded
    @POST("api/coupon/getCouponProducts")
    Observable<BaseResult<List<ProduBean>>> getCouponProducts(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/coupon/getUserCouponsListById")
    Observable<BaseResult<List<DiscountBean>>> getCouponList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/coupon/selectCouponListByProducts")
    Observable<BaseResult<List<DiscountBean>>> getDiscountSelList(@FieldMap Map<String, Object> params);

}
