/*
 * Runs the chat, sharing and group screens against the test server and the chat store, then checks
 * what reached the store or the server's state. Before each test, customers a and b are
 * registered, a is logged in, and the store is connected as a. Group tests go through group(),
 * which sets the groupId field that later assertions read. It also puts the same two members into
 * both the server's chatGroups and the store. Some tests reconnect the store as b before reading,
 * so the latest messages and unread counts are taken from b's side. send() reports success only by
 * the input bar emptying.
 */
package com.peltelor.highup.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peltelor.highup.AppTest;
import com.peltelor.highup.R;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.server.MsgApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.chat.AddGpMemberAct;
import com.peltelor.highup.ui.chat.GpMemberAct;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.ModifyAct;
import com.peltelor.highup.ui.chat.MyInfoAct;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.share.LowerShareAct;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.ChatStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group and private chat on the IM stand-in, and sharing a product to a friend as a goods card. */
@Config(qualifiers = "w600dp-h2400dp")
public class ChatTest extends AppTest {
    /**
     * Both are registered fresh before every test; a is the logged-in, connected user and the
     * group owner, and b is the other party in each chat.
     */
    State.Customer a, b;

    @Before
    public void twoUsers() throws Exception {
        // The store is reached through a static get(), so it is reset before a connects and each
        // test starts only from what this method sets up.
        ChatStore.get().reset();
        a = server.state.register("13800000021");
        // b's phone ends in 0022, the digits that tests later look for on screen as "用户0022" and
        // "138****0022".
        b = server.state.register("13800000022");
        // Logging in comes before any activity is opened, so the screens' requests run as a.
        login(a);
        // Connecting as a makes a the sender of anything typed into a screen, which the sender
        // assertion in the group test relies on.
        ChatStore.get().connect(a.customerid);
    }

    @Test
    public void groupTextReachesOtherMemberUnread() throws Exception {
        // openGroup() also stores the new group's id in groupId, which the reads below use.
        GroupChatAct g = openGroup();
        assertTrue(send(g, "今晚一起拼单"));
        // The store switches to b so that the unread count below is b's; the one message came from
        // a, so the count is 1.
        ChatStore.get().connect(b.customerid);
        // latest returns messages oldest first, as the customer-service test shows with text at
        // index 0 and image at 1, so the last element is the newest.
        List<Message> got = ChatStore.get().latest(Conversation.ConversationType.GROUP, groupId, 5);
        assertEquals("今晚一起拼单", ((TextMessage) got.get(got.size() - 1).getContent()).getContent());
        assertEquals(a.customerid, got.get(got.size() - 1).getSenderUserId());
        assertEquals(1, ChatStore.get().unread(Conversation.ConversationType.GROUP, groupId));
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        GroupChatAct g = openGroup();
        // Whitespace-only input must leave the bar unchanged, so send() returns false and nothing
        // reaches the group for b.
        assertTrue(!send(g, "   "));
        ChatStore.get().connect(b.customerid);
        assertEquals(0, ChatStore.get().unread(Conversation.ConversationType.GROUP, groupId));
        assertTrue(ChatStore.get().latest(Conversation.ConversationType.GROUP, groupId, 5).isEmpty());
    }

