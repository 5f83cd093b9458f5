/*
 * Presenter for a category home screen. load fetches the category's HomeClassBean and passes it to
 * the view. getShopSort pages that category's product list into the view's load-more methods. Both
 * requests run through setObservable from BasePt.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.HomeService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.home.model.HomeClassBean;

import java.util.List;

public class HomeClassPt extends BasePt<HomeClassView, BaseAct> {

    public HomeClassPt(BaseAct mActivity, HomeClassView mView) {
        super(mActivity, mView);
    }

    public void load(String id) {
        // The category id is sent under the key categoryid, which getShopSort also uses.
        MapPrams map = new MapPrams().put("categoryid", id);
        setObservable(createService(HomeService.class).getHomeClassData(map.getParams())
                , new ReqCallBack<HomeClassBean>() {
                    @Override
                    public void onNext(HomeClassBean homeClassBean) {
                        getView().getData(homeClassBean);
                    }

                    @Override
                    public void onCompleted() {
                        // The base completion handling runs first, and the view is told only after
                        // it.
                        super.onCompleted();
                        getView().onCompleted();
                    }
                });
    }

    public void getShopSort(String id, int page) {
        MapPrams map = new MapPrams().put("categoryid", id)
                .put("page", page).put("type", 1);
        // onNext stays empty because list results arrive through onNextList.
        ReqDataCallBack<ProduBean> back = new ReqDataCallBack<ProduBean>() {
            @Override
            public void onNext(ProduBean o) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is told of the failure after the base error handling runs, so it can
                // end its load-more state.
                getView().loadMoreFailed();
            }

            @Override
            public void onNextList(List<ProduBean> list) {
                getView().loadMore(list);
            }

            @Override
            public void onCompleted() {
                // Unlike load, super.onCompleted() is not called here.
                getView().onCompleted();
            }
        };
        // Configures the callback with the key prdlist, array mode and the ProduBean class before
        // the request is issued.
        back.setKey("prdlist").setisArrayPojo().setClazz(ProduBean.class);
        setObservable(createService(MainService.class).getProductList(map.getParams()), back);
    }
}
