/*
 * Retrofit calls for the category screen: one fetches the category list, the other the products
 * for a changed category. Both post their map as form fields and return a BaseResult wrapping a
 * typed list.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.classify.model.ProductBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ClassService {
    @FormUrlEncoded
    @POST("api/category/index")
    Observable<BaseResult<List<CategoryBean>>> getClassInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/category/changePrd")
    Observable<BaseResult<List<ProductBean>>> getClassChange(@FieldMap Map<String, Object> params);



}
