/*
 * Robolectric tests drive the screens of the "my" area against the in-process fake server, with
 * the logged-in customer c that MyTestBase registers before each test. Each test seeds
 * server.state or c before it opens an activity. It then polls with waitUntil until the UI
 * reflects that data, and it asserts on the customer record the server changed, or on the app's
 * cached member bean. Host gives MyFra an activity to live in. touch sends raw gestures for the
 * swipe test. Several tests pin a short screen through @Config so that lists must scroll and load
 * further pages.
 */
package com.peltelor.highup.my;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.server.ApiServer;
import com.peltelor.highup.server.MyApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.my.MyFra;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.my.fans.FansAct;
import com.peltelor.highup.ui.my.mybalance.MyBalanceAct;
import com.peltelor.highup.ui.my.mygroup.MyGroupAct;
import com.peltelor.highup.ui.my.userinfo.MyCollectAct;
import com.peltelor.highup.ui.mybill.BillAct;
import com.peltelor.highup.ui.mybill.BillDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab and the screens it opens that lead on to other areas (orders, goods, payment, web pages). */
public class MyTabTest extends MyTestBase {

    /** Stands for MainAct, which holds the my tab: a plain screen of the app's base. */
    public static class Host extends BaseAct {
        /**
         * Host only supplies a window: screenAlphaFadesTheShownLayout reads m_root from its
         * layout, and myTabShowsTheUserCouponsAndOrderCounts adds MyFra into its content.
         */
        @Override
        protected int getLayoutId() {
            // The layout must contain a view with id m_root, because the alpha test looks it up
            // after setAlpha.
            return R.layout.act_opinion;
        }

        /**
         * Nothing is bound here, so the layout stays exactly as inflated.
         */
        @Override
        protected void initView() {
        }
    }

    @Test
    public void screenAlphaFadesTheShownLayout() {
        Host h = open(Host.class, null);
        h.setAlpha(0.5f);
        // A delta of 0 demands the exact float: setAlpha on the screen must reach the root view of
        // the layout.
        assertEquals(0.5f, h.findViewById(R.id.m_root).getAlpha(), 0);
    }

    @Test
    public void balanceListsTheMonthAndOpensTheDetail() throws Exception {
        // The bill is recorded as income of +12.5 to the logged-in customer.
        MyApi.addBill(server.state, c, "share", 12.5, "分享收入", "O1001");
        MyBalanceAct a = open(MyBalanceAct.class, null);
        // "100.00" is the balance that MyTestBase.login sets, and "+12.50" is the same 12.5
        // formatted with a sign and two decimals.
        waitUntil(() -> shows(root(a), "100.00") && shows(root(a), "分享收入") && shows(root(a), "+12.50"));
        tap(root(a), "分享收入");
        Intent i = shadowOf(a).getNextStartedActivity();
        // The row passes the server's record_id of the first bill as an extra, and the detail
        // screen then loads that bill by it.
        assertEquals(c.bills.get(0).get("record_id").getAsString(), i.getStringExtra("record_id"));
        BillDetailAct d = open(BillDetailAct.class, i);
        waitUntil(() -> shows(root(d), "+12.50") && shows(root(d), "O1001") && shows(root(d), "收入"));
    }

    /** A record a year back, a purchase and a withdrawal this month: last month is listed and empty. */
    String emptyMonth() {
        // The calendar is read before the bills are added, so the month the test returns always
        // matches the clock that the test uses for "this month".
        Calendar m = Calendar.getInstance();
        // The year is pushed back by one so the first record lies a year earlier, which makes the
        // month picker list every month since then, including the empty last month.
        MyApi.addBill(server.state, c, "share", 1, "往年收入", "").addProperty("year", m.get(Calendar.YEAR) - 1);
        MyApi.addBill(server.state, c, "buy", -20, "购物", "O1002");
        MyApi.addBill(server.state, c, "cash", -10, "提现到支付宝", "");
        // add rolls across years: from month 1 of year Y, -1 gives month 12 of Y-1.
        m.add(Calendar.MONTH, -1);
        // Calendar months are zero-based, hence the +1; for month 12 of Y-1 this yields "Y-1/12",
        // zero-padded to two digits.
        return String.format("%d/%02d", m.get(Calendar.YEAR), m.get(Calendar.MONTH) + 1);
    }

