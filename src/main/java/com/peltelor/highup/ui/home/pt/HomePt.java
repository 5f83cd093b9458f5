/*
 * Presenter for the home screen. load requests the main page data with the platform and device id,
 * plus cached birthday and sex when a birthday is stored, then passes the MainNewBean to the view.
 * checkVersion sends a version number and passes the VersionBean it gets back to the view.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.HomeService;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.home.model.MainNewBean;
import com.peltelor.highup.utils.StringUtil;

public class HomePt extends BasePt<HomeView, BaseAct> {

    public HomePt(BaseAct mActivity, HomeView mView) {
        super(mActivity, mView);
    }

    public void load() {
        MapPrams map = new MapPrams().put("platform", HUApp.getPlatform()).put("deviceid", HUApp.getDevice());

        // Birthday and sex are added only when a birthday is cached; sex is then sent even if its
        // cached value is empty.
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
                        // The base completion runs before the view is told.
                        super.onCompleted();
                        getView().onCompleted();
                    }
                });
    }

    public void checkVersion(int k){
        // This map uses the int constructor, while load uses the no-argument one.
        MapPrams maps=new MapPrams(0).put("version",k);
        // Only onNext is overridden, so failures and completion fall to ReqDataCallBack's default
        // handling.
        setObservable(createService(MainService.class).checkVersion(maps.getParams()),new ReqDataCallBack<VersionBean>(){
            @Override
            public void onNext(VersionBean vb) {
                getView().getVersion(vb);
            }
        }.setClazz(VersionBean.class));
    }
}
