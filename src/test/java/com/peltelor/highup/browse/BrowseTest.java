package com.peltelor.highup.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelor.highup.AppTest;

import org.robolectric.Robolectric;
import java.util.concurrent.Callable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the browse tests: a tall screen, so that the lists lay out all the seed's goods. */
@Config(qualifiers = "w600dp-h2400dp")
public abstract class BrowseTest extends AppTest {

    /** The texts shown under v, for failure messages. */
    static void texts(View v, StringBuilder out) {
        if (v == null || !v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** waitUntil, telling on a time-out what the screen shows. */
    void await(Activity a, Callable<Boolean> cond) throws Exception {
        try {
            waitUntil(cond);
        } catch (AssertionError e) {
            StringBuilder b = new StringBuilder("timed out; the screen shows: ");
            texts(a.getWindow().getDecorView(), b);
            throw new AssertionError(b.toString());
        }
    }

    /** An activity of the app's own to start screens from, as the app's screens do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the app asked to start last, started with that intent. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }
}
