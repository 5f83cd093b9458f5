/*
 * Stand-in server paths of payment and group buy (part of the API server stand-in, see ApiServer):
 * pay info with the customer's balance, pay by balance with the pay password, the WeChat prepay
 * order and the Alipay order data (those two outside services answer unpaid in their SDK
 * stand-ins, so they never mark an order paid), and the group-buy home, lists, group checks and
 * join details. Orders are BuyApi's (confirm order) in Customer.orders; products are the seed's
 * "products" with their "groupbuy"; the group-buy tabs, rule and group duration are the seed's
 * "groupbuys". Groups live in State.groups: a group opens when its opening order is paid and fills
 * as join orders are paid; one whose end time passes unfilled fails.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PayApi {
    /** Group states: in progress, filled, failed (time ran out). */
    static final int GROUP_OPEN = 1, GROUP_DONE = 2, GROUP_FAILED = 3;
    /** Pay reply code for a wrong pay password (PayNewPt reads any code but 0 and 1 with error_num). */
    static final int WRONG_PWD = 2;
    static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_PARTNER = "1900000000", WX_KEY = "highup-standin-key";
    static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    /** The merchant's RSA private key (PKCS#8, Base64) the app signs Alipay orders with; made once. */
    private static String alipayKey;

    public static void register(ApiServer s) {
        s.route("api/product/checkproduct", PayApi::payInfo);
        s.route("api1/payment/onlyMoney", PayApi::payByBalance);
        s.route("api1/payment/getpreItems", PayApi::wxPrepay);
        s.route("api1/payment/alipayForIos", PayApi::alipayOrder);
        s.route("api/groupbuy/groupNewList", PayApi::groupHome);
        s.route("api/groupbuy/groupProductList", PayApi::groupProducts);
        s.route("api/groupbuy/checkGroupStatus", PayApi::checkGroup);
        s.route("api/groupbuy/groupIsEnd", PayApi::groupIsEnd);
        s.route("api/groupbuy/groupJoinDetail", PayApi::joinDetail);
    }

    // ---------------------------------------------------------------- field helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String k) {
        try {
            return str(o, k).isEmpty() ? 0 : Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonObject groupbuy(JsonObject p) {
        return p != null && p.has("groupbuy") && p.get("groupbuy").isJsonObject() ? p.getAsJsonObject("groupbuy") : null;
    }

    static JsonObject seed(Req r) {
        JsonElement e = r.server.state.seed.get("groupbuys");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---------------------------------------------------------------- payment

    /** The customer's orders named by the comma list ids (each once); 3000 when one is not theirs (cancelled). */
    static List<JsonObject> orders(State.Customer c, String ids) throws ApiError {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject found = null;
            for (JsonObject o : c.orders) if (str(o, "orderid").equals(id.trim())) found = o;
            if (found == null) throw new ApiError(3000, "对不起,您的订单已取消,请重新下单");
            if (!l.contains(found)) l.add(found);
        }
        if (l.isEmpty()) throw new ApiError(1000, "参数错误");
        return l;
    }

    static boolean paid(List<JsonObject> os) {
        for (JsonObject o : os) if (integer(o, "status") != 1) return true;
        return false;
    }

    static double due(List<JsonObject> os) {
        double d = 0;
        for (JsonObject o : os) d += dbl(o, "total");
        return Math.round(d * 100) / 100.0;
    }

    /** Pay info: the balance, the enterprise flag and which of the products are off the shelf. */
    static JsonObject payInfo(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonArray off = new JsonArray();
        for (String id : r.str("productids").split(",")) {
            JsonObject p = r.server.state.product(id.trim());
            if (p != null && integer(p, "off_shelf") == 1) off.add(id.trim());
        }
        return Req.ok("availabe_balance", money(c.balance), "is_company", 0, "off_shelve", off);
    }

    /** Checks the pay password for a payment that uses the balance; null when right, else the refusal reply. */
    static JsonObject wrongPwd(State.Customer c, String pwd) throws ApiError {
        if (c.payPwd.isEmpty()) throw new ApiError(1211, "资金密码不正确");
        if (MyApi.checkPayPwd(c, pwd)) return null;
        return Req.ok("ispay", 0, "code", WRONG_PWD, "error_num", c.payPwdErrors);
    }

    /** Balance only: the right pay password and enough balance mark the orders paid and lower the balance. */
    static JsonObject payByBalance(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = orders(c, r.str("orders"));
        if (paid(os)) return Req.ok("ispay", 1, "code", 0, "error_num", 0);
        JsonObject refused = wrongPwd(c, r.str("money_pwd"));
        if (refused != null) return refused;
        double due = due(os);
        if (c.balance + 1e-9 < due) throw new ApiError(1300, "余额不足");
        checkGroups(r, c, os);
        c.balance = Math.round((c.balance - due) * 100) / 100.0;
        for (JsonObject o : os) {
            markPaid(r, c, o, "余额支付");
            MyApi.addBill(r.server.state, c, "buy", -dbl(o, "total"), "购物消费", str(o, "order_num"));
        }
        return Req.ok("ispay", 0, "code", 0, "error_num", 0);
    }

    /**
     * WeChat prepay order for the orders, less the balance part (left_money) when a pay password
     * comes with it. Nothing is paid here: WeChat would tell its own server, which can't be had.
     */
    static JsonObject wxPrepay(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = orders(c, r.str("orderids"));
        if (paid(os)) return Req.ok("ispay", 1, "code", 0, "error_num", 0);
        double fromBalance = 0;
        if (!r.str("money_pwd").isEmpty()) {
            JsonObject refused = wrongPwd(c, r.str("money_pwd"));
            if (refused != null) return refused;
            fromBalance = Math.min(c.balance, amount(r.str("left_money")));
        }
        checkGroups(r, c, os);
        String prepayid = "wx" + now() + r.server.state.newId();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(now());
        String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER
                + "&prepayid=" + prepayid + "&timestamp=" + time + "&key=" + WX_KEY);
        for (JsonObject o : os) o.addProperty("wx_prepayid", prepayid);
        JsonObject reply = Req.ok("ispay", 0, "code", 0, "error_num", 0, "appid", WX_APP_ID, "partnerid", WX_PARTNER,
                "prepayid", prepayid, "noncestr", nonce, "timestamp", time, "package", "Sign=WXPay", "sign", sign);
        reply.addProperty("total_fee", money(due(os) - fromBalance));
        return reply;
    }

    /**
     * Alipay order data (app id, the private key the app signs with, the trade number) for the
     * orders; with is_left 1 the balance pays a part, after the pay password. Nothing is paid here.
     */
    static JsonObject alipayOrder(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> os = orders(c, r.str("orders"));
        if (paid(os)) return Req.ok("ispay", 1, "code", 0, "error_num", 0);
        if ("1".equals(r.str("is_left"))) {
            JsonObject refused = wrongPwd(c, r.str("money_pwd"));
            if (refused != null) return refused;
            if (c.balance <= 0) throw new ApiError(1300, "余额不足");
        }
        checkGroups(r, c, os);
        String tradeNo = "HUA" + now() + r.server.state.newId();
        for (JsonObject o : os) o.addProperty("alipay_trade_no", tradeNo);
        return Req.ok("ispay", 0, "code", 0, "error_num", 0, "appid", ALIPAY_APP_ID, "personal", alipayKey(), "ordernum", tradeNo);
    }

    static double amount(String s) {
        try {
            return s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static synchronized String alipayKey() {
        if (alipayKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return alipayKey;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks a to-pay order paid ("to ship", status 2); its group items open or join their group. */
    static void markPaid(Req r, State.Customer c, JsonObject o, String payType) {
        o.addProperty("state", "to ship");
        o.addProperty("status", 2);
        o.addProperty("pay_type", payType);
        o.addProperty("date_paid", now());
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject it = e.getAsJsonObject();
            if (integer(it, "order_type") != 2) continue;
            JsonObject g;
            if (integer(it, "group_type") == 2) {
                g = new JsonObject();
                g.addProperty("join_id", r.server.state.newId());
                g.addProperty("group_id", str(it, "group_id"));
                g.addProperty("product_id", str(it, "productid"));
                g.addProperty("product_item_id", str(it, "product_item_id"));
                JsonObject gb = groupbuy(r.server.state.product(str(it, "productid")));
                g.addProperty("group_number", Math.max(1, integer(gb, "group_number")));
                g.addProperty("end_time", now() + 3600L * Math.max(1, integer(seed(r), "hours")));
                g.addProperty("status", GROUP_OPEN);
                g.add("members", new JsonArray());
                r.server.state.groups.add(g);
                it.addProperty("join_id", str(g, "join_id"));
            } else {
                g = group(r, str(it, "join_id"));
            }
            JsonObject m = new JsonObject();
            m.addProperty("customerid", c.customerid);
            m.addProperty("orderid", str(o, "orderid"));
            m.addProperty("leader", integer(it, "group_type") == 2 ? 1 : 0);
            g.getAsJsonArray("members").add(m);
            o.addProperty("join_id", str(g, "join_id"));
            o.addProperty("order_type_status", 2);
            if (g.getAsJsonArray("members").size() >= integer(g, "group_number")) settle(r, g, GROUP_DONE, 1);
        }
    }

    /** Ends a group: its state, and each member order's group state (1 filled, 3 failed). */
    static void settle(Req r, JsonObject g, int status, int orderTypeStatus) {
        g.addProperty("status", status);
        for (JsonElement e : g.getAsJsonArray("members")) {
            State.Customer m = r.server.state.customers.get(str(e.getAsJsonObject(), "customerid"));
            if (m == null) continue;
            for (JsonObject o : m.orders) {
                if (str(o, "orderid").equals(str(e.getAsJsonObject(), "orderid"))) o.addProperty("order_type_status", orderTypeStatus);
            }
        }
    }

    /** Refuses paying for group items whose group can't be opened or joined (now). */
    static void checkGroups(Req r, State.Customer c, List<JsonObject> os) throws ApiError {
        for (JsonObject o : os) {
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject it = e.getAsJsonObject();
                if (integer(it, "order_type") == 2) {
                    checkGroup(r, c, str(it, "group_id"), integer(it, "group_type"), str(it, "join_id"), str(it, "productid"));
                }
            }
        }
    }

    // ---------------------------------------------------------------- group buy

    /** Fails the groups whose end time has passed unfilled. */
    static void expire(Req r) {
        for (JsonObject g : r.server.state.groups) {
            if (integer(g, "status") == GROUP_OPEN && now() >= g.get("end_time").getAsLong()) settle(r, g, GROUP_FAILED, 3);
        }
    }

    static JsonObject group(Req r, String joinId) {
        expire(r);
        for (JsonObject g : r.server.state.groups) if (str(g, "join_id").equals(joinId)) return g;
        return null;
    }

    static boolean member(JsonObject g, State.Customer c) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "customerid").equals(c.customerid)) return true;
        }
        return false;
    }

    static int members(Req r, String productId) {
        int n = 0;
        for (JsonObject g : r.server.state.groups) if (str(g, "product_id").equals(productId)) n += g.getAsJsonArray("members").size();
        return n;
    }

    /** The on-shelf group product with this id whose group-buy activity is groupId ("" = any), or null. */
    static JsonObject groupProduct(Req r, String productId, String groupId) {
        JsonObject p = r.server.state.product(productId);
        JsonObject gb = groupbuy(p);
        if (gb == null || integer(p, "off_shelf") == 1 || (!groupId.isEmpty() && !groupId.equals(str(gb, "group_id")))) return null;
        return p;
    }

    /**
     * May the customer open (group_type 2) or join (1, join_id) a group of this product now?
     * 3105 the activity or the group has ended, 3100 they lead an open group of it already,
     * 3150 no such group, 3103 they are in that group already.
     */
    static void checkGroup(Req r, State.Customer c, String groupId, int type, String joinId, String productId) throws ApiError {
        if (groupProduct(r, productId, groupId) == null) throw new ApiError(3105, "该团购活动已结束");
        expire(r);
        if (type == 2) {
            for (JsonObject g : r.server.state.groups) {
                if (str(g, "product_id").equals(productId) && integer(g, "status") == GROUP_OPEN && member(g, c)) {
                    throw new ApiError(3100, "您在该商品已开过团了");
                }
            }
            return;
        }
        JsonObject g = group(r, joinId);
        if (g == null || !str(g, "product_id").equals(productId)) throw new ApiError(3150, "该团不存在");
        if (member(g, c)) throw new ApiError(3103, "您已经参加过了这个团,不能重复参加");
        if (integer(g, "status") != GROUP_OPEN) throw new ApiError(3105, "该团购活动已结束");
    }

    static JsonObject checkGroup(Req r) throws ApiError {
        State.Customer c = r.customer();
        checkGroup(r, c, r.str("group_id"), r.num("group_type"), r.str("join_id"), r.str("product_id"));
        return Req.data(JsonNull.INSTANCE);
    }

    /** Is the product's group-buy activity still on (in stock)? 3105 when not. */
    static JsonObject groupIsEnd(Req r) throws ApiError {
        JsonObject p = groupProduct(r, r.str("product_id"), r.str("group_id"));
        if (p == null || integer(p, "stock") <= 0) throw new ApiError(3105, "该团购活动已结束");
        return Req.data(JsonNull.INSTANCE);
    }

    /** A group: its product, price, members (the leader's join_status "2"), end time and how many are missing. */
    static JsonObject joinDetail(Req r) throws ApiError {
        JsonObject g = group(r, r.str("join_id"));
        if (g == null || !str(g, "product_id").equals(r.str("product_id"))) throw new ApiError(3150, "该团不存在");
        JsonObject p = r.server.state.product(str(g, "product_id"));
        JsonObject gb = groupbuy(p);
        JsonArray joiners = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("members")) {
            State.Customer m = r.server.state.customers.get(str(e.getAsJsonObject(), "customerid"));
            JsonObject j = new JsonObject();
            j.addProperty("join_status", integer(e.getAsJsonObject(), "leader") == 1 ? "2" : "1");
            j.addProperty("joiner_image", m == null || m.headurl.isEmpty() ? "img/head.png" : m.headurl);
            joiners.add(j);
        }
        int missing = Math.max(0, integer(g, "group_number") - joiners.size());
        JsonObject d = new JsonObject();
        d.addProperty("product_item_id", str(g, "product_item_id"));
        d.addProperty("group_number", String.valueOf(integer(g, "group_number")));
        d.addProperty("has_group_number", members(r, str(g, "product_id")));
        d.addProperty("group_status", String.valueOf(integer(g, "status")));
        d.addProperty("group_end_time", String.valueOf(g.get("end_time").getAsLong()));
        d.addProperty("current_time", String.valueOf(now()));
        d.addProperty("group_price", money(dbl(gb, "group_price")));
        d.addProperty("fight_group_price", money(dbl(p, "price") - dbl(gb, "group_price")));
        d.addProperty("product_image", str(p, "image"));
        d.addProperty("product_name", str(p, "name"));
        d.add("join_grouper", joiners);
        d.addProperty("open_short_number", String.valueOf(missing));
        d.addProperty("share_group_url", r.server.baseUrl() + "group.html?join_id=" + str(g, "join_id"));
        d.add("share_copy", shareCopy(str(p, "name"), str(seed(r), "share_content"), str(p, "image")));
        return Req.data(d);
    }

    /**
     * The open groups of a product in the goods detail's join_grouper form (leader, end time in
     * seconds, join id, how many are missing), for the detail reply (BuyApi).
     */
    public static JsonArray openGroups(Req r, String productId) {
        expire(r);
        JsonArray a = new JsonArray();
        for (JsonObject g : r.server.state.groups) {
            if (!str(g, "product_id").equals(productId) || integer(g, "status") != GROUP_OPEN) continue;
            JsonArray ms = g.getAsJsonArray("members");
            State.Customer leader = r.server.state.customers.get(str(ms.get(0).getAsJsonObject(), "customerid"));
            JsonObject o = new JsonObject();
            o.addProperty("open_grouper_name", leader == null ? "" : leader.nickname);
            o.addProperty("open_grouper_image", leader == null || leader.headurl.isEmpty() ? "img/head.png" : leader.headurl);
            o.addProperty("open_grouper_address", "");
            o.addProperty("open_date_end", String.valueOf(g.get("end_time").getAsLong()));
            o.addProperty("open_group_id", str(g, "group_id"));
            o.addProperty("open_join_id", str(g, "join_id"));
            o.addProperty("open_short_number", integer(g, "group_number") - ms.size());
            a.add(o);
        }
        return a;
    }

    static JsonObject shareCopy(String title, String content, String image) {
        JsonObject s = new JsonObject();
        s.addProperty("share_copy_title", title);
        s.addProperty("share_copy_content", content);
        s.addProperty("share_copy_image", image);
        return s;
    }

    /** The group products of a tab (its seed list; "" = every group product), on the shelf. */
    static List<JsonObject> tabProducts(Req r, String categoryId) {
        List<JsonObject> l = new ArrayList<>();
        if (categoryId.isEmpty()) {
            for (JsonElement e : r.server.state.seedArray("products")) {
                JsonObject p = groupProduct(r, str(e.getAsJsonObject(), "product_id"), "");
                if (p != null) l.add(p);
            }
            return l;
        }
        for (JsonElement e : categories(r)) {
            JsonObject cat = e.getAsJsonObject();
            if (!str(cat, "category_id").equals(categoryId) || !cat.has("products")) continue;
            for (JsonElement id : cat.getAsJsonArray("products")) {
                JsonObject p = groupProduct(r, id.getAsString(), "");
                if (p != null) l.add(p);
            }
        }
        return l;
    }

    static JsonArray categories(Req r) {
        JsonObject s = seed(r);
        return s.has("categories") ? s.getAsJsonArray("categories") : new JsonArray();
    }

    /** A product in the group lists' form (GpPrdBean). */
    static JsonObject gpPrd(Req r, JsonObject p) {
        JsonObject gb = groupbuy(p);
        JsonObject o = new JsonObject();
        o.addProperty("group_id", str(gb, "group_id"));
        o.addProperty("group_number", integer(gb, "group_number"));
        o.addProperty("group_price", money(dbl(gb, "group_price")));
        o.addProperty("has_group_number", members(r, str(p, "product_id")));
        o.addProperty("product_description", str(p, "description"));
        o.addProperty("product_id", str(p, "product_id"));
        o.addProperty("product_image", str(p, "image"));
        o.addProperty("product_name", str(p, "name"));
        o.addProperty("product_price", money(dbl(p, "price")));
        return o;
    }

    static JsonArray gpPrdPage(Req r, List<JsonObject> all, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * 20; i >= 0 && i < all.size() && i < page * 20; i++) a.add(gpPrd(r, all.get(i)));
        return a;
    }

    /** Group-buy home: the tabs, the first tab's banners and first page, the share texts. */
    static JsonObject groupHome(Req r) throws ApiError {
        JsonArray cats = new JsonArray();
        for (JsonElement e : categories(r)) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("category_id", str(c, "category_id"));
            o.addProperty("category_name", str(c, "category_name"));
            o.addProperty("displaymode", integer(c, "displaymode"));
            cats.add(o);
        }
        List<JsonObject> first = tabProducts(r, cats.size() == 0 ? "" : str(cats.get(0).getAsJsonObject(), "category_id"));
        JsonArray banners = new JsonArray();
        for (JsonObject p : first) banners.add(BrowseApi.banner(3, str(p, "product_id"), str(p, "name"), str(p, "image")));
        JsonObject s = seed(r), share = new JsonObject();
        share.addProperty("share_group_url", r.server.baseUrl() + "group.html");
        share.addProperty("share_group_title", str(s, "share_title"));
        share.addProperty("share_group_content", str(s, "share_content"));
        share.addProperty("share_group_image", "img/group_share.png");
        JsonObject d = new JsonObject();
        d.add("group_banner", banners);
        d.add("group_category", cats);
        d.add("group_product", gpPrdPage(r, first, 1));
        d.add("group_share", share);
        d.add("share_copy", shareCopy(str(s, "share_title"), str(s, "share_content"), "img/group_share.png"));
        d.addProperty("content", str(s, "rule"));
        return Req.data(d);
    }

    /** One tab's group products, 20 a page. */
    static JsonObject groupProducts(Req r) throws ApiError {
        int page = r.str("page").isEmpty() ? 1 : Math.max(1, r.num("page"));
        return Req.data(gpPrdPage(r, tabProducts(r, r.str("categoryid")), page));
    }
}
