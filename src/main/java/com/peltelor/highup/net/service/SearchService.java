/*
 * Retrofit calls for search: hot searches, product results and the getImagineGoods list. Each
 * posts its map as form fields and returns a BaseResult list; the two term lists use BaseComBean
 * while product results use ProduBean.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchService {
    @FormUrlEncoded
    @POST("api/home/getHotSearch")
    Observable<BaseResult<List<BaseComBean>>> getHotSearch(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getSearchProduct")
    Observable<BaseResult<List<ProduBean>>> getSearchProduct(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getImagineGoods")
    Observable<BaseResult<List<BaseComBean>>> getImagineGoods(@FieldMap Map<String,Object> params);
}
