/*
 * Presenter for a classification screen that sends two requests through ClassService and passes
 * each parsed list straight to the ClassFraView. load fetches the category list with no
 * parameters, while change fetches the products for a banner and an offset.
 */
package com.peltelor.highup.ui.classify.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.ClassService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.classify.model.ProductBean;

import java.util.List;

public class ClassFraPt extends BasePt<ClassFraView, BaseAct> {


    public ClassFraPt(BaseAct context, ClassFraView view) {
        super(context, view);
    }


    public void load() {
        MapPrams mapPrams = new MapPrams();

        // Only onNext is overridden here, so any error or completion handling comes from
        // ReqCallBack itself.
        setObservable(createService(ClassService.class).getClassInfo(mapPrams.getParams()), new ReqCallBack<List<CategoryBean>>() {
            @Override
            public void onNext(List<CategoryBean> categoryBeen) {
                getView().getClassInfo(categoryBeen);
            }
        });
    }

    public void change(String banner, int offset) {
        MapPrams mapPrams = new MapPrams();
        // The keys are the request parameter names the server receives; put returns an object that
        // accepts further put calls, so the two calls chain.
        mapPrams.put("banner_image_id", banner).put("offset", offset);

        setObservable(createService(ClassService.class).getClassChange(mapPrams.getParams()), new ReqCallBack<List<ProductBean>>() {
            @Override
            public void onNext(List<ProductBean> productBeen) {
                getView().getClassChange(productBeen);
            }
        });
    }


}
