package com.peltelor.highup.service.fileload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Plain GETs outside the API envelope: file downloads and the WeChat sign-in exchanges.
 */
public class FileApi {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private final FileService service;

    private FileApi(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(FileService.class);
    }

    public static FileApi getInstance(String baseUrl) {
        return new FileApi(baseUrl);
    }

    /** GET baseUrl + fileName, saved by the callback */
    public void loadFileByName(String fileName, FileCallback callback) {
        service.loadFile(fileName).enqueue(callback);
    }

    /** WeChat: trades the sign-in code for access_token / openid / unionid */
    public void requestWx(String code, Callback<ResponseBody> callback) {
        service.getData(WX_APP_ID, WX_APP_SECRET, code, "authorization_code").enqueue(callback);
    }

    /** WeChat: the signed-in user's nickname and head image */
    public void requestUserInfo(String token, Callback<ResponseBody> callback) {
        service.getUserInfo(token, null).enqueue(callback);
    }
}
