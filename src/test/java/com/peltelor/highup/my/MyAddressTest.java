/*
 * Covers adding, editing, listing and refusing shipping addresses. regionDb writes a
 * one-row-per-level region database to external storage and resets the cached reader so the picker
 * sees it. fill uses that database to open AddrAct, type every field, pick the only province, city
 * and district, and wait for the combined label. Tests then assert on c.addresses, or on the save
 * button keeping the cl_b0b0b0 colour and the activity staying open when input is refused.
 */
package com.peltelor.highup.my;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.kotlin.ui.my.address.AddrAct;
import com.peltelor.highup.sql.ConnectionProvider;
import com.peltelor.highup.ui.my.location.MyShipAddrAct;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ScrollerNumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses (with the region picker) and favourites against the server stand-in. */
public class MyAddressTest extends MyTestBase {

    /** The region database the picker reads, as MainAct leaves it on the card. */
    void regionDb() throws Exception {
        // The external directory is used only once storage reports as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File f = new File(Environment.getExternalStorageDirectory(), "highup/regions.db");
        f.getParentFile().mkdirs();
        // Deleting first matters because the plain create table statements would fail on tables
        // left from a previous run.
        f.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f.getPath(), null);
        db.execSQL("create table hb_country(country_id integer, name text)");
        db.execSQL("create table hb_zone(zone_id integer, name text, country_id integer)");
        db.execSQL("create table hb_city(city_id integer, name text, zone_id integer)");
        // A single chain: district 190101 points to city 1901, which points to province 19.
        db.execSQL("insert into hb_country values(19, '广东省')");
        db.execSQL("insert into hb_zone values(1901, '广州市', 19)");
        db.execSQL("insert into hb_city values(190101, '天河区', 1901)");
        db.close();
        // db_version is set to the same file name the database was just written under.
        CaCheHelper.put("db_version", "regions.db");
        // the reader is one per process: let it open this test's card again
        Field helper = ConnectionProvider.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        helper.set(ConnectionProvider.instance(), null);
    }

    AddrAct fill(String phone) throws Exception {
        regionDb();
        AddrAct a = open(AddrAct.class, new Intent());
        type(root(a), R.id.et_nickname, "李四");
        type(root(a), R.id.et_phone, phone);
        type(root(a), R.id.et_address, "中山路8号");
        click(a, R.id.tv_dq);
        // Waits until the dialog's district wheel has settled on 天河区 before pressing OK, so a full
        // three-level choice is saved.
        waitUntil(() -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraSelect");
            return d != null && d.getView() != null
                    && "天河区".equals(((ScrollerNumberPicker) d.getView().findViewById(R.id.m_wv_district)).getSelectedText());
        });
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraSelect")).getView().findViewById(R.id.m_tv_ok).performClick();
        waitUntil(() -> shows(root(a), "广东省 广州市 天河区"));
        return a;
    }

    @Test
    public void addAnAddressWithTheRegionPicker() throws Exception {
        // Seeds an existing default address, so the new one lands at index 1 and must take the
        // default away from it.
        address(c, "7", "张三", 1);
        AddrAct a = fill("13900000001");
        ((CheckBox) a.findViewById(R.id.cb_address)).setChecked(true);
        click(a, R.id.tv_save);
        waitUntil(() -> a.isFinishing());
        assertEquals(2, c.addresses.size());
        JsonObject added = c.addresses.get(1);
        // Stored region fields pair a name with an id after a comma: "广东省,19". The district is
        // saved with an empty id part.
        assertEquals("广东省,19", added.get("country").getAsString());
        assertEquals("天河区,", added.get("city").getAsString());
        assertEquals(1, added.get("default").getAsInt());
        assertEquals(0, c.addresses.get(0).get("default").getAsInt());
        MyShipAddrAct list = open(MyShipAddrAct.class, null);
        waitUntil(() -> shows(root(list), "李四") && shows(root(list), "广东省 广州市 天河区 中山路8号"));
    }

    @Test
    public void aPhoneOfTheWrongLengthIsRefused() throws Exception {
        // "1390000" has 7 digits. Save stays grey, the activity stays open and nothing is stored.
        AddrAct a = fill("1390000");
        click(a, R.id.tv_save);
        assertEquals("保存 stays off", UIUtil.getColor(R.color.cl_b0b0b0), ((TextView) a.findViewById(R.id.tv_save)).getCurrentTextColor());
        assertTrue(!a.isFinishing());
        assertTrue(c.addresses.isEmpty());
    }

    @Test
    public void aShortPhoneIsRefusedWhenEditing() throws Exception {
        address(c, "7", "张三", 1);
        MyShipAddrAct list = open(MyShipAddrAct.class, null);
        waitUntil(() -> shows(root(list), "张三"));
        click(list.findViewById(R.id.m_tv_setting));
        AddrAct a = open(AddrAct.class, shadowOf(list).getNextStartedActivity());
        type(root(a), R.id.et_nickname, "李四");
        type(root(a), R.id.et_phone, "1390000");
        assertEquals("保存 stays off", UIUtil.getColor(R.color.cl_b0b0b0), ((TextView) a.findViewById(R.id.tv_save)).getCurrentTextColor());
    }

    @Test
    public void anEmptyNameIsRefusedAlsoAfterTickingTheDefault() throws Exception {
        // The name is cleared after a valid fill. Ticking the default checkbox afterwards must not
        // switch save back on.
        AddrAct a = fill("13900000001");
        type(root(a), R.id.et_nickname, "");
        click(a, R.id.cb_address);
        click(a, R.id.tv_save);
        assertEquals("保存 stays off", UIUtil.getColor(R.color.cl_b0b0b0), ((TextView) a.findViewById(R.id.tv_save)).getCurrentTextColor());
        assertTrue(!a.isFinishing());
        assertTrue(c.addresses.isEmpty());
    }

    @Test
    public void listSetsTheDefaultAndDeletes() throws Exception {
        address(c, "7", "张三", 1);
        address(c, "8", "王五", 0);
        MyShipAddrAct a = open(MyShipAddrAct.class, null);
        waitUntil(() -> shows(root(a), "张三") && shows(root(a), "王五"));
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.m_rv_address);
        // Child 1 is 王五's row. Making it default must flip the flags on the server, after which
        // deleting row 0 removes 张三.
        rv.getChildAt(1).findViewById(R.id.m_cb_default).performClick();
        waitUntil(() -> "设置成功".equals(toast()));
        assertEquals(1, c.addresses.get(1).get("default").getAsInt());
        assertEquals(0, c.addresses.get(0).get("default").getAsInt());
        rv.getChildAt(0).findViewById(R.id.m_tv_delete).performClick();
        waitUntil(() -> !shows(root(a), "张三"));
        assertEquals(1, c.addresses.size());
    }

    @Test
    public void editingOnlyTheStreetKeepsTheRest() throws Exception {
        address(c, "7", "张三", 1);
        MyShipAddrAct list = open(MyShipAddrAct.class, null);
        waitUntil(() -> shows(root(list), "张三"));
        click(list.findViewById(R.id.m_tv_setting));
        AddrAct a = open(AddrAct.class, shadowOf(list).getNextStartedActivity());
        // Only the street is retyped. Name, district and default flag must come back unchanged
        // from the seeded record.
        type(root(a), R.id.et_address, "体育东路2号");
        click(a, R.id.tv_save);
        waitUntil(() -> a.isFinishing());
        JsonObject saved = c.addresses.get(0);
        assertEquals("体育东路2号", saved.get("address_1").getAsString());
        assertEquals("张三", saved.get("firstname").getAsString());
        assertEquals("天河区,", saved.get("city").getAsString());
        assertEquals(1, saved.get("default").getAsInt());
    }
}
