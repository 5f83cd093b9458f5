/*
 * Runs the app's launch and main-screen paths under Robolectric against the test server. One path
 * goes from the splash through the permission prompt and welcome page to the home tab. Others
 * cover the cart tab's login gate and its return path, a push payload lighting MainAct's badge,
 * and a changed passkey forcing the offline prompt and logging the customer out.
 */
package com.peltelor.highup.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.PushIntentService;
import com.peltelor.highup.R;
import com.peltelor.highup.StartAct;
import com.peltelor.highup.WelcomAct;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.classify.ClassFra;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.shoppingcart.ShopCarFra;
import com.peltelor.highup.cache.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash to the home tab, the tabs' login gate, push into MainAct, forced offline. */
public class StartTest extends AppTest {

    @Test
    public void launcherLeadsToTheHomeTabWithTheSeedGoods() throws Exception {
        Activity splash = Robolectric.buildActivity(StartAct.class).setup().get();
        // the splash asks for storage access and the user allows it
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        // The request happens only when the storage permission is not yet granted. Granting it and
        // answering the request lets the splash continue.
        if (ask != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            // Drops any activity started before the permission result, so the start read after the
            // delay comes from the splash's normal path.
            shadowOf(splash).getNextStartedActivity();
            splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Runs past the splash's delay so its next screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // first launch: the welcome page, whose button goes on to MainAct
        assertEquals(WelcomAct.class.getName(), next.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomAct.class, next).setup().get();
        welcome.findViewById(R.id.m_tv_ok).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        MainAct act = Robolectric.buildActivity(MainAct.class, next).setup().get();
        waitUntil(() -> shows(act.getWindow().getDecorView(), "每日坚果礼盒"));
    }

    @Test
    public void splashRotatedDuringTheDelayOpensTheNextScreenOnce() throws Exception {
        // Granted up front so the splash does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ActivityController<StartAct> splash = Robolectric.buildActivity(StartAct.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Recreated one second into the delay, while the first instance's timer may still be
        // pending.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(WelcomAct.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // No second start, so the delay fires once across the recreation.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void cartTabAsksForLoginThenShows() throws Exception {
        // Starts with no logged-in customer so the cart tab hits the login gate.
        HUApp.clear();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.findViewById(R.id.m_rb_shop_car).performClick();
        ShadowActivity.IntentForResult login = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(QuickLoginAct.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 1004.
        assertEquals(1004, login.requestCode);

        // what the login screen does on success
        login(server.state.register("13800000011"));
        // Stands in for the login screen's own success steps: server login, the login flag change,
        // and result code 111 back to MainAct.
        Config.change("is_login_success");
        shadowOf(act).receiveResult(login.intent, 111, new Intent());
        waitUntil(() -> cartShown(act));
    }

    @Test
    public void cartAfterLoginFromClassifyTabHidesClassify() throws Exception {
        HUApp.clear();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.findViewById(R.id.m_rb_sort).performClick();
        act.findViewById(R.id.m_rb_shop_car).performClick();
        ShadowActivity.IntentForResult login = shadowOf(act).getNextStartedActivityForResult();

        login(server.state.register("13800000013"));
        Config.change("is_login_success");
        shadowOf(act).receiveResult(login.intent, 111, new Intent());
        waitUntil(() -> cartShown(act));
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // The classify fragment, shown before login, is not visible once the cart is.
            if (f instanceof ClassFra) assertFalse(f.isVisible());
        }
    }

    @Test
    public void pushPayloadReachesMainAct() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        View badge = act.findViewById(R.id.m_view_disturb);
        assertEquals(View.GONE, badge.getVisibility());
        // A type 5 push with is_alert 0, delivered as UTF-8 bytes under payload as the push
        // service receives it.
        Intent push = new Intent().putExtra("payload",
                "{\"type\":5,\"id\":\"1\",\"title\":\"通知\",\"pushtitle\":\"新消息\",\"pushbody\":\"你有一条新消息\",\"is_alert\":0}".getBytes("UTF-8"));
        Robolectric.buildService(PushIntentService.class, push).create().startCommand(0, 1);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void retcode7000ShowsTheOfflinePrompt() throws Exception {
        State.Customer c = login(server.state.register("13800000012"));
        // Changing the passkey on the server makes the app's next request fail with retcode 7000,
        // as if logged in on another device.
        c.passkey = "logged-in-elsewhere";
        Robolectric.buildActivity(MainAct.class).setup();
        waitUntil(() -> {
            // Advances the main looper inside the poll so the request's response and the dialog
            // get posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "您的账号在别处登录，您被迫下线\n若非本人操作,请尽快修改密码");
        });
        // A customer id of 0 shows the app cleared the login.
        assertEquals(0, HUApp.getCustId());
    }

    /**
     * True when a visible ShopCarFra is among MainAct's fragments.
     */
    private static boolean cartShown(MainAct act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFra && f.isVisible()) return true;
        }
        return false;
    }
}
