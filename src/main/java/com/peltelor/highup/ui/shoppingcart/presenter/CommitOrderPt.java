/*
 * Builds the two requests of the order confirmation screen, sends them through the base
 * presenter's setObservable and hands each decoded reply to CommitOrderView. getMyDefultAddr posts
 * no parameters and passes the DefAddrBean on to getAddress. confirmOrder turns the item list into
 * one JSON array, adds the order-level fields and passes the CommitBean reply on to commentOrder.
 */
package com.peltelor.highup.ui.shoppingcart.presenter;

import com.peltelor.highup.model.DefAddrBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.ShopCarService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.Params;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;
import com.peltelor.highup.utils.StringUtil;

import org.json.JSONArray;

import java.util.List;

/**
 * Requests of the confirm-order screen: the default address (raw reply decoded whole into
 * DefAddrBean) and the order submission.
 */
public class CommitOrderPt extends BasePt<CommitOrderView, CommitOrderAct> {

    public CommitOrderPt(CommitOrderAct act, CommitOrderView view) {
        super(act, view);
    }

    public void getMyDefultAddr() {
        MapPrams prams = new MapPrams();
        // ReqDataCallBack gets its target class explicitly through setClazz. The ReqCallBack of
        // confirmOrder is typed only by its generic argument.
        setObservable(createService(ShopCarService.class).getMyDefultAddr(prams.getParams()), new ReqDataCallBack<DefAddrBean>() {
            @Override
            public void onNext(DefAddrBean bean) {
                getView().getAddress(bean);
            }
        }.setClazz(DefAddrBean.class));
    }

    /**
     * Sends the items as the JSON array "prdlist" (one object an item, in list order, the fields of
     * ReqProcessor.confirmOrder plus the chosen option and sale), with the address, the coupon id
     * ("" for none) and the freight the screen shows.
     */
    public void confirmOrder(DiscountBean discountBean, double freight, String addressId, List<ProduBean> list) {
        JSONArray array = new JSONArray();
        for (ProduBean bean : list) {
            Params params = new Params();
            params.put("productid", bean.getProductid());
            // Each item carries a fixed freight of "0.00"; the order's freight is sent once, at
            // the top level of the request.
            params.put("freight", "0.00");
            params.put("productname", bean.getProductname());
            params.put("price", bean.getFinalprice());
            params.put("image", bean.getProductimg());
            params.put("derate_money", bean.getDerate_money());
            // is_share is 0 for an item without derate. Otherwise it is 2 only when the item's
            // is_share is 2, and 1 for any other value; for example is_derate 1 with is_share 0
            // sends 1.
            params.put("is_share", bean.getIs_derate() == 0 ? 0 : (bean.getIs_share() == 2 ? 2 : 1));
            // valuelist is always an empty array.
            params.put("valuelist", new JSONArray());
            // An empty cartid or sale_id is sent as "" rather than left out, so each item object
            // has the same keys apart from the group fields.
            params.put("cartid", StringUtil.isEmpty(bean.getCartid()) ? "" : bean.getCartid());
            params.put("number", bean.getNumber());
            params.put("type", bean.getType());
            params.put("product_item_id", bean.getProduct_item_id());
            params.put("sale_id", StringUtil.isEmpty(bean.getSale_id()) ? "" : bean.getSale_id());
            // Only items of type 2 get group_id, group_type and join_id.
            if (bean.getType() == 2) {
                params.put("group_id", bean.getGroup_id()).put("group_type", bean.getGroup_type()).put("join_id", bean.getJoin_id());
            }
            array.put(params.getJson());
        }
        MapPrams prams = new MapPrams().put("addressid", addressId).put("prdlist", array)
                .put("freight", freight).put("coupon_id", discountBean == null ? "" : discountBean.getCoupon_id());
        setObservable(createService(ShopCarService.class).confirmOrder(prams.getParams()), new ReqCallBack<CommitBean>() {
            @Override
            public void onNext(CommitBean bean) {
                getView().commentOrder(bean);
            }
        });
    }
}
