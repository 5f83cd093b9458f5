/*
 * Tests of goods detail, the option dialog, the cart, order confirmation, addresses,
 * certification, coupons, comments and sharing the long picture. Each test runs with customer c,
 * registered and logged in by the @Before method. c's cart, orders and wishes lists are seeded
 * with cartRow() and address() and then asserted against. Screens are opened through intents
 * captured from the previous screen. Results of for-result screens are passed back with
 * receiveResult, after the chosen item is tapped. The helpers at the end build cart rows, order
 * items and the detail screen, and wait for the option dialog, so each test follows the same path.
 */
package com.peltelor.highup.buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.discount.DiscountSelAct;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.common.ComSortAct;
import com.peltelor.highup.ui.goodsdetail.ImagePagerAct;
import com.peltelor.highup.ui.myorder.LongPicAct;
import com.peltelor.highup.ui.shoppingcart.AddrSelAct;
import com.peltelor.highup.ui.shoppingcart.CertiAct;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.ui.shoppingcart.ShopCarAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, option dialog, cart, confirm order and coupons against the server stand-in. */
@Config(qualifiers = "w600dp-h2400dp")
public class BuyTest extends AppTest {
    /**
     * Set before every test. Tests both seed and read its cart, orders, wishes, isAgent and
     * isDentify.
     */
    State.Customer c;

    @Before
    public void login() {
        c = login(server.state.register("13800000005"));
    }

    @Test
    public void detailOptionAddsToCart() throws Exception {
        // detail() returns only once the product name shows, so the buttons below act on a loaded
        // product.
        GoodsDetailAct a = detail("103");
        a.findViewById(R.id.m_tv_join_shop).performClick();
        DialogFragment d = dialog(a);
        tap(d.getView(), "白色 XL");
        d.getView().findViewById(R.id.m_tv_inc).performClick();
        // Option 白色 XL is item 10302 with stock 15. One tap on the increment raises the count from
        // 1 to 2.
        waitUntil(() -> shows(d.getView(), "库存15件") && "2".equals(((EditText) d.getView().findViewById(R.id.m_et_count)).getText().toString()));
        d.getView().findViewById(R.id.m_btn_qr).performClick();
        waitUntil(() -> "亲,添加购物成功".equals(toast()));
        assertEquals(1, c.cart.size());
        assertEquals("10302", c.cart.get(0).get("product_item_id").getAsString());
        assertEquals(2, c.cart.get(0).get("number").getAsInt());
        // The badge counts cart rows, not pieces: one row of 2 shows "1".
        assertEquals("1", ((TextView) a.findViewById(R.id.m_tv_count)).getText().toString());
    }

    @Test
    public void addingMoreThanTheStockIsRefused() throws Exception {
        // Item 10301 starts with stock 15, as the confirm test's 15 minus 1 leaves 14. With 14
        // already in the cart, choosing 白色 L and incrementing to 2 would make 16, so the add is
        // refused and the row keeps 14.
        cartRow("103", "10301", 14);
        GoodsDetailAct a = detail("103");
        a.findViewById(R.id.m_tv_join_shop).performClick();
        DialogFragment d = dialog(a);
        tap(d.getView(), "白色 L");
        click(d.getView().findViewById(R.id.m_tv_inc));
        click(d.getView().findViewById(R.id.m_btn_qr));
        waitUntil(() -> "商品库存不足".equals(toast()));
        assertEquals(14, c.cart.get(0).get("number").getAsInt());
    }

    @Test
    public void theDetailsCartButtonShowsTheCart() throws Exception {
        cartRow("107", "10701", 1);
        GoodsDetailAct a = detail("103");
        click(a.findViewById(R.id.m_tv_shop));
        ShopCarAct s = open(ShopCarAct.class, shadowOf(a).getNextStartedActivity());
        // The title counts cart rows, here the single 107 row.
        waitUntil(() -> shows(root(s), "购物车(1)") && shows(root(s), "快充充电器"));
    }

