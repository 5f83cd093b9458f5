/*
 * Each method builds a parameter map, passes the service call to setObservable with a callback,
 * and hands the parsed bean to the matching AgentView method. loadAboutData and loadTermData send
 * empty maps, while confirmOrder sends a one-item product list to the shopping-cart service and
 * passes the result to commentOrder.
 */
package com.peltelor.highup.ui.my.agent.presenter;

import com.peltelor.highup.model.AgentAboutBean;
import com.peltelor.highup.model.AgentTermBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.net.service.ShopCarService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.Params;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;

import org.json.JSONArray;

public class AgentPt extends BasePt<AgentView, AgentAct> {

    public AgentPt(AgentAct act, AgentView view) {
        super(act, view);
    }

    public void loadAboutData() {
        MapPrams map = new MapPrams();
        setObservable(createService(MyService.class).getAgentAbout(map.getParams()), new ReqCallBack<AgentAboutBean>() {
            @Override
            public void onNext(AgentAboutBean data) {
                getView().getAgentAbout(data);
            }
        });
    }

    public void loadTermData() {
        MapPrams map = new MapPrams();
        // setClazz gives the callback the bean type to parse the response into; loadAboutData's
        // ReqCallBack is given none.
        setObservable(createService(MyService.class).getAgentTerm(map.getParams()), new ReqDataCallBack<AgentTermBean>() {
            @Override
            public void onNext(AgentTermBean data) {
                getView().getAgentTerm(data);
            }
        }.setClazz(AgentTermBean.class));
    }

    public void confirmOrder() {
        JSONArray array = new JSONArray();
        Params params = new Params();
        params.put("number", 1);
        // productid goes as a string while number and type go as ints; the single object is
        // wrapped in a JSON array under prdlist.
        params.put("productid", 7883 + "");
        params.put("type", 4);
        array.put(params.getJson());
        MapPrams prams = new MapPrams().put("prdlist", array);
        setObservable(createService(ShopCarService.class).confirmOrder(prams.getParams()), new ReqCallBack<CommitBean>() {
            @Override
            public void onNext(CommitBean data) {
                getView().commentOrder(data);
            }
        });
    }
}