    @Test
    public void privateChatShowsMessagesBothWays() throws Exception {
        // b's message is in a's private conversation before the screen opens, so the screen has to
        // show stored history, not only live messages.
        ChatStore.get().sendAs(b.customerid, Message.obtain(a.customerid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        Intent i = new Intent().putExtra("targetId", b.customerid).putExtra("title", "用户0022").putExtra("isFriend", 1);
        PrivatChatAct p = open(PrivatChatAct.class, i);
        waitUntil(() -> shows(root(p), "在吗"));
        assertEquals("用户0022", ((TextView) p.findViewById(R.id.m_tv_title)).getText().toString());
        assertTrue(send(p, "在的"));
        waitUntil(() -> shows(root(p), "在的"));
        // The unread count is keyed by the other party, b, and is 0 after a has had the
        // conversation open.
        assertEquals(0, ChatStore.get().unread(Conversation.ConversationType.PRIVATE, b.customerid));
    }

    @Test
    public void productSharedToFriendArrivesAsGoodsCard() throws Exception {
        // The friendship goes both ways so that b is listed as a share target on a's share screen.
        a.friends.add(b.customerid);
        b.friends.add(a.customerid);
        MsgItem item = new MsgItem();
        item.setTitle("碎花连衣裙");
        item.setImgurl("img/p101.png");
        item.setProid("101");
        item.setOriginprice("199.00");
        item.setFinalprice(129.0);
        // The MsgItem's title and product id are the fields the goods card is later checked for.
        Intent i = new Intent().putExtra("item", item).putExtra("toSendType", 0).putExtra("shareType", 0);
        ShareAct s = open(ShareAct.class, i);
        waitUntil(() -> shows(root(s), "用户0022"));
        tap(root(s), "用户0022");
        // Tapping a friend opens a dialog; its button labelled 确定 sends the card and finishes the
        // screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        tap(d.getWindow().getDecorView(), "确定");
        waitUntil(s::isFinishing);

        // The card is read from b's side, where the private conversation is keyed by a.
        ChatStore.get().connect(b.customerid);
        List<Message> got = ChatStore.get().latest(Conversation.ConversationType.PRIVATE, a.customerid, 5);
        // The newest message must be an IWGoodsMsg; a plain text message would fail this cast.
        IWGoodsMsg card = (IWGoodsMsg) got.get(got.size() - 1).getContent();
        assertEquals("碎花连衣裙", card.getTitle());
        assertEquals("101", card.getProductid());
        assertEquals(1, ChatStore.get().unread(Conversation.ConversationType.PRIVATE, a.customerid));
    }

    @Test
    public void productSharedToAGroupArrivesInIt() throws Exception {
        // group() creates "周末拼单", the entry the second share screen must list.
        group();
        MsgItem item = new MsgItem();
        item.setTitle("碎花连衣裙");
        item.setProid("101");
        ShareAct s = open(ShareAct.class, new Intent().putExtra("item", item).putExtra("toSendType", 0).putExtra("shareType", 0));
        // The m_lly_enter row starts a second ShareAct; it is built from the started intent so
        // that the group list can be driven.
        click(s.findViewById(R.id.m_lly_enter));
        ShareAct g = open(ShareAct.class, shadowOf(s).getNextStartedActivity());
        waitUntil(() -> shows(root(g), "周末拼单"));
        tap(root(g), "周末拼单");
        // The group is selected first, then 完成 sends the card and finishes the screen.
        tap(root(g), "完成");
        waitUntil(g::isFinishing);
        // No reconnect here: the group's messages are read while still connected as a.
        List<Message> got = ChatStore.get().latest(Conversation.ConversationType.GROUP, groupId, 5);
        assertEquals("101", ((IWGoodsMsg) got.get(got.size() - 1).getContent()).getProductid());
    }

    @Test
    public void ownerSeesMembersAndRenamesGroup() throws Exception {
        openGroup();
        GpMemberAct m = open(GpMemberAct.class, new Intent().putExtra("tarid", groupId));
        // The member list must show b both by name label and by masked phone.
        waitUntil(() -> shows(root(m), "用户0022") && shows(root(m), "138****0022"));

        ModifyAct r = open(ModifyAct.class, new Intent().putExtra("gid", groupId).putExtra("gname", "周末拼单"));
        ((EditText) r.findViewById(R.id.m_et_name)).setText("周末拼单");
        r.findViewById(R.id.m_tv_right).performClick();
        // Idling the main looper lets any work the click posted run before the screen is checked
        // as still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!r.isFinishing());
        ((EditText) r.findViewById(R.id.m_et_name)).setText("周日拼单");
        r.findViewById(R.id.m_tv_right).performClick();
        // A different name is saved to the server's group and handed back as the "name" result
        // extra.
        waitUntil(r::isFinishing);
        assertEquals("周日拼单", server.state.chatGroups.get(groupId).groupname);
        assertEquals("周日拼单", shadowOf(r).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void ownerRemovesMemberFromProfile() throws Exception {
        openGroup();
        // a created the group, so b's profile opened with gpid offers removal on m_tv_status.
        MyInfoAct i = open(MyInfoAct.class, new Intent().putExtra("id", b.customerid).putExtra("gpid", groupId));
        waitUntil(() -> shows(root(i), "用户0022") && shows(root(i), "移除群组"));
        i.findViewById(R.id.m_tv_status).performClick();
        waitUntil(i::isFinishing);
        assertTrue(!server.state.chatGroups.get(groupId).members.contains(b.customerid));
    }

    @Test
    public void ownerAddsAFriendWhoIsNotYetAMember() throws Exception {
        // c becomes a's friend but is not in the group, while b is both; the add screen must list
        // only c.
        State.Customer c = server.state.register("13800000023");
        for (State.Customer f : new State.Customer[]{b, c}) {
            a.friends.add(f.customerid);
            f.friends.add(a.customerid);
        }
        openGroup();
        GpMemberAct m = open(GpMemberAct.class, new Intent().putExtra("tarid", groupId));
        waitUntil(() -> shows(root(m), "用户0022"));
        click(m.findViewById(R.id.m_tv_add));
        AddGpMemberAct add = open(AddGpMemberAct.class, shadowOf(m).getNextStartedActivity());
        waitUntil(() -> shows(root(add), "用户0023"));
        // b is already a member, so b is not offered for adding.
        assertTrue(!shows(root(add), "用户0022"));
        // The tap is searched only within the m_rv_sel list.
        tap(add.findViewById(R.id.m_rv_sel), "用户0023");
        click(add.findViewById(R.id.m_tv_commit));
        waitUntil(add::isFinishing);
        assertTrue(server.state.chatGroups.get(groupId).members.contains(c.customerid));
        assertEquals("用户0023", shadowOf(add).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void productCardSentToCustomerService() throws Exception {
        // Both URLs point at the test server, so the image and page load from it.
        LinkBuyBean bean = new LinkBuyBean("碎花连衣裙", "4000000000", server.baseUrl() + "img/p101.png",
                "199.00", "129.00", server.baseUrl() + "service.html", "");
        LinkBuyAct l = open(LinkBuyAct.class, new Intent().putExtra("linkBean", bean));
        assertTrue(l.findViewById(R.id.m_tv_send).isShown());
        click(l.findViewById(R.id.m_tv_send));
        // The m_rl_all panel going hidden is the signal that sending has finished.
        waitUntil(() -> !l.findViewById(R.id.m_rl_all).isShown());
        // The customer-service conversation is keyed by the screen's own mTargetId field.
        List<Message> got = ChatStore.get().latest(Conversation.ConversationType.CUSTOMER_SERVICE, l.mTargetId, 5);
        // The first message is text: the title, a newline, then the page URL; the product image
        // follows as a separate ImageMessage.
        assertEquals("碎花连衣裙\n" + server.baseUrl() + "service.html", ((TextMessage) got.get(0).getContent()).getContent());
        assertTrue(got.get(1).getContent() instanceof ImageMessage);
    }

    @Test
    public void lowerShareReportsNoWeChatThenTakesTheShare() throws Exception {
        MsgItem item = new MsgItem();
        item.setTitle("碎花连衣裙");
        item.setProid("101");
        // The "lower" extra is the string "5.00", and the label shows it as 5.0.
        LowerShareAct s = open(LowerShareAct.class, new Intent().putExtra("item", item).putExtra("lower", "5.00"));
        assertTrue(shows(s, "分享成功后立减 ¥5.0"));
        click(s.findViewById(R.id.m_tv_wx));
        // No WeChat client is installed under the test, so tapping WeChat only shows the toast and
        // the screen stays open.
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(!s.isFinishing());
        // what WXEntryActivity broadcasts once WeChat reports the share
        LocalBroadcastManager.getInstance(s).sendBroadcast(new Intent("weixin_fenxiang_chenggong"));
        // The broadcast alone finishes the screen, with result code 111.
        waitUntil(s::isFinishing);
        assertEquals(111, shadowOf(s).getResultCode());
    }

    @Test
    public void ownerDissolvesTheGroupFromTheMenu() throws Exception {
        GroupChatAct g = openGroup();
        // The right-hand icon opens a popup menu; a dialog confirms the menu choice with 是.
        click(g.findViewById(R.id.m_iv_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "解散群组");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitUntil(g::isFinishing);
        // Dissolving marks the server's group as dissolved rather than removing it, since the
        // group is still found by its id.
        assertTrue(server.state.chatGroups.get(groupId).dissolved);
    }

    @Test
    public void friendDeletedFromThePrivateChatMenu() throws Exception {
        a.friends.add(b.customerid);
        b.friends.add(a.customerid);
        Intent i = new Intent().putExtra("targetId", b.customerid).putExtra("title", "用户0022").putExtra("isFriend", 1);
        PrivatChatAct p = open(PrivatChatAct.class, i);
        click(p.findViewById(R.id.m_iv_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除嗨友");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // The toast is the sign that the request has completed; the friendship is then gone in
        // both directions.
        waitUntil(() -> "删除成功".equals(toast()));
        assertTrue(!a.friends.contains(b.customerid) && !b.friends.contains(a.customerid));
    }

    // ---- helpers ----

    String groupId;

    /**
     * The GpInfoBean from group() is passed as the "bean" extra, and groupId is set as a side
     * effect.
     */
    GroupChatAct openGroup() {
        return open(GroupChatAct.class, new Intent().putExtra("bean", group()));
    }

    /** A group of a (owner) and b, in the server's state and the IM's. */
    GpInfoBean group() {
        MsgApi.Group g = new MsgApi.Group();
        // The same fresh id serves as the group id on the server and in the store, and tests read
        // it back from groupId.
        g.groupid = groupId = server.state.newId();
        g.groupname = "周末拼单";
        g.creator = a.customerid;
        g.members.add(a.customerid);
        g.members.add(b.customerid);
        server.state.chatGroups.put(g.groupid, g);
        // Registering the members in the store is what lets a's group messages be counted unread
        // for b.
        ChatStore.get().addGroupMembers(g.groupid, a.customerid, b.customerid);
        // The screen's bean is parsed with Gson from the JSON that MsgApi.info gives for this
        // group as seen by a.
        return new Gson().fromJson(MsgApi.info(server.state, g, a.customerid), GpInfoBean.class);
    }

    /** Types the text into the conversation's input bar and taps "发送"; true if the input emptied (sent). */
    static boolean send(Activity act, String text) {
        // This is the first shown EditText in a depth-first walk from the root, which is taken as
        // the input bar.
        EditText input = find(root(act), EditText.class);
        input.setText(text);
        tap(root(act), "发送");
        // Idling runs whatever the send tap posted before the input is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A cleared input is the only sign of success; text left in place gives false.
        return input.getText().length() == 0;
    }

    /**
     * Depth-first, parent before children, this returns the first view of the class that
     * isShown(), or null. A hidden ViewGroup's subtree is still walked, but its children are not
     * shown either, so nothing inside it matches.
     */
    static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v) && v.isShown()) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }
}
