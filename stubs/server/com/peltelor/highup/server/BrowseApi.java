/*
 * Stand-in for the shop server's browsing paths (home content, categories, category goods with
 * paging, hot words, search with sort and paging, flash-sale slots and reminders). Every reply is
 * computed from the seed's "categories" and "products" and from the server state.
 *
 * Sort types (sort_type / type of the sorted lists, the app's MyRadioGroup tabs): 0 default order,
 * 1 sales high to low, 2 price low to high, 3 price high to low. Pages hold 10 items, page 1 first.
 * Flash-sale slots: 00:00, 12:00, 16:00 and 20:00 of today (server time) and 08:00 of tomorrow,
 * so one sale runs at every hour;
 * each slot offers the products that carry a "seckill" marker.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BrowseApi {
    static final int PAGE = 10;
    /** Slot start hours; an hour past 24 lies in the next day. */
    static final int[] SLOT_HOURS = {0, 12, 16, 20, 32};

    public static void register(ApiServer s) {
        State st = s.state;
        s.route("api/home/gethomecontentNew", r -> Req.data(home(st)));
        s.route("api/home/getLimitGoods", r -> Req.data(homeSeckill(st)));
        s.route("api/home/getCategoryContent", r -> Req.data(homeClass(st, r.str("categoryid"))));
        s.route("api/category/getPrdList1", r -> Req.ok("prdlist",
                page(produs(sorted(inCategory(st, r.str("categoryid")), r.str("type"))), r.num("page"))));
        s.route("api/home/getRecommendGoods", r -> Req.data(recommend(st, r)));
        s.route("api/home/gethobbyGoods", r -> Req.data(
                page(produs(sorted(hobby(st), r.str("type"))), r.num("offset"))));
        s.route("api/home/getParentGoods", r -> Req.data(
                page(produs(sorted(inCategory(st, topOf(st, r.str("category_id"))), r.str("sort_type"))), r.num("page"))));
        s.route("api/category/index", r -> Req.data(classIndex(st)));
        s.route("api/category/changePrd", r -> Req.data(batch(st, r.str("banner_image_id"), r.num("offset"))));
        s.route("api/home/getHotSearch", r -> Req.data(keywords(hotWords(st))));
        s.route("api/home/getImagineGoods", r -> Req.data(keywords(suggest(st, r.str("keyword")))));
        s.route("api/home/getSearchProduct", r -> Req.data(
                page(produs(sorted(search(st, r.str("keyword")), r.str("sort_type"))), r.num("page"))));
        s.route("api/salelimit/index", r -> Req.data(seckill(st, r)));
        s.route("api/salelimit/addSaleRemind", r -> addRemind(st, r));
        s.route("api/salelimit/cancelRemind", r -> cancelRemind(st, r));
    }

    // ---- categories -------------------------------------------------------------------------

    static List<JsonObject> objs(JsonElement e) {
        List<JsonObject> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    static List<JsonObject> tops(State st) {
        return objs(st.seedArray("categories"));
    }

    /** The category with this id at any level, or null. */
    static JsonObject category(State st, String id) {
        for (JsonObject t : tops(st)) {
            JsonObject c = find(t, id);
            if (c != null) return c;
        }
        return null;
    }

    static JsonObject find(JsonObject c, String id) {
        if (c.get("category_id").getAsString().equals(id)) return c;
        for (JsonObject s : objs(c.get("sub"))) {
            JsonObject f = find(s, id);
            if (f != null) return f;
        }
        return null;
    }

    /** The ids of a category and of all categories under it. */
    static Set<String> ids(JsonObject c) {
        Set<String> s = new LinkedHashSet<>();
        s.add(c.get("category_id").getAsString());
        for (JsonObject x : objs(c.get("sub"))) s.addAll(ids(x));
        return s;
    }

    /** The names of the categories a product's category lies under (top first). */
    static List<String> path(State st, String leafId) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : tops(st)) if (pathIn(t, leafId, out)) return out;
        return out;
    }

    static boolean pathIn(JsonObject c, String id, List<String> out) {
        out.add(c.get("name").getAsString());
        if (c.get("category_id").getAsString().equals(id)) return true;
        for (JsonObject s : objs(c.get("sub"))) if (pathIn(s, id, out)) return true;
        out.remove(out.size() - 1);
        return false;
    }

    static String topOf(State st, String id) {
        for (JsonObject t : tops(st)) if (ids(t).contains(id)) return t.get("category_id").getAsString();
        return id;
    }

    static List<JsonObject> leaves(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> sub = objs(c.get("sub"));
        if (sub.isEmpty()) l.add(c);
        for (JsonObject s : sub) l.addAll(leaves(s));
        return l;
    }

    // ---- products ---------------------------------------------------------------------------

    static List<JsonObject> products(State st) {
        return objs(st.seedArray("products"));
    }

    /** Products under the category (any level); "0" or empty means all products. */
    static List<JsonObject> inCategory(State st, String id) {
        if (id.isEmpty() || "0".equals(id)) return products(st);
        JsonObject c = category(st, id);
        List<JsonObject> l = new ArrayList<>();
        if (c == null) return l;
        Set<String> in = ids(c);
        for (JsonObject p : products(st)) if (in.contains(p.get("category_id").getAsString())) l.add(p);
        return l;
    }

    static double num(JsonObject p, String k) {
        return Double.parseDouble(p.get(k).getAsString());
    }

    static List<JsonObject> sorted(List<JsonObject> in, String sortType) {
        List<JsonObject> l = new ArrayList<>(in);
        switch (sortType) {
            case "1":
                l.sort(Comparator.comparingDouble(p -> -num(p, "sales")));
                break;
            case "2":
                l.sort(Comparator.comparingDouble(p -> num(p, "price")));
                break;
            case "3":
                l.sort(Comparator.comparingDouble(p -> -num(p, "price")));
                break;
            default:
                break;
        }
        return l;
    }

    static <T> List<T> page(List<T> l, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static boolean has(JsonObject p, String k) {
        return p.has(k) && p.get(k).isJsonObject();
    }

    /** A product as the app's ProduBean. */
    static JsonObject produ(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productid", p.get("product_id").getAsString());
        o.addProperty("productname", p.get("name").getAsString());
        o.addProperty("productimg", p.get("image").getAsString());
        o.addProperty("price", p.get("price").getAsString());
        o.addProperty("finalprice", p.get("price").getAsString());
        o.addProperty("normalPrice", p.get("price").getAsString());
        o.addProperty("originalprice", p.get("marketprice").getAsString());
        o.addProperty("proxyprice", p.get("proxyprice").getAsString());
        o.addProperty("agentPrice", p.get("proxyprice").getAsString());
        o.addProperty("salenumber", p.get("sales").getAsString());
        o.addProperty("isenough", p.get("stock").getAsInt() > 0 ? 1 : 2);
        o.addProperty("description", p.get("description").getAsString());
        if (has(p, "seckill")) {
            o.addProperty("is_sale_activity", 1);
            o.addProperty("sale_id", p.getAsJsonObject("seckill").get("sale_id").getAsString());
            o.addProperty("sale_price", p.getAsJsonObject("seckill").get("sale_price").getAsString());
        }
        if (has(p, "groupbuy")) {
            o.addProperty("group_id", p.getAsJsonObject("groupbuy").get("group_id").getAsString());
            o.addProperty("group_price", p.getAsJsonObject("groupbuy").get("group_price").getAsString());
            o.addProperty("group_number", p.getAsJsonObject("groupbuy").get("group_number").getAsInt());
        }
        return o;
    }

    static JsonArray produs(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject p : l) a.add(produ(p));
        return a;
    }

    static JsonArray page(JsonArray a, int page) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE; i < a.size() && out.size() < PAGE; i++) out.add(a.get(i));
        return out;
    }

    /** A product as the category screen's ProductBean. */
    static JsonObject product(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", p.get("product_id").getAsString());
        o.addProperty("product_name", p.get("name").getAsString());
        o.addProperty("image", p.get("image").getAsString());
        o.addProperty("sales", p.get("sales").getAsString());
        o.addProperty("price", p.get("price").getAsString());
        o.addProperty("proxyprice", p.get("proxyprice").getAsString());
        return o;
    }

    /** "Guess you like": what is in stock, best sellers first (before the caller's sort). */
    static List<JsonObject> hobby(State st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : sorted(products(st), "1")) if (p.get("stock").getAsInt() > 0) l.add(p);
        return l;
    }

    static JsonObject banner(int banType, String itemid, String title, String image) {
        JsonObject b = new JsonObject();
        b.addProperty("ban_type", banType);
        b.addProperty("itemid", itemid);
        b.addProperty("category_id", itemid);
        b.addProperty("title", title);
        b.addProperty("image", image);
        b.addProperty("link", "");
        return b;
    }

    static JsonObject cat(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("category_id", c.get("category_id").getAsString());
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("image", c.get("image").getAsString());
        return o;
    }

    // ---- home -------------------------------------------------------------------------------

    static JsonObject home(State st) {
        JsonObject o = new JsonObject();
        List<JsonObject> bySales = sorted(products(st), "1");
        JsonArray banners = new JsonArray();
        if (!seckillProducts(st).isEmpty()) banners.add(banner(5, "", "限时抢购", "img/banner_seckill.png"));
        for (JsonObject t : tops(st)) {
            banners.add(banner(0, t.get("category_id").getAsString(), t.get("name").getAsString(), "img/banner_c" + t.get("category_id").getAsString() + ".png"));
        }
        if (!bySales.isEmpty()) {
            JsonObject p = bySales.get(0);
            banners.add(banner(3, p.get("product_id").getAsString(), p.get("name").getAsString(), p.get("image").getAsString()));
        }
        o.add("bannerlist", banners);

        JsonArray labels = new JsonArray();
        JsonArray toplist = new JsonArray();
        JsonArray recomCats = new JsonArray();
        for (JsonObject t : tops(st)) {
            labels.add(banner(0, t.get("category_id").getAsString(), t.get("name").getAsString(), t.get("image").getAsString()));
            toplist.add(cat(t));
            for (JsonObject s : objs(t.get("sub"))) recomCats.add(cat(s));
        }
        labels.add(banner(5, "", "秒杀", "img/tag_seckill.png"));
        labels.add(banner(4, "", "拼团", "img/tag_group.png"));
        o.add("bannerlabel", labels);
        o.add("toplist", toplist);
        o.add("categoryList", toplist);
        o.add("reCommandCategory", recomCats);

        JsonArray ads = new JsonArray();
        ads.add(banner(5, "", "限时抢购", "img/ad_seckill.png"));
        ads.add(banner(4, "", "拼团", "img/ad_group.png"));
        o.add("newRecommandBanner", ads);

        JsonArray groups = new JsonArray();
        for (JsonObject p : products(st)) {
            if (has(p, "groupbuy")) groups.add(banner(4, p.get("product_id").getAsString(), p.get("name").getAsString(), p.get("image").getAsString()));
        }
        for (JsonElement g : groups) {
            JsonObject b = g.getAsJsonObject();
            // the group-buy tab holding the product (as GpBuyAct matches: the last one)
            for (JsonObject c : objs(st.seed.getAsJsonObject("groupbuys").get("categories"))) {
                if (c.getAsJsonArray("products").contains(b.get("itemid"))) b.addProperty("category_id", c.get("category_id").getAsString());
            }
        }
        o.add("groupbuy", groups);

        JsonArray acts = new JsonArray();
        JsonObject hot = banner(0, "0", "热销榜单", "img/act_hot.png");
        hot.add("product_list", produs(bySales.subList(0, Math.min(6, bySales.size()))));
        hot.addProperty("scannumber", "0");
        acts.add(hot);
        o.add("banneractivity", acts);
        List<String> words = hotWords(st);
        o.addProperty("searchName", words.isEmpty() ? "搜索商品" : words.get(0));
        return o;
    }

    static JsonObject homeClass(State st, String id) throws ApiError {
        JsonObject c = category(st, id);
        if (c == null) throw new ApiError(1000, "参数错误");
        JsonObject o = new JsonObject();
        o.addProperty("categoryname", c.get("name").getAsString());
        JsonArray cats = new JsonArray();
        for (JsonObject l : leaves(c)) cats.add(cat(l));
        o.add("category", cats);
        List<JsonObject> in = sorted(inCategory(st, id), "1");
        JsonArray banners = new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonObject p : in) {
            banners.add(banner(3, p.get("product_id").getAsString(), p.get("name").getAsString(), p.get("image").getAsString()));
            if (has(p, "groupbuy")) {
                JsonObject g = new JsonObject();
                JsonObject gb = p.getAsJsonObject("groupbuy");
                g.addProperty("group_id", gb.get("group_id").getAsString());
                g.addProperty("product_id", p.get("product_id").getAsString());
                g.addProperty("groupname", p.get("name").getAsString());
                g.addProperty("groupimage", p.get("image").getAsString());
                g.addProperty("groupnum", gb.get("group_number").getAsString());
                g.addProperty("groupprice", gb.get("group_price").getAsString());
                g.addProperty("categoryname", c.get("name").getAsString());
                groups.add(g);
            }
        }
        o.add("banner", banners);
        o.add("groupbuy", groups);
        JsonArray goods = new JsonArray();
        for (JsonObject s : objs(c.get("sub"))) {
            JsonObject g = new JsonObject();
            g.addProperty("name", s.get("name").getAsString());
            g.addProperty("category_id", s.get("category_id").getAsString());
            List<JsonObject> ps = sorted(inCategory(st, s.get("category_id").getAsString()), "1");
            g.add("data", produs(ps.subList(0, Math.min(4, ps.size()))));
            goods.add(g);
        }
        o.add("categoryGoods", goods);
        return o;
    }

    static JsonObject recommend(State st, Req r) throws ApiError {
        JsonObject p = st.product(r.str("product_id"));
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> near = new ArrayList<>();
        if (p != null) {
            String cat = p.get("category_id").getAsString();
            for (JsonObject q : inCategory(st, cat)) if (q != p) same.add(q);
            for (JsonObject q : inCategory(st, topOf(st, cat))) if (q != p && !same.contains(q)) near.add(q);
        }
        String sort = r.str("sort_type");
        JsonObject o = new JsonObject();
        o.addProperty("categorycount", same.size());
        o.addProperty("relevantcount", near.size());
        o.add("categoryGoods", page(produs(sorted(same, sort)), r.num("page")));
        o.add("relevantGoods", page(produs(sorted(near, sort)), r.num("page")));
        return o;
    }

    // ---- category tab -----------------------------------------------------------------------

    static final int BATCH = 2;

    static JsonArray classIndex(State st) {
        JsonArray a = new JsonArray();
        for (JsonObject t : tops(st)) {
            String id = t.get("category_id").getAsString();
            JsonObject o = cat(t);
            o.addProperty("banner_image", "img/class_banner_" + id + ".png");
            o.addProperty("banner_image_id", id);
            o.addProperty("banner_url", "img/class_banner_" + id + ".png");
            o.addProperty("type", 3);
            o.addProperty("content", id);
            o.addProperty("title", t.get("name").getAsString());
            JsonArray second = new JsonArray();
            for (JsonObject s : objs(t.get("sub"))) {
                JsonObject so = cat(s);
                JsonArray third = new JsonArray();
                for (JsonObject l : objs(s.get("sub"))) third.add(cat(l));
                so.add("third_category", third);
                second.add(so);
            }
            o.add("second_category", second);
            o.add("product_list", batch(st, id, 1));
            a.add(o);
        }
        return a;
    }

    /** Batch n (from 1) of a top category's best sellers, going round when it runs out. */
    static JsonArray batch(State st, String categoryId, int n) {
        List<JsonObject> in = sorted(inCategory(st, categoryId), "1");
        JsonArray a = new JsonArray();
        if (in.isEmpty()) return a;
        int from = ((Math.max(n, 1) - 1) * BATCH) % in.size();
        for (int i = 0; i < Math.min(BATCH, in.size()); i++) a.add(product(in.get((from + i) % in.size())));
        return a;
    }

    // ---- search -----------------------------------------------------------------------------

    /** What a product can be found by: its name, its description and its categories' names. */
    static String text(State st, JsonObject p) {
        return p.get("name").getAsString() + " " + p.get("description").getAsString() + " "
                + String.join(" ", path(st, p.get("category_id").getAsString()));
    }

    static List<JsonObject> search(State st, String keyword) {
        List<JsonObject> l = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) return l;
        for (JsonObject p : products(st)) if (text(st, p).toLowerCase().contains(k)) l.add(p);
        return l;
    }

    /** The leaf category names of the best sellers, most sold first. */
    static List<String> hotWords(State st) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject p : sorted(products(st), "1")) {
            List<String> path = path(st, p.get("category_id").getAsString());
            if (!path.isEmpty()) s.add(path.get(path.size() - 1));
        }
        return new ArrayList<>(s).subList(0, Math.min(8, s.size()));
    }

    static List<String> suggest(State st, String keyword) {
        Set<String> s = new LinkedHashSet<>();
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) return new ArrayList<>();
        for (JsonObject t : tops(st)) collectNames(t, k, s);
        for (JsonObject p : search(st, keyword)) s.add(p.get("name").getAsString());
        return new ArrayList<>(s).subList(0, Math.min(10, s.size()));
    }

    static void collectNames(JsonObject c, String k, Set<String> out) {
        if (c.get("name").getAsString().toLowerCase().contains(k)) out.add(c.get("name").getAsString());
        for (JsonObject s : objs(c.get("sub"))) collectNames(s, k, out);
    }

    static JsonArray keywords(List<String> words) {
        JsonArray a = new JsonArray();
        for (String w : words) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", w);
            a.add(o);
        }
        return a;
    }

    // ---- flash sale -------------------------------------------------------------------------

    static List<JsonObject> seckillProducts(State st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : products(st)) if (has(p, "seckill")) l.add(p);
        return l;
    }

    /** Start of slot i of today, epoch seconds. */
    static long slotStart(int i) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000 + SLOT_HOURS[i] * 3600L;
    }

    static long slotEnd(int i) {
        if (i + 1 < SLOT_HOURS.length) return slotStart(i + 1);
        return slotStart(i) + 4 * 3600;
    }

    /** The slot running now (the last one started), or the first one when none has started. */
    static int currentSlot() {
        long now = System.currentTimeMillis() / 1000;
        int cur = 0;
        for (int i = 0; i < SLOT_HOURS.length; i++) if (slotStart(i) <= now) cur = i;
        return cur;
    }

    /** 0 upcoming, 1 running, 2 started earlier today. */
    static int slotStatus(int i) {
        long now = System.currentTimeMillis() / 1000;
        if (slotStart(i) > now) return 0;
        return i == currentSlot() ? 1 : 2;
    }

    static String hhmm(int i) {
        return String.format("%02d:00", SLOT_HOURS[i] % 24);
    }

    static JsonObject homeSeckill(State st) {
        int cur = currentSlot();
        JsonObject o = new JsonObject();
        List<JsonObject> ps = seckillProducts(st);
        o.addProperty("sale_id", ps.isEmpty() ? "" : ps.get(0).getAsJsonObject("seckill").get("sale_id").getAsString());
        o.addProperty("date_start", String.valueOf(slotStart(cur)));
        o.addProperty("date_end", String.valueOf(slotEnd(cur)));
        o.addProperty("data_now", String.valueOf(System.currentTimeMillis() / 1000));
        JsonArray sale = new JsonArray();
        for (JsonObject p : ps) {
            JsonObject s = new JsonObject();
            s.addProperty("sale_id", p.getAsJsonObject("seckill").get("sale_id").getAsString());
            s.addProperty("product_id", p.get("product_id").getAsString());
            s.addProperty("name", p.get("name").getAsString());
            s.addProperty("image", p.get("image").getAsString());
            s.addProperty("marketprice", p.get("price").getAsString());
            s.addProperty("sale_price", p.getAsJsonObject("seckill").get("sale_price").getAsString());
            sale.add(s);
        }
        o.add("sale", sale);
        return o;
    }

    static JsonObject seckill(State st, Req r) throws ApiError {
        int sel = currentSlot();
        if (!r.str("status").isEmpty()) {
            sel = r.num("status") - 1;
            if (sel < 0 || sel >= SLOT_HOURS.length) throw new ApiError(1000, "参数错误");
        }
        State.Customer who = st.customers.get(r.str("customerid"));
        if (who != null && !who.passkey.equals(r.str("passkey"))) who = null;
        JsonObject o = new JsonObject();
        JsonArray time = new JsonArray();
        for (int i = 0; i < SLOT_HOURS.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("time", hhmm(i));
            t.addProperty("status", slotStatus(i));
            t.addProperty("content", (SLOT_HOURS[i] >= 24 ? "明日" : "") + SLOT_HOURS[i] % 24 + "点场");
            t.addProperty("is_selected", i == sel ? 1 : 0);
            time.add(t);
        }
        o.add("time", time);
        JsonObject act = new JsonObject();
        act.addProperty("date_start", slotStart(sel));
        JsonArray info = new JsonArray();
        for (JsonObject p : seckillProducts(st)) {
            JsonObject sk = p.getAsJsonObject("seckill");
            int left = sk.get("quantity").getAsInt();
            int limit = sk.has("limit") ? sk.get("limit").getAsInt() : left;
            JsonObject i = new JsonObject();
            i.addProperty("product_id", p.get("product_id").getAsString());
            i.addProperty("sale_id", sk.get("sale_id").getAsString());
            i.addProperty("name", p.get("name").getAsString());
            i.addProperty("image", p.get("image").getAsString());
            i.addProperty("sale_price", sk.get("sale_price").getAsString());
            i.addProperty("marketprice", p.get("price").getAsString());
            i.addProperty("quantity", String.valueOf(left));
            i.addProperty("percent", limit == 0 ? 100 : (limit - left) * 100 / limit);
            i.addProperty("start_time", hhmm(sel));
            JsonObject rm = who == null ? null : remind(st, who.customerid, p.get("product_id").getAsString(), sk.get("sale_id").getAsString());
            i.addProperty("is_remind", rm == null ? 2 : 1);
            i.addProperty("remind_id", rm == null ? "" : rm.get("remind_id").getAsString());
            info.add(i);
        }
        act.add("product_info", info);
        o.add("sale_activity", act);
        JsonArray img = new JsonArray();
        img.add(banner(5, "", "限时抢购", "img/seckill_banner.png"));
        o.add("sale_image", img);
        o.addProperty("content", hhmm(sel) + "场 限量抢购，先到先得");
        o.addProperty("share_url", r.server.baseUrl() + "seckill.html");
        JsonObject share = new JsonObject();
        share.addProperty("share_copy_title", "限时抢购");
        share.addProperty("share_copy_content", "好货限时低价，快来抢购");
        share.addProperty("share_copy_image", "img/seckill_banner.png");
        o.add("shareBean", share);
        return o;
    }

    static JsonObject remind(State st, String customerid, String productId, String saleId) {
        for (JsonObject m : st.reminds) {
            if (m.get("customerid").getAsString().equals(customerid) && m.get("product_id").getAsString().equals(productId)
                    && m.get("sale_id").getAsString().equals(saleId)) return m;
        }
        return null;
    }

    static JsonObject addRemind(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        String tel = r.str("telephone");
        if (!tel.matches("1\\d{10}")) throw new ApiError(1000, "参数错误");
        JsonObject p = st.product(r.str("product_id"));
        if (p == null || !has(p, "seckill") || !p.getAsJsonObject("seckill").get("sale_id").getAsString().equals(r.str("sale_id"))) {
            throw new ApiError(1000, "参数错误");
        }
        if (remind(st, c.customerid, r.str("product_id"), r.str("sale_id")) != null) throw new ApiError(1204, "重复操作");
        JsonObject m = new JsonObject();
        m.addProperty("remind_id", st.newId());
        m.addProperty("customerid", c.customerid);
        m.addProperty("product_id", r.str("product_id"));
        m.addProperty("sale_id", r.str("sale_id"));
        m.addProperty("telephone", tel);
        st.reminds.add(m);
        return Req.data(new JsonObject());
    }

    static JsonObject cancelRemind(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        for (JsonObject m : st.reminds) {
            if (m.get("remind_id").getAsString().equals(r.str("remind_id")) && m.get("customerid").getAsString().equals(c.customerid)) {
                st.reminds.remove(m);
                return Req.data(new JsonObject());
            }
        }
        throw new ApiError(1000, "参数错误");
    }
}
