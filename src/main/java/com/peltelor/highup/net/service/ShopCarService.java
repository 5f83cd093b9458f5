/*
 * Retrofit calls for the shopping cart: loading it, confirming an order, removing items or all
 * invalid ones, and fetching the default address. Cart calls parse into BaseResult beans, but the
 * address call returns a raw JSONObject.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.ShopCarBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopCarService {

    @FormUrlEncoded
    @POST("api/cart/cartlist1")
    Observable<BaseResult<ShopCarBean>> getShopCarlist(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/cart/confirmOrder")
    Observable<BaseResult<CommitBean>> confirmOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/cart/removeex")
    Observable<BaseResult<Void>> removeShopCar(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/cart/removeallinvalid")
    Observable<BaseResult<Void>> removeAllInvalid(@FieldMap Map<String, Object> params);

    /**
     * Lives in the api1/customer/ area like AddrService's address calls, which also return raw
     * JSON.
     */
    @FormUrlEncoded
    @POST("api1/customer/mydefaultAddr")
    Observable<JSONObject> getMyDefultAddr(@FieldMap Map<String, Object> params);



}
