/*
 * The API server stand-in's in-memory state (see ApiServer), seeded from stubs/server/seed.json.
 * Each area keeps what it needs here; the seed holds categories, products with options, stock
 * and prices, coupons, a seckill and a group-buy, and the region list.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class State {
    /** The one image the stand-in serves for every picture: 8x8 of a plain grey. */
    static final byte[] PLACEHOLDER_PNG = png(8, 8, 0xB0, 0xB0, 0xB0);

    /** The seed data file, as read. */
    public final JsonObject seed;
    /** Customers by customerid. */
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    /** Plain files served by path (region database, APK). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Flash-sale reminders (remind_id, customerid, product_id, sale_id, telephone); see BrowseApi. */
    public final List<JsonObject> reminds = new ArrayList<>();
    /** Group buys opened by paying a group order (join_id, product_id, members, end_time, status); see PayApi. */
    public final List<JsonObject> groups = new ArrayList<>();
    /** SMS codes by phone: the last code sent, its type and time; see AccountApi. */
    public final Map<String, AccountApi.Sms> sms = new LinkedHashMap<>();
    /** Chat groups by group id (MsgApi: create, apply, approve, quit; ShareApi: members, rename, add). */
    public final Map<String, MsgApi.Group> chatGroups = new LinkedHashMap<>();
    private int nextId = 1000;

    State(JsonObject seed) {
        this.seed = seed;
    }

    static State seeded() {
        try {
            String path = System.getProperty("highup.seed", "stubs/server/seed.json");
            return new State(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public JsonArray seedArray(String key) {
        JsonElement e = seed.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The seed product with this id, or null. */
    public JsonObject product(String id) {
        for (JsonElement e : seedArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Finds the customer with this phone, or null. */
    public Customer byPhone(String phone) {
        for (Customer c : customers.values()) if (phone.equals(c.phone)) return c;
        return null;
    }

    /** Creates a customer with this phone. */
    public Customer register(String phone) {
        Customer c = new Customer();
        c.customerid = newId();
        c.phone = phone;
        c.nickname = "用户" + phone.substring(phone.length() - 4);
        c.passkey = Long.toHexString(Double.doubleToLongBits(Math.random()));
        customers.put(c.customerid, c);
        return c;
    }

    /** One customer account and what it owns. */
    public static class Customer {
        public String customerid, phone, pwd = "", passkey, nickname, headurl = "", sex = "", birthday = "";
        public String payPwd = "";
        public double balance;
        public int isAgent;
        /** Third-party sign-ins bound to the account (nicknames and ids) and who invited it; see AccountApi. */
        public String qq = "", qqOpenid = "", wechat = "", wechatOpenid = "", unionid = "", inviter = "";
        public final List<JsonObject> cart = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<String> wishes = new ArrayList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        // buy (BuyApi): products opened (latest first) and the real-name check
        public final List<String> footprints = new ArrayList<>();
        public String realname = "", card = "";
        public int isDentify;
        // my (MyApi): pay-password SMS code and wrong tries, balance records, withdrawals, feedback
        public String payPwdCode = "";
        public int payPwdErrors;
        public final List<JsonObject> bills = new ArrayList<>();
        public final List<JsonObject> withdrawals = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        /** push client id sent by api1/msg/submitcid (StartApi) */
        public String clientid = "";
        // msg (MsgApi): friends' ids, ids of those who asked to be friends, remark names by friend id,
        // messages of the message categories (field "type" = the category's type_id), group notices, pushes
        public final List<String> friends = new ArrayList<>();
        public final List<String> friendAsks = new ArrayList<>();
        public final Map<String, String> remarks = new LinkedHashMap<>();
        public final List<JsonObject> messages = new ArrayList<>();
        public final List<JsonObject> groupNotices = new ArrayList<>();
        public final List<JsonObject> pushes = new ArrayList<>();
    }

    static byte[] png(int w, int h, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) raw.write(new byte[]{(byte) r, (byte) g, (byte) b});
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[4096];
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
