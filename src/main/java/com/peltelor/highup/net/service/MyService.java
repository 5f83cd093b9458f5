/*
 * Retrofit calls for the user's own pages: cash, profile read and update, order counts, fans info,
 * wish-list deletion, agent terms and application, bills, collected goods, and binding or
 * unbinding accounts. Three calls parse into BaseResult beans; the rest return a raw JSONObject,
 * so field names are read by hand in the callers.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.AgentAboutBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.my.fans.model.FansInfoBean;
import com.peltelor.highup.ui.my.model.OrderNumberBean;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MyService {
    @FormUrlEncoded
    @POST("api1/customer/mycash")
    Observable<JSONObject> getMyCash(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/getpersoninfo")
    Observable<JSONObject> getPersonInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/newupmyinfo")
    Observable<JSONObject> modifyUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/order/orderNumber")
    Observable<BaseResult<OrderNumberBean>> checkOrderNumber(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/customer/getHeadmanInfo")
    Observable<BaseResult<FansInfoBean>> getFansInfo(@FieldMap Map<String, Object> params);

    /**
     * DelCollect posts to customer/del and DelCollectList to customer/delinvalidwish; both reply
     * as raw JSON.
     */
    @FormUrlEncoded
    @POST("api1/customer/del")
    Observable<JSONObject> DelCollect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/delinvalidwish")
    Observable<JSONObject> DelCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/proxy/memberCondition")
    Observable<JSONObject> getAgentTerm(@FieldMap Map<String, Object> params);

    /**
     * The bill list comes from the generic api/common/index path rather than a bill-specific one.
     */
    @FormUrlEncoded
    @POST("api/common/index")
    Observable<JSONObject> getBillList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/home/collectGoods")
    Observable<JSONObject> getMineCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/customer/applyMember")
    Observable<BaseResult<AgentAboutBean>> getAgentAbout(@FieldMap Map<String, Object> params);

    /**
     * bind and unbind form a pair under api1/customer/ and both leave reply parsing to the caller.
     */
    @FormUrlEncoded
    @POST("api1/customer/bindqqorwet")
    Observable<JSONObject> bind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/customer/unbindqqorwechat")
    Observable<JSONObject> unbind(@FieldMap Map<String, Object> params);


}
