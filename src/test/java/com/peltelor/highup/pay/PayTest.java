/*
 * Drives the app's pay screen and group-buy screens in Robolectric against the in-process test
 * server, then checks the server state. Orders are placed over HTTP by confirm and read back
 * through order. pay opens PayNewAct for an order and waits for its balance line. payByBalance
 * picks balance payment, taps pay and types the password on the dialog's pad. Each test starts
 * from customer c, made in login with 100 in balance. Group tests open a group as c, take its join
 * id from server.state.groups, and join it as a second customer whose balance also starts at 100.
 */
package com.peltelor.highup.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.groupbuy.JoinGroupAct;
import com.peltelor.highup.ui.my.mygroup.GpOrderAct;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.OrderDetailAct;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PayNewAct;
import com.peltelor.highup.ui.payment.ShowPaySuccedAct;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a confirmed order (balance, WeChat, Alipay) and group buy (list, open, join). */
@Config(qualifiers = "w600dp-h2400dp")
public class PayTest extends AppTest {
    /**
     * Logged-in customer of the current test, replaced before each test by login.
     */
    State.Customer c;

    @Before
    public void login() {
        c = customer("13800000061");
    }

    /**
     * Registers the phone on the server, gives it balance 100, pay password 123456 and one
     * address, then logs it in. The address id is "9" plus the phone's tail from index 9, so
     * 13800000061 gets 961 and 13800000062 gets 962.
     */
    State.Customer customer(String phone) {
        State.Customer k = server.state.register(phone);
        k.balance = 100;
        k.payPwd = "123456";
        JsonObject a = new JsonObject();
        a.addProperty("address_id", "9" + phone.substring(9));
        a.addProperty("firstname", "张三");
        k.addresses.add(a);
        return login(k);
    }

    /** Confirms an order of one item on the server as the order screen does; returns its id. */
    String confirm(State.Customer k, String productId, String itemId, int type, int groupType, String joinId) throws Exception {
        // One line item of quantity 1. The group tests pass type 2 with group type 2 to open a
        // group, and group type 1 plus a join id to join one.
        JsonObject it = new JsonObject();
        it.addProperty("productid", productId);
        it.addProperty("product_item_id", itemId);
        it.addProperty("number", 1);
        it.addProperty("type", type);
        if (type == 2) {
            it.addProperty("group_id", "601");
            it.addProperty("group_type", groupType);
            it.addProperty("join_id", joinId);
        }
        JsonArray list = new JsonArray();
        list.add(it);
        // Pays with the customer's first address and no coupon. The item list is sent as
        // URL-encoded JSON in the prdlist form field.
        String body = "customerid=" + k.customerid + "&passkey=" + k.passkey + "&addressid=" + k.addresses.get(0).get("address_id").getAsString()
                + "&coupon_id=&prdlist=" + URLEncoder.encode(list.toString(), "UTF-8");
        HttpURLConnection h = (HttpURLConnection) new URL(server.baseUrl() + "api/cart/confirmOrder").openConnection();
        h.setDoOutput(true);
        try (OutputStream o = h.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = h.getInputStream()) {
            // The \A delimiter makes Scanner read the whole response as one token. The assert
            // message carries the full JSON, so a non-zero retcode shows the server's reply.
            JsonObject r = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            assertEquals(r.toString(), 0, r.get("retcode").getAsInt());
            return r.getAsJsonObject("data").get("orderids").getAsString();
        }
    }

