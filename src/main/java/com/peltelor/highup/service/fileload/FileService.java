/*
 * Retrofit interface for GET requests relative to a base URL. It fetches a file by path, and makes
 * two query calls: one passing app id, secret, code and grant type, the other an access token and
 * open id. Each returns the raw response body.
 */
package com.peltelor.highup.service.fileload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 获取文件
 **/
public interface FileService {

    @GET("{fileName}")
    Call<ResponseBody> loadFile(@Path("fileName") String fileName);

    @GET("access_token?")
    Call<ResponseBody> getData(@Query("appid") String appid,
                              @Query("secret") String secret,
                              @Query("code") String code,
                              @Query("grant_type") String grant_type);

    @GET("userinfo?")
    Call<ResponseBody> getUserInfo(@Query("access_token") String access_token,
                                @Query("openid") String openid);
}