    @Test
    public void cartShowsTheRowsAndTheTotalAndSettles() throws Exception {
        cartRow("103", "10301", 2);
        cartRow("107", "10701", 1);
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().get();
        waitUntil(() -> shows(a.getWindow().getDecorView(), "购物车(2)") && shows(a.getWindow().getDecorView(), "快充充电器"));
        // Select-all totals the rows: 2 × 159.0 for 103 plus 1 × 59.0 for 107 gives ¥377.0.
        click(a.findViewById(R.id.m_cb_all_sel));
        assertEquals("¥377.0", ((TextView) a.findViewById(R.id.m_tv_price)).getText().toString());
        click(a.findViewById(R.id.m_tv_account));
        // Settling starts CommitOrderAct for a result. The intent carries both rows and the same
        // 377.0 total as a double extra.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CommitOrderAct.class.getName(), i.getComponent().getClassName());
        ArrayList<ProduBean> list = i.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
        assertEquals(377.0, i.getDoubleExtra("total", 0), 0.001);
    }

    @Test
    public void anEmptyCartLeadsToAllGoods() throws Exception {
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().get();
        // m_lly_empty is the view shown when the cart has no rows. Its m_tv_scan button opens the
        // all-goods list.
        waitUntil(() -> a.findViewById(R.id.m_lly_empty).isShown());
        click(a.findViewById(R.id.m_tv_scan));
        ComSortAct s = open(ComSortAct.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> shows(root(s), "全部商品") && shows(root(s), "快充充电器"));
    }

