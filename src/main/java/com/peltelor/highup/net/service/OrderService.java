/*
 * Retrofit calls that act on a customer's orders (close, delete, confirm receipt, remind to send)
 * and fetch them. The four actions return BaseResult<Void>, so only the wrapper's status is read.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.base.BaseResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderService {
    @FormUrlEncoded
    @POST("api1/customer/closeorder")
    Observable<BaseResult<Void>> closeOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/delorder")
    Observable<BaseResult<Void>> delOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/confirmrecieveprd")
    Observable<BaseResult<Void>> confirRecipt(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/remindsend")
    Observable<BaseResult<Void>> remindsend(@FieldMap Map<String, Object> params);

    /**
     * The payload is a list of lists of MyOrderBean, so the reply's data must be a JSON array of
     * arrays; a flat array of orders would not parse into this type.
     */
    @FormUrlEncoded
    @POST("api/order/getOrderInNew")
    Observable<BaseResult<List<List<MyOrderBean>>>> getOrders(@FieldMap Map<String, Object> params);

}
