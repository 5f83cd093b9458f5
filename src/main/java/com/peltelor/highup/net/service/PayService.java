/*
 * Retrofit calls for checkout: mixed payment, money-only payment, the getpreItems call, a product
 * check before paying, and a goods list. The four payment-side calls return raw JSON for the
 * caller to read.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseResult;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PayService {
    @FormUrlEncoded
    @POST("api1/payment/alipayForIos")
    Observable<JSONObject> alipayMixedPayment(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/payment/onlyMoney")
    Observable<JSONObject> payOnlyMoney(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/payment/getpreItems")
    Observable<JSONObject> getWxpay(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/product/checkproduct")
    Observable<JSONObject> getPayInfo(@FieldMap Map<String,Object> params);


    /**
     * Posts to the same api/home/getHotGoods path as MainService.getHotGoods, with the same
     * ProduBean list type.
     */
    @FormUrlEncoded
    @POST("api/home/getHotGoods")
    Observable<BaseResult<List<ProduBean>>> getGoogSelect(@FieldMap Map<String, Object> params);

}
