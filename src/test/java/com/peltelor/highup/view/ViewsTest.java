/*
 * Robolectric tests that show the app's dialog fragments and custom views on a bare
 * AppCompatActivity, built fresh before each test. They tap the views with performClick and check
 * what the listeners appended to the shared list got, so each assertion checks both what was
 * reported and in what order. After every show or click, idle() runs the main looper so that
 * queued fragment transactions and posted work finish before the check.
 */
package com.peltelor.highup.view;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.view.dialog.InputPwdDialogFra;
import com.peltelor.highup.view.dialog.OkDialog;
import com.peltelor.highup.view.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay-password pad, the confirm and prompt dialogs, the nested radio group and the group-order buttons that live screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity act;
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void idle() {
        // DialogFragment.show and dismiss commit their transactions later, so without this
        // getDialog() can still be null and a dismissed fragment can still be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the pad key at this grid position (0-8 = 1-9, 9 blank, 10 = 0, 11 delete). */
    private void key(InputPwdDialogFra pad, int position) {
        RecyclerView rv = (RecyclerView) pad.getDialog().findViewById(R.id.m_rv_math);
        // findViewHolderForAdapterPosition gives null for a key whose row is not laid out, so this
        // relies on the shown pad having laid out the key it taps.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void payPadReportsSixDigitsAfterDelete() {
        InputPwdDialogFra pad = new InputPwdDialogFra();
        pad.setOnInputListener(pwd -> got.add(pwd));
        pad.show(act.getSupportFragmentManager(), "pwd");
        idle();
        // The key presses trace as 1, 2, delete (2 goes), 3, 4, 5, blank (nothing), 0, which
        // leaves the five digits 13450, so no password is reported yet.
        for (int p : new int[]{0, 1, 11, 2, 3, 4, 9, 10}) key(pad, p); // 1 2 del 3 4 5 blank 0
        assertTrue(got.isEmpty());
        key(pad, 8);                                                   // 9
        // The ninth press adds 9 as the sixth digit, and the whole entry is reported once as
        // 134509.
        assertEquals("134509", got.get(0));
        assertEquals(View.VISIBLE, pad.getDialog().findViewById(R.id.m_view_pwd_6).getVisibility());
    }

    @Test
    public void payPadDeleteAfterSixDigitsClearsTheLastOne() {
        InputPwdDialogFra pad = new InputPwdDialogFra();
        pad.setOnInputListener(pwd -> got.add(pwd));
        pad.show(act.getSupportFragmentManager(), "pwd");
        idle();
        // The sixth digit reports 123456 straight away, and the delete then takes back only that
        // last digit.
        for (int p : new int[]{0, 1, 2, 3, 4, 5, 11}) key(pad, p);   // 1 2 3 4 5 6 del
        assertEquals(View.GONE, pad.getDialog().findViewById(R.id.m_view_pwd_6).getVisibility());
        assertEquals(View.VISIBLE, pad.getDialog().findViewById(R.id.m_view_pwd_5).getVisibility());
        key(pad, 6);                                                   // 7
        // Completing six digits again fires the listener a second time, so each full entry is
        // reported, in order.
        assertEquals("[123456, 123457]", got.toString());
    }

    @Test
    public void payPadCloseTellsHostAndDismisses() {
        InputPwdDialogFra pad = new InputPwdDialogFra();
        pad.setOnCloseListener(() -> got.add("closed"));
        pad.show(act.getSupportFragmentManager(), "pwd");
        idle();
        pad.getDialog().findViewById(R.id.m_iv_left).performClick();
        idle();
        assertEquals("closed", got.get(0));
        // After idle() the dismissed pad is no longer found under its tag.
        assertNull(act.getSupportFragmentManager().findFragmentByTag("pwd"));
    }

    @Test
    public void okDialogOnlyConfirmCallsBack() {
        OkDialog ok = new OkDialog();
        // The empty first argument is why the title view is expected to be GONE.
        ok.init("", "400-000-0000", "呼叫", "取消");
        ok.onOkListener(() -> got.add("ok"));
        ok.show(act.getSupportFragmentManager(), "ok");
        idle();
        assertEquals(View.GONE, ok.getDialog().findViewById(R.id.m_tv_title).getVisibility());
        // Cancel dismisses the dialog without calling the ok listener.
        ok.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(got.isEmpty());
        assertNull(act.getSupportFragmentManager().findFragmentByTag("ok"));
        // The same instance is shown again, this time to test the confirm path.
        ok.show(act.getSupportFragmentManager(), "ok");
        idle();
        ok.getDialog().findViewById(R.id.btn_qd).performClick();
        idle();
        assertEquals("ok", got.get(0));
    }

    @Test
    public void radioGroupChecksNestedButtons() {
        MyRadioGroup group = new MyRadioGroup(act);
        LinearLayout inner = new LinearLayout(act);
        RadioButton home = new RadioButton(act), my = new RadioButton(act);
        home.setId(R.id.m_rb_main);
        my.setId(R.id.m_rb_my);
        inner.addView(home);
        inner.addView(my);
        // The buttons sit inside a LinearLayout rather than directly in the group, so this checks
        // that the group still finds nested buttons.
        group.addView(inner);
        group.setOnCheckedChangeListener((g, id) -> got.add(act.getResources().getResourceEntryName(id)));
        home.setChecked(true);
        my.performClick();
        // Both changes are reported, the programmatic check first and then the click, and the
        // click unchecks home.
        assertEquals("[m_rb_main, m_rb_my]", got.toString());
        assertFalse(home.isChecked());
        assertEquals(R.id.m_rb_my, group.getCheckedRadioButtonId());
    }

    @Test
    public void gpOrderViewFilterShowsTheColouredItemsAndTheirCodes() {
        GpOrderView v = new GpOrderView(act);
        v.setOnStatusListener((status, bean) -> got.add(String.valueOf(status)));
        // Three codes give two children, so one of them makes no item, and the second child
        // reports code 11 when clicked.
        v.setfiterSelected(new int[]{1, 5, 11});
        assertEquals(2, v.getChildCount());
        assertEquals("提醒发货", ((TextView) v.getChildAt(0)).getText().toString());
        v.getChildAt(1).performClick();
        assertEquals("[11]", got.toString());
    }

    @Test
    public void promptDialogClosesOnBackOnlyWhenCancellable() {
        PromptDialog[] d = new PromptDialog[2];
        for (int i = 0; i < 2; i++) {
            // Dialog 0 uses the one-argument constructor and dialog 1 the two-argument one with 1;
            // only that argument differs between them.
            d[i] = i == 0 ? new PromptDialog(act) {
                @Override
                public void ensure() {
                }

                @Override
                public void cancel() {
                    got.add("cancel");
                }
            } : new PromptDialog(act, 1) {
                @Override
                public void ensure() {
                }

                @Override
                public void cancel() {
                    got.add("cancel");
                }
            };
            d[i].show();
            // Back is pressed on each dialog in turn; afterwards only dialog 1 is gone, and
            // exactly one cancel is recorded across both.
            d[i].onBackPressed();
            idle();
        }
        assertTrue(d[0].isShowing());
        assertFalse(d[1].isShowing());
        assertEquals("[cancel]", got.toString());
    }
}
