package com.peltelor.highup.my;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.server.State;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** The my-area tests: a logged-in customer and the view helpers they share. */
@Config(qualifiers = "w600dp-h2400dp")
public abstract class MyTestBase extends AppTest {
    State.Customer c;

    @Before
    public void login() {
        c = server.state.register("13800000007");
        c.balance = 100;
        c.payPwd = "123456";
        login(c);
    }

    /** Clicks the view, then lets the click debouncer turn back on. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