    @Test
    public void confirmWithAddressAndCouponMakesTheOrder() throws Exception {
        // Address 77 is seeded with flag 1, which the confirm screen shows as the chosen address.
        address(c, "77", "张三", 1);
        String cartid = cartRow("103", "10301", 1);
        ProduBean p = new ProduBean();
        p.setProductid("103");
        p.setProductname("商务衬衫");
        p.setFinalprice("159.00");
        p.setNumber(1);
        p.setCartid(cartid);
        p.setProduct_item_id("10301");
        ArrayList<ProduBean> list = new ArrayList<>();
        list.add(p);
        // The list, total and type extras make the same order screen that settling the cart opens,
        // here for one 159.0 item.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommitOrderAct.class)
                .putParcelableArrayListExtra("list", list).putExtra("total", 159.0).putExtra("type", 0);
        CommitOrderAct a = Robolectric.buildActivity(CommitOrderAct.class, i).setup().get();
        waitUntil(() -> shows(a.getWindow().getDecorView(), "收货人:  张三"));

        a.findViewById(R.id.m_lly_discount).performClick();
        Intent di = shadowOf(a).getNextStartedActivityForResult().intent;
        DiscountSelAct s = Robolectric.buildActivity(DiscountSelAct.class, di).setup().get();
        waitUntil(() -> shows(s.getWindow().getDecorView(), "满100减20"));
        tap(s.getWindow().getDecorView(), "满100减20");
        shadowOf(a).receiveResult(di, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // 满100减20 applies because 159 is at least 100: 159 − 20 = ¥139.0.
        assertEquals("¥139.0", ((TextView) a.findViewById(R.id.m_tv_jine)).getText().toString());

        a.findViewById(R.id.m_tv_commit).performClick();
        // The order is stored and the screen finishes after commit. The order is then "to pay",
        // totals 139.00 with 20.00 off, uses address 77 and empties the cart.
        waitUntil(() -> c.orders.size() == 1 && a.isFinishing());
        JsonObject o = c.orders.get(0);
        assertEquals("to pay", o.get("state").getAsString());
        assertEquals("139.00", o.get("total").getAsString());
        assertEquals("20.00", o.get("coupon_discount").getAsString());
        assertEquals("77", o.getAsJsonObject("address").get("address_id").getAsString());
        assertTrue(c.cart.isEmpty());
        // Ordering one piece takes the first combination's stock from 15 to 14.
        assertEquals(14, server.state.product("103").getAsJsonArray("combinations").get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void aChosenCouponIsDroppedWithNotUsing() throws Exception {
        address(c, "77", "张三", 1);
        CommitOrderAct a = order(goods("103", "10301", 0));
        waitUntil(() -> shows(root(a), "收货人:  张三"));
        click(a.findViewById(R.id.m_lly_discount));
        DiscountSelAct s = open(DiscountSelAct.class, shadowOf(a).getNextStartedActivityForResult().intent);
        waitUntil(() -> shows(root(s), "满100减20"));
        tap(root(s), "满100减20");
        // s.getIntent() is the very intent CommitOrderAct started for a result, so the result is
        // routed back to that request.
        shadowOf(a).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("¥139.0", ((TextView) a.findViewById(R.id.m_tv_jine)).getText().toString());
        click(a.findViewById(R.id.m_lly_discount));
        DiscountSelAct s2 = open(DiscountSelAct.class, shadowOf(a).getNextStartedActivityForResult().intent);
        // m_tv_exit returns a result that clears the chosen coupon, putting the amount back to
        // ¥159.0 and the stored discount to 0.00.
        click(s2.findViewById(R.id.m_tv_exit));
        shadowOf(a).receiveResult(s2.getIntent(), shadowOf(s2).getResultCode(), shadowOf(s2).getResultIntent());
        assertEquals("¥159.0", ((TextView) a.findViewById(R.id.m_tv_jine)).getText().toString());
        click(a.findViewById(R.id.m_tv_commit));
        waitUntil(() -> c.orders.size() == 1);
        assertEquals("0.00", c.orders.get(0).get("coupon_discount").getAsString());
        assertEquals("159.00", c.orders.get(0).get("total").getAsString());
    }

    @Test
    public void aFreeShippingCouponSwappedForAnotherTakesTheFreightOff() throws Exception {
        address(c, "77", "张三", 1);
        CommitOrderAct a = order(goods("103", "10301", 0));
        waitUntil(() -> shows(root(a), "收货人:  张三"));
        // Coupons are chosen one after the other. Only the last one counts: ¥139.0 is 159 − 20,
        // not 159 − 10 − 20, and freight is ¥0.0.
        for (String coupon : new String[]{"无门槛10元券", "满100减20"}) {
            click(a.findViewById(R.id.m_lly_discount));
            DiscountSelAct s = open(DiscountSelAct.class, shadowOf(a).getNextStartedActivityForResult().intent);
            waitUntil(() -> shows(root(s), coupon));
            tap(root(s), coupon);
            shadowOf(a).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        }
        assertEquals("¥139.0", ((TextView) a.findViewById(R.id.m_tv_jine)).getText().toString());
        assertEquals("¥0.0", ((TextView) a.findViewById(R.id.m_tv_freight)).getText().toString());
    }

    @Test
    public void aClearedCountInTheOptionDialogDoesNotCrashIt() throws Exception {
        GoodsDetailAct a = detail("103");
        a.findViewById(R.id.m_tv_join_shop).performClick();
        DialogFragment d = dialog(a);
        EditText count = d.getView().findViewById(R.id.m_et_count);
        // With the count cleared, choosing an option puts it back to "1". Confirming with it
        // cleared again still adds one piece.
        count.setText("");
        tap(d.getView(), "白色 XL");
        assertEquals("1", count.getText().toString());
        count.setText("");
        click(d.getView().findViewById(R.id.m_btn_qr));
        waitUntil(() -> "亲,添加购物成功".equals(toast()));
        assertEquals(1, c.cart.get(0).get("number").getAsInt());
    }

    @Test
    public void myCouponsListsUnusedAndExpired() throws Exception {
        MyCouponAct a = Robolectric.buildActivity(MyCouponAct.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> shows(root, "全场通用，订单满100元可用") && shows(root, "无门槛使用，使用时不参加满80包邮"));
        assertTrue(!shows(root, "已过期的优惠券"));
        // Tab index 2 is the expired-coupons list; its text must not show on the first tab.
        a.OnTabItemClick(2);
        waitUntil(() -> shows(root, "已过期的优惠券"));
    }

    @Test
    public void aCouponsGoodsOpenFromMyCoupons() throws Exception {
        MyCouponAct a = Robolectric.buildActivity(MyCouponAct.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.m_iv_show_down) != null && a.findViewById(R.id.m_iv_show_down).isShown());
        // m_iv_show_down expands the coupon card, which makes m_tv_look reachable; it opens the
        // coupon's goods list.
        click(a.findViewById(R.id.m_iv_show_down));
        click(a.findViewById(R.id.m_tv_look));
        ComSortAct s = open(ComSortAct.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> shows(root(s), "碎花连衣裙") && shows(root(s), "蓝牙耳机"));
    }

    @Test
    public void aProductNoLongerSoldShowsTheHotGoods() throws Exception {
        // No product has id 999. The m_fly_no_ware fragment then lists hot goods such as 蓝牙耳机.
        GoodsDetailAct a = open(GoodsDetailAct.class, new Intent().putExtra("productid", "999").putExtra("saleid", ""));
        waitUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.m_fly_no_ware);
            return f != null && f.getView() != null && shows(f.getView(), "蓝牙耳机");
        });
    }

    @Test
    public void theLongPictureIsSaved() throws Exception {
        GoodsDetailAct a = detail("103");
        click(a.findViewById(R.id.m_iv_right));
        // The share dialog is the fragment tagged "share". Its 分享图片 entry starts LongPicAct.
        tap(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("share")).getView(), "分享图片");
        LongPicAct p = Robolectric.buildActivity(LongPicAct.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitUntil(() -> true); // lays the card out: the picture is drawn from it
        tap(p.getWindow().getDecorView(), "保存图片");
        waitUntil(() -> "保存成功".equals(toast()));
    }

    @Test
    public void theLongPictureWithoutAProductCloses() throws Exception {
        // With productid 103 but an empty "text" extra, LongPicAct finishes during setup.
        LongPicAct p = open(LongPicAct.class, new Intent().putExtra("productid", "103").putExtra("text", ""));
        assertTrue(p.isFinishing());
    }

    @Test
    public void anAgentSharesTheLongPictureWithAMarkup() throws Exception {
        // The agent flag is set first and the customer logged in again, so the detail screen opens
        // the agent share dialog tagged "mFraShare".
        c.isAgent = 1;
        login(c);
        GoodsDetailAct a = detail("103");
        click(a.findViewById(R.id.m_iv_right));
        waitUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("mFraShare");
            return f != null && f.getView() != null;
        });
        View d = a.getSupportFragmentManager().findFragmentByTag("mFraShare").getView();
        ((EditText) d.findViewById(R.id.m_et_input)).setText(".5");
        click(d.findViewById(R.id.m_tv_share_pic));
        assertEquals("输入数值有误!", toast());
        ((EditText) d.findViewById(R.id.m_et_input)).setText("10");
        click(d.findViewById(R.id.m_tv_share_pic));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LongPicAct.class.getName(), i.getComponent().getClassName());
        assertEquals("10", i.getStringExtra("text"));
        assertEquals("103", i.getStringExtra("productid"));
    }

    @Test
    public void aGroupProductIsBoughtAloneInAPlainDetail() throws Exception {
        // With is_group 1, the detail shows a single-buy button. Its intent opens a plain detail
        // of product 102, which offers join-cart and hides single-buy.
        GoodsDetailAct g = open(GoodsDetailAct.class, new Intent().putExtra("productid", "102").putExtra("is_group", 1));
        waitUntil(() -> g.findViewById(R.id.m_tv_single_buy).isShown());
        click(g.findViewById(R.id.m_tv_single_buy));
        Intent i = shadowOf(g).getNextStartedActivity();
        assertEquals("102", i.getStringExtra("productid"));
        GoodsDetailAct a = open(GoodsDetailAct.class, i);
        waitUntil(() -> shows(root(a), "纯棉T恤") && a.findViewById(R.id.m_tv_join_shop).isShown());
        assertTrue(!a.findViewById(R.id.m_tv_single_buy).isShown());
    }

    @Test
    public void anotherAddressChosenForTheOrderIsShownAndUsed() throws Exception {
        address(c, "77", "张三", 1);
        address(c, "78", "李四", 0);
        // Address 78 has flag 0, so 张三 shows first until 李四 is picked from AddrSelAct.
        CommitOrderAct a = order(goods("107", "10701", 0));
        waitUntil(() -> shows(root(a), "收货人:  张三"));
        click(a.findViewById(R.id.m_rly_address));
        AddrSelAct s = open(AddrSelAct.class, shadowOf(a).getNextStartedActivityForResult().intent);
        waitUntil(() -> shows(root(s), "收货人:  李四"));
        tap(root(s), "收货人:  李四");
        shadowOf(a).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertTrue(shows(root(a), "收货人:  李四"));
        click(a.findViewById(R.id.m_tv_commit));
        waitUntil(() -> c.orders.size() == 1);
        assertEquals("78", c.orders.get(0).getAsJsonObject("address").get("address_id").getAsString());
    }

    @Test
    public void realNameCertificationLetsTheOrderThrough() throws Exception {
        address(c, "77", "张三", 1);
        // needauth 1 makes commit refuse with "请实名认证" until CertiAct is submitted. Submitting sets
        // c.isDentify to 1 and shows the certified name on the order.
        CommitOrderAct a = order(goods("107", "10701", 1));
        waitUntil(() -> shows(root(a), "收货人:  张三"));
        click(a.findViewById(R.id.m_tv_commit));
        assertEquals("请实名认证", toast());
        click(a.findViewById(R.id.m_lly_certi));
        CertiAct ca = open(CertiAct.class, shadowOf(a).getNextStartedActivityForResult().intent);
        ((EditText) ca.findViewById(R.id.m_et_name)).setText("张三");
        ((EditText) ca.findViewById(R.id.m_et_card)).setText("44010619900101123X");
        tap(root(ca), "提交认证");
        waitUntil(ca::isFinishing);
        assertEquals(1, c.isDentify);
        shadowOf(a).receiveResult(ca.getIntent(), shadowOf(ca).getResultCode(), shadowOf(ca).getResultIntent());
        assertEquals("张三", ((TextView) a.findViewById(R.id.m_tv_certi)).getText().toString());
        click(a.findViewById(R.id.m_tv_commit));
        waitUntil(() -> c.orders.size() == 1);
    }

    @Test
    public void aCommentPictureOpensThePictureViewer() throws Exception {
        JsonObject cm = new JsonObject();
        cm.addProperty("cmtcontent", "很好");
        cm.addProperty("starnum", 5);
        JsonArray imgs = new JsonArray();
        imgs.add(server.baseUrl() + "img/a.png");
        imgs.add(server.baseUrl() + "img/b.png");
        // Two comment images give two rows in m_rv_pic. Tapping the second opens the viewer at
        // index 1, titled "2/2".
        cm.add("cmtimgs", imgs);
        JsonArray cms = new JsonArray();
        cms.add(cm);
        server.state.product("103").add("comments", cms);
        GoodsDetailAct a = detail("103");
        tap(root(a), "评论");
        waitUntil(() -> a.findViewById(R.id.m_rv_pic) != null && ((RecyclerView) a.findViewById(R.id.m_rv_pic)).getChildCount() == 2);
        click(((RecyclerView) a.findViewById(R.id.m_rv_pic)).getChildAt(1));
        ImagePagerAct p = open(ImagePagerAct.class, shadowOf(a).getNextStartedActivity());
        assertTrue(shows(p, "2/2"));
        assertEquals(1, ((ViewPager) p.findViewById(R.id.m_vp_preview)).getCurrentItem());
    }

    @Test
    public void buyNowOrdersTheChosenOptionAndCount() throws Exception {
        address(c, "77", "张三", 1);
        GoodsDetailAct a = detail("103");
        // Buy-now skips the cart. The chosen 10302 × 2 goes straight to CommitOrderAct, and
        // goods_total is 2 × 159 = 318.00.
        a.findViewById(R.id.m_tv_imm_buy).performClick();
        DialogFragment d = dialog(a);
        tap(d.getView(), "白色 XL");
        click(d.getView().findViewById(R.id.m_tv_inc));
        click(d.getView().findViewById(R.id.m_btn_qr));
        CommitOrderAct o = open(CommitOrderAct.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> shows(root(o), "收货人:  张三"));
        click(o.findViewById(R.id.m_tv_commit));
        waitUntil(() -> c.orders.size() == 1);
        JsonObject it = c.orders.get(0).getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("10302", it.get("product_item_id").getAsString());
        assertEquals(2, it.get("number").getAsInt());
        assertEquals("318.00", c.orders.get(0).get("goods_total").getAsString());
    }

    @Test
    public void collectPutsTheProductInTheWishList() throws Exception {
        GoodsDetailAct a = detail("103");
        click(a.findViewById(R.id.m_cb_collect));
        waitUntil(() -> "已收藏成功".equals(toast()));
        // The product id is added to c's wishes list.
        assertTrue(c.wishes.contains("103"));
    }

    @Test
    public void aSoldOutCollectedProductStaysCollectedWhenCollectIsRefused() throws Exception {
        // The wish for 108 is seeded, and the cached "collectids" entry is removed before opening.
        // The box must still become checked from the seeded wish.
        c.wishes.add("108");
        Cache.create().remove("collectids");
        GoodsDetailAct a = detail("108");
        CheckBox box = a.findViewById(R.id.m_cb_collect);
        waitUntil(box::isChecked);
        click(box);
        assertEquals("商品已卖光了哦", toast());
        // The refusal toast leaves the box checked instead of unchecking it.
        assertTrue(box.isChecked());
    }

    @Test
    public void editingACartRowChangesItsOption() throws Exception {
        cartRow("103", "10301", 1);
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().get();
        waitUntil(() -> shows(root(a), "编辑"));
        tap(root(a), "编辑");
        // The edit dialog is a child fragment of the cart fragment, so it is looked up through
        // that fragment's child manager.
        Fragment car = a.getSupportFragmentManager().findFragmentById(R.id.m_fra_shop_car);
        waitUntil(() -> {
            Fragment f = car.getChildFragmentManager().findFragmentByTag("mFraDialogModify");
            return f != null && f.getView() != null;
        });
        View d = car.getChildFragmentManager().findFragmentByTag("mFraDialogModify").getView();
        tap(d, "白色 XL");
        click(d.findViewById(R.id.m_btn_qr));
        // Editing changes the row's item in place: still one row, now 10302.
        waitUntil(() -> "10302".equals(c.cart.get(0).get("product_item_id").getAsString()));
        assertEquals(1, c.cart.size());
    }

    @Test
    public void votingForACommentCountsIt() throws Exception {
        JsonObject cm = new JsonObject();
        cm.addProperty("cmtid", "c1");
        cm.addProperty("cmtcontent", "很好");
        cm.addProperty("starnum", 5);
        JsonArray cms = new JsonArray();
        cms.add(cm);
        // The comment needs a cmtid. Voting adds one entry to its "voters" array, and the count
        // reads "1".
        server.state.product("103").add("comments", cms);
        GoodsDetailAct a = detail("103");
        tap(root(a), "评论");
        waitUntil(() -> a.findViewById(R.id.m_cb_zan) != null && a.findViewById(R.id.m_cb_zan).isShown());
        click(a.findViewById(R.id.m_cb_zan));
        waitUntil(() -> a.findViewById(R.id.m_cb_zan) != null && "1".equals(((TextView) a.findViewById(R.id.m_cb_zan)).getText().toString()));
        assertEquals(1, cm.getAsJsonArray("voters").size());
    }

    @Test
    public void soldOutCartRowsAreDeletedAllAtOnce() throws Exception {
        cartRow("103", "10301", 1);
        cartRow("107", "10701", 1);
        // Stock 0 on 103's first combination makes its row sold out. That brings up 删除全部,
        // confirmed through btn_qd in the latest dialog.
        server.state.product("103").getAsJsonArray("combinations").get(0).getAsJsonObject().addProperty("stock", 0);
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().get();
        waitUntil(() -> shows(root(a), "删除全部"));
        tap(root(a), "删除全部");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qd).performClick();
        waitUntil(() -> c.cart.size() == 1 && !shows(root(a), "删除全部"));
        assertEquals("107", c.cart.get(0).get("productid").getAsString());
    }

    @Test
    public void aSwipedCartRowIsDeleted() throws Exception {
        cartRow("103", "10301", 1);
        cartRow("107", "10701", 1);
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().visible().get();
        waitUntil(() -> shows(root(a), "购物车(2)") && shows(root(a), "快充充电器"));
        // Climbs from the name's TextView to the row view that is a direct child of the
        // RecyclerView.
        View row = text(root(a), "快充充电器");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // The swipe starts at 90% of the row's width, at mid-height. It moves left in eight steps
        // of 10% and lifts at 10%, an 80% drag that reveals the delete button.
        float y = at[1] + row.getHeight() / 2f, x = at[0] + row.getWidth() * 0.9f;
        touch(a, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) touch(a, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.1f, y);
        touch(a, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y);
        View del = row.findViewById(R.id.m_tv_delete);
        del.getLocationOnScreen(at);
        // Taps the centre of m_tv_delete at the same height. Removing 107 leaves only 103.
        touch(a, MotionEvent.ACTION_DOWN, at[0] + del.getWidth() / 2f, y);
        touch(a, MotionEvent.ACTION_UP, at[0] + del.getWidth() / 2f, y);
        waitUntil(() -> c.cart.size() == 1 && shows(root(a), "购物车(1)"));
        assertEquals("103", c.cart.get(0).get("productid").getAsString());
    }

    @Test
    public void aFlashSaleCartRowOpensTheGoodsOfTheSale() throws Exception {
        cartRow("101", "10101", 1);
        // Giving the row sale_id 501 makes a tap open GoodsDetailAct with productid 101 and saleid
        // 501.
        c.cart.get(0).addProperty("sale_id", "501");
        ShopCarAct a = Robolectric.buildActivity(ShopCarAct.class).setup().visible().get();
        waitUntil(() -> shows(root(a), "碎花连衣裙"));
        View row = text(root(a), "碎花连衣裙");
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // Touches 2 px inside the row's top-left corner, a point on the row itself.
        touch(a, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2);
        touch(a, MotionEvent.ACTION_UP, at[0] + 2, at[1] + 2);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), i.getComponent().getClassName());
        assertEquals("101", i.getStringExtra("productid"));
        assertEquals("501", i.getStringExtra("saleid"));
    }

    /**
     * Builds an event stamped with the current uptime and dispatches it to the root view. It then
     * recycles the event and idles the main looper, so work posted by the event runs before the
     * next one.
     */
    static void touch(Activity a, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        root(a).dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- helpers

    ProduBean goods(String productid, String item, int needauth) {
        // Builds one order item of count 1, reading name and price from the product record in
        // server state. needauth is passed through; 1 makes commit require certification.
        ProduBean p = new ProduBean();
        p.setProductid(productid);
        p.setProductname(server.state.product(productid).get("name").getAsString());
        p.setFinalprice(server.state.product(productid).get("price").getAsString());
        p.setNumber(1);
        p.setProduct_item_id(item);
        p.setNeedauth(needauth);
        return p;
    }

    /**
     * Opens CommitOrderAct for one item, with the total parsed from its price string ("159.00"
     * gives 159.0) and type 0.
     */
    CommitOrderAct order(ProduBean p) {
        ArrayList<ProduBean> list = new ArrayList<>();
        list.add(p);
        return open(CommitOrderAct.class, new Intent().putParcelableArrayListExtra("list", list)
                .putExtra("total", Double.parseDouble(p.getFinalprice())).putExtra("type", 0));
    }

    GoodsDetailAct detail(String productid) throws Exception {
        // saleid is an empty string, not a sale id, so the plain detail opens. The method returns
        // once the product's stored name shows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("productid", productid).putExtra("saleid", "");
        GoodsDetailAct a = Robolectric.buildActivity(GoodsDetailAct.class, i).setup().get();
        waitUntil(() -> shows(a.getWindow().getDecorView(), server.state.product(productid).get("name").getAsString()));
        return a;
    }

    DialogFragment dialog(Activity a) throws Exception {
        // The option dialog is the fragment tagged "mFraDialogOption". Its view must exist before
        // tests look inside it.
        waitUntil(() -> {
            Fragment f = ((GoodsDetailAct) a).getSupportFragmentManager().findFragmentByTag("mFraDialogOption");
            return f != null && f.getView() != null;
        });
        return (DialogFragment) ((GoodsDetailAct) a).getSupportFragmentManager().findFragmentByTag("mFraDialogOption");
    }

    String cartRow(String productid, String item, int number) {
        // Appends a row with a new cartid and an empty sale_id to c's cart. It returns the cartid
        // so an order item can refer to the same row.
        JsonObject row = new JsonObject();
        String id = server.state.newId();
        row.addProperty("cartid", id);
        row.addProperty("productid", productid);
        row.addProperty("product_item_id", item);
        row.addProperty("number", number);
        row.addProperty("sale_id", "");
        c.cart.add(row);
        return id;
    }
}
