/*
 * Tests of two popup screens and what they open: a push popup built from a PushIntentBean extra,
 * and a red-packet screen whose web page handles app links. The popup tests check the category
 * list opened by the button, and that the popup finishes when its extra is absent. The red-packet
 * test follows the custom-scheme links through the WebView's client, calling it directly. Before
 * the share link it logs a customer in, because the share copy depends on that customer.
 */
package com.peltelor.highup.browse;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.peltelor.highup.R;
import com.peltelor.highup.model.PushIntentBean;
import com.peltelor.highup.ui.main.RedPacketAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.ShowWindowAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PopupTest extends BrowseTest {

    @Test
    public void pushPopupOpensTheCategoryListOfThePush() throws Exception {
        // Gson fills the bean from JSON the way a push payload would arrive. Type 1 with id "2"
        // leads to the 食品 list, so goods of other categories such as 蓝牙耳机 must be absent.
        PushIntentBean bean = new Gson().fromJson("{\"type\":1,\"id\":\"2\",\"title\":\"食品\",\"pushbody\":\"零食上新啦\","
                + "\"buttontitle\":\"去看看\",\"pushimage\":\"img/push.png\",\"is_alert\":1}", PushIntentBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowWindowAct.class).putExtra("bean", bean);
        ShowWindowAct pop = Robolectric.buildActivity(ShowWindowAct.class, i).setup().get();
        assertTrue(shows(pop, "零食上新啦"));
        tap(pop.getWindow().getDecorView(), "去看看");

        ShopSortAct list = started(ShopSortAct.class);
        await(list, () -> shows(list, "每日坚果礼盒") && shows(list, "黄油曲奇饼干"));
        assertFalse(shows(list, "蓝牙耳机"));
    }

    @Test
    public void aPushPopupWithoutItsBeanClosesItself() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowWindowAct.class);
        // No "bean" extra is put, and the popup must already be finishing right after setup.
        ShowWindowAct pop = Robolectric.buildActivity(ShowWindowAct.class, i).setup().get();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void redPacketOpensItsWebPageWhichFollowsTheAppLinks() throws Exception {
        // The page URL is on the test server, so WebOtherAct can load it.
        String url = server.baseUrl() + "h5/redpacket.html";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RedPacketAct.class).putExtra("url", url);
        RedPacketAct red = Robolectric.buildActivity(RedPacketAct.class, i).setup().get();
        tap(red.getWindow().getDecorView(), "立即领取");
        // Tapping 立即领取 both finishes RedPacketAct and starts WebOtherAct.
        assertTrue(red.isFinishing());

        WebOtherAct web = started(WebOtherAct.class);
        WebView view = web.findViewById(R.id.m_web_view);
        // Only the start of the loaded URL is fixed: the given url with a query beginning
        // source=app&width=. The width value itself is not checked.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(url + "?source=app&width="));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "rrcc://miaosha");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeckillAct.class.getName(), next.getComponent().getClassName());

        // the page's red-packet share link opens the share screen with the customer's red-packet copy
        login(server.state.register("13800000071"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "rrcc://redpacket-share");
        // peekNextStartedActivity leaves the intent queued, so this only waits for the share
        // screen to be started.
        await(web, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgItem item = started(SecKillShareAct.class).getIntent().getParcelableExtra("item");
        // The title carries the last four digits of the registered phone: "13800000071" gives
        // "用户0071".
        assertEquals("用户0071送你一个新人红包", item.getTitle());
    }
}
