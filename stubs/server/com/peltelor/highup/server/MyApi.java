/*
 * Stand-in for the shop server's "my" paths (see ApiServer): profile, member zone, assets and
 * withdrawals, balance records, pay password, group-buy counts, fans, favourites, addresses,
 * feedback and the version check of the settings screen. Each reply is computed from the request
 * and the customer's state (State.Customer); the fixed texts come from the seed key "my".
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MyApi {
    /** A withdrawal counts as in progress (status "1") for this long, then as paid out ("2"). */
    static final long WITHDRAW_MILLIS = 10 * 60 * 1000L;

    public static void register(ApiServer s) {
        // ---- my tab, profile ----
        s.route("api1/customer/mycash", r -> {
            State.Customer c = r.customer();
            return Req.ok("money", money(c.balance), "cash", money(c.balance), "notcash", "0.00",
                    "is_agent", c.isAgent, "coupon_num", c.coupons.size(),
                    "customer_service", my(r, "customer_service"));
        });
        s.route("api/order/orderNumber", r -> {
            State.Customer c = r.customer();
            int pay = 0, receive = 0, evaluate = 0;
            for (JsonObject o : c.orders) {
                int st = status(o);
                if (st == 1) pay++;
                else if (st == 3) receive++;
                else if (st == 4 && num(o, "isreview") == 0) evaluate++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("wait_pay_ordernum", pay);
            d.addProperty("wait_received_ordernum", receive);
            d.addProperty("wait_evaluate_ordernum", evaluate);
            return Req.data(d);
        });
        s.route("api1/customer/getpersoninfo", r -> {
            State.Customer c = r.customer();
            int sex = "2".equals(c.sex) || "3".equals(c.sex) ? Integer.parseInt(c.sex) : 1;
            return Req.ok("headurl", c.headurl, "nickname", c.nickname, "telephone", c.phone,
                    "is_set_pwd", c.pwd.isEmpty() ? 0 : 1, "code", c.card.isEmpty() ? 1 : 0, "card", c.card, "realname", c.realname,
                    "sex", sex, "date", c.birthday,
                    "qq", c.qq, "qq_bind", c.qqOpenid.isEmpty() ? 0 : 1,
                    "wechat", c.wechat, "wechat_bind", c.wechatOpenid.isEmpty() && c.unionid.isEmpty() ? 0 : 1);
        });
        s.route("api1/customer/newupmyinfo", r -> {
            State.Customer c = r.customer();
            String content = r.str("content");
            switch (r.num("type")) {
                case 1:
                    if (content.isEmpty()) throw new ApiError(1000, "参数错误");
                    c.headurl = content;
                    break;
                case 2:
                    if (content.trim().isEmpty()) throw new ApiError(1000, "参数错误");
                    c.nickname = content;
                    break;
                case 3:
                    if (!content.equals("2") && !content.equals("3")) throw new ApiError(1000, "参数错误");
                    c.sex = content;
                    break;
                default:
                    throw new ApiError(1000, "参数错误");
            }
            return Req.ok();
        });
        s.route("api1/customer/bindqqorwet", r -> {
            State.Customer c = r.customer();
            if (!r.str("qq_openid").isEmpty()) {
                c.qq = r.str("qq");
                c.qqOpenid = r.str("qq_openid");
            } else if (!r.str("wechat_openid").isEmpty()) {
                c.wechat = r.str("wechat");
                c.wechatOpenid = r.str("wechat_openid");
                c.unionid = r.str("unionid");
            } else throw new ApiError(1000, "参数错误");
            return Req.ok();
        });
        s.route("api1/customer/unbindqqorwechat", r -> {
            State.Customer c = r.customer();
            if (r.num("type") == 2) c.qq = c.qqOpenid = "";
            else c.wechat = c.wechatOpenid = c.unionid = "";
            return Req.ok();
        });

        // ---- member zone ----
        s.route("api/customer/applyMember", r -> {
            r.customer();
            JsonObject m = mySeed(r, "member");
            JsonObject d = new JsonObject();
            d.add("member_banner", m.has("member_banner") ? m.get("member_banner") : new JsonArray());
            d.addProperty("pay_condition", str(m, "member_money"));
            d.addProperty("member_condition", str(m, "member_condition"));
            d.addProperty("member_privilege", str(m, "member_privilege"));
            return Req.data(d);
        });
        s.route("api/proxy/memberCondition", r -> Req.data(memberCondition(r, r.customer())));
        s.route("api1/proxy/applyproxy", r -> {
            State.Customer c = r.customer();
            JsonObject d = memberCondition(r, c);
            boolean orders = d.getAsJsonObject("order_condition").get("order_status").getAsInt() == 1;
            boolean shop = d.getAsJsonObject("shop_condition").get("enough_status").getAsInt() == 1;
            int cond = r.num("condition");
            boolean met = cond == 1 ? orders : cond == 2 ? shop : cond == 3 && orders && shop;
            if (c.isAgent != 0 || !met) throw new ApiError(3104, "未满足申请条件");
            c.isAgent = 1;
            return Req.ok();
        });
        s.route("api1/proxy/submitinvitecode", r -> {
            State.Customer c = r.customer();
            String code = r.str("invitecode").trim();
            State.Customer inviter = r.server.state.customers.get(code);
            boolean seeded = false;
            for (JsonElement e : mySeed(r, "member").has("invite_codes") ? mySeed(r, "member").getAsJsonArray("invite_codes") : new JsonArray()) {
                if (e.getAsString().equals(code)) seeded = true;
            }
            if (!seeded && (inviter == null || inviter == c || inviter.isAgent == 0)) throw new ApiError(1112, "邀请码错误");
            if (inviter != null && c.inviter.isEmpty()) c.inviter = inviter.customerid;
            c.isAgent = 1;
            return Req.ok();
        });

        // ---- assets, bills, withdrawals, pay password ----
        s.route("api/common/index", r -> {
            State.Customer c = r.customer();
            int[] ym = month(r.str("date"));
            List<JsonObject> month = new ArrayList<>();
            for (int i = c.bills.size() - 1; i >= 0; i--) {
                JsonObject b = c.bills.get(i);
                if (ym != null && ym[0] == num(b, "year") && ym[1] == num(b, "month")) month.add(b);
            }
            int page = Math.max(1, r.num("page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(month.size(), page * 10); i++) list.add(record(month.get(i)));
            String cord = c.bills.isEmpty() ? now("yyyy/M") : num(c.bills.get(0), "year") + "/" + num(c.bills.get(0), "month");
            return Req.ok("money", money(c.balance), "cash", money(c.balance), "notcash", "0.00",
                    "total", money(c.balance), "cord_month", cord, "questionUrl", my(r, "question_url"), "moneyrecord", list);
        });
        s.route("api/common/month", r -> {
            State.Customer c = r.customer();
            int[] ym = month(r.str("date"));
            if (ym == null) throw new ApiError(1000, "参数错误");
            String[] comeKinds = {"unlock", "share", "return", "buy_return"};
            String[] outKinds = {"buy", "share_return", "return_money", "cash"};
            double[] come = new double[4], out = new double[4];
            double comeSum = 0, outSum = 0;
            for (JsonObject b : c.bills) {
                if (ym[0] != num(b, "year") || ym[1] != num(b, "month")) continue;
                double v = b.get("amount").getAsDouble();
                String kind = str(b, "kind");
                for (int i = 0; i < 4; i++) {
                    if (kind.equals(comeKinds[i])) come[i] += v;
                    if (kind.equals(outKinds[i])) out[i] += v;
                }
                if (v > 0) comeSum += v;
                else outSum -= v;
            }
            JsonObject allCome = new JsonObject(), allOut = new JsonObject();
            for (int i = 0; i < 4; i++) {
                allCome.addProperty(comeKinds[i], money(come[i]));
                allCome.addProperty(comeKinds[i] + "_per", comeSum == 0 ? "0" : String.format(Locale.US, "%.4f", come[i] / comeSum));
                allOut.addProperty(outKinds[i], money(-out[i]));
                allOut.addProperty(outKinds[i] + "_per", outSum == 0 ? "0" : String.format(Locale.US, "%.4f", -out[i] / outSum));
            }
            return Req.ok("come", money(comeSum), "out", money(outSum), "all_come", allCome, "all_out", allOut);
        });
        s.route("api/common/detail", r -> {
            State.Customer c = r.customer();
            for (JsonObject b : c.bills) {
                if (str(b, "record_id").equals(r.str("record_id"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("money", signed(b.get("amount").getAsDouble()));
                    d.addProperty("deal_status", str(b, "deal_status"));
                    d.addProperty("status", b.get("amount").getAsDouble() >= 0 ? "收入" : "支出");
                    d.addProperty("order", str(b, "order"));
                    d.addProperty("msg", str(b, "description"));
                    d.addProperty("paymsg", str(b, "paymsg"));
                    d.addProperty("paynum", str(b, "paynum"));
                    d.addProperty("date", str(b, "date"));
                    return Req.ok("detail", d);
                }
            }
            throw new ApiError(1000, "参数错误");
        });
        s.route("api1/send/sendPwd", r -> {
            State.Customer c = r.customer();
            if (!r.str("mobile").equals(c.phone)) throw new ApiError(1000, "参数错误");
            c.payPwdCode = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
            System.out.println("[stand-in] pay-password SMS code for " + c.phone + ": " + c.payPwdCode);
            return Req.ok();
        });
        s.route("api1/send/checkMoneyPwd", r -> {
            State.Customer c = r.customer();
            if (c.payPwdCode.isEmpty() || !c.payPwdCode.equals(r.str("code"))) throw new ApiError(1200, "验证码错误");
            if (!r.str("pwd").matches("\\d{6}")) throw new ApiError(1000, "参数错误");
            c.payPwd = r.str("pwd");
            c.payPwdCode = "";
            c.payPwdErrors = 0;
            return Req.ok();
        });
        s.route("api1/send/checkMoneyPwdOk", r -> {
            State.Customer c = r.customer();
            boolean ok = checkPayPwd(c, r.str("pwd"));
            return Req.ok("code", ok ? 0 : 1, "error_num", c.payPwdErrors);
        });
        s.route("api1/customer/WithdrawCash", r -> {
            State.Customer c = r.customer();
            if (c.payPwd.isEmpty()) throw new ApiError(1211, "资金密码不正确");
            if (!checkPayPwd(c, r.str("password"))) return Req.ok("code", 1, "error_num", c.payPwdErrors);
            double amount;
            try {
                amount = Double.parseDouble(r.str("money").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(1000, "参数错误");
            }
            int type = r.num("type");
            String account = r.str("account");
            if (amount < 2 || (type == 1 && (account.isEmpty() || r.str("name").isEmpty()))
                    || (type == 2 && account.isEmpty() && c.wechatOpenid.isEmpty()) || (type != 1 && type != 2)) {
                throw new ApiError(1000, "参数错误");
            }
            for (JsonObject w : c.withdrawals) {
                if ("1".equals(withdrawStatus(w))) throw new ApiError(1400, "提现进行中");
            }
            if (amount > c.balance + 1e-9) throw new ApiError(1300, "余额不足");
            c.balance -= amount;
            JsonObject w = new JsonObject();
            w.addProperty("type", type);
            w.addProperty("account", type == 1 || !account.isEmpty() ? account : c.wechatOpenid);
            w.addProperty("name", r.str("name"));
            w.addProperty("money", money(amount));
            w.addProperty("time", now("yyyy-MM-dd HH:mm"));
            w.addProperty("at", System.currentTimeMillis());
            c.withdrawals.add(w);
            addBill(r.server.state, c, "cash", -amount, type == 1 ? "提现到支付宝" : "提现到微信", "");
            return Req.ok("code", 0, "error_num", 0);
        });
        s.route("api1/customer/getWithdrawCashList", r -> {
            State.Customer c = r.customer();
            int offset = Math.max(0, r.num("offset"));
            JsonArray list = new JsonArray();
            for (int i = c.withdrawals.size() - 1 - offset; i >= 0 && list.size() < 20; i--) {
                JsonObject w = c.withdrawals.get(i), o = new JsonObject();
                o.addProperty("type", w.get("type").getAsInt());
                o.addProperty("account", str(w, "account"));
                o.addProperty("time", str(w, "time"));
                o.addProperty("money", str(w, "money"));
                o.addProperty("status", withdrawStatus(w));
                list.add(o);
            }
            return Req.ok("withdraw_cash", list);
        });

        // ---- my group buys ----
        s.route("api/groupbuy/groupNumber", r -> {
            State.Customer c = r.customer();
            int unpay = 0, ingroup = 0, undelivery = 0, unreceiving = 0;
            for (JsonObject o : c.orders) {
                if (num(o, "order_type") != 2) continue;
                if (num(o, "order_type_status") == 2) ingroup++;
                else if (status(o) == 1) unpay++;
                else if (status(o) == 2) undelivery++;
                else if (status(o) == 3) unreceiving++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("unpay", String.valueOf(unpay));
            d.addProperty("ingroup", String.valueOf(ingroup));
            d.addProperty("undelivery", String.valueOf(undelivery));
            d.addProperty("unreceiving", String.valueOf(unreceiving));
            return Req.data(d);
        });
        s.route("api/order/getGroupOrder", r -> {
            State.Customer c = r.customer();
            int want = r.num("status"), offset = Math.max(0, r.num("offset"));
            JsonArray list = new JsonArray();
            int skipped = 0;
            for (int i = c.orders.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject o = c.orders.get(i);
                if (num(o, "order_type") != 2) continue;
                boolean in = num(o, "order_type_status") == 2;
                boolean match = want == 0 || (want == 2 ? in : !in && status(o) == (want == 1 ? 1 : want == 3 ? 2 : 3));
                if (!match || skipped++ < offset) continue;
                for (JsonObject b : OrderApi.beans(r, o)) list.add(b);
            }
            return Req.data(list);
        });

        // ---- fans ----
        s.route("api/customer/getHeadmanInfo", r -> {
            State.Customer c = r.customer();
            JsonObject f = mySeed(r, "fans");
            double rate = f.has("rate") ? f.get("rate").getAsDouble() : 0;
            List<JsonObject> fans = new ArrayList<>();
            double all = 0;
            for (State.Customer o : r.server.state.customers.values()) {
                if (!c.customerid.equals(o.inviter)) continue;
                double spent = 0;
                int count = 0;
                for (JsonObject ord : o.orders) {
                    if (status(ord) >= 2 && status(ord) <= 4) {
                        spent += dbl(ord, "total");
                        count++;
                    }
                }
                JsonObject fan = new JsonObject();
                fan.addProperty("firstname", o.nickname);
                fan.addProperty("sum", String.valueOf(count));
                fan.addProperty("amount", money(spent * rate));
                all += spent * rate;
                fans.add(fan);
            }
            if (fans.isEmpty()) throw new ApiError(1001, "暂无粉丝");
            int page = Math.max(1, r.num("page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(fans.size(), page * 10); i++) list.add(fans.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("h5url", str(f, "h5url"));
            d.addProperty("amount_all", money(all));
            d.addProperty("customernum", fans.size());
            d.add("banner", f.has("banner") ? f.get("banner") : new JsonObject());
            d.add("customerlist", list);
            return Req.data(d);
        });

        // ---- favourites (Customer.wishes holds product ids) ----
        s.route("api/home/collectGoods", r -> {
            State.Customer c = r.customer();
            JsonArray valid = new JsonArray(), invalid = new JsonArray(), fresh = new JsonArray();
            for (int i = c.wishes.size() - 1; i >= 0; i--) {
                String id = c.wishes.get(i);
                JsonObject p = r.server.state.product(id);
                (valid(p) ? valid : invalid).add(wishItem(id, p));
            }
            for (JsonElement e : r.server.state.seedArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (valid(p) && fresh.size() < 6) fresh.add(wishItem(str(p, "product_id"), p));
            }
            return Req.ok("validwishilist", valid, "invalidwishilist", invalid, "newprdlist", fresh);
        });
        s.route("api1/customer/del", r -> {
            State.Customer c = r.customer();
            if (!c.wishes.remove(r.str("productid"))) throw new ApiError(1000, "参数错误");
            return Req.ok();
        });
        s.route("api1/customer/delinvalidwish", r -> {
            State.Customer c = r.customer();
            c.wishes.removeIf(id -> !valid(r.server.state.product(id)));
            return Req.ok();
        });

        // ---- addresses ----
        s.route("api1/customer/myaddress", r -> {
            State.Customer c = r.customer();
            JsonArray list = new JsonArray();
            for (JsonObject a : c.addresses) list.add(a);
            return Req.ok("list", list);
        });
        s.route("api/customer/addmyaddr", r -> {
            State.Customer c = r.customer();
            JsonObject a = new JsonObject();
            a.addProperty("address_id", r.server.state.newId());
            fillAddress(r, a);
            c.addresses.add(a);
            setDefault(c, a, c.addresses.size() == 1 || r.str("def").equals("1"));
            return Req.ok();
        });
        s.route("api/customer/updateaddress", r -> {
            State.Customer c = r.customer();
            JsonObject a = address(c, r.str("address_id"));
            fillAddress(r, a);
            if (r.str("def").equals("1")) setDefault(c, a, true);
            return Req.ok();
        });
        s.route("api1/customer/deladdress", r -> {
            State.Customer c = r.customer();
            JsonObject a = address(c, r.str("address_id"));
            c.addresses.remove(a);
            if (num(a, "default") == 1 && !c.addresses.isEmpty()) setDefault(c, c.addresses.get(0), true);
            return Req.ok();
        });
        s.route("api1/customer/updateMyDefaultaddr", r -> {
            State.Customer c = r.customer();
            setDefault(c, address(c, r.str("address_id")), true);
            return Req.ok();
        });

        // ---- settings ----
        s.route("api1/customer/feedback", r -> {
            State.Customer c = r.customer();
            String content = r.str("content").trim();
            if (content.length() < 5) throw new ApiError(1000, "参数错误");
            JsonObject f = new JsonObject();
            f.addProperty("content", content);
            f.addProperty("name", r.str("name"));
            f.add("imageUrls", r.str("imageUrls").isEmpty() ? new JsonArray()
                    : com.google.gson.JsonParser.parseString(r.str("imageUrls")));
            f.addProperty("time", now("yyyy-MM-dd HH:mm"));
            c.feedback.add(f);
            return Req.ok();
        });
        s.route("api1/customer/checkversion", r -> {
            JsonObject v = mySeed(r, "version");
            int sent;
            try {
                sent = Integer.parseInt(r.str("version").trim());
            } catch (NumberFormatException e) {
                sent = Integer.MAX_VALUE;
            }
            JsonObject reply = Req.ok("code", num(v, "version_code") > sent ? 1 : 0);
            for (String k : v.keySet()) reply.add(k, v.get(k));
            reply.addProperty("db_url", r.server.baseUrl() + "document/");
            return reply;
        });
    }

    /** Adds a balance record (kind: unlock/share/return/buy_return in, buy/share_return/return_money/cash out). */
    public static JsonObject addBill(State st, State.Customer c, String kind, double amount, String description, String order) {
        Calendar cal = Calendar.getInstance();
        JsonObject b = new JsonObject();
        b.addProperty("record_id", st.newId());
        b.addProperty("kind", kind);
        b.addProperty("amount", amount);
        b.addProperty("description", description);
        b.addProperty("order", order);
        b.addProperty("date", now("yyyy-MM-dd HH:mm"));
        b.addProperty("year", cal.get(Calendar.YEAR));
        b.addProperty("month", cal.get(Calendar.MONTH) + 1);
        b.addProperty("deal_status", amount < 0 && kind.equals("cash") ? "处理中" : "已完成");
        b.addProperty("paymsg", "余额");
        b.addProperty("paynum", "");
        c.bills.add(b);
        return b;
    }

    static JsonObject record(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("record_id", str(b, "record_id"));
        o.addProperty("date", str(b, "date"));
        o.addProperty("description", str(b, "description"));
        o.addProperty("money", signed(b.get("amount").getAsDouble()));
        return o;
    }

    /** Counts a wrong password (3 at most, then locked); a right one clears the count. */
    static boolean checkPayPwd(State.Customer c, String pwd) {
        if (c.payPwdErrors >= 3) return false;
        if (!c.payPwd.isEmpty() && c.payPwd.equals(pwd)) {
            c.payPwdErrors = 0;
            return true;
        }
        c.payPwdErrors++;
        return false;
    }

    static String withdrawStatus(JsonObject w) {
        return System.currentTimeMillis() - w.get("at").getAsLong() < WITHDRAW_MILLIS ? "1" : "2";
    }

    static JsonObject memberCondition(Req r, State.Customer c) {
        JsonObject m = mySeed(r, "member");
        int done = 0;
        double spent = 0;
        for (JsonObject o : c.orders) {
            int st = status(o);
            if (st == 4) done++;
            if (st >= 2 && st <= 4) spent += dbl(o, "total");
        }
        int needOrders = num(m, "order_accept_number"), needMoney = num(m, "shop_money");
        JsonObject buy = new JsonObject(), order = new JsonObject(), shop = new JsonObject(), d = new JsonObject();
        buy.addProperty("member_money", num(m, "member_money"));
        buy.addProperty("buy_status", c.isAgent != 0 ? 1 : 0);
        order.addProperty("order_number", done);
        order.addProperty("order_accept_number", needOrders);
        order.addProperty("order_status", done >= needOrders ? 1 : 0);
        shop.addProperty("member_money", (int) spent);
        shop.addProperty("shop_money", needMoney);
        shop.addProperty("enough_status", spent >= needMoney ? 1 : 0);
        d.addProperty("is_apply", c.isAgent == 0 && (done >= needOrders || spent >= needMoney) ? 1 : 0);
        d.add("buy_condition", buy);
        d.add("order_condition", order);
        d.add("shop_condition", shop);
        return d;
    }

    static boolean valid(JsonObject p) {
        return p != null && num(p, "stock") > 0 && !"0".equals(str(p, "status"));
    }

    static JsonObject wishItem(String id, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productid", id);
        if (p == null) p = new JsonObject();
        o.addProperty("productname", str(p, "name"));
        o.addProperty("productimg", str(p, "image"));
        o.addProperty("merchantname", str(p, "merchantname"));
        o.addProperty("finalprice", str(p, "price"));
        o.addProperty("normalPrice", str(p, "price"));
        o.addProperty("originalprice", str(p, "marketprice"));
        o.addProperty("marketprice", str(p, "marketprice"));
        o.addProperty("agentPrice", str(p, "proxyprice"));
        return o;
    }

    static void fillAddress(Req r, JsonObject a) throws ApiError {
        String name = r.str("firstname").trim(), phone = r.str("custom_field").trim();
        String street = r.str("address_1").trim(), city = r.str("city").trim(), idcard = r.str("idcard").trim();
        if (name.isEmpty() || street.isEmpty() || city.isEmpty()) throw new ApiError(1000, "参数错误");
        if (!phone.matches("\\d{11}")) throw new ApiError(1000, "手机号码格式不正确");
        String country = region(r, r.str("country_id"), null), zone = region(r, r.str("country_id"), r.str("zone_id"));
        if (country == null || zone == null) throw new ApiError(1000, "参数错误");
        a.addProperty("firstname", name);
        a.addProperty("phone", phone);
        a.addProperty("country", country + "," + r.str("country_id").trim());
        a.addProperty("zone", zone + "," + r.str("zone_id").trim());
        a.addProperty("city", city + ",");
        a.addProperty("address_1", street);
        if (!idcard.isEmpty() || !a.has("idcard")) a.addProperty("idcard", idcard);
        a.addProperty("is_dentify", str(a, "idcard").isEmpty() ? 0 : 1);
        a.addProperty("postcode", "");
        if (!a.has("default")) a.addProperty("default", 0);
    }

    /** The name of the province (zoneId null) or of its city from the seed's "regions", or null. */
    static String region(Req r, String provinceId, String zoneId) {
        for (JsonElement pe : r.server.state.seedArray("regions")) {
            JsonObject p = pe.getAsJsonObject();
            if (!str(p, "id").equals(provinceId.trim())) continue;
            if (zoneId == null) return str(p, "name");
            for (JsonElement ze : p.has("zones") ? p.getAsJsonArray("zones") : new JsonArray()) {
                if (str(ze.getAsJsonObject(), "id").equals(zoneId.trim())) return str(ze.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    static JsonObject address(State.Customer c, String id) throws ApiError {
        for (JsonObject a : c.addresses) if (str(a, "address_id").equals(id)) return a;
        throw new ApiError(1000, "参数错误");
    }

    static void setDefault(State.Customer c, JsonObject a, boolean on) {
        if (!on) return;
        for (JsonObject o : c.addresses) o.addProperty("default", o == a ? 1 : 0);
    }

    static int status(JsonObject o) {
        return o.has("status") ? num(o, "status") : num(o, "order_status_id");
    }

    static JsonObject mySeed(Req r, String key) {
        JsonElement my = r.server.state.seed.get("my");
        if (my == null || !my.getAsJsonObject().has(key)) return new JsonObject();
        return my.getAsJsonObject().getAsJsonObject(key);
    }

    static String my(Req r, String key) {
        JsonElement my = r.server.state.seed.get("my");
        return my == null ? "" : str(my.getAsJsonObject(), key);
    }

    static int[] month(String date) {
        String[] p = date.trim().split("/");
        try {
            return p.length == 2 ? new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? (int) Double.parseDouble(o.get(k).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? Double.parseDouble(o.get(k).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String signed(double v) {
        return (v >= 0 ? "+" : "") + money(v);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
