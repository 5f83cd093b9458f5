package com.peltelor.highup;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.server.AccountApi;
import com.peltelor.highup.server.ApiServer;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.reglogin.model.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the API server stand-in runs for each test and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = ApiServer.start();
        HttpProvider.init();
    }

    /**
     * ButterKnife's click debouncer is one static switch, turned back on by a posted runnable: a test
     * that ends right after a click leaves it off for every later test, so it is put right here.
     */
    @Before
    public void clicksOn() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** LocalBroadcastManager is one static instance too: an earlier test's screens would hear this test's broadcasts. */
    @Before
    public void ownLocalBroadcasts() throws Exception {
        Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncer turn itself on again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected void waitUntil(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", cond.call());
    }

    /** The customer logged in, as the app keeps the login reply. */
    protected static State.Customer login(State.Customer c) {
        HUApp.setBean(new Gson().fromJson(AccountApi.loginBean(c, 0), LoginBean.class));
        return c;
    }

    /** An address of the customer's in Guangzhou, as the address book stores it. */
    protected static JsonObject address(State.Customer c, String id, String name, int def) {
        JsonObject a = new JsonObject();
        a.addProperty("address_id", id);
        a.addProperty("firstname", name);
        a.addProperty("phone", c.phone);
        a.addProperty("country", "广东省,19");
        a.addProperty("zone", "广州市,1901");
        a.addProperty("city", "天河区,");
        a.addProperty("address_1", "体育西路1号");
        a.addProperty("default", def);
        c.addresses.add(a);
        return a;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i == null ? null : i.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.m_tv_text)).getText().toString();
    }

    /** The shown TextView under v whose text is this, or null. */
    protected static TextView text(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(root(a), text);
    }

    /** Taps the text, or the nearest view around it that takes taps, then lets the main looper run. */
    protected static void tap(View root, String text) {
        View v = text(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
