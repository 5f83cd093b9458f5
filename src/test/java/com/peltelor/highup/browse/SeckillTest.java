/*
 * Tests of the flash-sale screen: its four time slots, setting and cancelling a sale reminder, and
 * opening a running sale's goods at the sale price. Reminders are checked against
 * server.state.reminds, which the tests read and, for cancelling, seed by hand. Both reminder
 * tests select slot row 4 in m_top_recy_view. They scroll to it first, because its view holder is
 * null until the row is laid out.
 */
package com.peltelor.highup.browse;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltelor.highup.R;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.seckill.SeckillAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SeckillTest extends BrowseTest {

    @Test
    public void flashSaleShowsTheSlotsAndSetsAReminder() throws Exception {
        // The logged-in phone is the same number typed into the reminder dialog and checked in the
        // stored reminder.
        login(server.state.register("13800000001"));

        SeckillAct act = Robolectric.buildActivity(SeckillAct.class).setup().get();
        await(act, () -> shows(act, "08:00") && shows(act, "12:00") && shows(act, "16:00") && shows(act, "20:00"));
        await(act, () -> shows(act, "碎花连衣裙") && shows(act, "每日坚果礼盒") && shows(act, "蓝牙耳机"));

        // tomorrow's 08:00 slot has not begun: its goods offer a reminder
        RecyclerView top = act.findViewById(R.id.m_top_recy_view);
        // Row 4 is the slot whose sale has not begun. Scrolling must come before
        // findViewHolderForAdapterPosition, which returns null for rows not laid out.
        top.scrollToPosition(4);
        waitUntil(() -> top.findViewHolderForAdapterPosition(4) != null);
        top.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(act, () -> shows(act, "提醒我"));
        tap(act.findViewById(R.id.m_rv_buy), "提醒我");
        // The phone field is looked up in the dialog's view. The wait covers both the fragment
        // being added under tag "share" and its view being created.
        waitUntil(() -> act.getSupportFragmentManager().findFragmentByTag("share") != null
                && act.getSupportFragmentManager().findFragmentByTag("share").getView() != null);
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("share");
        ((EditText) dialog.getView().findViewById(R.id.m_et_number)).setText("13800000001");
        dialog.getView().findViewById(R.id.m_tv_sure).performClick();
        await(act, () -> shows(act, "取消提醒"));
        // Exactly one reminder is stored, and it carries the typed phone.
        assertEquals(1, server.state.reminds.size());
        assertEquals("13800000001", server.state.reminds.get(0).get("telephone").getAsString());
    }

    @Test
    public void aReminderIsCancelled() throws Exception {
        State.Customer c = login(server.state.register("13800000001"));
        // Each pair is a product id and a sale id. Three reminders are seeded, so cancelling the
        // one shown on row 4 leaves two.
        String[][] sales = {{"101", "501"}, {"104", "502"}, {"106", "503"}};
        for (String[] s : sales) {
            JsonObject m = new JsonObject();
            m.addProperty("remind_id", server.state.newId());
            m.addProperty("customerid", c.customerid);
            m.addProperty("product_id", s[0]);
            m.addProperty("sale_id", s[1]);
            m.addProperty("telephone", "13800000001");
            server.state.reminds.add(m);
        }

        SeckillAct act = Robolectric.buildActivity(SeckillAct.class).setup().get();
        await(act, () -> shows(act, "08:00") && shows(act, "碎花连衣裙"));
        RecyclerView top = act.findViewById(R.id.m_top_recy_view);
        top.scrollToPosition(4);
        waitUntil(() -> top.findViewHolderForAdapterPosition(4) != null);
        top.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(act, () -> shows(act, "取消提醒"));
        tap(act.findViewById(R.id.m_rv_buy), "取消提醒");
        // The count dropping to 2 and the button turning back to 提醒我 are awaited together.
        await(act, () -> server.state.reminds.size() == 2 && shows(act, "提醒我"));
    }

    @Test
    public void aRunningSaleOpensTheGoodsAtTheSalePrice() throws Exception {
        SeckillAct act = Robolectric.buildActivity(SeckillAct.class).setup().get();
        // 马上抢 appears only on goods of a running sale.
        await(act, () -> shows(act, "马上抢"));
        tap(act.findViewById(R.id.m_rv_buy), "马上抢");
        Intent i = shadowOf(act).getNextStartedActivity();
        JsonObject sale = server.state.product(i.getStringExtra("productid")).getAsJsonObject("seckill");
        // The intent's saleid must be the sale_id of the product's "seckill" object in server
        // state.
        assertEquals(sale.get("sale_id").getAsString(), i.getStringExtra("saleid"));
        GoodsDetailAct d = open(GoodsDetailAct.class, i);
        // The price text is "¥" followed by the sale_price string as stored, unchanged.
        await(d, () -> d.findViewById(R.id.m_tv_true_price) != null
                && ("¥" + sale.get("sale_price").getAsString()).equals(((TextView) d.findViewById(R.id.m_tv_true_price)).getText().toString()));
    }
}
