/*
 * Retrofit calls for the main screens: home content, several goods lists, group-buy entry points,
 * a version check, a push client id, an agent code and a red-packet check, plus one call whose
 * path the caller supplies. Calls typed BaseResult are parsed into beans, while those typed
 * JSONObject return the raw reply for manual parsing. The goods lists all share ProduBean as their
 * element type.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.main.model.AttendBean;
import com.peltelor.highup.ui.main.model.MainBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface MainService {
    /**
     * The whole relative path comes from the url argument; encoded = true inserts it without
     * percent-escaping, so slashes survive, e.g. "api/home/gethomecontent" posts to the same
     * endpoint as getPageOfData. Whatever endpoint is named must reply in the MainBean shape, or
     * parsing fails.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseResult<MainBean>> executePost(@Path(value = "url", encoded = true) String url,@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/gethomecontent")
    Observable<BaseResult<MainBean>> getPageOfData(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/gethobbyGoods")
    Observable<BaseResult<List<ProduBean>>> getGoodHobbyList(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getFootGoods")
    Observable<BaseResult<List<ProduBean>>> getFootGoods(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getHotGoods")
    Observable<BaseResult<List<ProduBean>>> getHotGoods(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getParentGoods")
    Observable<BaseResult<List<ProduBean>>> getParentGoods(@FieldMap Map<String,Object> params);

    /**
     * Same home-content path as getPageOfData but under api1/ instead of api/, and the reply stays
     * raw JSON rather than MainBean.
     */
    @FormUrlEncoded
    @POST("api1/home/gethomecontent")
    Observable<JSONObject> getHomeContent(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/groupBuyList")
    Observable<JSONObject> getGroupBuyInfo(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/groupbuylist/index")
    Observable<JSONObject> getGroupbuylist(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/customer/checkversion")
    Observable<JSONObject> checkVersion(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/msg/submitcid")
    Observable<JSONObject> submitcid(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api1/proxy/submitinvitecode")
    Observable<JSONObject> postAgentCode(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/groupbuylist/openGroup")
    Observable<JSONObject> OpenOrAttendGroup(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/category/getPrdList1")
    Observable<JSONObject> getProductList(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/checkGroup")
    Observable<BaseResult<AttendBean>> attendGpBuy(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/checkRedPacket")
    Observable<BaseResult<BaseComBean>> checkRedPacket(@FieldMap Map<String,Object> params);

}
