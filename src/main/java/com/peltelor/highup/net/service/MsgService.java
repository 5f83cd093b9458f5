/*
 * Retrofit calls for messaging: message categories and lists, marking all read or changing push
 * status, invite sharing, chat group info, conversations, membership, leaving a group, friend
 * requests and group notices. The first two parse into BaseResult beans; the rest return a raw
 * JSONObject for the caller to parse. The chat group calls sit under the api1/msg/ prefix.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.message.model.MessageListBean;
import com.peltelor.highup.ui.message.model.NoticBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgService {
    @FormUrlEncoded
    @POST("api/message/getMsgCategory")
    Observable<BaseResult<List<NoticBean>>> getMsgCategory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/message/getMsgList")
    Observable<BaseResult<List<MessageListBean>>> getMessageList(@FieldMap Map<String, Object> params);

    /**
     * Raw JSONObject reply, so the caller checks the server's status fields itself;
     * updatePushStatus works the same way.
     */
    @FormUrlEncoded
    @POST("api/message/updateAllStatus")
    Observable<JSONObject> updateAllStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/message/updatePushStatus")
    Observable<JSONObject> updatePushStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/customer/becomeInvite")
    Observable<JSONObject> toShareAgent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/msg/getgroupinfo")
    Observable<JSONObject> getGpinfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/msg/getconversions")
    Observable<JSONObject> getConver(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/msg/isingroup")
    Observable<JSONObject> isInGp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/msg/groupquit")
    Observable<JSONObject> quitGroup(@FieldMap Map<String, Object> params);

    /**
     * Friend handling uses the api1/customer/ prefix rather than api1/msg/ like the calls around
     * it.
     */
    @FormUrlEncoded
    @POST("api1/customer/handlefriend")
    Observable<JSONObject> handlerFri(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api1/msg/handlegroupnotice")
    Observable<JSONObject> handleGpNotice(@FieldMap Map<String, Object> params);
}