    @Test
    public void balanceShowsNoRowsForAnEmptyMonth() throws Exception {
        String month = emptyMonth();
        MyBalanceAct a = open(MyBalanceAct.class, null);
        // Both current-month records must show first, so that the emptied list below is known to
        // come from the month change and not from a load that has not finished.
        waitUntil(() -> shows(root(a), "购物") && shows(root(a), "提现到支付宝"));
        click(a, R.id.m_tvd_date);
        // The balance picker labels months as "YYYY年MM月", so "Y/MM" becomes "Y年MM月" by swapping
        // the slash and appending 月.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), month.replace("/", "年") + "月");
        waitUntil(() -> shows(root(a), "本月暂无记录") && !shows(root(a), "购物") && !shows(root(a), "提现到支付宝"));
    }

    @Test
    public void billShowsNoRowsForAnEmptyMonth() throws Exception {
        String month = emptyMonth();
        BillAct a = open(BillAct.class, null);
        waitUntil(() -> shows(root(a), "购物") && shows(root(a), "提现到支付宝"));
        click(a, R.id.m_cb_sel);
        // The bill picker uses the "Y/MM" form as it is.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), month);
        waitUntil(() -> shows(root(a), "本月暂无记录") && !shows(root(a), "购物") && !shows(root(a), "提现到支付宝"));
    }

    @Test
    public void balanceMonthsStartAtTheFirstRecord() throws Exception {
        MyBalanceAct a = open(MyBalanceAct.class, null);
        // The withdrawable-amount text fills in only after the first load, and the month list is
        // built from that data.
        waitUntil(() -> ((TextView) a.findViewById(R.id.m_tv_can_cash)).getText().length() > 0);
        click(a, R.id.m_tvd_date);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar m = Calendar.getInstance();
        // With no bills at all, the picker offers the current month but not the one before it.
        assertTrue(shows(pop, String.format("%d年%02d月", m.get(Calendar.YEAR), m.get(Calendar.MONTH) + 1)));
        m.add(Calendar.MONTH, -1);
        assertFalse(shows(pop, String.format("%d年%02d月", m.get(Calendar.YEAR), m.get(Calendar.MONTH) + 1)));
    }

    @Test
    public void billMonthsWaitForTheFirstPage() throws Exception {
        // Any call to this route now fails with a server error, so the bill screen never gets its
        // first page.
        server.route("api/common/index", r -> {
            throw new ApiServer.ApiError(1000, "参数错误");
        });
        BillAct a = open(BillAct.class, null);
        // The error message reaches the user as a toast.
        waitUntil(() -> "参数错误".equals(toast()));
        click(a, R.id.m_cb_sel);
        // The month checkbox does not tick, because the picker is refused until a first page has
        // loaded.
        assertFalse(((CompoundButton) a.findViewById(R.id.m_cb_sel)).isChecked());
    }

    @Test
    public void inviteCodeMakesAMember() throws Exception {
        State.Customer agent = server.state.register("13800000008");
        // Only a customer flagged as an agent counts as a valid inviter here.
        agent.isAgent = 1;
        AgentAct a = open(AgentAct.class, null);
        tap(root(a), "邀请码申请");
        // The invite code is the agent's customerid.
        type(root(a), R.id.m_et_code, agent.customerid);
        tap(root(a), "提交申请");
        waitUntil(() -> a.isFinishing());
        assertEquals(1, c.isAgent);
        assertEquals(agent.customerid, c.inviter);
        // Besides the server record, the app's cached member bean must also switch to agent.
        assertEquals(1, HUApp.getMBean().getIs_agent());
    }

