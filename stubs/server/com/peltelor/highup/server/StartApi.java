/*
 * Stand-in server paths of the app shell (core area): the new-user red packet, the push client id,
 * and the region database file (SQLite, built from seed.json "regions") that the region picker
 * reads, served under document/<db_name>.
 */
package com.peltelor.highup.server;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.io.File;
import java.nio.file.Files;

public class StartApi {

    public static void register(ApiServer s) {
        // New-user red packet: a customer without orders gets the page of their red packet.
        s.route("api/customer/checkRedPacket", r -> {
            State.Customer c = r.customer();
            if (!c.orders.isEmpty()) throw new ApiError(2001, "不是新用户");
            JsonObject d = new JsonObject();
            d.addProperty("url", r.server.baseUrl() + "redpacket.html?customerid=" + c.customerid);
            return Req.data(d);
        });
        // Push client id of the logged-in customer's device.
        s.route("api1/msg/submitcid", r -> {
            State.Customer c = r.customer();
            String cid = r.str("clientid").trim();
            if (cid.isEmpty()) throw new ApiError(1000, "参数错误");
            c.clientid = cid;
            return Req.ok();
        });
        byte[] db = regionDb(s.state);
        if (db != null) s.state.files.put("document/" + dbName(s.state), db);
    }

    static String dbName(State st) {
        JsonObject my = st.seed.has("my") ? st.seed.getAsJsonObject("my") : new JsonObject();
        JsonObject v = my.has("version") ? my.getAsJsonObject("version") : new JsonObject();
        return v.has("db_name") ? v.get("db_name").getAsString() : "highsqlite.db";
    }

    /** The region list as the app's SQLite file: hb_country, hb_zone, hb_city. */
    static byte[] regionDb(State st) {
        File f = null;
        try {
            f = File.createTempFile("regions", ".db");
            f.delete();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f.getPath(), null);
            db.execSQL("create table hb_country(country_id integer primary key, name text)");
            db.execSQL("create table hb_zone(zone_id integer primary key, name text, country_id integer)");
            db.execSQL("create table hb_city(city_id integer primary key, name text, zone_id integer)");
            for (JsonElement pe : st.seedArray("regions")) {
                JsonObject p = pe.getAsJsonObject();
                insert(db, "hb_country", "country_id", p, null, 0);
                for (JsonElement ze : p.getAsJsonArray("zones")) {
                    JsonObject z = ze.getAsJsonObject();
                    insert(db, "hb_zone", "zone_id", z, "country_id", p.get("id").getAsInt());
                    for (JsonElement ce : z.getAsJsonArray("cities"))
                        insert(db, "hb_city", "city_id", ce.getAsJsonObject(), "zone_id", z.get("id").getAsInt());
                }
            }
            db.close();
            return Files.readAllBytes(f.toPath());
        } catch (Throwable t) {
            // outside the Android host there is no SQLite: the file is then not served
            return null;
        } finally {
            if (f != null) f.delete();
        }
    }

    private static void insert(SQLiteDatabase db, String table, String idCol, JsonObject o, String parentCol, int parent) {
        ContentValues v = new ContentValues();
        v.put(idCol, o.get("id").getAsInt());
        v.put("name", o.get("name").getAsString());
        if (parentCol != null) v.put(parentCol, parent);
        db.insert(table, null, v);
    }
}
