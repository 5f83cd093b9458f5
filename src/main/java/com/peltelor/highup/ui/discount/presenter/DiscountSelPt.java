/*
 * Builds a discount-selection request from the products passed to the activity and hands the
 * server's matching discounts to the view. The constructor reads the "list" extra once. loadData
 * must run after that and sends nothing when the list is null or empty.
 */
package com.peltelor.highup.ui.discount.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.DiscountService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.Params;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.discount.DiscountSelAct;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.utils.StringUtil;

import java.util.List;

import org.json.JSONArray;

public class DiscountSelPt extends BasePt<DiscountSelView, DiscountSelAct> {

    /**
     * Products from the launching intent; null when the "list" extra is absent.
     */
    List<ProduBean> list;
    public DiscountSelPt(DiscountSelAct act, DiscountSelView view) {
        super(act, view);
        list = act.getIntent().getParcelableArrayListExtra("list");
    }

    public void loadData(){
        if(!StringUtil.isEmpty(list)){
            MapPrams prams = new MapPrams();
            // Each product becomes one JSON object with its quantity, final price and id, so a
            // two-item list sends a two-element "prolist" array.
            JSONArray array = new JSONArray();
            for(ProduBean bean : list){
                Params params = new Params();
                params.put("numbers",bean.getNumber());
                params.put("price",bean.getFinalprice());
                params.put("product_id",bean.getProductid());
                array.put(params.getJson());
            }
            prams.put("prolist", array);
            setObservable(createService(DiscountService.class).getDiscountSelList(prams.getParams()), new ReqCallBack<List<DiscountBean>>() {
                @Override
                public void onNext(List<DiscountBean> t) {
                    getView().getDiscountSelList(t);
                }
            });
        }
    }
}