    @Test
    public void tenReceivedOrdersLetTheCustomerApplyAsMember() throws Exception {
        for (int i = 0; i < 10; i++) {
            JsonObject received = new JsonObject();
            // Status 4 is what these tests use for received orders, and ten of them meet the
            // order-count condition shown on the screen.
            received.addProperty("status", 4);
            c.orders.add(received);
        }
        AgentAct a = open(AgentAct.class, null);
        waitUntil(() -> shows(root(a), "支付99元或累计下单10单或累计消费1000元即可成为会员"));
        // Tapping the condition view brings up the progress, where the test expects a count of 10
        // orders.
        click(a, R.id.m_tv_condition);
        waitUntil(() -> shows(root(a), "累计下单\n10单") && shows(root(a), "10单"));
        tap(root(a), "申请成为会员");
        waitUntil(() -> a.isFinishing());
        assertEquals(1, c.isAgent);
        assertEquals(1, HUApp.getMBean().getIs_agent());
    }

    @Test
    public void fansListTheInvitedCustomers() throws Exception {
        State.Customer fan = server.state.register("13800000009");
        // Setting inviter to c is what makes the server list this customer among c's fans.
        fan.inviter = c.customerid;
        FansAct a = open(FansAct.class, null);
        // The test expects the display name to end in the last four digits of the phone number,
        // and the header to count one fan.
        waitUntil(() -> shows(root(a), "用户0009") && shows(root(a), "粉丝: 1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void fansSecondPageEndsTheListAtItsLastFan() throws Exception {
        // This registers phones 13800000010 to 13800000029, which gives 20 fans whose last one
        // shows as 用户0029.
        for (int i = 10; i < 30; i++) server.state.register("138000000" + i).inviter = c.customerid;
        FansAct a = open(FansAct.class, null);
        RecyclerView rv = a.findViewById(R.id.m_rv_fans);
        waitUntil(() -> shows(root(a), "粉丝: 20"));
        // Each pass scrolls far past the end, which can trigger the next page, until the last fan
        // has loaded and is on screen.
        waitUntil(() -> {
            rv.scrollBy(0, 100000);
            return shows(root(a), "用户0029");
        });
        // From the name's TextView the test climbs to the row view whose id is m_root.
        View last = text(root(a), "用户0029");
        while (last.getId() != R.id.m_root) last = (View) last.getParent();
        // Only the last row of the list hides its divider line.
        assertEquals(View.GONE, last.findViewById(R.id.m_view_line).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void aFailedSecondPageOfFansKeepsTheFirst() throws Exception {
        // Ten fans fill the first page, so scrolling to the end asks for a second page.
        for (int i = 10; i < 20; i++) server.state.register("138000000" + i).inviter = c.customerid;
        FansAct a = open(FansAct.class, null);
        RecyclerView rv = a.findViewById(R.id.m_rv_fans);
        waitUntil(() -> shows(root(a), "粉丝: 10"));
        AtomicInteger asked = new AtomicInteger();
        // The route is replaced only after the first page has loaded, so only the second-page
        // request fails.
        server.route("api/customer/getHeadmanInfo", r -> {
            asked.incrementAndGet();
            throw new ApiServer.ApiError(1001, "暂无粉丝");
        });
        // The test scrolls until exactly one second-page request has reached the failing route.
        waitUntil(() -> {
            rv.scrollBy(0, 100000);
            return asked.get() == 1;
        });
        // About one second of real sleeps with the main looper drained in between gives the
        // failure handling time to run on the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The "nothing here" placeholder stays hidden, because the first page still holds rows.
        assertEquals(View.GONE, a.findViewById(R.id.m_iv_nothing).getVisibility());
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The already-loaded header and rows survive the failed page.
        assertTrue(shows(root(a), "粉丝: 10"));
    }

    @Test
    public void myGroupCountsTheGroupOrders() throws Exception {
        JsonObject paying = new JsonObject(), grouping = new JsonObject();
        // order_type 2 marks group-buy orders, which are the only kind MyGroupAct counts.
        paying.addProperty("order_type", 2);
        paying.addProperty("status", 1);
        grouping.addProperty("order_type", 2);
        grouping.addProperty("order_type_status", 2);
        grouping.addProperty("status", 2);
        c.orders.add(paying);
        c.orders.add(grouping);
        // The same JsonObject is added twice, so the server sees two grouping orders and the group
        // count expected is 2.
        c.orders.add(grouping);
        MyGroupAct a = open(MyGroupAct.class, null);
        waitUntil(() -> "2".equals(((TextView) a.findViewById(R.id.m_tv_group_number)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.m_tv_pay_number)).getText().toString());
        // The counter for orders to send is hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.m_tv_sender_number).getVisibility());
    }

    @Test
    public void myTabShowsTheUserCouponsAndOrderCounts() throws Exception {
        JsonObject toPay = new JsonObject();
        toPay.addProperty("status", 1);
        c.orders.add(toPay);
        // The agent flag makes the member badge (iv_member) visible on the tab.
        c.isAgent = 1;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MyFra f = new MyFra();
        // commitNow attaches the fragment at once, so f.getView() exists before the waiting
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The "1" matches the single to-pay order, and the coupon text shows because the customer
        // has no coupons.
        waitUntil(() -> shows(f.getView(), "暂无优惠券") && shows(f.getView(), "1")
                && f.getView().findViewById(R.id.iv_member).getVisibility() == View.VISIBLE);
        assertEquals("用户0007", ((TextView) f.getView().findViewById(R.id.tv_name)).getText().toString());
        // Loading the tab also refreshes the cached member bean with the balance of 100, formatted
        // as "100.00".
        assertEquals("100.00", HUApp.getMBean().getLeft_money());
    }
    @Test
    public void favouritesClearTheInvalidOnes() throws Exception {
        c.wishes.add("101");
        // The test treats product 108 as the invalid favourite and product 101 as the valid one.
        c.wishes.add("108");
        MyCollectAct a = open(MyCollectAct.class, null);
        String valid = server.state.product("101").get("name").getAsString();
        String sold = server.state.product("108").get("name").getAsString();
        // Both products must show before clearing, so their later absence proves the removal.
        waitUntil(() -> shows(root(a), valid) && shows(root(a), sold));
        tap(root(a), "清空失效商品");
        waitUntil(() -> !shows(root(a), sold));
        assertEquals(1, c.wishes.size());
        // Only the invalid favourite is removed from the server's wish list, and 101 is kept.
        assertEquals("101", c.wishes.get(0));
    }

    @Test
    public void aFavouriteSwipedOpenIsDeleted() throws Exception {
        c.wishes.add("101");
        c.wishes.add("102");
        MyCollectAct a = open(MyCollectAct.class, null);
        String gone = server.state.product("101").get("name").getAsString();
        waitUntil(() -> shows(root(a), gone));
        // From the name's TextView the test climbs to the direct child of the RecyclerView, which
        // is the whole swipeable row.
        View row = text(root(a), gone);
        while (row.getParent() != a.findViewById(R.id.m_recy_View)) row = (View) row.getParent();
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // The gesture starts 10 px inside the row's right edge, at half its height.
        float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
        touch(a, MotionEvent.ACTION_DOWN, x, y);
        // The first small move of 50 px lets the row pick up a horizontal drag before the long
        // move of 300 px opens it.
        touch(a, MotionEvent.ACTION_MOVE, x - 50, y);
        touch(a, MotionEvent.ACTION_MOVE, x - 300, y);
        touch(a, MotionEvent.ACTION_UP, x - 300, y);
        View del = row.findViewById(R.id.m_tv_delete);
        del.getLocationOnScreen(at);
        // The tap lands 10 px inside the revealed delete button, whose position is read after the
        // swipe.
        touch(a, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        touch(a, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
        // The confirmation dialog must be answered "是" before the server deletes the item.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitUntil(() -> !shows(root(a), gone));
        assertEquals(java.util.Collections.singletonList("102"), c.wishes);
    }

    static void touch(android.app.Activity a, int action, float x, float y) {
        // Each event goes through the decor view like a real touch: downTime is 0, eventTime is
        // now, and metaState is 0.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        // Draining the main looper after every event lets the handlers react before the next event
        // is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
