/*
 * Stand-in server paths of the purchase area (part of the API server stand-in, see ApiServer):
 * goods detail, options with price and stock, comments, ranking, wish list, cart, default address,
 * confirm order and coupons. Products are the seed's "products" (State.product); coupons come from
 * the seed's "coupons". Each reply is computed from the request and the in-memory state: the
 * customer's cart, wishes, coupons and orders, and the products' stock (kept in the product objects).
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuyApi {
    static final double FREE_FREIGHT_FROM = 80, FREIGHT = 10;

    public static void register(ApiServer s) {
        s.route("api/product/getprddetail", BuyApi::detail);
        s.route("api/product/getprdoption", BuyApi::options);
        s.route("api1/product/getcmtlist", BuyApi::comments);
        s.route("api1/product/vote", BuyApi::vote);
        s.route("api/home/getHotGoods", BuyApi::hotGoods);
        s.route("api/home/getFootGoods", BuyApi::footGoods);
        s.route("api/customer/myWishList", BuyApi::wishList);
        s.route("api1/product/handlewishlist", BuyApi::handleWish);
        s.route("api/cart/addCart", BuyApi::addCart);
        s.route("api/cart/cartlist1", BuyApi::cartList);
        s.route("api1/cart/removeex", BuyApi::removeCart);
        s.route("api1/cart/removeallinvalid", BuyApi::removeAllInvalid);
        s.route("api1/product/getallinvalids", r -> Req.ok("invalidprdlist", invalids(r, MsgApi.byPasskey(r.server.state, r))));
        s.route("api1/customer/mydefaultAddr", BuyApi::defaultAddr);
        s.route("api1/customer/realNameAuthentication", BuyApi::realName);
        s.route("api/cart/confirmOrder", BuyApi::confirmOrder);
        s.route("api/coupon/getUserCouponsListById", BuyApi::myCoupons);
        s.route("api/coupon/selectCouponListByProducts", BuyApi::couponsForProducts);
        s.route("api/coupon/getCouponProducts", BuyApi::couponProducts);
    }

    // ---------------------------------------------------------------- product fields
    // Seed products (see BrowseApi): product_id, name, price, marketprice, proxyprice, stock, sales,
    // image, images, description, combinations [{product_item_id, name, stock, price, image}],
    // seckill {sale_id, sale_price, quantity} (runs in BrowseApi's current slot), groupbuy {group_id,
    // group_price, group_number}; optional off_shelf 1, needauth, is_derate, derate_money.

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.isJsonObject() || e.isJsonArray() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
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

    static JsonObject sub(JsonObject p, String k) {
        return p.has(k) && p.get(k).isJsonObject() ? p.getAsJsonObject(k) : null;
    }

    static JsonArray options(JsonObject p) {
        return p.has("combinations") ? p.getAsJsonArray("combinations") : new JsonArray();
    }

    static JsonObject option(JsonObject p, String itemId) {
        for (JsonElement e : options(p)) if (str(e.getAsJsonObject(), "product_item_id").equals(itemId)) return e.getAsJsonObject();
        return null;
    }

    /** The stock of the product's combination itemId (of the whole product when itemId is null). */
    static int stock(JsonObject p, String itemId) {
        if (itemId == null || options(p).size() == 0) return integer(p, "stock");
        JsonObject o = option(p, itemId);
        return o == null ? 0 : integer(o, "stock");
    }

    static void takeStock(JsonObject p, String itemId, int n, boolean sale) {
        JsonObject o = option(p, itemId);
        if (o != null) o.addProperty("stock", integer(o, "stock") - n);
        p.addProperty("stock", integer(p, "stock") - n);
        p.addProperty("sales", integer(p, "sales") + n);
        if (sale) sub(p, "seckill").addProperty("quantity", integer(sub(p, "seckill"), "quantity") - n);
    }

    /** The seed product, or null when it is missing or off the shelf. */
    static JsonObject product(Req r, String id) {
        JsonObject p = r.server.state.product(id);
        return p == null || integer(p, "off_shelf") == 1 ? null : p;
    }

    static long saleStart() {
        return BrowseApi.slotStart(BrowseApi.currentSlot());
    }

    static long saleEnd() {
        return BrowseApi.slotEnd(BrowseApi.currentSlot());
    }

    /** True while the product's flash sale saleId runs (current slot started, sale stock left). */
    static boolean saleRuns(JsonObject p, String saleId) {
        JsonObject sk = sub(p, "seckill");
        return sk != null && !saleId.isEmpty() && saleId.equals(str(sk, "sale_id")) && integer(sk, "quantity") > 0
                && saleStart() <= now() && now() < saleEnd();
    }

    /** The unit price charged: group price (type 2), running sale price, or the combination's price. */
    static double unitPrice(JsonObject p, String itemId, String saleId, int type) {
        if (type == 2 && sub(p, "groupbuy") != null) return dbl(sub(p, "groupbuy"), "group_price");
        if (saleRuns(p, saleId)) return dbl(sub(p, "seckill"), "sale_price");
        JsonObject o = option(p, itemId);
        return dbl(o != null ? o : p, "price");
    }

    static String optionName(JsonObject p, String itemId) {
        JsonObject o = option(p, itemId);
        return o == null ? "" : str(o, "name");
    }

    /** The ProduBean form of a product, as lists and the cart read it. */
    static JsonObject produ(Req r, JsonObject p) {
        JsonObject b = new JsonObject();
        String id = str(p, "product_id");
        b.addProperty("productid", id);
        b.addProperty("productname", str(p, "name"));
        b.addProperty("productimg", str(p, "image"));
        b.addProperty("finalprice", money(dbl(p, "price")));
        b.addProperty("originalprice", money(dbl(p, "marketprice")));
        b.addProperty("price", money(dbl(p, "price")));
        b.addProperty("normalPrice", money(dbl(p, "price")));
        b.addProperty("proxyprice", money(dbl(p, "proxyprice")));
        b.addProperty("agentPrice", money(dbl(p, "proxyprice")));
        b.addProperty("merchantname", MERCHANT);
        b.addProperty("salenumber", String.valueOf(integer(p, "sales")));
        b.addProperty("isenough", integer(p, "stock") > 0 ? 1 : 2);
        b.addProperty("freight", "0.00");
        b.addProperty("needauth", integer(p, "needauth"));
        b.addProperty("is_derate", integer(p, "is_derate"));
        b.addProperty("derate_money", money(dbl(p, "derate_money")));
        b.addProperty("description", str(p, "description"));
        b.addProperty("link", r.server.baseUrl() + "goods.html?product_id=" + id);
        return b;
    }

    static final String MERCHANT = "嗨企自营";

    static List<JsonObject> products(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.server.state.seedArray("products")) {
            if (integer(e.getAsJsonObject(), "off_shelf") != 1) l.add(e.getAsJsonObject());
        }
        return l;
    }

    static JsonArray page(List<JsonObject> all, int from, int count) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + count; i++) a.add(all.get(i));
        return a;
    }

    static State.Customer customerOrNull(Req r) {
        try {
            return r.customer();
        } catch (ApiError e) {
            return null;
        }
    }

    static int pageNo(Req r) throws ApiError {
        return r.str("page").isEmpty() ? 1 : Math.max(1, r.num("page"));
    }

    // ---------------------------------------------------------------- detail, options, comments

    static JsonObject detail(Req r) throws ApiError {
        JsonObject p = product(r, r.str("productid"));
        if (p == null) throw new ApiError(404, "商品已下架");
        State.Customer c = customerOrNull(r);
        String id = str(p, "product_id");
        if (c != null) {
            c.footprints.remove(id);
            c.footprints.add(0, id);
        }
        JsonObject d = produ(r, p);
        d.remove("description");
        d.add("imglist", p.has("images") ? p.getAsJsonArray("images") : new JsonArray());
        d.addProperty("quantity", integer(p, "stock"));
        d.addProperty("sales", String.valueOf(integer(p, "sales")));
        d.addProperty("cmtnum", comments(p).size());
        d.addProperty("iswished", c != null && c.wishes.contains(id) ? 1 : 0);
        double market = dbl(p, "marketprice"), price = dbl(p, "price");
        d.addProperty("discount", market > price ? String.format(Locale.US, "%.1f", price * 10 / market) : "");
        d.addProperty("basic_description", str(p, "description"));
        d.addProperty("productdesc", "<p>" + str(p, "description") + "</p>");
        d.addProperty("freight", money(dbl(p, "freight")));
        d.addProperty("freecondition", money(FREE_FREIGHT_FROM));
        d.addProperty("telephone", "4000000000");
        d.addProperty("service_url", r.server.baseUrl() + "service.html");
        JsonObject sc = new JsonObject();
        sc.addProperty("share_copy_title", str(p, "name"));
        sc.addProperty("share_copy_content", str(p, "description"));
        sc.addProperty("share_copy_image", str(p, "image"));
        d.add("share_copy", sc);
        JsonObject sk = sub(p, "seckill"), gb = sub(p, "groupbuy");
        if (sk != null && integer(sk, "quantity") > 0) {
            d.addProperty("is_sale_activity", 1);
            d.addProperty("sale_id", str(sk, "sale_id"));
            d.addProperty("sale_price", money(dbl(sk, "sale_price")));
            d.addProperty("sale_start", String.valueOf(saleStart()));
            d.addProperty("sale_end", String.valueOf(saleEnd()));
            d.addProperty("share_product_salelimit_url", r.server.baseUrl() + "seckill.html?product_id=" + id);
        }
        if (gb != null) {
            JsonObject first = options(p).size() == 0 ? null : options(p).get(0).getAsJsonObject();
            d.addProperty("is_group", 1);
            d.addProperty("group_id", str(gb, "group_id"));
            d.addProperty("group_price", money(dbl(gb, "group_price")));
            d.addProperty("group_number", integer(gb, "group_number"));
            d.addProperty("is_open_group_free", integer(gb, "is_open_group_free"));
            d.addProperty("group_product_item_id", str(first, "product_item_id"));
            d.addProperty("group_product_item_name", str(first, "name"));
            d.add("join_grouper", PayApi.openGroups(r, id));
            d.addProperty("share_product_group_url", r.server.baseUrl() + "group.html?product_id=" + id);
        }
        return Req.ok("prddetail", d);
    }

    /** The product with its combinations; during a running sale each is priced at the sale price. */
    static JsonObject options(Req r) throws ApiError {
        JsonObject p = product(r, r.str("productid"));
        if (p == null) throw new ApiError(1140, "商品已下架");
        boolean sale = saleRuns(p, r.str("sale_id"));
        JsonObject b = new JsonObject();
        b.addProperty("stock", integer(p, "stock"));
        b.addProperty("productimg", str(p, "image"));
        b.addProperty("productname", str(p, "name"));
        b.addProperty("originalprice", money(dbl(p, "marketprice")));
        b.addProperty("finalprice", money(unitPrice(p, "", r.str("sale_id"), 1)));
        b.addProperty("proxyprice", money(dbl(p, "proxyprice")));
        b.addProperty("price", money(dbl(p, "price")));
        JsonArray opts = new JsonArray();
        for (JsonElement e : options(p)) {
            JsonObject o = e.getAsJsonObject(), ob = new JsonObject();
            ob.addProperty("product_item_id", str(o, "product_item_id"));
            ob.addProperty("product_options", str(o, "name"));
            ob.addProperty("finalprice", money(unitPrice(p, str(o, "product_item_id"), r.str("sale_id"), 1)));
            ob.addProperty("image", str(o, "image").isEmpty() ? str(p, "image") : str(o, "image"));
            ob.addProperty("stock", sale ? Math.min(integer(o, "stock"), integer(sub(p, "seckill"), "quantity")) : integer(o, "stock"));
            opts.add(ob);
        }
        b.add("option", opts);
        return Req.data(b);
    }

    static JsonArray comments(JsonObject p) {
        if (!p.has("comments")) p.add("comments", new JsonArray());
        return p.getAsJsonArray("comments");
    }

    /** 10 comments from the item offset; each counts its voters (a comment's "voters"). */
    static JsonObject comments(Req r) throws ApiError {
        JsonObject p = product(r, r.str("productid"));
        if (p == null) throw new ApiError(1140, "商品已下架");
        State.Customer c = customerOrNull(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : comments(p)) {
            JsonObject src = e.getAsJsonObject();
            if (!src.has("cmtid")) src.addProperty("cmtid", r.server.state.newId());
            if (!src.has("voters")) src.add("voters", new JsonArray());
            JsonObject cm = src.deepCopy();
            JsonArray voters = (JsonArray) cm.remove("voters");
            cm.addProperty("votes", voters.size());
            cm.addProperty("isvoted", c != null && voters.contains(new JsonPrimitive(c.customerid)) ? 1 : 0);
            all.add(cm);
        }
        return Req.ok("cmtlist", page(all, Math.max(0, r.num("offset")), 10));
    }

    static JsonObject vote(Req r) throws ApiError {
        State.Customer c = r.customer();
        for (JsonElement pe : r.server.state.seedArray("products")) {
            for (JsonElement e : comments(pe.getAsJsonObject())) {
                JsonObject cm = e.getAsJsonObject();
                if (!str(cm, "cmtid").equals(r.str("cmtid"))) continue;
                if (!cm.has("voters")) cm.add("voters", new JsonArray());
                JsonArray voters = cm.getAsJsonArray("voters");
                if (voters.contains(new JsonPrimitive(c.customerid))) throw new ApiError(1204, "重复操作");
                voters.add(c.customerid);
                return Req.ok();
            }
        }
        throw new ApiError(1000, "参数错误");
    }

    static JsonArray produList(Req r, JsonArray products) {
        JsonArray a = new JsonArray();
        for (JsonElement e : products) a.add(produ(r, e.getAsJsonObject()));
        return a;
    }

    /** Best sellers, 10 a page; sent under "data" and under "newprdlist", the two keys the app reads. */
    static JsonObject hotGoods(Req r) throws ApiError {
        List<JsonObject> all = products(r);
        all.sort((a, b) -> integer(b, "sales") - integer(a, "sales"));
        JsonArray list = produList(r, page(all, (pageNo(r) - 1) * 10, 10));
        JsonObject o = Req.data(list);
        o.add("newprdlist", list);
        return o;
    }

    /** The products the customer opened, latest first, 10 a page. */
    static JsonObject footGoods(Req r) throws ApiError {
        State.Customer c = r.customer();
        List<JsonObject> seen = new ArrayList<>();
        for (String id : c.footprints) {
            JsonObject p = product(r, id);
            if (p != null) seen.add(p);
        }
        return Req.data(produList(r, page(seen, (pageNo(r) - 1) * 10, 10)));
    }

    // ---------------------------------------------------------------- wish list

    static JsonObject wishList(Req r) throws ApiError {
        JsonArray a = new JsonArray();
        for (String id : r.customer().wishes) {
            JsonObject b = new JsonObject();
            b.addProperty("productid", id);
            a.add(b);
        }
        return Req.data(a);
    }

    static JsonObject handleWish(Req r) throws ApiError {
        State.Customer c = r.customer();
        String id = r.str("productid");
        if (r.num("type") == 0) {
            if (r.server.state.product(id) == null) throw new ApiError(1140, "商品已下架");
            if (!c.wishes.contains(id)) c.wishes.add(0, id);
        } else {
            c.wishes.remove(id);
        }
        return Req.ok();
    }

    // ---------------------------------------------------------------- cart

    static JsonObject cartRow(State.Customer c, String cartid) throws ApiError {
        for (JsonObject row : c.cart) if (str(row, "cartid").equals(cartid)) return row;
        throw new ApiError(1000, "参数错误");
    }

    /** Adds to the cart, or (with cartid) sets a cart row's option and number; refused beyond the stock. */
    static JsonObject addCart(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonObject p = product(r, r.str("productid"));
        if (p == null) throw new ApiError(1140, "商品已下架");
        String item = r.str("product_item_id");
        if (options(p).size() == 0) item = "0";
        else if (option(p, item) == null) throw new ApiError(1000, "参数错误");
        int number = r.num("number");
        if (number < 1) throw new ApiError(1000, "参数错误");
        String sale = saleRuns(p, r.str("sale_id")) ? r.str("sale_id") : "";
        JsonObject row = null;
        if (!r.str("cartid").isEmpty()) {
            row = cartRow(c, r.str("cartid"));
        } else {
            for (JsonObject x : c.cart) {
                if (str(x, "productid").equals(str(p, "product_id")) && str(x, "product_item_id").equals(item)
                        && str(x, "sale_id").equals(sale)) {
                    row = x;
                    number += integer(x, "number");
                }
            }
        }
        int inCart = number;
        for (JsonObject x : c.cart) {
            if (x != row && str(x, "productid").equals(str(p, "product_id")) && str(x, "product_item_id").equals(item))
                inCart += integer(x, "number");
        }
        int left = sale.isEmpty() ? stock(p, item) : Math.min(stock(p, item), integer(sub(p, "seckill"), "quantity"));
        if (left < inCart) throw new ApiError(1141, "商品库存不足");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cartid", r.server.state.newId());
            row.addProperty("productid", str(p, "product_id"));
            c.cart.add(0, row);
        }
        row.addProperty("product_item_id", item);
        row.addProperty("number", number);
        row.addProperty("sale_id", sale);
        JsonObject b = new JsonObject();
        b.addProperty("cartid", str(row, "cartid"));
        b.addProperty("productid", str(p, "product_id"));
        return Req.data(b);
    }

    /** A cart row as the cart screen reads it (ProduBean), priced from the current state. */
    static JsonObject cartBean(Req r, JsonObject p, JsonObject row) {
        JsonObject b = produ(r, p);
        String item = str(row, "product_item_id"), sale = str(row, "sale_id");
        boolean saleRuns = saleRuns(p, sale);
        b.addProperty("cartid", str(row, "cartid"));
        b.addProperty("number", integer(row, "number"));
        b.addProperty("product_item_id", item);
        b.addProperty("option", optionName(p, item));
        b.addProperty("finalprice", money(unitPrice(p, item, sale, 1)));
        b.addProperty("is_sale_activity", saleRuns ? 1 : 0);
        b.addProperty("sale_id", saleRuns ? sale : "");
        JsonObject o = option(p, item);
        if (o != null && !str(o, "image").isEmpty()) b.addProperty("productimg", str(o, "image"));
        return b;
    }

    static boolean valid(JsonObject p, JsonObject row) {
        return p != null && stock(p, str(row, "product_item_id")) > 0;
    }

    static JsonObject cartList(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonArray validList = new JsonArray();
        for (JsonObject row : c.cart) {
            if (valid(product(r, str(row, "productid")), row)) validList.add(cartBean(r, r.server.state.product(str(row, "productid")), row));
        }
        JsonObject b = new JsonObject();
        b.add("validprdlist", validList);
        b.add("invalidprdlist", invalids(r, c));
        List<JsonObject> all = products(r);
        all.sort((a, x) -> integer(x, "sales") - integer(a, "sales"));
        b.add("newprdlist", produList(r, page(all, 0, 10)));
        return Req.data(b);
    }

    /** The cart rows no longer on sale (InvalidBean: a cart row with its option as valuelist). */
    static JsonArray invalids(Req r, State.Customer c) {
        JsonArray list = new JsonArray();
        for (JsonObject row : c.cart) {
            JsonObject p = r.server.state.product(str(row, "productid"));
            if (p == null || valid(product(r, str(row, "productid")), row)) continue;
            JsonObject b = cartBean(r, p, row);
            JsonArray values = new JsonArray();
            if (!str(b, "option").isEmpty()) values.add(str(b, "option"));
            b.add("valuelist", values);
            list.add(b);
        }
        return list;
    }

    static JsonObject removeCart(Req r) throws ApiError {
        State.Customer c = r.customer();
        c.cart.remove(cartRow(c, r.str("cartid")));
        return Req.data(JsonNull.INSTANCE);
    }

    static JsonObject removeAllInvalid(Req r) throws ApiError {
        State.Customer c = r.customer();
        c.cart.removeIf(row -> !valid(product(r, str(row, "productid")), row));
        return Req.data(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- address, real name

    /** The default address (or the first one): {code 0, address} or {code 1} when there is none. */
    static JsonObject defaultAddr(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonObject addr = c.addresses.isEmpty() ? null : c.addresses.get(0);
        for (JsonObject a : c.addresses) if (integer(a, "default") == 1) addr = a;
        if (addr == null) return Req.ok("code", 1);
        return Req.ok("code", 0, "address", addr);
    }

    static JsonObject realName(Req r) throws ApiError {
        State.Customer c = r.customer();
        String name = r.str("name").trim(), card = r.str("card").trim();
        if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) throw new ApiError(1000, "参数错误");
        c.realname = name;
        c.card = card;
        c.isDentify = 1;
        return Req.ok();
    }

    // ---------------------------------------------------------------- orders

    /**
     * Confirms an order: checks stock, prices each item from the state, adds freight (10 below 80, or
     * with a freight-paying coupon; none for a free group opening), takes off the coupon and the
     * shared items' reductions, takes the stock, removes the cart rows, marks the coupon used and
     * adds one order in state "to pay" (status 1) to Customer.orders.
     */
    static JsonObject confirmOrder(Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonArray prd;
        try {
            prd = JsonParser.parseString(r.str("prdlist")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(1000, "参数错误");
        }
        if (prd.size() == 0) throw new ApiError(1000, "参数错误");
        JsonObject addr = null;
        for (JsonObject a : c.addresses) if (str(a, "address_id").equals(r.str("addressid"))) addr = a;
        if (addr == null) throw new ApiError(1000, "参数错误");
        double goods = 0, derate = 0;
        boolean freeGroup = false;
        JsonArray items = new JsonArray();
        List<Object[]> takes = new ArrayList<>();
        for (JsonElement e : prd) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(r, str(it, "productid"));
            if (p == null) throw new ApiError(1140, "商品已下架");
            int type = integer(it, "type"), number = Math.max(1, integer(it, "number"));
            String cartid = str(it, "cartid");
            JsonObject row = null;
            for (JsonObject x : c.cart) if (!cartid.isEmpty() && str(x, "cartid").equals(cartid)) row = x;
            String item = row != null ? str(row, "product_item_id") : str(it, "product_item_id");
            String sale = row != null ? str(row, "sale_id") : str(it, "sale_id");
            boolean onSale = type != 2 && saleRuns(p, sale);
            if (options(p).size() == 0) item = "0";
            else if (option(p, item) == null) throw new ApiError(1000, "参数错误");
            int left = onSale ? Math.min(stock(p, item), integer(sub(p, "seckill"), "quantity")) : stock(p, item);
            if (left < number) throw new ApiError(1141, "商品库存不足");
            double price = unitPrice(p, item, onSale ? sale : "", type);
            if (type == 2 && integer(it, "group_type") == 2 && integer(sub(p, "groupbuy"), "is_open_group_free") == 1) {
                price = 0;
                freeGroup = true;
            }
            goods += price * number;
            if (integer(p, "is_derate") == 1 && integer(it, "is_share") == 2) derate += dbl(p, "derate_money");
            takes.add(new Object[]{p, item, number, onSale});
            JsonObject o = produ(r, p);
            o.addProperty("orderid", "");
            o.addProperty("status", 1);
            o.addProperty("product_item_id", item);
            o.addProperty("product_item_name", optionName(p, item));
            o.addProperty("number", number);
            o.addProperty("marketprice", money(price));
            o.addProperty("price", money(price));
            o.addProperty("agentPrice", money(price));
            o.addProperty("normalPrice", money(dbl(p, "price")));
            o.addProperty("order_type", type);
            o.addProperty("cartid", cartid);
            o.addProperty("group_id", str(it, "group_id"));
            o.addProperty("join_id", str(it, "join_id"));
            o.addProperty("group_type", integer(it, "group_type"));
            o.addProperty("is_share", integer(it, "is_share"));
            o.addProperty("sale_id", onSale ? sale : "");
            o.add("valuelist", new JsonArray());
            items.add(o);
        }
        JsonObject coupon = null;
        if (!r.str("coupon_id").isEmpty()) {
            for (JsonObject k : coupons(r, c)) if (str(k, "coupon_id").equals(r.str("coupon_id"))) coupon = k;
            if (coupon == null || integer(coupon, "state") != 0) throw new ApiError(1000, "参数错误");
            if (dbl(coupon, "date_end") < now()) throw new ApiError(3000, "优惠劵已过期");
            if (goods < dbl(coupon, "min_limit_amount")) throw new ApiError(3000, "未满足优惠券使用条件");
        }
        double freight = freeGroup ? 0
                : goods < FREE_FREIGHT_FROM || (coupon != null && integer(coupon, "is_zero") == 1) ? FREIGHT : 0;
        double discount = coupon == null ? 0 : dbl(coupon, "discount");
        double total = Math.max(0, goods + freight - discount - derate);
        for (Object[] t : takes) takeStock((JsonObject) t[0], (String) t[1], (Integer) t[2], (Boolean) t[3]);
        for (JsonElement e : items) {
            String cartid = str(e.getAsJsonObject(), "cartid");
            c.cart.removeIf(x -> !cartid.isEmpty() && str(x, "cartid").equals(cartid));
        }
        if (coupon != null) coupon.addProperty("state", 1);
        JsonObject order = new JsonObject();
        String orderid = r.server.state.newId();
        for (JsonElement e : items) e.getAsJsonObject().addProperty("orderid", orderid);
        order.addProperty("orderid", orderid);
        order.addProperty("order_num", "HU" + System.currentTimeMillis() / 1000 + orderid);
        order.addProperty("state", "to pay");
        order.addProperty("status", 1);
        order.addProperty("customer_id", c.customerid);
        order.addProperty("goods_total", money(goods));
        order.addProperty("freight", money(freight));
        order.addProperty("coupon_id", coupon == null ? "" : str(coupon, "coupon_id"));
        order.addProperty("coupon_discount", money(discount));
        order.addProperty("derate_money", money(derate));
        order.addProperty("total", money(total));
        order.addProperty("order_type", integer(prd.get(0).getAsJsonObject(), "type"));
        order.addProperty("date_added", now());
        if (addr != null) order.add("address", addr.deepCopy());
        order.add("products", items);
        c.orders.add(order);
        JsonObject b = new JsonObject();
        b.addProperty("is_open_free_group", freeGroup && total == 0 ? 1 : 0);
        b.addProperty("balance", money(c.balance));
        b.addProperty("orderids", orderid);
        b.addProperty("total", money(total));
        return Req.data(b);
    }

    // ---------------------------------------------------------------- coupons

    /** The customer's coupons; a customer who has none gets the seed's coupons (state 0 = unused, 1 = used). */
    static List<JsonObject> coupons(Req r, State.Customer c) {
        if (c.coupons.isEmpty()) {
            for (JsonElement e : r.server.state.seedArray("coupons")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                long start = now() - 86400;
                k.addProperty("coupon_id", r.server.state.newId());
                k.addProperty("date_start", String.valueOf(start));
                k.addProperty("date_end", String.valueOf(start + 86400L * (1 + integer(k, "valid_days"))));
                k.remove("valid_days");
                k.addProperty("state", 0);
                if (!k.has("url")) k.addProperty("url", "img/coupon/" + str(k, "coupon_id"));
                c.coupons.add(k);
            }
        }
        return c.coupons;
    }

    static JsonObject couponBean(JsonObject k, int available) {
        JsonObject b = k.deepCopy();
        b.remove("state");
        b.addProperty("discount", money(dbl(k, "discount")));
        b.addProperty("min_limit_amount", money(dbl(k, "min_limit_amount")));
        b.addProperty("is_available", available);
        return b;
    }

    /** type 0 unused, 1 used, 2 expired; page_size a page; 1001 when the page is empty. */
    static JsonObject myCoupons(Req r) throws ApiError {
        State.Customer c = r.customer();
        int type = r.num("type"), size = r.str("page_size").isEmpty() ? 10 : r.num("page_size");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : coupons(r, c)) {
            boolean used = integer(k, "state") == 1, expired = !used && dbl(k, "date_end") < now();
            if (type == 0 ? !used && !expired : type == 1 ? used : expired) l.add(couponBean(k, type == 0 ? 1 : 0));
        }
        JsonArray a = page(l, (pageNo(r) - 1) * size, size);
        if (a.size() == 0) throw new ApiError(1001, "暂无数据");
        return Req.data(a);
    }

    /** The goods a coupon can be used on (every coupon here is good for all goods), in the list's sort, 10 a page. */
    static JsonObject couponProducts(Req r) throws ApiError {
        List<JsonObject> all = BrowseApi.sorted(products(r), r.str("type"));
        return Req.data(produList(r, page(all, (pageNo(r) - 1) * 10, 10)));
    }

    /** The unused coupons with is_available 1 where the goods reach min_limit_amount; usable ones first. */
    static JsonObject couponsForProducts(Req r) throws ApiError {
        State.Customer c = r.customer();
        double goods = 0;
        try {
            for (JsonElement e : JsonParser.parseString(r.str("prolist")).getAsJsonArray()) {
                goods += dbl(e.getAsJsonObject(), "price") * integer(e.getAsJsonObject(), "numbers");
            }
        } catch (RuntimeException e) {
            throw new ApiError(1000, "参数错误");
        }
        List<JsonObject> usable = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject k : coupons(r, c)) {
            if (integer(k, "state") != 0 || dbl(k, "date_end") < now()) continue;
            boolean ok = goods >= dbl(k, "min_limit_amount");
            (ok ? usable : other).add(couponBean(k, ok ? 1 : 0));
        }
        usable.addAll(other);
        JsonArray a = new JsonArray();
        for (JsonObject k : usable) a.add(k);
        return Req.data(a);
    }
}
