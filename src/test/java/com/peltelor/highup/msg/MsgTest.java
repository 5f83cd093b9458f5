package com.peltelor.highup.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.server.MsgApi;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.message.MessageListAct;
import com.peltelor.highup.ui.msg.CreateGpAct;
import com.peltelor.highup.ui.msg.HfriSearchAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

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
        State.Customer a = server.state.register("13800000011"), b = server.state.register("13800000012");
        login(a);
        HfriSearchAct s = search(a, b.phone);
        waitUntil(() -> shows(root(s), "用户0012"));
        tap(root(s), "添加");
        waitUntil(() -> b.friendAsks.contains(a.customerid) && shows(root(s), "已添加"));
        assertTrue(a.friends.isEmpty());

        login(b);
        HfriSearchAct s2 = search(b, a.phone);
        waitUntil(() -> shows(root(s2), "用户0011"));
        tap(root(s2), "添加");
        waitUntil(() -> a.friends.contains(b.customerid) && b.friends.contains(a.customerid));

        CreateGpAct g = open(CreateGpAct.class, null);
        ((EditText) g.findViewById(R.id.m_et_name)).setText("周末拼单");
        g.findViewById(R.id.m_tv_right).performClick();
        waitUntil(() -> shows(root(g), "用户0011"));
        tap(g.findViewById(R.id.m_rv_sel), "用户0011");
        g.findViewById(R.id.m_tv_commit).performClick();
        waitUntil(g::isFinishing);
        MsgApi.Group group = server.state.chatGroups.values().iterator().next();
        assertEquals("周末拼单", group.groupname);
        assertEquals(b.customerid, group.creator);
        assertTrue(group.members.contains(a.customerid));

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
        waitUntil(() -> s.findViewById(R.id.m_tv_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.m_rv_search)).getAdapter().getItemCount());
    }

    @Test
    public void categoriesAndConversationsListedAndCategoryOpens() throws Exception {
        State.Customer a = server.state.register("13800000014"), b = server.state.register("13800000015");
        MsgApi.message(b, "4", 0, "嗨友申请", "用户0014 请求添加您为嗨友");
        login(b);
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        ChatStore.get().sendAs(a.customerid, Message.obtain(b.customerid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")));
        m.findViewById(R.id.m_rb_msg).performClick();
        waitUntil(() -> shows(root(m), "订单消息") && shows(root(m), "嗨友申请") && shows(root(m), "用户0014") && shows(root(m), "你好"));
        Field badge = MainAct.class.getDeclaredField("mViewMsg");
        badge.setAccessible(true);
        assertEquals(View.VISIBLE, ((View) badge.get(m)).getVisibility());

        tap(root(m), "嗨友通知");
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals("4", i.getStringExtra("type_id"));
        MessageListAct l = open(MessageListAct.class, i);
        waitUntil(() -> shows(root(l), "用户0014 请求添加您为嗨友") && b.messages.get(0).get("is_new").getAsInt() == 0);
    }

    // ---- helpers ----

    HfriSearchAct search(State.Customer me, String key) throws Exception {
        HfriSearchAct s = open(HfriSearchAct.class, null);
        ((EditText) s.findViewById(R.id.m_et_search)).setText(key);
        s.findViewById(R.id.m_tv_search).performClick();
        return s;
    }
}
