/*
 * Tests for the order screens build orders straight into the fake server through order(status),
 * which appends each order to c.orders. The server changes those same JsonObjects, so a test can
 * read the new status, state or flags from the object it was given. A test opens a list
 * (GenMyOrderAct or MyOrderAct), a detail or a follow-up screen through Robolectric, presses the
 * row or detail buttons, and confirms any dialog with confirmDialog. It then polls with waitUntil
 * until find sees the expected text. next checks that a click started the expected activity and
 * builds it. post and code call the server over HTTP to check its rules without the UI.
 */
package com.peltelor.highup.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.R;
import com.peltelor.highup.server.OrderApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.myorder.ApplyBackAct;
import com.peltelor.highup.ui.myorder.CommentAct;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.LogisticsAct;
import com.peltelor.highup.ui.myorder.MyOrderAct;
import com.peltelor.highup.ui.myorder.OrderDetailAct;
import com.peltelor.highup.ui.myorder.RefundAct;
import com.peltelor.highup.view.StarsView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.ChatStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the lists per state, detail, close, confirm receipt, comment, refund and logistics. */
@Config(qualifiers = "w600dp-h2400dp")
public class OrdersTest extends AppTest {
    /**
     * c is the customer that every order() call assigns orders to; some tests switch it to a buyer
     * for a moment.
     */
    State.Customer c;

    @Before
    public void login() {
        // login returns the customer it signed in, so c is the session's own record.
        c = login(server.state.register("13800000081"));
    }

    /** An order of one seed product in the given status, made as BuyApi's confirm order makes it. */
    JsonObject order(int status) {
        // The order uses seed product 101, so its name and image come from the server's catalog.
        JsonObject p = server.state.product("101");
        JsonObject it = new JsonObject();
        it.addProperty("productid", "101");
        it.addProperty("productname", p.get("name").getAsString());
        it.addProperty("productimg", p.get("image").getAsString());
        it.addProperty("product_item_id", "10101");
        it.addProperty("product_item_name", "红色 M");
        it.addProperty("number", 1);
        // The prices are the string "129.00", which the UI shows as "总价 ¥129.0…" and the refund
        // screen as "退款金额 : 129.00".
        it.addProperty("price", "129.00");
        it.addProperty("marketprice", "129.00");
        it.addProperty("order_type", 1);
        it.add("valuelist", new JsonArray());
        JsonObject o = new JsonObject();
        // The order and its single item share one fresh id, and order_num prefixes it with "HU".
        String id = server.state.newId();
        it.addProperty("orderid", id);
        o.addProperty("orderid", id);
        o.addProperty("order_num", "HU" + id);
        o.addProperty("customer_id", c.customerid);
        o.addProperty("goods_total", "129.00");
        o.addProperty("freight", "0.00");
        o.addProperty("coupon_discount", "0.00");
        o.addProperty("derate_money", "0.00");
        o.addProperty("total", "129.00");
        o.addProperty("order_type", 1);
        // Times are Unix seconds: the order was placed 7200 s (2 h) ago and paid 200 s after that.
        o.addProperty("date_added", System.currentTimeMillis() / 1000 - 7200);
        o.addProperty("date_paid", System.currentTimeMillis() / 1000 - 7000);
        JsonObject a = new JsonObject();
        a.addProperty("firstname", "李四");
        a.addProperty("phone", "13800000081");
        a.addProperty("address_1", "人民路1号");
        o.add("address", a);
        JsonArray items = new JsonArray();
        items.add(it);
        o.add("products", items);
        // OrderApi.setStatus applies the requested status to the order before the server ever
        // serves it.
        OrderApi.setStatus(o, status);
        // Adding the order to c.orders is what makes the server list it for this customer, and the
        // same object is returned so tests can watch its changes.
        c.orders.add(o);
        return o;
    }

