/*
 * Tests withdrawals, refusals and balance records. toAlipay opens TakeMoneyAct with 100.00
 * available, types an amount and picks the Alipay button. pad then fills account and name,
 * submits, and taps the password keys once the mFraDialogPwd keypad shows. Results are checked on
 * c.balance, c.withdrawals, c.bills and c.payPwdErrors, and on the toast.
 */
package com.peltelor.highup.my;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltelor.highup.R;
import com.peltelor.highup.server.MyApi;
import com.peltelor.highup.ui.my.mybalance.MyBalanceAct;
import com.peltelor.highup.ui.my.money.MoneyBackListAct;
import com.peltelor.highup.ui.my.money.TakeMoneyAct;
import com.peltelor.highup.ui.mybill.MonthBillAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assets, withdrawals and balance records against the server stand-in. */
public class MyMoneyTest extends MyTestBase {

    TakeMoneyAct toAlipay(String money) {
        TakeMoneyAct a = open(TakeMoneyAct.class, new Intent().putExtra("gomoney", "100.00"));
        type(root(a), R.id.m_et_money, money);
        click(a, R.id.m_btn_zfb);
        return a;
    }

    View pad(TakeMoneyAct a, String pwd) throws Exception {
        type(root(a), R.id.m_et_zh, "pay@example.com");
        type(root(a), R.id.m_et_name, "张三");
        click(a, R.id.m_btn_tx);
        waitUntil(() -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogPwd");
            return d != null && d.getView() != null && shows(d.getView(), "1");
        });
        View pad = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogPwd")).getView();
        // Each character is tapped as the text of its key, so "123456" is six taps.
        for (char ch : pwd.toCharArray()) tap(pad, String.valueOf(ch));
        return pad;
    }

    @Test
    public void withdrawToAlipayWithThePayPassword() throws Exception {
        TakeMoneyAct a = toAlipay("10");
        pad(a, "123456");
        waitUntil(() -> a.isFinishing());
        assertEquals("提现成功,预计10分钟内到达\n账号,请注意查收", toast());
        // 100 minus the 10 withdrawn leaves 90, compared within 0.001 since balance is a double.
        // The bill is recorded as -10.00.
        assertEquals(90, c.balance, 0.001);
        assertEquals("pay@example.com", c.withdrawals.get(0).get("account").getAsString());
        assertEquals("-10.00", c.bills.get(0).get("amount").getAsBigDecimal().setScale(2).toPlainString());
    }

    @Test
    public void tooSmallAnAmountIsRefused() {
        TakeMoneyAct a = toAlipay("1.5");
        assertEquals("提现金额不能小于2元", toast());
        // 1.5 is below the 2 minimum. The pager stays on item 0 and no withdrawal is stored.
        assertEquals(0, ((com.peltelor.highup.view.CustomViewPager) a.findViewById(R.id.m_vp_content)).getCurrentItem());
        assertTrue(c.withdrawals.isEmpty());
    }

    @Test
    public void aWrongPayPasswordIsCounted() throws Exception {
        TakeMoneyAct a = toAlipay("10");
        pad(a, "111111");
        // One wrong entry is counted on the server, and the dialog reports 2 tries left. The
        // balance stays at 100.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码不正确,你还可以输入2次"));
        assertEquals(1, c.payPwdErrors);
        assertEquals(100, c.balance, 0.001);
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheServer() throws Exception {
        // A balance of 5 is below the 10 requested, so the refusal comes back from the server as
        // 余额不足.
        c.balance = 5;
        TakeMoneyAct a = toAlipay("10");
        pad(a, "123456");
        waitUntil(() -> "余额不足".equals(toast()));
        assertTrue(c.withdrawals.isEmpty());
    }

    @Test
    public void recordsShowTheWithdrawal() throws Exception {
        JsonObject w = new JsonObject();
        // A type 1 record is listed with the status 申请中 alongside its account and amount.
        w.addProperty("type", 1);
        w.addProperty("account", "pay@example.com");
        w.addProperty("money", "10.00");
        w.addProperty("time", "2026-12-17 08:00");
        w.addProperty("at", System.currentTimeMillis());
        c.withdrawals.add(w);
        MoneyBackListAct a = open(MoneyBackListAct.class, null);
        waitUntil(() -> shows(root(a), "pay@example.com") && shows(root(a), "申请中") && shows(root(a), "10.00"));
    }

    @Test
    public void monthBillSplitsTheMonthsIncomeAndSpending() throws Exception {
        // Two incomes, 30 and 10, total 40.00. The -25 purchase is shown as 25.00 on the spending
        // side.
        MyApi.addBill(server.state, c, "share", 30, "差价", "");
        MyApi.addBill(server.state, c, "unlock", 10, "资金解冻", "");
        MyApi.addBill(server.state, c, "buy", -25, "购物", "1");
        MyBalanceAct b = open(MyBalanceAct.class, null);
        waitUntil(() -> ((TextView) b.findViewById(R.id.m_tv_can_cash)).getText().length() > 0);
        tap(root(b), "月账单");
        MonthBillAct a = open(MonthBillAct.class, shadowOf(b).getNextStartedActivity());
        waitUntil(() -> shows(root(a), "40.00") && shows(root(a), "差价            30.00") && shows(root(a), "资金解冻    10.00")
                && shows(root(a), "购物") && shows(root(a), "25.00"));
    }

}
