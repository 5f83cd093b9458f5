/*
 * Retrofit calls for limited-time sales: the sale page data and adding or cancelling a sale
 * reminder, the latter two returning BaseResult<Void>.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.ui.base.BaseResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SeckillService {
    @FormUrlEncoded
    @POST("api/salelimit/index")
    Observable<BaseResult<SecKillBean>> getSecKillInfo(@FieldMap Map<String, Object> params);

    /**
     * Nothing is posted until the returned Observable is subscribed, and each new subscription
     * sends the request again.
     */
    @FormUrlEncoded
    @POST("api/salelimit/addSaleRemind")
    Observable<BaseResult<Void>> toRemind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/salelimit/cancelRemind")
    Observable<BaseResult<Void>> cancelRemind(@FieldMap Map<String, Object> params);
}
