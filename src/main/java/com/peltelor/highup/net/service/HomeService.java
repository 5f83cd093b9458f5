/*
 * Retrofit calls for the home page: its main content, the flash-sale block and a category block.
 * Each posts the map as form fields and returns a BaseResult of its bean.
 */
package com.peltelor.highup.net.service;

import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.ui.home.model.HomeClassBean;
import com.peltelor.highup.ui.home.model.HomeSeckillBean;
import com.peltelor.highup.ui.home.model.MainNewBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeService {
    /**
     * Posts to gethomecontentNew and yields MainBeanNew's MainNewBean, unlike
     * MainService.getPageOfData of the same name, which posts to gethomecontent and yields
     * MainBean.
     */
    @FormUrlEncoded
    @POST("api/home/gethomecontentNew")
    Observable<BaseResult<MainNewBean>> getPageOfData(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getLimitGoods")
    Observable<BaseResult<HomeSeckillBean>> getSecKillData(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/home/getCategoryContent")
    Observable<BaseResult<HomeClassBean>> getHomeClassData(@FieldMap Map<String,Object> params);

}
