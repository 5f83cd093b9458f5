package com.peltelor.highup.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.server.AccountApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.reglogin.model.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The my-area tests: a logged-in customer and the view helpers they share. */
@Config(qualifiers = "w600dp-h2400dp")
public abstract class MyTestBase extends AppTest {
    State.Customer c;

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

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void login() {
        c = server.state.register("13800000007");
        c.balance = 100;
        c.payPwd = "123456";
        HUApp.setBean(new Gson().fromJson(AccountApi.loginBean(c, 0), LoginBean.class));
    }

    <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i == null ? null : i.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.m_tv_text)).getText().toString();
    }

    static TextView text(View v, String text) {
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

    static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        View v = text(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the click debouncer turn back on. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
