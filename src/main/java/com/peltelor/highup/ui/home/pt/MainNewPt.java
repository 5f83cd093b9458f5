/*
 * Presenter for the newer home screen, with three independent requests. load fetches MainNewBean
 * with the same parameters as HomePt.load. getShopSort pages a product list into loadMore or
 * loadMoreFailed. getSecKillData fetches the flash-sale round. Page and product loads both report
 * completion through onCompleted, while the flash-sale request uses its own SeckillCompleted, so
 * the view can tell them apart.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.HomeService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.home.model.HomeSeckillBean;
import com.peltelor.highup.ui.home.model.MainNewBean;
import com.peltelor.highup.utils.StringUtil;

import java.util.List;

public class MainNewPt extends BasePt<MainNewView, BaseAct> {

    public MainNewPt(BaseAct mActivity, MainNewView mView) {
        super(mActivity, mView);
    }

    public void load() {
        MapPrams map = new MapPrams().put("platform", HUApp.getPlatform()).put("deviceid", HUApp.getDevice());

        // As in HomePt, birthday and sex are sent only when a cached birthday is non-empty.
        if (!StringUtil.isEmpty(CaCheHelper.getString("birthday"))) {
            map.put("birthday", CaCheHelper.getString("birthday"))
                    .put("sex", CaCheHelper.getString("sex"));
        }

        setObservable(createService(HomeService.class).getPageOfData(map.getParams())
                , new ReqCallBack<MainNewBean>() {
                    @Override
                    public void onNext(MainNewBean bean) {
                        getView().getData(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // Unlike HomePt.load, super.onCompleted() is not called before the view is
                        // told.
                        getView().onCompleted();
                    }
                });
    }

    public void getShopSort( int page) {
        // The category is fixed to "0" and type is 0 here, where HomeClassPt sends the chosen
        // category with type 1.
        MapPrams map = new MapPrams().put("categoryid", "0")
                .put("page", page).put("type", 0);
        ReqDataCallBack<ProduBean> back = new ReqDataCallBack<ProduBean>() {
            // Left empty because results come through onNextList.
            @Override
            public void onNext(ProduBean o) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Base error handling runs first; the view then ends its load-more state.
                getView().loadMoreFailed();
            }

            @Override
            public void onNextList(List<ProduBean> list) {
                getView().loadMore(list);
            }

            @Override
            public void onCompleted() {
                getView().onCompleted();
            }
        };
        // Configures the callback with the key prdlist, array mode and ProduBean, matching
        // HomeClassPt.getShopSort.
        back.setKey("prdlist").setisArrayPojo().setClazz(ProduBean.class);
        setObservable(createService(MainService.class).getProductList(map.getParams()), back);
    }

    public void getSecKillData(){
        // The request carries no extra parameters, only whatever the default MapPrams holds.
        MapPrams map=new MapPrams();
        setObservable(createService(HomeService.class).getSecKillData(map.getParams()),new ReqCallBack<HomeSeckillBean>(){
            @Override
            public void onNext(HomeSeckillBean bean) {
                getView().getSeckill(bean);
            }

            // This override and onError only delegate to the base, so failures behave as in
            // ReqCallBack.
            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
            }

            @Override
            public void onCompleted() {
                // Completion is reported as SeckillCompleted, not onCompleted, so the view can
                // tell the flash-sale load apart from page and list loads.
                getView().SeckillCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
