/*
 * Exercises the messages screens under Robolectric against the in-memory server state. Each test
 * registers customers in server.state and logs one in. It then opens activities, clicks or types
 * into their views, and waits until both the shown text and the server-side records change.
 * Screens opened after a login call act as that customer: after login(b), b's search and tap is
 * what completes the friendship with a. Started activities are only recorded, so the tests read
 * the recorded intent and open the next screen themselves with open. The search helper serves
 * phone lookups and group-name lookups alike.
 */
package com.peltelor.highup.msg;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.server.MsgApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.msg.CreateGpAct;
import com.peltelor.highup.ui.msg.GpApplyAct;
import com.peltelor.highup.ui.msg.HfriSearchAct;
import com.peltelor.highup.ui.msg.InvalidShopAct;
import com.peltelor.highup.ui.msg.NoticeAct;
import com.peltelor.highup.ui.msg.PushAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.view.recyclerview.BaseRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import io.rong.imlib.ChatStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: friends and groups, the search, the message categories and conversations. */
@Config(qualifiers = "w600dp-h2400dp")
public class MsgTest extends AppTest {

    @Test
    public void friendAcceptedThenGroupCreatedAndListed() throws Exception {
        // The display names the tests expect end in the phone's last four digits; for example,
        // 13800000012 is found as 用户0012.
        State.Customer a = server.state.register("13800000011"), b = server.state.register("13800000012");
        login(a);
        HfriSearchAct s = search(a, b.phone);
        waitUntil(() -> shows(root(s), "用户0012"));
        tap(root(s), "添加");
        // a's tap only files a request: it lands in b.friendAsks and the button reads 已添加, but
        // a.friends stays empty until b acts.
        waitUntil(() -> b.friendAsks.contains(a.customerid) && shows(root(s), "已添加"));
        assertTrue(a.friends.isEmpty());

        // Switching to b and adding a from b's side completes the pair, so both friends lists now
        // hold each other.
        login(b);
        HfriSearchAct s2 = search(b, a.phone);
        waitUntil(() -> shows(root(s2), "用户0011"));
        tap(root(s2), "添加");
        waitUntil(() -> a.friends.contains(b.customerid) && b.friends.contains(a.customerid));

        // The group is created as b, the customer logged in last, which is why b is asserted as
        // creator. m_tv_right brings up b's friends, and a is picked from m_rv_sel.
        CreateGpAct g = open(CreateGpAct.class, null);
        ((EditText) g.findViewById(R.id.m_et_name)).setText("周末拼单");
        g.findViewById(R.id.m_tv_right).performClick();
        waitUntil(() -> shows(root(g), "用户0011"));
        tap(g.findViewById(R.id.m_rv_sel), "用户0011");
        g.findViewById(R.id.m_tv_commit).performClick();
        waitUntil(g::isFinishing);
        // Takes the first group in chatGroups, so the assertions rely on this creation having left
        // exactly one group there.
        MsgApi.Group group = server.state.chatGroups.values().iterator().next();
        assertEquals("周末拼单", group.groupname);
        assertEquals(b.customerid, group.creator);
        assertTrue(group.members.contains(a.customerid));

        // MainAct is built only after the group exists. m_rb_hfriend is waited for because it can
        // only be found after the messages tab has been clicked.
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        m.findViewById(R.id.m_rb_msg).performClick();
        waitUntil(() -> m.findViewById(R.id.m_rb_hfriend) != null);
        m.findViewById(R.id.m_rb_hfriend).performClick();
        waitUntil(() -> shows(root(m), "周末拼单") && shows(root(m), "用户0011"));
    }