    /** Opens the pay screen for the order as PaySelAct.startAct does, once its pay info is in. */
    PayNewAct pay(State.Customer k, String orderId, String productId, int type) throws Exception {
        PayBean b = new PayBean();
        // The amount to pay is the server's total for the order, so the screen and the server
        // agree.
        b.setNeedpaymoney(order(k, orderId).get("total").getAsString());
        b.setAccountmoney("0.0");
        b.setOrderids(orderId);
        b.setProids(productId);
        b.setType(type);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayNewAct.class).putExtra("pay", b);
        PayNewAct a = Robolectric.buildActivity(PayNewAct.class, i).setup().get();
        // The label starts with 可用 only once the screen has loaded the balance. Clicking pay
        // before that would act on an empty balance.
        waitUntil(() -> ((TextView) a.findViewById(R.id.m_tv_balance)).getText().toString().startsWith("可用 "));
        return a;
    }

    /** Pays by balance: ticks the balance, taps 支付 and types the password on the pad. */
    void payByBalance(PayNewAct a, String pwd) throws Exception {
        // Ticks balance payment before tapping pay.
        click(a.findViewById(R.id.m_lly_pay_only));
        click(a.findViewById(R.id.m_tv_pay));
        // The pad is ready only when the password dialog fragment has a view showing the digit key
        // 1.
        waitUntil(() -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogPwd");
            return d != null && d.getView() != null && shows(d.getView(), "1");
        });
        // Looked up again after the wait, since the fragment did not exist when the wait began.
        View pad = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogPwd")).getView();
        for (char ch : pwd.toCharArray()) tap(pad, String.valueOf(ch));
    }

    JsonObject order(State.Customer k, String id) {
        // Linear search of the customer's server-side orders by id. An unknown id fails the test
        // rather than returning null.
        for (JsonObject o : k.orders) if (o.get("orderid").getAsString().equals(id)) return o;
        throw new AssertionError("no order " + id);
    }

    void idle(int ms) throws Exception {
        // Rounds of 50 ms each, so idle(1500) runs 30 rounds. Each round drains the main looper
        // and then sleeps in real time so background work can post its result.
        for (int t = 0; t < ms; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    // ---------------------------------------------------------------- payment

    @Test
    public void balancePaysTheOrderWithThePayPassword() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct a = pay(c, id, "107", 0);
        // Balance 100 is shown with two decimals.
        assertEquals("可用 100.00元", ((TextView) a.findViewById(R.id.m_tv_balance)).getText().toString());
        payByBalance(a, "123456");
        waitUntil(a::isFinishing);
        assertEquals("支付成功", toast());
        // Status 1 is the to-pay state and 2 the paid state.
        assertEquals(2, order(c, id).get("status").getAsInt());
        // Product 107 costs 69, so 100 − 69 leaves 31. The success screen shown below checks the
        // same 69.0.
        assertEquals(31.0, c.balance, 0.001);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ShowPaySuccedAct.class.getName(), next.getComponent().getClassName());
        ShowPaySuccedAct s = Robolectric.buildActivity(ShowPaySuccedAct.class, next).setup().get();
        assertTrue(shows(s, "69.0"));
    }

    @Test
    public void anOrderIsPaidFromTheToPayList() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        // Opens the my-orders list on state 1, the orders awaiting payment.
        GenMyOrderAct l = open(GenMyOrderAct.class, new Intent().putExtra("type", 0).putExtra("state", 1));
        waitUntil(() -> shows(root(l), "立即付款"));
        tap(root(l), "立即付款");
        // The list's 立即付款 starts PayNewAct itself, so this intent is the one the app built, not
        // the one pay() builds.
        PayNewAct a = open(PayNewAct.class, shadowOf(l).getNextStartedActivity());
        waitUntil(() -> ((TextView) a.findViewById(R.id.m_tv_balance)).getText().toString().startsWith("可用 "));
        payByBalance(a, "123456");
        waitUntil(a::isFinishing);
        assertEquals(2, order(c, id).get("status").getAsInt());
        assertEquals(31.0, c.balance, 0.001);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct a = pay(c, id, "107", 0);
        payByBalance(a, "111111");
        // The refusal appears in a plain dialog, not a toast. The text reports two attempts left
        // after one wrong entry.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码不正确,你还可以输入2次"));
        // A refused password leaves the order unpaid and the balance untouched.
        assertEquals(1, order(c, id).get("status").getAsInt());
        assertEquals(100, c.balance, 0.001);
        assertFalse(a.isFinishing());
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        // Product 103 costs more than the 100 balance, so the screen refuses locally with a toast
        // before any password.
        String id = confirm(c, "103", "10301", 0, 0, "");
        PayNewAct a = pay(c, id, "103", 0);
        click(a.findViewById(R.id.m_lly_pay_wechat));
        click(a.findViewById(R.id.m_lly_pay_only));
        click(a.findViewById(R.id.m_tv_pay));
        assertEquals("账户余额不足", toast());
        // the screen's balance is old news: the server refuses (1300) and keeps the order to pay
        String cheap = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct b = pay(c, cheap, "107", 0);
        // The server balance drops to 50 after the screen has already loaded 100. The 69 order
        // passes the screen's check, and only the server can refuse it.
        c.balance = 50;
        payByBalance(b, "123456");
        // A fixed wait stands in for waitUntil here, since nothing on screen changes on refusal.
        idle(1500);
        assertEquals(1, order(c, cheap).get("status").getAsInt());
        assertEquals(50, c.balance, 0.001);
        assertFalse(b.isFinishing());
    }

    @Test
    public void aTwoGoodsOrderPaidFromItsDetailIsChargedOnce() throws Exception {
        // Two goods, 107 and 105, each with item id equal to the product id plus 01 and the
        // server's price.
        ArrayList<ProduBean> goods = new ArrayList<>();
        for (String id : new String[]{"107", "105"}) {
            ProduBean p = new ProduBean();
            p.setProductid(id);
            p.setProduct_item_id(id + "01");
            p.setFinalprice(server.state.product(id).get("price").getAsString());
            p.setNumber(1);
            goods.add(p);
        }
        // Fills province, city and district on the address before the order screen reads it. Each
        // value is a name and an id joined by a comma.
        for (String[] kv : new String[][]{{"country", "广东省,19"}, {"zone", "广州市,1601"}, {"city", "天河区,3"}}) {
            c.addresses.get(0).addProperty(kv[0], kv[1]);
        }
        CommitOrderAct o = Robolectric.buildActivity(CommitOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), CommitOrderAct.class)
                .putParcelableArrayListExtra("list", goods).putExtra("total", 84.8).putExtra("type", 0)).setup().get();
        waitUntil(() -> shows(o, "收货人:  张三"));
        click(o.findViewById(R.id.m_tv_commit));
        // A single order must exist once the order screen closes.
        waitUntil(() -> c.orders.size() == 1 && o.isFinishing());
        // Status "1" opens the detail in its to-pay form, which offers 立即付款.
        OrderDetailAct d = Robolectric.buildActivity(OrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("orderid", c.orders.get(0).get("orderid").getAsString()).putExtra("status", "1").putExtra("type", 0)).setup().get();
        waitUntil(() -> shows(d, "立即付款"));
        tap(d.getWindow().getDecorView(), "立即付款");
        PayNewAct a = Robolectric.buildActivity(PayNewAct.class, shadowOf(d).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> ((TextView) a.findViewById(R.id.m_tv_balance)).getText().toString().startsWith("可用 "));
        payByBalance(a, "123456");
        waitUntil(a::isFinishing);
        assertEquals(15.2, c.balance, 0.001); // 100 - 84.80, once
        // One bill shows the two-item order was charged as one payment.
        assertEquals(1, c.bills.size());
    }

    @Test
    public void weChatLeavesTheOrderUnpaid() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct a = pay(c, id, "107", 0);
        // Taps pay without choosing a method. The toast shows WeChat is tried and refused because
        // it is not installed.
        click(a.findViewById(R.id.m_tv_pay));
        assertEquals("请安装微信", toast());
        assertEquals(1, order(c, id).get("status").getAsInt());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCancelledWeChatPayIsToldAndNotCountedAsPaid() {
        List<Intent> heard = new ArrayList<>();
        // Listens for local broadcasts with action wxpay, the app's signal of a WeChat payment
        // result.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("wxpay"));
        // what WeChat hands its pay entry when the user cancels
        WXPayEntryActivity w = open(WXPayEntryActivity.class, new Intent()
                .putExtra("type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL));
        // The cancel code gives a cancel toast and closes the entry screen.
        assertEquals("已取消支付", toast());
        assertTrue(w.isFinishing());
        // Delivers any broadcast still queued before checking that none was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct a = pay(c, id, "107", 0);
        // The m_lly_pay_qq row selects Alipay, as the success screen's 支付宝支付 confirms below.
        click(a.findViewById(R.id.m_lly_pay_qq));
        click(a.findViewById(R.id.m_tv_pay));
        // PayTask runs off the main thread, so the failure toast is awaited rather than read at
        // once.
        waitUntil(() -> "支付失败".equals(toast()));
        assertEquals(1, order(c, id).get("status").getAsInt());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPaidAlipayShowsTheSuccessScreen() throws Exception {
        String id = confirm(c, "107", "10701", 0, 0, "");
        PayNewAct a = pay(c, id, "107", 0);
        // Static switch that makes PayTask report a paid result. It is reset in finally so later
        // tests see the unpaid default.
        PayTask.paidForTests = true;
        try {
            click(a.findViewById(R.id.m_lly_pay_qq));
            click(a.findViewById(R.id.m_tv_pay));
            waitUntil(a::isFinishing);
        } finally {
            PayTask.paidForTests = false;
        }
        assertEquals("支付成功", toast());
        ShowPaySuccedAct s = Robolectric.buildActivity(ShowPaySuccedAct.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(shows(s, "支付宝支付"));
    }

    // ---------------------------------------------------------------- group buy

    @Test
    public void groupListShowsEachTabsProducts() throws Exception {
        // An empty category id lists the tabs from the start.
        GpBuyAct a = Robolectric.buildActivity(GpBuyAct.class, new Intent().putExtra("categoryid", "")).setup().get();
        waitUntil(() -> shows(a, "食品") && shows(a, "黄油曲奇饼干") && shows(a, "纯棉T恤"));
        // Lets the screen finish choosing its initial tab, so the tap below is not overridden.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // its own tab pick
        tap(a.getWindow().getDecorView(), "食品"); // the third tab lists its own category
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // The 食品 tab is page index 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.m_vp_content)).getCurrentItem());
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>.
        Fragment tab = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_vp_content + ":2");
        waitUntil(() -> tab.getView() != null && shows(tab.getView(), "黄油曲奇饼干"));
        // The food tab lists only its own category, so the clothing item must be absent.
        assertFalse(shows(tab.getView(), "纯棉T恤"));
    }

    @Test
    public void openAGroupAndJoinItAsASecondCustomer() throws Exception {
        // Opens a group: type 2, group type 2, no join id. Pay type 1 is used for group orders.
        String opening = confirm(c, "102", "10201", 2, 2, "");
        PayNewAct pa = pay(c, opening, "102", 1);
        payByBalance(pa, "123456");
        waitUntil(() -> server.state.groups.size() == 1 && shadowOf(pa).peekNextStartedActivityForResult() != null);
        shadowOf(pa).getNextStartedActivityForResult(); // A's success screen, out of the way of B's screens
        JsonObject g = server.state.groups.get(0);
        String joinId = g.get("join_id").getAsString();
        // The opener's group status is 2 while the group waits for members.
        assertEquals(2, order(c, opening).get("order_type_status").getAsInt());

        // the second customer finds the open group on the goods detail and taps its 去参团 row
        State.Customer b = customer("13800000062");
        GoodsDetailAct d = Robolectric.buildActivity(GoodsDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class)
                .putExtra("productid", "102").putExtra("is_group", 1)).setup().get();
        // A group of two with one member shows one person missing.
        waitUntil(() -> shows(d, "还差1人成团"));
        tap(d.getWindow().getDecorView(), "去参团");
        waitUntil(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        JoinGroupAct j = Robolectric.buildActivity(JoinGroupAct.class, shadowOf(d).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> shows(j, "拼团中, 还差  1  人"));
        click(j.findViewById(R.id.m_tv_join));
        waitUntil(() -> shadowOf(j).peekNextStartedActivityForResult() != null);
        Intent order = shadowOf(j).getNextStartedActivityForResult().intent;
        assertEquals(CommitOrderAct.class.getName(), order.getComponent().getClassName());
        // Joining leads to the order screen with the same item, 10201.
        ArrayList<ProduBean> items = order.getParcelableArrayListExtra("list");
        assertEquals("10201", items.get(0).getProduct_item_id());

        // The order is then confirmed directly with the join id, in place of driving the order
        // screen.
        String joining = confirm(b, "102", "10201", 2, 1, joinId);
        payByBalance(pay(b, joining, "102", 1), "123456");
        // A second paid member completes the group, setting its status to 2.
        waitUntil(() -> g.get("status").getAsInt() == 2);
        assertEquals(2, g.getAsJsonArray("members").size());
        // Both orders move from status 2 to 1 once the group is complete.
        assertEquals(1, order(c, opening).get("order_type_status").getAsInt());
        assertEquals(1, order(b, joining).get("order_type_status").getAsInt());
        // 100 − 45 paid leaves 55.
        assertEquals(55.0, b.balance, 0.001); // 35 + 10 freight
    }

    @Test
    public void aPaidGroupOrderShowsInTheGroupOrders() throws Exception {
        String opening = confirm(c, "102", "10201", 2, 2, "");
        PayNewAct a = pay(c, opening, "102", 1);
        payByBalance(a, "123456");
        waitUntil(a::isFinishing);
        ShowPaySuccedAct s = Robolectric.buildActivity(ShowPaySuccedAct.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        click(s.findViewById(R.id.m_tv_see));
        // The see button on the success screen leads to the group orders list.
        GpOrderAct g = Robolectric.buildActivity(GpOrderAct.class, shadowOf(s).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(g, "拼团中,还差1人") && shows(g, "纯棉T恤"));
    }

    @Test
    public void groupChecksRefuseTheLeaderAMissingAndAnEndedGroup() throws Exception {
        String opening = confirm(c, "102", "10201", 2, 2, "");
        payByBalance(pay(c, opening, "102", 1), "123456");
        waitUntil(() -> server.state.groups.size() == 1);
        JsonObject g = server.state.groups.get(0);
        ProduBean p = new ProduBean();
        p.setProductid("102");
        p.setGroup_id("601");
        p.setJoin_id(g.get("join_id").getAsString());
        // Joins the group as its own leader, c, which the server refuses as a repeat join.
        JoinGroupAct j = Robolectric.buildActivity(JoinGroupAct.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinGroupAct.class).putExtra("bean", p)).setup().get();
        waitUntil(() -> shows(j, "拼团中, 还差  1  人"));
        click(j.findViewById(R.id.m_tv_join));
        waitUntil(() -> "您已经参加过了这个团,不能重复参加".equals(toast()));

        // Logs in a new customer so the next click is not refused as the leader's.
        customer("13800000063");
        // Sets end_time, in epoch seconds, one second in the past, so the server treats the group
        // as ended and marks it status 3.
        g.addProperty("end_time", System.currentTimeMillis() / 1000 - 1);
        click(j.findViewById(R.id.m_tv_join));
        waitUntil(() -> "该团购活动已结束".equals(toast()));
        assertEquals(3, g.get("status").getAsInt());

        // An unknown join id is refused as soon as the join screen loads.
        p.setJoin_id("nosuchgroup");
        Robolectric.buildActivity(JoinGroupAct.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinGroupAct.class).putExtra("bean", p)).setup();
        waitUntil(() -> "该团不存在".equals(toast()));
    }
}
