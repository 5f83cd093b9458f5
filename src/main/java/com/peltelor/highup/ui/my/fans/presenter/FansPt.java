/*
 * Requests one page of fans data and passes the result to the FansView. loadData builds the
 * request parameters and gives the getFansInfo observable from MyService to setObservable together
 * with a callback. A parsed FansInfoBean goes to getView().getData, completion goes to
 * getView().onCompleted, and a failure flag goes to getView().OnFailed.
 */
package com.peltelor.highup.ui.my.fans.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.fans.FansAct;
import com.peltelor.highup.ui.my.fans.model.FansInfoBean;

public class FansPt extends BasePt<FansView, FansAct> {
    public FansPt(FansAct mainAct, FansView iBaseView) {
        super(mainAct, iBaseView);
    }

    public void loadData(String page) {
        MapPrams mapPrams = new MapPrams();
        // The page value is sent exactly as given, under the key "page".
        mapPrams.put("page", page);
        setObservable(createService(MyService.class).getFansInfo(mapPrams.getParams()), new ReqCallBack<FansInfoBean>() {
            @Override
            public void onNext(FansInfoBean json) {
                getView().getData(json);
            }

            @Override
            public void onCompleted() {
                // The base callback's own completion step runs before the view hears of it.
                super.onCompleted();
                getView().onCompleted();
            }

            @Override
            public void OnFailed(int flag) {
                getView().OnFailed(flag);
            }
        });
    }
}