    @Test
    public void unknownPhoneFindsNothing() throws Exception {
        State.Customer a = server.state.register("13800000013");
        login(a);
        HfriSearchAct s = search(a, "13999999999");
        // An unmatched phone must show m_tv_nothing and leave the result list with zero items, not
        // a stale row.
        waitUntil(() -> s.findViewById(R.id.m_tv_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.m_rv_search)).getAdapter().getItemCount());
    }

    @Test
    public void categoriesAndConversationsListedAndCategoryOpens() throws Exception {
        State.Customer a = server.state.register("13800000014"), b = server.state.register("13800000015");
        // Seeds a type "4" notice into b.messages. The later is_new check reads index 0, which is
        // this notice.
        MsgApi.message(b, "4", 0, "嗨友申请", "用户0014 请求添加您为嗨友");
        login(b);
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        // Sends a private text from a into b's conversation list, which shows it under a's display
        // name with its text.
        ChatStore.get().sendAs(a.customerid, Message.obtain(b.customerid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
        m.findViewById(R.id.m_rb_msg).performClick();
        waitUntil(() -> shows(root(m), "订单消息") && shows(root(m), "嗨友申请") && shows(root(m), "用户0014") && shows(root(m), "你好"));
        // mViewMsg is not public, so the badge view is read by reflection. With an unread notice
        // and conversation, it must be visible.
        Field badge = MainAct.class.getDeclaredField("mViewMsg");
        badge.setAccessible(true);
        assertEquals(View.VISIBLE, ((View) badge.get(m)).getVisibility());

        // Tapping the category starts an activity whose type_id "4" matches the seeded notice. The
        // test opens MessageListAct itself with that recorded intent.
        tap(root(m), "嗨友通知");
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals("4", i.getStringExtra("type_id"));
        MessageListAct l = open(MessageListAct.class, i);
        // Opening the list must also clear is_new on the server copy of the notice, not just
        // render it.
        waitUntil(() -> shows(root(l), "用户0014 请求添加您为嗨友") && b.messages.get(0).get("is_new").getAsInt() == 0);
    }

    @Test
    public void markAllReadClearsNoticesAndConversations() throws Exception {
        State.Customer a = server.state.register("13800000018"), b = server.state.register("13800000019");
        MsgApi.message(b, "4", 0, "嗨友申请", "用户0018 请求添加您为嗨友");
        login(b);
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        ChatStore.get().sendAs(a.customerid, Message.obtain(b.customerid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
        m.findViewById(R.id.m_rb_msg).performClick();
        waitUntil(() -> shows(root(m), "嗨友申请") && shows(root(m), "你好"));
        // m_ibtn_add shows a popup window, and 全部已读 is tapped inside the latest popup's content
        // view.
        click(m.findViewById(R.id.m_ibtn_add));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "全部已读");
        // Both stores must be cleared: the notice flag in b.messages and ChatStore's unread count
        // for a's private conversation.
        waitUntil(() -> b.messages.get(0).get("is_new").getAsInt() == 0
                && ChatStore.get().unread(Conversation.ConversationType.PRIVATE, a.customerid) == 0);
    }

    @Test
    public void ownerApprovesJoinRequestFromGroupNotices() throws Exception {
        State.Customer owner = server.state.register("13800000016"), asker = server.state.register("13800000017");
        // The group is put straight into chatGroups with the owner as creator and sole member.
        // Later asserts read this same instance, so the server must mutate it rather than replace
        // it.
        MsgApi.Group g = new MsgApi.Group();
        g.groupid = server.state.newId();
        g.groupname = "周末拼单";
        g.creator = owner.customerid;
        g.members.add(owner.customerid);
        server.state.chatGroups.put(g.groupid, g);
        login(asker);
        HfriSearchAct s = search(asker, "周末拼单");
        // A group-name search offers 申请. After the tap the label turns to 已申请, meaning the request
        // was sent as asker.
        waitUntil(() -> shows(root(s), "申请"));
        tap(root(s), "申请");
        waitUntil(() -> shows(root(s), "已申请"));

        login(owner);
        // Three hops as owner: the type 0 notices list, then the group's own notices, then
        // GpApplyAct. Each is opened from the intent the previous screen recorded.
        NoticeAct n = open(NoticeAct.class, new Intent().putExtra("type", 0));
        waitUntil(() -> shows(root(n), "周末拼单：有新的入群申请"));
        tap(root(n), "周末拼单：有新的入群申请");
        NoticeAct gn = open(NoticeAct.class, shadowOf(n).getNextStartedActivity());
        waitUntil(() -> shows(root(gn), "用户0017等申请加入"));
        tap(root(gn), "用户0017等申请加入");
        GpApplyAct ap = open(GpApplyAct.class, shadowOf(gn).getNextStartedActivity());
        waitUntil(() -> shows(root(ap), "用户0017"));
        tap(root(ap), "用户0017");
        click(ap.findViewById(R.id.m_tv_commit));
        waitUntil(ap::isFinishing);
        // Approval must both add the asker to members and remove the pending entry from applies.
        assertTrue(g.members.contains(asker.customerid));
        assertTrue(g.applies.isEmpty());
    }

    @Test
    public void pushesPagedThenAllDeleted() throws Exception {
        State.Customer a = login(server.state.register("13800000018"));
        // 25 pushes with itemids 101 to 125. With the first page expected at 20, the second page
        // must bring the remaining 5.
        for (int i = 0; i < 25; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("itemid", String.valueOf(101 + i));
            p.addProperty("type", 0);
            p.addProperty("productname", "推送商品" + i);
            p.addProperty("productimg", "img/p.png");
            p.addProperty("originalprice", "99.00");
            p.addProperty("finalprice", "59.00");
            a.pushes.add(p);
        }
        PushAct p = open(PushAct.class, null);
        BaseRecyclerView<?> list = p.findViewById(R.id.m_rv_push);
        // getOffset counts the items loaded so far: 20 after the first page, and 25 once the
        // scroll has pulled the next one.
        waitUntil(() -> list.getOffset() == 20 && shows(root(p), "推送商品0"));
        // Scrolls far past the end so the list reaches its bottom and asks for the next page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getOffset() == 25);
        // The popup's 删除 switches to delete mode. Selecting all labels the confirm button with the
        // count, 确定(25).
        click(p.findViewById(R.id.m_iv_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        click(p.findViewById(R.id.m_cb_all_sel));
        tap(root(p), "确定(25)");
        // Offset back at 0 shows the list reloaded empty after the server deleted every push.
        waitUntil(() -> a.pushes.isEmpty() && list.getOffset() == 0);
    }

    @Test
    public void aSharedPushCarriesItsProductLink() throws Exception {
        State.Customer a = login(server.state.register("13800000020"));
        JsonObject push = new JsonObject();
        push.addProperty("itemid", "101");
        push.addProperty("type", 0);
        push.addProperty("productname", "推送商品");
        push.addProperty("productimg", "img/p.png");
        // productlink is the one field this test adds over the paging test, and it must survive
        // into the share.
        push.addProperty("productlink", server.baseUrl() + "goods/101.html");
        push.addProperty("originalprice", "99.00");
        push.addProperty("finalprice", "59.00");
        a.pushes.add(push);
        PushAct p = open(PushAct.class, null);
        waitUntil(() -> shows(root(p), "推送商品"));
        tap(root(p), "分享");
        // Sharing shows the dialog tagged mFrainput. Its OK starts an activity whose MsgItem extra
        // must carry the push's link.
        DialogFragment d = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("mFrainput");
        click(d.getView().findViewById(R.id.m_tv_ok));
        MsgItem item = shadowOf(p).getNextStartedActivity().getParcelableExtra("item");
        assertEquals(server.baseUrl() + "goods/101.html", item.getLink());
    }

    @Test
    public void invalidCartProductsListedFromNotices() throws Exception {
        State.Customer a = login(server.state.register("13800000019"));
        JsonObject row = new JsonObject();
        // One cart row for product 101. Marking that product off_shelf makes it the single invalid
        // item, hence 1 in the notice text.
        row.addProperty("cartid", server.state.newId());
        row.addProperty("productid", "101");
        row.addProperty("product_item_id", "");
        row.addProperty("number", 2);
        row.addProperty("sale_id", "");
        a.cart.add(row);
        server.state.product("101").addProperty("off_shelf", 1);
        NoticeAct n = open(NoticeAct.class, new Intent().putExtra("type", 0));
        waitUntil(() -> shows(root(n), "您有1款商品失效"));
        tap(root(n), "您有1款商品失效");
        InvalidShopAct i = open(InvalidShopAct.class, shadowOf(n).getNextStartedActivity());
        // The invalid list shows the product's name as the server state holds it, not a fixed
        // string.
        waitUntil(() -> shows(root(i), server.state.product("101").get("name").getAsString()));
    }

    @Test
    public void anOrderMessageOfLastMonthShowsItsDate() throws Exception {
        State.Customer a = login(server.state.register("13800000020"));
        Calendar d = Calendar.getInstance();
        // One month back. date is stored in seconds, so the milliseconds are divided by 1000.
        d.add(Calendar.MONTH, -1);
        MsgApi.message(a, "1", 1, "订单消息", "您的订单已发货").addProperty("date", String.valueOf(d.getTimeInMillis() / 1000));
        // A year prefix appears only when last month fell in the previous year. Calendar.MONTH is
        // zero-based, hence +1. For example, March 5 at 14:30 of the current year gives 3月5日14:30.
        String shown = (d.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR) ? d.get(Calendar.YEAR) + "年" : "")
                + (d.get(Calendar.MONTH) + 1) + "月" + d.get(Calendar.DAY_OF_MONTH) + "日" + new SimpleDateFormat("HH:mm").format(d.getTime());
        NoticeAct n = open(NoticeAct.class, new Intent().putExtra("type", 0));
        waitUntil(() -> shows(root(n), shown));
    }

    // ---- helpers ----

    HfriSearchAct search(State.Customer me, String key) throws Exception {
        // Opens the search screen, types the key and submits, but does not wait. Callers wait for
        // their own expected result.
        HfriSearchAct s = open(HfriSearchAct.class, null);
        ((EditText) s.findViewById(R.id.m_et_search)).setText(key);
        s.findViewById(R.id.m_tv_search).performClick();
        return s;
    }
}
