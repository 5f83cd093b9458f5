/*
 * Stand-in server paths of "my orders" (part of the API server stand-in, see ApiServer): the buyer's
 * order lists per state with paging, the seller's list, order detail, close, delete, remind
 * shipping, confirm receipt, refund apply and progress, comment and follow-up comment, and the
 * logistics of a shipped order. Orders are BuyApi's (confirm order) in Customer.orders, marked paid
 * by PayApi; this class moves them on:
 *   status 1 "to pay" -> 2 "to ship" (PayApi) -> 3 "to receive" (shipped: set by the seller side,
 *   which the app has no screen for) -> 4 "received" (confirm receipt); 1 -> 6 "closed";
 *   a refund (isback 1 pending, 3 refunded, 4 refused) ends in 7 "refunded".
 * isreview: 0 none, 1 commented, 2 commented and followed up. Ids may come grouped ("101,102"): each
 * named order is acted on.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.peltelor.highup.server.BuyApi.dbl;
import static com.peltelor.highup.server.BuyApi.integer;
import static com.peltelor.highup.server.BuyApi.money;
import static com.peltelor.highup.server.BuyApi.now;
import static com.peltelor.highup.server.BuyApi.str;

public class OrderApi {
    static final int PAGE = 10;
    /** Days after receipt in which a refund may still be asked for. */
    static final long REFUND_DAYS = 7;
    static final String WAREHOUSE = "嗨企仓";

    public static void register(ApiServer s) {
        s.route("api/order/getOrderInNew", OrderApi::buyGroups);
        s.route("api/order/getOrderIn", OrderApi::buyList);
        s.route("api/order/getOrderOut", OrderApi::saleList);
        s.route("api/order/detailNew", OrderApi::detail);
        s.route("api1/customer/closeorder", OrderApi::close);
        s.route("api1/customer/delorder", OrderApi::delete);
        s.route("api1/customer/remindsend", OrderApi::remind);
        s.route("api1/customer/confirmrecieveprd", OrderApi::confirm);
        s.route("api1/customer/applyreturn", OrderApi::applyReturn);
        s.route("api/order/checkReturnDetail", OrderApi::returnDetail);
        s.route("api1/send/searchTransport", OrderApi::transport);
        s.route("api1/customer/commentorder", OrderApi::comment);
        s.route("api1/customer/SecondCommentOrder", OrderApi::commentAgain);
    }

    /** Moves an order to a status and names its state. */
    public static void setStatus(JsonObject o, int status) {
        String[] names = {"", "to pay", "to ship", "to receive", "received", "received", "closed", "refunded"};
        o.addProperty("status", status);
        o.addProperty("state", status < names.length ? names[status] : "to receive");
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    static long time(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsLong() : 0;
    }

    static JsonArray items(JsonObject o) {
        return o.has("products") ? o.getAsJsonArray("products") : new JsonArray();
    }

    /** The customer's orders named by the comma list (each once); 1000 when one is not theirs. */
    static List<JsonObject> named(State.Customer c, String ids) throws ApiError {
        Set<String> set = new LinkedHashSet<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) set.add(id.trim());
        List<JsonObject> l = new ArrayList<>();
        for (String id : set) {
            JsonObject found = null;
            for (JsonObject o : c.orders) if (str(o, "orderid").equals(id) && !o.has("deleted")) found = o;
            if (found == null) throw new ApiError(1000, "订单不存在");
            l.add(found);
        }
        if (l.isEmpty()) throw new ApiError(1000, "参数错误");
        return l;
    }

    /** True when the order is listed under the tab status (0 all, 1..4, -1 refunds). */
    static boolean inTab(JsonObject o, int tab) {
        int st = integer(o, "status");
        switch (tab) {
            case 0: return true;
            case 1: case 2: return st == tab;
            case 3: return st == 3 || st == 11;
            case 4: return (st == 4 || st == 5) && integer(o, "isreview") == 0 && integer(o, "isback") != 1;
            case -1: return integer(o, "isback") != 0;
            default: return false;
        }
    }

    static <T> List<T> page(List<T> all, int offset) {
        return all.subList(Math.min(offset, all.size()), Math.min(offset + PAGE, all.size()));
    }

    /** The MyOrderBean of each item of the order; the first carries the order's freight and discounts. */
    static List<JsonObject> beans(Req r, JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        double rest = dbl(o, "total") - dbl(o, "goods_total");
        for (JsonElement e : items(o)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            double line = dbl(it, "price") * integer(it, "number");
            boolean first = l.isEmpty();
            b.addProperty("orderid", str(o, "orderid"));
            b.addProperty("order_num", str(o, "order_num"));
            b.addProperty("status", integer(o, "status"));
            b.addProperty("isback", integer(o, "isback"));
            b.addProperty("isreview", integer(o, "isreview"));
            b.addProperty("productid", str(it, "productid"));
            b.addProperty("productimg", str(it, "productimg"));
            b.addProperty("productname", str(it, "productname"));
            b.addProperty("originalprice", str(it, "price"));
            b.addProperty("marketprice", str(it, "marketprice"));
            b.addProperty("price", str(it, "price"));
            b.addProperty("normalPrice", str(it, "normalPrice"));
            b.addProperty("number", integer(it, "number"));
            b.addProperty("product_item_name", str(it, "product_item_name"));
            b.add("valuelist", it.has("valuelist") ? it.get("valuelist") : new JsonArray());
            b.addProperty("repertory", WAREHOUSE);
            b.addProperty("total", money(first ? line + rest : line));
            b.addProperty("freight", String.valueOf(first ? dbl(o, "freight") : 0.0));
            b.addProperty("derate_money", str(o, "derate_money"));
            b.addProperty("is_share", integer(it, "is_share"));
            b.addProperty("order_type", integer(it, "order_type") == 0 ? 1 : integer(it, "order_type"));
            b.addProperty("order_type_status", o.has("order_type_status") ? integer(o, "order_type_status") : 0);
            b.addProperty("short_num", shortNum(r, o));
            b.addProperty("invite_url", inviteUrl(r, o));
            b.addProperty("telephone", "4000000000");
            b.addProperty("service_url", r.server.baseUrl() + "service.html");
            b.addProperty("merchant_id", BuyApi.MERCHANT);
            b.addProperty("customer_id", str(o, "customer_id"));
            b.addProperty("timestamp", str(o, "date_added"));
            l.add(b);
        }
        return l;
    }

    static int shortNum(Req r, JsonObject o) {
        for (JsonObject g : r.server.state.groups) {
            if (str(g, "join_id").equals(str(o, "join_id")) && !str(o, "join_id").isEmpty()) {
                return Math.max(0, integer(g, "group_number") - g.getAsJsonArray("members").size());
            }
        }
        return 0;
    }

    static String inviteUrl(Req r, JsonObject o) {
        return str(o, "join_id").isEmpty() ? "" : r.server.baseUrl() + "web/group.html?join_id=" + str(o, "join_id");
    }

    /** The customer's listed orders of the tab, latest first. */
    static List<JsonObject> listed(Req r, State.Customer c) throws ApiError {
        int tab = r.num("status");
        List<JsonObject> l = new ArrayList<>();
        for (int i = c.orders.size() - 1; i >= 0; i--) {
            JsonObject o = c.orders.get(i);
            if (!o.has("deleted") && items(o).size() > 0 && inTab(o, tab)) l.add(o);
        }
        return l;
    }

    /** Buyer list: one group (the items of one order) a row, 10 rows a page. */
    static JsonObject buyGroups(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonArray a = new JsonArray();
        for (JsonObject o : page(listed(r, c), Math.max(0, r.num("offset")))) {
            JsonArray g = new JsonArray();
            for (JsonObject b : beans(r, o)) g.add(b);
            a.add(g);
        }
        return Req.data(a);
    }

    /** The older flat buyer list: every item a row, 10 a page. */
    static JsonObject buyList(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : listed(r, c)) all.addAll(beans(r, o));
        JsonArray a = new JsonArray();
        for (JsonObject b : page(all, Math.max(0, r.num("offset")))) a.add(b);
        return Req.ok("data", a);
    }

    /**
     * Seller list: the paid orders of the customers this one invited (its sales as an agent), one
     * row each with the order total as agentPrice; filters 0 all, 2, 3, -1 as the buyer's tabs.
     */
    static JsonObject saleList(Req r) throws ApiError {
        State.Customer c = r.customer();
        int tab = r.num("status");
        List<JsonObject> all = new ArrayList<>();
        for (State.Customer m : r.server.state.customers.values()) {
            if (!c.customerid.equals(m.inviter)) continue;
            for (JsonObject o : m.orders) {
                int st = integer(o, "status");
                if (st == 1 || st == 6 || o.has("sale_deleted") || items(o).size() == 0 || !inTab(o, tab)) continue;
                JsonObject b = beans(r, o).get(0);
                b.addProperty("agentPrice", str(o, "total"));
                b.addProperty("telephone", m.phone);
                all.add(b);
            }
        }
        all.sort((a, b) -> Double.compare(dbl(b, "timestamp"), dbl(a, "timestamp")));
        JsonArray a = new JsonArray();
        for (JsonObject b : page(all, Math.max(0, r.num("offset")))) a.add(b);
        return Req.ok("data", a);
    }

    /** The order seen by its buyer, or by the agent who invited the buyer. */
    static JsonObject anyOrder(Req r, State.Customer c, String id) throws ApiError {
        for (State.Customer m : r.server.state.customers.values()) {
            if (m != c && !c.customerid.equals(m.inviter)) continue;
            for (JsonObject o : m.orders) if (str(o, "orderid").equals(id.split(",")[0].trim())) return o;
        }
        throw new ApiError(1000, "订单不存在");
    }

    static String part(JsonObject addr, String k) {
        return str(addr, k).split(",", -1)[0];
    }

    /** Order detail (OrderDetailBean) under "order". */
    static JsonObject detail(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonObject o = anyOrder(r, c, r.str("order_id"));
        JsonObject d = new JsonObject();
        d.addProperty("order_id", str(o, "orderid"));
        d.addProperty("order_status_id", integer(o, "status"));
        d.addProperty("order_type", integer(o, "order_type") == 0 ? 1 : integer(o, "order_type"));
        d.addProperty("order_type_status", o.has("order_type_status") ? integer(o, "order_type_status") : 0);
        d.addProperty("return_status", integer(o, "isback"));
        d.addProperty("isreview", integer(o, "isreview"));
        d.addProperty("is_share", items(o).size() > 0 ? integer(items(o).get(0).getAsJsonObject(), "is_share") : 0);
        d.addProperty("short_num", shortNum(r, o));
        d.addProperty("total", str(o, "total"));
        d.addProperty("freight", str(o, "freight"));
        d.addProperty("merchant_id", BuyApi.MERCHANT);
        d.addProperty("user_id", str(o, "customer_id"));
        d.addProperty("invite_url", inviteUrl(r, o));
        d.addProperty("derate_money", str(o, "derate_money"));
        d.addProperty("availabe_balance", money(c.balance));
        d.addProperty("coupon_discount", str(o, "coupon_discount"));
        d.addProperty("date_added", str(o, "date_added"));
        JsonObject addr = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
        d.addProperty("shipping_firstname", str(addr, "firstname"));
        d.addProperty("shipping_telephone", str(addr, "phone"));
        d.addProperty("shipping_country", part(addr, "country"));
        d.addProperty("shipping_zone", part(addr, "zone"));
        d.addProperty("shipping_city", part(addr, "city"));
        d.addProperty("shipping_address_1", str(addr, "address_1"));
        JsonArray ps = new JsonArray();
        for (JsonElement e : items(o)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("image", str(it, "productimg"));
            p.addProperty("name", str(it, "productname"));
            p.addProperty("total", money(dbl(it, "price") * integer(it, "number")));
            p.addProperty("order_id", str(o, "orderid"));
            p.addProperty("product_id", str(it, "productid"));
            p.addProperty("warehouse_name", WAREHOUSE);
            p.addProperty("price", str(it, "price"));
            p.addProperty("marketprice", str(it, "marketprice"));
            p.addProperty("product_item_name", str(it, "product_item_name"));
            p.addProperty("order_type", String.valueOf(integer(it, "order_type") == 0 ? 1 : integer(it, "order_type")));
            p.addProperty("quantity", integer(it, "number"));
            p.addProperty("return_status", integer(o, "isback"));
            p.addProperty("isreview", integer(o, "isreview"));
            p.add("option", it.has("valuelist") ? it.get("valuelist") : new JsonArray());
            ps.add(p);
        }
        d.add("product", ps);
        return Req.ok("order", d);
    }

    /** Closes unpaid orders: their stock and coupon come back. */
    static JsonObject close(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = named(c, r.str("orderid"));
        for (JsonObject o : os) if (integer(o, "status") != 1) throw new ApiError(1000, "订单已支付,不能关闭");
        for (JsonObject o : os) {
            setStatus(o, 6);
            for (JsonElement e : items(o)) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = r.server.state.product(str(it, "productid"));
                if (p != null) BuyApi.takeStock(p, str(it, "product_item_id"), -integer(it, "number"), !str(it, "sale_id").isEmpty() && BuyApi.sub(p, "seckill") != null);
            }
            for (JsonObject k : c.coupons) if (!str(o, "coupon_id").isEmpty() && str(k, "coupon_id").equals(str(o, "coupon_id"))) k.addProperty("state", 0);
        }
        return Req.ok();
    }

    /** Deletes finished orders from the buyer's list (type 0) or from the seller's (type 1). */
    static JsonObject delete(Req r) throws ApiError {
        State.Customer c = r.customer();
        if (r.num("type") == 1) {
            for (String id : r.str("orderid").split(",")) anyOrder(r, c, id).addProperty("sale_deleted", 1);
            return Req.ok();
        }
        List<JsonObject> os = named(c, r.str("orderid"));
        for (JsonObject o : os) {
            int st = integer(o, "status");
            if (st < 4 && integer(o, "order_type_status") != 4 && integer(o, "isback") != 3) throw new ApiError(1000, "订单未完成,不能删除");
        }
        for (JsonObject o : os) o.addProperty("deleted", 1);
        return Req.ok();
    }

    /** Reminds the seller to ship a paid order; the remind is kept with its time. */
    static JsonObject remind(Req r) throws ApiError {
        State.Customer c = r.customer();
        for (String id : r.str("orderid").split(",")) {
            JsonObject o = anyOrder(r, c, id);
            if (integer(o, "status") != 2) throw new ApiError(1000, "订单不是待发货状态");
            o.addProperty("reminded", now());
        }
        return Req.ok();
    }

    /** Confirms receipt of shipped orders: they become received (status 4). */
    static JsonObject confirm(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = named(c, r.str("orderid"));
        for (JsonObject o : os) {
            int st = integer(o, "status");
            if (st != 3 && st != 11) throw new ApiError(1000, "订单未发货,不能确认收货");
        }
        for (JsonObject o : os) {
            setStatus(o, 4);
            o.addProperty("date_received", now());
        }
        return Req.ok();
    }

    /**
     * Applies for a refund of paid orders not yet shipped, or received ones within 7 days: 1201
     * without a reason, 1213 while on the way, 1207 after the 7 days, 1180 for an order that can't
     * be refunded (unpaid, closed, refunded, or a refund pending or granted).
     */
    static JsonObject applyReturn(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = named(c, r.str("orderid"));
        String reason = r.str("reason").trim();
        if (reason.isEmpty()) throw new ApiError(1201, "新增失败");
        for (JsonObject o : os) {
            int st = integer(o, "status"), back = integer(o, "isback");
            if (st == 3 || st == 11) throw new ApiError(1213, "商品已发货不能申请退款");
            if ((st != 2 && st != 4 && st != 5) || back == 1 || back == 3) throw new ApiError(1180, "请求方式错误");
            if (st != 2 && now() > time(o, "date_received") + REFUND_DAYS * 86400) throw new ApiError(1207, "商品7天保退期已过");
        }
        for (JsonObject o : os) {
            o.addProperty("isback", 1);
            JsonObject ret = new JsonObject();
            ret.addProperty("status", "1");
            ret.addProperty("reason", reason);
            ret.addProperty("returncash", str(o, "total"));
            ret.addProperty("applydata", date(now()));
            ret.addProperty("apllyagain", 0);
            JsonArray process = o.has("refund") ? o.getAsJsonObject("refund").getAsJsonArray("returnprocess") : new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("processdate", date(now()));
            step.addProperty("info", "买家申请退款,退款金额 ¥" + str(o, "total") + ",退款理由: " + reason + "。等待卖家处理");
            process.add(step);
            ret.add("returnprocess", process);
            o.add("refund", ret);
        }
        return Req.ok();
    }

    /** Refund progress (RefundBean) of the first named order, under "data". */
    static JsonObject returnDetail(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonObject o = anyOrder(r, c, r.str("orderid"));
        if (!o.has("refund")) throw new ApiError(1000, "没有退款申请");
        JsonObject ret = o.getAsJsonObject("refund");
        JsonObject info = new JsonObject();
        info.addProperty("telephone", "4000000000");
        info.addProperty("status", str(ret, "status"));
        info.addProperty("apllyagain", "4".equals(str(ret, "status")) ? 1 : 0);
        info.addProperty("returncash", str(ret, "returncash"));
        info.addProperty("applydata", str(ret, "applydata"));
        info.addProperty("reason", str(ret, "reason"));
        JsonObject it = items(o).get(0).getAsJsonObject();
        JsonObject prd = new JsonObject();
        prd.addProperty("productimg", str(it, "productimg"));
        prd.addProperty("productname", str(it, "productname"));
        prd.addProperty("originalprice", str(it, "price"));
        prd.addProperty("number", String.valueOf(integer(it, "number")));
        prd.addProperty("freight", str(o, "freight"));
        prd.addProperty("product_item_name", str(it, "product_item_name"));
        JsonObject data = new JsonObject();
        data.add("returninfo", info);
        data.add("prdinfo", prd);
        JsonArray steps = new JsonArray();
        JsonArray process = ret.getAsJsonArray("returnprocess");
        for (int i = process.size() - 1; i >= 0; i--) steps.add(process.get(i));
        data.add("returnprocess", steps);
        return Req.data(data);
    }

    /** Tracking of a shipped order (LogisticsBean, beside retcode), latest step first. */
    static JsonObject transport(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonObject o = anyOrder(r, c, r.str("num"));
        int st = integer(o, "status");
        if (st != 3 && st != 11 && st != 4 && st != 5 && !(st == 7 && o.has("date_shipped"))) throw new ApiError(1000, "暂无物流信息");
        long shipped = o.has("date_shipped") ? time(o, "date_shipped") : time(o, "date_paid");
        List<String[]> steps = new ArrayList<>();
        steps.add(new String[]{date(shipped), "【" + WAREHOUSE + "】卖家已发货,快件已被揽收"});
        if (now() >= shipped + 3600) steps.add(new String[]{date(shipped + 3600), "快件已到达转运中心,正在发往目的地"});
        JsonObject addr = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
        if (o.has("date_received")) steps.add(new String[]{date(time(o, "date_received")), "快件已签收,签收人: " + str(addr, "firstname")});
        JsonArray traces = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JsonObject t = new JsonObject();
            t.addProperty("acceptTime", steps.get(i)[0]);
            t.addProperty("acceptStation", steps.get(i)[1]);
            traces.add(t);
        }
        return Req.ok("company", "顺丰速运", "img", "img/logistics.png", "logisticCode", "SF" + str(o, "order_num").replaceAll("\\D", ""),
                "phone", "95338", "traces", traces);
    }

    static JsonArray images(String cmtimgs) {
        if (cmtimgs.trim().isEmpty()) return new JsonArray();
        try {
            return JsonParser.parseString(cmtimgs).getAsJsonArray();
        } catch (RuntimeException e) {
            JsonArray a = new JsonArray();
            a.add(cmtimgs);
            return a;
        }
    }

    /**
     * Adds the comment to each named product of the orders (the product comments BuyApi lists)
     * and moves isreview from the state it needs (0 first, 1 follow-up) on; 1204 for a repeat.
     */
    static JsonObject addComment(Req r, boolean first) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = named(c, r.str("orderid"));
        String text = r.str("cmtcontent").trim();
        if (text.isEmpty()) throw new ApiError(1000, "您还没输入评价内容");
        int star = first ? r.num("star") : 0;
        if (first && (star < 1 || star > 5)) throw new ApiError(1000, "参数错误");
        for (JsonObject o : os) {
            int st = integer(o, "status");
            if (st != 4 && st != 5) throw new ApiError(1000, "订单未完成,不能评价");
            int rv = integer(o, "isreview");
            if (rv > (first ? 0 : 1)) throw new ApiError(1204, "重复操作");
            if (rv < (first ? 0 : 1)) throw new ApiError(1000, "参数错误");
        }
        Set<String> pids = new LinkedHashSet<>();
        for (String p : r.str("productid").split(",")) if (!p.trim().isEmpty()) pids.add(p.trim());
        for (JsonObject o : os) {
            for (JsonElement e : items(o)) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = r.server.state.product(str(it, "productid"));
                if (p == null || (!pids.isEmpty() && !pids.contains(str(it, "productid")))) continue;
                JsonObject cm = new JsonObject();
                cm.addProperty("cmtid", r.server.state.newId());
                cm.addProperty("cmtcontent", text);
                cm.addProperty("cmtdate", date(now()));
                cm.add("cmtimgs", images(r.str("cmtimgs")));
                cm.addProperty("customerid", c.customerid);
                boolean anon = first ? r.str("isanon").equals("1") : integer(it, "isanon") == 1;
                cm.addProperty("nickname", anon ? "匿名用户" : c.nickname);
                cm.addProperty("headurl", anon ? "" : c.headurl);
                cm.addProperty("starnum", first ? star : integer(it, "star"));
                cm.addProperty("isadditinal", first ? 0 : 1);
                cm.addProperty("valuename", str(it, "product_item_name"));
                JsonArray opts = new JsonArray();
                if (!str(it, "product_item_name").isEmpty()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("valuename", str(it, "product_item_name"));
                    opts.add(v);
                }
                cm.add("optionlist", opts);
                cm.add("voters", new JsonArray());
                BuyApi.comments(p).add(cm);
                if (first) {
                    it.addProperty("star", star);
                    it.addProperty("isanon", anon ? 1 : 0);
                }
            }
            o.addProperty("isreview", first ? 1 : 2);
        }
        return Req.ok();
    }

    static JsonObject comment(Req r) throws ApiError {
        return addComment(r, true);
    }

    static JsonObject commentAgain(Req r) throws ApiError {
        return addComment(r, false);
    }
}