    /**
     * The search is depth-first and returns the first TextView that is shown and whose text
     * contains the substring, so "总价 ¥129.0" matches "总价 ¥129.00". Hidden views and views on
     * unshown pages never match. It returns null when nothing matches, which waitUntil treats as
     * "keep waiting".
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The page of GenMyOrderAct's list for the state (0 all, 1 to pay, 3 to receive, ...). */
    View page(GenMyOrderAct a, int state) {
        // GenMyOrderAct holds one fragment in m_fly_content, and that fragment keeps a child
        // fragment per order state, told apart by its "state" argument.
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.m_fly_content);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // A page whose view is not created yet is skipped, so the result stays null until that
            // page exists.
            if (f.getArguments() != null && f.getArguments().getInt("state") == state && f.getView() != null) return f.getView();
        }
        return null;
    }

    GenMyOrderAct myOrders(int state) {
        // type 0 is the type these tests pass for the customer's own orders, and state picks the
        // page that opens first.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GenMyOrderAct.class).putExtra("type", 0).putExtra("state", state);
        return Robolectric.buildActivity(GenMyOrderAct.class, i).setup().visible().get();
    }

    void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // btn_qd is the confirm button of the latest dialog, and it is pressed directly.
        d.findViewById(R.id.btn_qd).performClick();
    }

    <T extends Activity> T next(Activity from, Class<T> cls) {
        // The click must have started exactly the expected activity, which is then built from the
        // very intent the click produced, extras included.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().visible().get();
    }

    @Test
    public void toPayListShowsTheOrderAndClosesIt() throws Exception {
        JsonObject o = order(1);
        GenMyOrderAct a = myOrders(1);
        // The seed product's name in the row shows that the list loaded this order.
        waitUntil(() -> page(a, 1) != null && find(page(a, 1), "碎花连衣裙") != null);
        assertNotNull(find(page(a, 1), "待付款"));
        assertNotNull(find(page(a, 1), "总价 ¥129.0"));
        find(page(a, 1), "关闭订单").performClick();
        confirmDialog();
        // Closing sets the server's status to 6, and the order then leaves the to-pay page.
        waitUntil(() -> o.get("status").getAsInt() == 6 && find(page(a, 1), "碎花连衣裙") == null);
        assertEquals("closed", o.get("state").getAsString());
    }

    @Test
    public void confirmReceiptOfAShippedOrderThenCommentIt() throws Exception {
        JsonObject o = order(3);
        GenMyOrderAct a = myOrders(0);
        // The "all" page (state 0) is used, so after receipt the row stays in view instead of
        // moving to another page.
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "确认收货") != null);
        find(page(a, 0), "确认收货").performClick();
        confirmDialog();
        // The row stays with its item and now offers the comment.
        waitUntil(() -> find(page(a, 0), "立即评价") != null);
        // Confirming receipt turns the order's state to "received".
        assertEquals("received", o.get("state").getAsString());
        assertNotNull(find(page(a, 0), "碎花连衣裙"));

        find(page(a, 0), "立即评价").performClick();
        CommentAct ca = next(a, CommentAct.class);
        ca.findViewById(R.id.m_tv_comment).performClick();
        // Sending with no text is refused by a custom toast, whose message sits in m_tv_text.
        assertEquals("您还没输入评价内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.m_tv_text)).getText().toString());
        ((EditText) ca.findViewById(R.id.m_et_comment)).setText("裙子很好看");
        ((StarsView) ca.findViewById(R.id.m_stars)).getChildAt(4).performClick();
        // The main looper runs for about 100 ms before the second send, so the rating and text are
        // in place.
        idle(100);
        ca.findViewById(R.id.m_tv_comment).performClick();
        waitUntil(ca::isFinishing);
        assertEquals(1, o.get("isreview").getAsInt());
        JsonArray cms = server.state.product("101").getAsJsonArray("comments");
        // New comments are appended, so the last entry of the product's list is the one just sent.
        JsonObject cm = cms.get(cms.size() - 1).getAsJsonObject();
        assertEquals("裙子很好看", cm.get("cmtcontent").getAsString());
        assertEquals(5, cm.get("starnum").getAsInt());
    }

    /** The upload code sees the host's paused clock (see MyProfileTest's feedback with pictures). */
    @Test
    @Config(instrumentedPackages = "com.peltelor.highup.utils.up")
    public void aCommentWithAPictureSendsIt() throws Exception {
        // The picture is written to the shared Pictures folder so that the image picker finds it
        // as its only image.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "a.jpg").toPath(), "picture a".getBytes());
        JsonObject o = order(4);
        GenMyOrderAct a = myOrders(0);
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "立即评价") != null);
        find(page(a, 0), "立即评价").performClick();
        CommentAct ca = next(a, CommentAct.class);
        ((EditText) ca.findViewById(R.id.m_et_comment)).setText("实物和图片一样");
        ((StarsView) ca.findViewById(R.id.m_stars)).getChildAt(3).performClick();
        // The click helper is used here instead of performClick before the picker is started.
        click(ca.findViewById(R.id.m_tv_addpiv));
        Intent pick = shadowOf(ca).getNextStartedActivityForResult().intent;
        ImageGridActivity g = open(ImageGridActivity.class, pick);
        // The picker's grid is the second child of the first child of its content view.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Position 0 selects the one picture.
        grid.performItemClick(null, 0, 0);
        // The finish button's text begins with "完成(1/", the count of selected pictures, and its
        // full text is read back so that tap can match it exactly.
        tap(root(g), find(root(g), "完成(1/").getText().toString());
        // The picker's result is handed to CommentAct by hand, as the system would do on return.
        shadowOf(ca).receiveResult(pick, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        click(ca.findViewById(R.id.m_tv_comment));
        waitUntil(ca::isFinishing);
        JsonArray cms = server.state.product("101").getAsJsonArray("comments");
        JsonObject cm = cms.get(cms.size() - 1).getAsJsonObject();
        assertEquals("实物和图片一样", cm.get("cmtcontent").getAsString());
        String url = cm.getAsJsonArray("cmtimgs").get(0).getAsString();
        // The comment stores a full URL of the upload, and with the server's base URL stripped it
        // is the key of the bytes in server.state.files, which must equal what was written to
        // a.jpg.
        assertEquals("picture a", new String(server.state.files.get(url.substring(server.baseUrl().length()))));
    }

    @Test
    public void refundApplyShowsInItsProgress() throws Exception {
        JsonObject o = order(2);
        // The detail takes a comma-separated list of order ids; here the same id is given twice,
        // with status "2".
        OrderDetailAct d = Robolectric.buildActivity(OrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("orderid", o.get("orderid").getAsString() + "," + o.get("orderid").getAsString()).putExtra("status", "2")
                .putExtra("type", 0)).setup().visible().get();
        // Status 2 is shown on the detail as waiting for shipment, and the address name 李四 comes
        // from order().
        waitUntil(() -> find(d.getWindow().getDecorView(), "订单状态 :  待发货") != null);
        assertNotNull(find(d.getWindow().getDecorView(), "李四"));
        find(d.getWindow().getDecorView(), "提醒发货").performClick();
        // A shipping reminder sets the "reminded" flag on the order.
        waitUntil(() -> o.has("reminded"));
        View root = d.getWindow().getDecorView();
        find(root, "申请退款").performClick();
        Intent apply = shadowOf(d).getNextStartedActivity();
        ApplyBackAct ab = Robolectric.buildActivity(ApplyBackAct.class, apply).setup().visible().get();
        ((EditText) ab.findViewById(R.id.m_et_text)).setText("不想要了");
        ab.findViewById(R.id.m_tv_commit).performClick();
        waitUntil(ab::isFinishing);
        // The refund application sets isback to 1 on the order.
        assertEquals(1, o.get("isback").getAsInt());
        // Back on the detail with the refund's result: it reloads and offers the refund progress.
        shadowOf(d).receiveResult(apply, 111, null);
        // Fed result code 111, the detail reloads and offers the refund details in place of the
        // refund application.
        waitUntil(() -> find(root, "退款详情") != null);
        find(root, "退款详情").performClick();
        RefundAct r = next(d, RefundAct.class);
        // A new refund starts under review, and it shows the reason typed and the order total as
        // its amount.
        waitUntil(() -> find(r.getWindow().getDecorView(), "退款状态 : 审核中") != null);
        assertNotNull(find(r.getWindow().getDecorView(), "不想要了"));
        assertNotNull(find(r.getWindow().getDecorView(), "退款金额 : 129.00"));
    }

    @Test
    public void logisticsOfAShippedOrderShow() throws Exception {
        JsonObject o = order(3);
        // The logistics screen looks up the waybill by the order id passed as "num".
        LogisticsAct l = Robolectric.buildActivity(LogisticsAct.class, new Intent(RuntimeEnvironment.getApplication(), LogisticsAct.class)
                .putExtra("num", o.get("orderid").getAsString())).setup().visible().get();
        waitUntil(() -> find(l.getWindow().getDecorView(), "顺丰速运") != null);
        // The waybill number shown is "SF" followed by the order id.
        assertNotNull(find(l.getWindow().getDecorView(), "运单编号 : SF" + o.get("orderid").getAsString()));
        assertNotNull(find(l.getWindow().getDecorView(), "卖家已发货"));
    }

    @Test
    public void sellerListShowsTheSalesOfInvitedBuyers() throws Exception {
        // The buyer names c as inviter, which is how a sale of the buyer shows in c's seller list.
        State.Customer buyer = server.state.register("13800000082");
        buyer.inviter = c.customerid;
        State.Customer me = c;
        // order() assigns its order to c, so c is swapped to the buyer while the order is made and
        // then restored.
        c = buyer;
        order(2);
        c = me;
        // type 2 opens the list of sales made to invited buyers.
        MyOrderAct a = Robolectric.buildActivity(MyOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderAct.class)
                .putExtra("type", 2)).setup().visible().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> find(root, "总价 ¥129.0") != null && find(root, "提醒发货") != null);
    }

    @Test
    public void aClosedOrderIsDeletedFromTheList() throws Exception {
        // Status 6 is the closed status, which offers the delete button.
        JsonObject o = order(6);
        GenMyOrderAct a = myOrders(0);
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "删除订单") != null);
        find(page(a, 0), "删除订单").performClick();
        confirmDialog();
        // Deleting marks the order "deleted", and it then leaves the list.
        waitUntil(() -> o.has("deleted") && find(page(a, 0), "碎花连衣裙") == null);
    }

    @Test
    public void logisticsOpenFromTheOrderRow() throws Exception {
        JsonObject o = order(3);
        // Page 3 lists the shipped orders, where the row offers the logistics button.
        GenMyOrderAct a = myOrders(3);
        waitUntil(() -> page(a, 3) != null && find(page(a, 3), "查看物流") != null);
        find(page(a, 3), "查看物流").performClick();
        LogisticsAct l = next(a, LogisticsAct.class);
        waitUntil(() -> find(l.getWindow().getDecorView(), "运单编号 : SF" + o.get("orderid").getAsString()) != null);
    }

    @Test
    public void aFollowUpCommentIsAddedToTheProduct() throws Exception {
        JsonObject o = order(4);
        // isreview 1 marks an order that already has its first comment, so the row offers the
        // follow-up comment instead.
        o.addProperty("isreview", 1);
        GenMyOrderAct a = myOrders(0);
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "追加评论") != null);
        find(page(a, 0), "追加评论").performClick();
        CommentAct ca = next(a, CommentAct.class);
        ((EditText) ca.findViewById(R.id.m_et_comment)).setText("穿了一周还不错");
        ca.findViewById(R.id.m_tv_comment).performClick();
        waitUntil(ca::isFinishing);
        // A follow-up raises isreview to 2, and the new comment is marked isadditinal 1.
        assertEquals(2, o.get("isreview").getAsInt());
        JsonArray cms = server.state.product("101").getAsJsonArray("comments");
        JsonObject cm = cms.get(cms.size() - 1).getAsJsonObject();
        assertEquals("穿了一周还不错", cm.get("cmtcontent").getAsString());
        assertEquals(1, cm.get("isadditinal").getAsInt());
    }

    OrderDetailAct detail(JsonObject o) {
        // Unlike refundApplyShowsInItsProgress, the detail gets a single order id and the order's
        // own current status.
        return Robolectric.buildActivity(OrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("orderid", o.get("orderid").getAsString()).putExtra("status", o.get("status").getAsString())
                .putExtra("type", 0)).setup().visible().get();
    }

    @Test
    public void anOrderToPayIsClosedFromItsDetail() throws Exception {
        JsonObject o = order(1);
        OrderDetailAct d = detail(o);
        waitUntil(() -> find(d.getWindow().getDecorView(), "关闭订单") != null);
        find(d.getWindow().getDecorView(), "关闭订单").performClick();
        confirmDialog();
        // After closing, the detail reloads in place and now offers deletion.
        waitUntil(() -> "closed".equals(o.get("state").getAsString()) && find(d.getWindow().getDecorView(), "删除订单") != null);
        assertNotNull(find(d.getWindow().getDecorView(), "订单编号"));
    }

    @Test
    public void receiptIsConfirmedFromTheDetail() throws Exception {
        JsonObject o = order(3);
        OrderDetailAct d = detail(o);
        waitUntil(() -> find(d.getWindow().getDecorView(), "确认收货") != null);
        find(d.getWindow().getDecorView(), "确认收货").performClick();
        confirmDialog();
        // The detail refreshes to offer the comment after receipt.
        waitUntil(() -> "received".equals(o.get("state").getAsString()) && find(d.getWindow().getDecorView(), "立即评价") != null);
    }

    @Test
    public void theSellerContactedFromTheRefundGetsTheOrderNumber() throws Exception {
        JsonObject o = order(2);
        String id = o.get("orderid").getAsString();
        // The refund is applied over HTTP so the row offers the refund details straight away; 0
        // means the server accepted it.
        assertEquals(0, code("api1/customer/applyreturn", "orderid=" + id + "&reason=x"));
        // The chat store is connected as this customer so that the messages sent are stored and
        // can be read back.
        ChatStore.get().connect(c.customerid);
        GenMyOrderAct a = myOrders(0);
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "退款详情") != null);
        find(page(a, 0), "退款详情").performClick();
        RefundAct r = next(a, RefundAct.class);
        waitUntil(() -> find(r.getWindow().getDecorView(), "退款状态 : 审核中") != null);
        r.findViewById(R.id.m_tv_link).performClick();
        LinkBuyAct l = next(r, LinkBuyAct.class);
        l.findViewById(R.id.m_tv_send).performClick();
        waitUntil(() -> sentText(l) != null);
        // The message sent must start with the product name, then "单号 " and the order id on its
        // own line.
        assertTrue(sentText(l), sentText(l).startsWith("碎花连衣裙\n单号 " + id + "\n"));
    }

    @Test
    public void aRefusedRefundIsAppliedForAgain() throws Exception {
        JsonObject o = order(2);
        assertEquals(0, code("api1/customer/applyreturn", "orderid=" + o.get("orderid").getAsString() + "&reason=x"));
        // isback 4 together with a refund status of "4" is the refused state in which the refund
        // screen offers to apply again.
        o.addProperty("isback", 4);
        o.getAsJsonObject("refund").addProperty("status", "4");
        GenMyOrderAct a = myOrders(0);
        waitUntil(() -> page(a, 0) != null && find(page(a, 0), "退款详情") != null);
        find(page(a, 0), "退款详情").performClick();
        RefundAct r = next(a, RefundAct.class);
        waitUntil(() -> find(r.getWindow().getDecorView(), "重新申请") != null);
        // On a refused refund, m_tv_commit opens ApplyBackAct again.
        r.findViewById(R.id.m_tv_commit).performClick();
        ApplyBackAct ab = next(r, ApplyBackAct.class);
        ((EditText) ab.findViewById(R.id.m_et_text)).setText("尺码不合适");
        ab.findViewById(R.id.m_tv_commit).performClick();
        waitUntil(ab::isFinishing);
        assertEquals(1, o.get("isback").getAsInt());
        // Applying again resets isback to 1 and replaces the stored reason.
        assertEquals("尺码不合适", o.getAsJsonObject("refund").get("reason").getAsString());
    }

    @Test
    public void theSellerIsRemindedToShipFromTheToShipList() throws Exception {
        JsonObject o = order(2);
        // Page 2 lists the orders waiting for shipment.
        GenMyOrderAct a = myOrders(2);
        waitUntil(() -> page(a, 2) != null && find(page(a, 2), "提醒发货") != null);
        find(page(a, 2), "提醒发货").performClick();
        waitUntil(() -> o.has("reminded"));
    }

    @Test
    public void anAgentsMyOrdersOpenOnTheAskedState() throws Exception {
        order(1);
        order(3);
        MyOrderAct a = Robolectric.buildActivity(MyOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderAct.class)
                .putExtra("state", 1).putExtra("type", 0)).setup().visible().get();
        View root = a.getWindow().getDecorView();
        // The to-pay order's status line confirms that the page loaded.
        waitUntil(() -> find(root, "拍下成功,待买家支付") != null);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.m_vp_content)).getCurrentItem());
    }

    static String sentText(LinkBuyAct l) {
        // Up to the 5 latest messages of the customer-service chat with the screen's target are
        // scanned, and the first text message found is returned.
        for (Message m : ChatStore.get().latest(Conversation.ConversationType.CUSTOMER_SERVICE, l.mTargetId, 5)) {
            if (m.getContent() instanceof TextMessage) return ((TextMessage) m.getContent()).getContent();
        }
        // null means no text message yet, so waitUntil keeps polling.
        return null;
    }

    @Test
    public void aSellerDeletesAFinishedSaleFromTheList() throws Exception {
        State.Customer buyer = server.state.register("13800000083");
        buyer.inviter = c.customerid;
        State.Customer me = c;
        c = buyer;
        // Status 5 with isreview 2 gives a finished sale that has been commented in full, which
        // the seller may delete.
        JsonObject o = order(5);
        o.addProperty("isreview", 2);
        c = me;
        MyOrderAct a = Robolectric.buildActivity(MyOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderAct.class)
                .putExtra("type", 2)).setup().visible().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> find(root, "删除订单") != null);
        find(root, "删除订单").performClick();
        confirmDialog();
        // A seller's delete sets "sale_deleted" on the order, and its delete button then leaves
        // the list.
        waitUntil(() -> o.has("sale_deleted") && find(root, "删除订单") == null);
    }

    JsonObject post(String path, String form) throws Exception {
        // The call goes straight to the fake server's URL, bypassing the app's API layer.
        HttpURLConnection h = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        h.setDoOutput(true);
        try (OutputStream out = h.getOutputStream()) {
            // Every form starts with the customer's id and passkey; the caller's fields follow
            // after "&" and must already be URL-encoded.
            out.write(("customerid=" + c.customerid + "&passkey=" + c.passkey + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = h.getInputStream()) {
            // The delimiter "\\A" makes Scanner return the whole body as one token, which is then
            // parsed as a JSON object.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    int code(String path, String form) throws Exception {
        // retcode is 0 on success; the other values are compared as the server returns them.
        return post(path, form).get("retcode").getAsInt();
    }

    @Test
    public void serverRulesOfReceiptRefundAndComment() throws Exception {
        // Two shipped orders that are not yet received are created, a first and then b.
        String a = order(3).get("orderid").getAsString(), b = order(3).get("orderid").getAsString();
        // Before receipt, a refund is rejected with 1213.
        assertEquals(1213, code("api1/customer/applyreturn", "orderid=" + a + "&reason=x"));
        // A comment before receipt is rejected with 1000.
        assertEquals(1000, code("api1/customer/commentorder", "orderid=" + a + "&productid=101&star=5&isanon=0&cmtcontent=good"));
        // Both orders are confirmed in one call through a comma-separated list.
        assertEquals(0, code("api1/customer/confirmrecieveprd", "is_sale=1&orderid=" + a + "," + b));
        // c.orders index 1 is order b, now at status 4.
        assertEquals(4, c.orders.get(1).get("status").getAsInt());
        // An empty comment is rejected with 1000, even after receipt.
        assertEquals(1000, code("api1/customer/commentorder", "orderid=" + a + "&productid=101&star=5&isanon=0&cmtcontent="));
        // A follow-up before any first comment is rejected with 1000.
        assertEquals(1000, code("api1/customer/SecondCommentOrder", "orderid=" + a + "&productid=101&cmtcontent=again"));
        assertEquals(0, code("api1/customer/commentorder", "orderid=" + a + "&productid=101&star=4&isanon=1&cmtcontent=good"));
        // A second first comment on the same order gives 1204.
        assertEquals(1204, code("api1/customer/commentorder", "orderid=" + a + "&productid=101&star=4&isanon=1&cmtcontent=good"));
        assertEquals(0, code("api1/customer/SecondCommentOrder", "orderid=" + a + "&productid=101&cmtcontent=again&cmtimgs=%5B%22img%2Fc.png%22%5D"));
        // Only one follow-up is allowed: the second one gives 1204.
        assertEquals(1204, code("api1/customer/SecondCommentOrder", "orderid=" + a + "&productid=101&cmtcontent=again"));
        // An empty reason is rejected with 1201.
        assertEquals(1201, code("api1/customer/applyreturn", "orderid=" + b + "&reason="));
        // Receipt is moved 8 days back (8 × 86400 = 691200 s), and the server then answers 1207 to
        // a refund of b.
        c.orders.get(1).addProperty("date_received", System.currentTimeMillis() / 1000 - 8 * 86400);
        assertEquals(1207, code("api1/customer/applyreturn", "orderid=" + b + "&reason=x"));
        assertEquals(0, code("api1/customer/applyreturn", "orderid=" + a + "&reason=x"));
        // A repeat refund for an order that already has one gives 1180.
        assertEquals(1180, code("api1/customer/applyreturn", "orderid=" + a + "&reason=x"));
        // The order listing for status -1 is expected to come back as a single group.
        JsonArray groups = post("api/order/getOrderInNew", "offset=0&status=-1").getAsJsonArray("data");
        assertEquals(1, groups.size());
        JsonArray cms = server.state.product("101").getAsJsonArray("comments");
        // The last comment on the product is the follow-up that carried an image.
        assertEquals(1, cms.get(cms.size() - 1).getAsJsonObject().get("isadditinal").getAsInt());
    }

    void idle(int ms) throws Exception {
        // Each 50 ms step first drains the main looper and then sleeps, so idle(100) runs two
        // rounds and a value of 0 or less runs none.
        for (int t = 0; t < ms; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
