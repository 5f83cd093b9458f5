/*
 * Builds each screen with Robolectric and follows the intent each one asks to start, so the
 * screens come up in the same order as on a device, with the main looper's clock advanced by hand
 * for the splash delay and the home tab's loading. Once the home screen settles, it walks the view
 * tree for visible text and draws the decor view into a fixed-size bitmap.
 */
package com.peltelor.highup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric against the server stand-in, from the launcher activity
 * through the splash to MainAct's home tab, prints what the screen shows and saves a screenshot
 * to target/start.png. Run with: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity act = Robolectric.buildActivity(StartAct.class).setup().get();
        // the splash asks for storage access and the user allows it
        ShadowActivity.PermissionsRequest ask = shadowOf(act).getLastRequestedPermission();
        // The permission dialog is skipped: the permission is granted and the result handed
        // straight to the activity. The next started activity is taken off the queue first, so the
        // later read finds the screen the splash opens.
        if (ask != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            shadowOf(act).getNextStartedActivity();
            act.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Three seconds of looper time let the splash's delayed hand-off run without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(act).getNextStartedActivity();
        // When the splash opens the welcome screen, its confirm button is pressed and the intent
        // that button starts is the one used for MainAct.
        if (next.getComponent().getClassName().equals(WelcomAct.class.getName())) {
            act = Robolectric.buildActivity(WelcomAct.class, next).setup().get();
            act.findViewById(R.id.m_tv_ok).performClick();
            next = shadowOf(act).getNextStartedActivity();
        }
        act = Robolectric.buildActivity(MainAct.class, next).setup().get();
        // Forty turns of 100 ms looper time, each with a 50 ms real sleep, give about 4 s of
        // looper time and 2 s of wall time for the home tab's requests to answer and for their
        // results to be posted.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = act.getWindow().getDecorView();
        System.out.println("== " + act.getClass().getName());
        print(root);
        // With no window to size it, the decor view is laid out at exactly 720 by 1280 pixels, the
        // bitmap's size, and the class's native graphics mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(View v) {
        // A hidden view skips its whole subtree, so only text a user could see is printed, in tree
        // order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
