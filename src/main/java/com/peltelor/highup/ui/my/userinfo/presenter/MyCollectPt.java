/*
 * Issues the collection-list requests for MyCollectAct. Each method builds a MapPrams parameter
 * map, passes a MyService call to setObservable, and forwards a successful response to the
 * MyCollectView returned by getView(). Loading, clearing all and deleting one item are independent
 * calls that share no state here.
 */
package com.peltelor.highup.ui.my.userinfo.presenter;

import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.userinfo.MyCollectAct;

import org.json.JSONObject;

public class MyCollectPt extends BasePt<MyCollectView,MyCollectAct>{
    public MyCollectPt(MyCollectAct view, MyCollectView result) {
        super(view, result);
    }
    public void loadData(){
        MapPrams mapPrams = new MapPrams();
        // The list endpoint gets no extra parameters. setClazz has the callback parse the response
        // into CillecInfoBean, and onCompleted tells the view the request ended after the base
        // handling runs.
        setObservable(createService(MyService.class).getMineCollectList(mapPrams.getParams()),new ReqDataCallBack<CillecInfoBean>(){
            @Override
            public void onNext(CillecInfoBean collectInfoBean) {
                getView().getCollectInfo(collectInfoBean);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        }.setClazz(CillecInfoBean.class));
    }

    public void DelCollectList(){
        MapPrams mapPrams = new MapPrams();
        // Sends no identifying parameters; any successful reply counts as every item removed, and
        // the JSON body is not read.
        setObservable(createService(MyService.class).DelCollectList(mapPrams.getParams()),new ReqDataCallBack<JSONObject>(){

            @Override
            public void onNext(JSONObject jsonObject) {
                getView().DelAllSucess();
            }
        });
    }

    public void DelCollect(String productId){
        MapPrams mapPrams = new MapPrams()
                .put("productid",productId);
        setObservable(createService(MyService.class).DelCollect(mapPrams.getParams()),new ReqDataCallBack<JSONObject>(){

            @Override
            public void onNext(JSONObject jsonObject) {
                getView().DelCollectSuccess();
            }

            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
            }
        });
    }

}
