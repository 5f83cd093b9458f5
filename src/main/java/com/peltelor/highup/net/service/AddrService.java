/*
 * Retrofit calls for a customer's saved addresses: list them, delete one and set the default. Each
 * posts its map as form fields and yields the raw reply as an org.json JSONObject, which callers
 * parse themselves.
 */
package com.peltelor.highup.net.service;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddrService {
    @FormUrlEncoded
    @POST("api1/customer/myaddress")
    Observable<JSONObject> getAddressList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/deladdress")
    Observable<JSONObject> DelAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/updateMyDefaultaddr")
    Observable<JSONObject> updateDefAddr(@FieldMap Map<String, Object> params);


}
