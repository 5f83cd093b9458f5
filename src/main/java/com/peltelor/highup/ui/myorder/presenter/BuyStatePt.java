/*
 * Loads the buyer's order list through service calls passed to setObservable and reports results
 * to BuyStateView. loadData receives orders as groups, merges each group into its first bean with
 * a summed amount and comma-joined order and product ids, and passes the merged list to the view.
 * Because of that joining, the remind, close, delete and confirm actions send only the first id
 * found by getOrderId.
 */
package com.peltelor.highup.ui.myorder.presenter;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.OrderService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.Request;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.utils.UIUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyStatePt extends BasePt<BuyStateView, BaseAct> {
    /**
     * Created on the first response and cleared on each later one, so the view always receives
     * this same list instance with new contents.
     */
    private List<MyOrderBean> data = null;

    public BuyStatePt(BaseAct activity, BuyStateView view) {
        super(activity, view);
    }

    public void handleallNotice(int type) {
        MapPrams map = new MapPrams().put("type", type);
        // Posts the type with request tag 17; this class never reads the result.
        new Request<Object>(null).setTag(17).execute(HttpProvider.instance().getPost().handleallNotice(map.getParams()));
    }

    public void loadData(int offset, int status) {
        final MapPrams map = new MapPrams().put("offset", offset).put("status", status);
        setObservable(createService(OrderService.class).getOrders(map.getParams()), new
                ReqCallBack<List<List<MyOrderBean>>>() {
                    @Override
                    public void onNext(List<List<MyOrderBean>> data1) {
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        data.clear();
                        // 每组订单合并为一条：汇总金额，订单号和商品id以逗号拼接
                        for (List<MyOrderBean> bs : data1) {
                            // The group's first bean becomes the merged row and keeps the whole
                            // group through setmOrderBean; an empty group makes get(0) throw. This
                            // local `data` hides the field, which is why the field is reached
                            // through BuyStatePt.this.
                            MyOrderBean data = bs.get(0);
                            data.setmOrderBean(bs);
                            String orderid = "";
                            // The totals are summed as BigDecimal after each is parsed by
                            // str2Double; totals "10.5" and "2.25" give 12.75, which is stored as
                            // "12.75".
                            BigDecimal total = BigDecimal.ZERO;
                            String productid = "";
                            int len = 0;
                            for (MyOrderBean b : bs) {
                                total = total.add(BigDecimal.valueOf(UIUtil.str2Double(b.getTotal())));
                                // If any bean's freight string differs from "0.0", the merged
                                // bean's freight becomes "0.1", whatever the real amount is. The
                                // comparison is on text, so "0" or "0.00" also count as different,
                                // and a null freight throws.
                                if (!b.getFreight().equals("0.0")) {
                                    data.setFreight("0.1");
                                }
                                // A comma follows every id except the last: orders A, B, C give
                                // "A,B,C", and product ids are joined the same way.
                                if (len == bs.size() - 1) {
                                    orderid += b.getOrderid();
                                    productid += b.getProductid();
                                } else {
                                    orderid += b.getOrderid() + ",";
                                    productid += b.getProductid() + ",";
                                }
                                len++;
                            }
                            data.setAgentPrice(String.valueOf(total.doubleValue()));
                            data.setOrderid(orderid);
                            data.setProductid(productid);
                            BuyStatePt.this.data.add(data);
                        }
                        getView().getMyBuy(BuyStatePt.this.data);
                    }

                    @Override
                    public void onCompleted() {
                        // The base class handling runs before the view is told that loading has
                        // finished.
                        super.onCompleted();
                        getView().onCompleted();
                    }
                });
    }

    public void remindsend(String orderId, String storeId) {//提醒卖家
        // The reminder carries only the first order id of a merged row.
        final MapPrams map = new MapPrams().put("storeid", storeId).put("orderid", getOrderId(orderId));
        setObservable(createService(OrderService.class).remindsend(map.getParams()), new
                ReqCallBack<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        UIUtil.showText("已提醒卖家", 1);
                    }
                });
    }

    /**
     * Returns the part before the first comma: "12,34" gives "12", and a string with no comma
     * comes back unchanged. A null id throws.
     */
    public String getOrderId(String orderid) {
        if (orderid.contains(",")) {
            orderid = orderid.split(",")[0];
        }
        return orderid;
    }

    public void closeOrder(String orderId) {//关闭订单
        final MapPrams map = new MapPrams().put("orderid", getOrderId(orderId));
        setObservable(createService(OrderService.class).closeOrder(map.getParams()), new
                ReqCallBack<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getView().closeOrder();
                    }
                });
    }

    public void delOrder(String orderId, int type) {//删除订单
        final MapPrams map = new MapPrams().put("orderid", getOrderId(orderId)).put("type", type);
        setObservable(createService(OrderService.class).delOrder(map.getParams()), new
                ReqCallBack<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getView().delOrder();
                    }
                });
    }

    public void confirRecipt(String orderId, int type) {//确认收货
        // The caller's type is sent as the "is_sale" parameter.
        final MapPrams map = new MapPrams().put("orderid", getOrderId(orderId)).put("is_sale", type);
        setObservable(createService(OrderService.class).confirRecipt(map.getParams()), new
                ReqCallBack<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getView().confirRecipt();
                    }
                });
    }
}
