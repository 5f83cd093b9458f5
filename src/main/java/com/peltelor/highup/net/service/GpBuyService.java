/*
 * Retrofit calls for group buying: the group list, its products, a group's join detail, group
 * orders, share text, the user's group count and two status checks. Each posts its map as form
 * fields and the converter parses the reply into a BaseResult of the named bean.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;
import com.peltelor.highup.ui.groupbuy.model.JoinGpBean;
import com.peltelor.highup.ui.my.mygroup.model.MyGroupBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GpBuyService {
    @FormUrlEncoded
    @POST("api/groupbuy/groupNewList")
    Observable<BaseResult<GpBuyBean>> getGpBuySel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/groupProductList")
    Observable<BaseResult<List<GpPrdBean>>> getGpPrdList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/groupJoinDetail")
    Observable<BaseResult<JoinGpBean>> JoinDetail(@FieldMap Map<String, Object> params);

    /**
     * Uses the same MyOrderBean model that OrderService returns for ordinary orders.
     */
    @FormUrlEncoded
    @POST("api/order/getGroupOrder")
    Observable<BaseResult<List<MyOrderBean>>> getGpOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/share/shareDocument")
    Observable<BaseResult<ShareBean>> toShare(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/groupNumber")
    Observable<BaseResult<MyGroupBean>> getMyGroup(@FieldMap Map<String, Object> params);

    /**
     * Typed BaseResult<Void>, so callers read only the wrapper, with no payload bean;
     * checkGroupStatus works the same way.
     */
    @FormUrlEncoded
    @POST("api/groupbuy/groupIsEnd")
    Observable<BaseResult<Void>> groupIsEnd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/groupbuy/checkGroupStatus")
    Observable<BaseResult<Void>> checkGroupStatus(@FieldMap Map<String, Object> params);

}
