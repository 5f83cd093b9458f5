/*
 * Retrofit calls for sign-in and account recovery: password, quick and third-party login, sending
 * and checking a validation code, resetting or finding a password, and submitting an invite code.
 * Each posts its map as form fields and returns a BaseResult; the three login calls share
 * LoginBean as their payload.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.reglogin.model.LoginBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {
    @FormUrlEncoded
    @POST("api/customer/pwdLogin")
    Observable<BaseResult<LoginBean>> commonLogin(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/noPwdLoginForApp")
    Observable<BaseResult<LoginBean>> quickLogin(@FieldMap Map<String,Object> params);

    /**
     * BaseResult<Void>: whether the code was sent is read only from the wrapper, as with
     * checkValidate and findPwd, since there is no payload bean.
     */
    @FormUrlEncoded
    @POST("api/customer/sendValidate")
    Observable<BaseResult<Void>> sendValidate(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/checkValidate")
    Observable<BaseResult<Void>> checkValidate(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/resetPwd")
    Observable<BaseResult<BaseComBean>> setLoginPwd(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/findPwd")
    Observable<BaseResult<Void>> findPwd(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/customer/thirdLogin")
    Observable<BaseResult<LoginBean>> thirdLogin(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/proxy/becomeProxy")
    Observable<BaseResult<BaseComBean>> postInvitecode(@FieldMap Map<String,Object> params);


}
