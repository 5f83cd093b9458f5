/*
 * Stand-in for the shop server's message, friend and group paths (api/message/*: message categories,
 * their lists and read marks; api1/msg/*: conversation partners' details, search, groups, group
 * notices, pushes; api1/customer/getallfriends + handlefriend). State lives in State.Customer
 * (friends, friendAsks, remarks, messages, groupNotices, pushes) and State.chatGroups.
 *
 * Friends: handlefriend type 0 by A for B records A's request (B gets a "嗨友通知" message, category
 * "4"); when B asks for A in turn (B accepts), both are friends. Type 1 ends the friendship.
 * Groups: creategroup makes the caller the owner with the chosen friends as members; others apply
 * (applyforgroup), the owner approves (approvegroupapply); groupquit type 0 = the owner removes a
 * member, 1 = a member quits, 2 = the owner dissolves. Each change tells the chat service
 * (io.rong.imlib.ChatStore) who gets the group's messages.
 * Message categories come from seed "msgcategories" (type_id, title, image, empty = the line shown
 * while a category has no message); other areas may add a message with MsgApi.message(...).
 * Refusals: 1000 bad parameter, 1101 no such customer, 1153 already a member, 3104 (msg shown)
 * no such group / not allowed.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.rong.imlib.ChatStore;

public class MsgApi {
    static final int PAGE = 20;

    /** One chat group. */
    public static class Group {
        public String groupid, groupname, grouphead = "img/group.png", creator;
        /** Member ids, the owner first. */
        public final List<String> members = new ArrayList<>();
        /** Ids the owner removed (isingroup answers 1 to them). */
        public final List<String> removed = new ArrayList<>();
        /** Join requests: pushid, customerid, invitor, invitefrom (0 = asked by search). */
        public final List<JsonObject> applies = new ArrayList<>();
        public boolean dissolved;
    }

    public static void register(ApiServer s) {
        State st = s.state;
        s.route("api/message/getMsgCategory", r -> categories(st, r));
        s.route("api/message/getMsgList", r -> msgList(st, r));
        s.route("api/message/updatePushStatus", r -> readCategory(r.customer(), r.str("type")));
        s.route("api/message/updateAllStatus", r -> readCategory(r.customer(), null));
        s.route("api1/msg/handleallmsg", r -> readCategory(r.customer(), null));
        s.route("api1/msg/getconversions", r -> conversations(st, r));
        s.route("api1/customer/getallfriends", r -> friends(st, r));
        s.route("api1/customer/handlefriend", r -> handleFriend(st, r));
        s.route("api1/msg/search", r -> search(st, r));
        s.route("api1/msg/creategroup", r -> createGroup(st, r));
        s.route("api1/msg/getgroupinfo", r -> Req.ok("groupinfo", info(st, group(st, r.str("groupid")), r.customer().customerid)));
        s.route("api1/msg/isingroup", r -> isInGroup(st, r));
        s.route("api1/msg/applyforgroup", r -> apply(st, r));
        s.route("api1/msg/getapplylist", r -> applyList(st, r));
        s.route("api1/msg/approvegroupapply", r -> approve(st, r));
        s.route("api1/msg/groupquit", r -> quit(st, r));
        s.route("api1/msg/getgroupnotice", r -> groupNotices(st, r));
        s.route("api1/msg/handlegroupnotice", r -> readGroupNotices(r.customer(), r.str("groupid")));
        s.route("api1/msg/getnotices", r -> notices(st, r));
        s.route("api1/msg/getallpush", r -> pushes(r));
        s.route("api1/msg/removepush", r -> removePush(r));
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Adds an unread message to one of the customer's message categories (type = type_id). */
    public static JsonObject message(State.Customer c, String type, int typeInfo, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("type_info", typeInfo);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("money", "");
        m.addProperty("status", 0);
        m.addProperty("item_id", "");
        m.addProperty("date", now());
        m.addProperty("display_mode", "");
        m.addProperty("push_id", "");
        m.addProperty("image", "");
        m.addProperty("link", "");
        m.addProperty("pay_type", "");
        m.addProperty("system_type", 0);
        m.addProperty("is_new", 1);
        synchronized (c.messages) {
            c.messages.add(m);
        }
        return m;
    }

    static String name(State.Customer c) {
        return c.nickname == null || c.nickname.isEmpty() ? c.phone : c.nickname;
    }

    static State.Customer other(State st, String id) throws ApiError {
        State.Customer c = st.customers.get(id);
        if (c == null) throw new ApiError(1101, "该用户不存在");
        return c;
    }

    static JsonArray array(Req r, String key) throws ApiError {
        String v = r.str(key).trim();
        if (v.isEmpty()) return new JsonArray();
        try {
            return JsonParser.parseString(v).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(1000, "参数错误");
        }
    }

    // ---- message categories ----

    static JsonObject categories(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seedArray("msgcategories")) {
            JsonObject cat = e.getAsJsonObject();
            String type = cat.get("type_id").getAsString();
            JsonObject last = null;
            int isNew = 0;
            synchronized (c.messages) {
                for (JsonObject m : c.messages) {
                    if (!type.equals(m.get("type").getAsString())) continue;
                    last = m;
                    if (m.get("is_new").getAsInt() == 1) isNew = 1;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("type_id", type);
            o.addProperty("title", cat.get("title").getAsString());
            o.addProperty("image", cat.get("image").getAsString());
            o.addProperty("new_title", last == null ? cat.get("empty").getAsString() : last.get("title").getAsString());
            o.addProperty("new_date", last == null ? now() : last.get("date").getAsString());
            o.addProperty("is_new", isNew);
            out.add(o);
        }
        return Req.data(out);
    }

    static JsonObject msgList(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        String type = r.str("type");
        int page = Math.max(1, r.num("page"));
        List<JsonObject> all = new ArrayList<>();
        synchronized (c.messages) {
            for (int i = c.messages.size() - 1; i >= 0; i--) {
                if (type.equals(c.messages.get(i).get("type").getAsString())) all.add(c.messages.get(i));
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) out.add(all.get(i));
        return Req.data(out);
    }

    /** Marks the category's messages read (all categories when type is null). */
    static JsonObject readCategory(State.Customer c, String type) {
        synchronized (c.messages) {
            for (JsonObject m : c.messages) {
                if (type == null || type.equals(m.get("type").getAsString())) m.addProperty("is_new", 0);
            }
        }
        return Req.ok();
    }

    // ---- friends ----

    static JsonObject member(State.Customer me, State.Customer c) {
        JsonObject o = new JsonObject();
        o.addProperty("customerid", c.customerid);
        o.addProperty("nickname", name(c));
        o.addProperty("headurl", c.headurl);
        o.addProperty("isfriend", me.friends.contains(c.customerid) ? 1 : 0);
        o.addProperty("telephone", c.phone);
        o.addProperty("remarkname", me.remarks.containsKey(c.customerid) ? me.remarks.get(c.customerid) : "");
        return o;
    }

    static JsonObject friends(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        JsonArray friends = new JsonArray();
        synchronized (st) {
            for (String id : me.friends) {
                State.Customer f = st.customers.get(id);
                if (f == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("customerid", f.customerid);
                String remark = me.remarks.get(id);
                o.addProperty("name", remark != null && !remark.isEmpty() ? remark : name(f));
                o.addProperty("telephone", f.phone);
                o.addProperty("headurl", f.headurl);
                friends.add(o);
            }
        }
        JsonArray groups = new JsonArray();
        synchronized (st) {
            for (Group g : st.chatGroups.values()) {
                if (!g.dissolved && g.members.contains(me.customerid)) groups.add(info(st, g, me.customerid));
            }
        }
        return Req.ok("friendlist", friends, "grouplist", groups);
    }

    static JsonObject handleFriend(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        State.Customer f = other(st, r.str("friendid"));
        int type = r.num("type");
        if (f == me) throw new ApiError(1000, "参数错误");
        synchronized (st) {
            if (type == 1) {
                me.friends.remove(f.customerid);
                f.friends.remove(me.customerid);
                me.friendAsks.remove(f.customerid);
                f.friendAsks.remove(me.customerid);
            } else if (type == 0) {
                if (me.friends.contains(f.customerid)) return Req.ok();
                if (me.friendAsks.remove(f.customerid)) {
                    // f asked first: this accepts
                    me.friends.add(f.customerid);
                    f.friends.add(me.customerid);
                    message(f, "4", 0, "嗨友申请已通过", name(me) + " 已同意添加您为嗨友");
                } else if (!f.friendAsks.contains(me.customerid)) {
                    f.friendAsks.add(me.customerid);
                    message(f, "4", 0, "嗨友申请", name(me) + "（" + me.phone + "）请求添加您为嗨友，搜索对方手机号并添加即可通过");
                }
            } else {
                throw new ApiError(1000, "参数错误");
            }
        }
        return Req.ok();
    }

    /** People by exact phone or id, groups by id or a part of the name. */
    static JsonObject search(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        String key = r.str("keyword").trim();
        if (key.isEmpty()) throw new ApiError(1000, "参数错误");
        JsonArray list = new JsonArray();
        synchronized (st) {
            for (State.Customer c : st.customers.values()) {
                if (!key.equals(c.phone) && !key.equals(c.customerid)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.customerid);
                o.addProperty("type", 0);
                o.addProperty("name", name(c));
                o.addProperty("headurl", c.headurl);
                o.addProperty("telephone", c.phone);
                o.addProperty("friendstatus", me.friends.contains(c.customerid) || c.friendAsks.contains(me.customerid) ? 1 : 0);
                list.add(o);
            }
            for (Group g : st.chatGroups.values()) {
                if (g.dissolved || !(key.equals(g.groupid) || g.groupname.contains(key))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", g.groupid);
                o.addProperty("type", 1);
                o.addProperty("name", g.groupname);
                o.addProperty("headurl", g.grouphead);
                o.addProperty("creator", g.creator);
                o.addProperty("total", g.members.size());
                o.addProperty("groupstatus", g.members.contains(me.customerid) ? 2 : applied(g, me.customerid) ? 1 : 0);
                list.add(o);
            }
        }
        return Req.ok("list", list);
    }

    static JsonObject conversations(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        JsonArray persons = new JsonArray(), groups = new JsonArray();
        synchronized (st) {
            for (JsonElement e : array(r, "personids")) {
                State.Customer c = st.customers.get(e.getAsString());
                if (c != null) persons.add(member(me, c));
            }
            for (JsonElement e : array(r, "groupids")) {
                Group g = st.chatGroups.get(e.getAsString());
                if (g != null) groups.add(info(st, g, me.customerid));
            }
        }
        return Req.ok("personlist", persons, "grouplist", groups, "unreadnotice", unreadNotices(me), "unreadpush", 0);
    }

    // ---- groups ----

    static Group group(State st, String id) throws ApiError {
        Group g = st.chatGroups.get(id);
        if (g == null) throw new ApiError(3104, "该群组不存在");
        return g;
    }

    /** GpInfoBean of the group as the customer viewerId sees it. */
    public static JsonObject info(State st, Group g, String viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("groupid", g.groupid);
        o.addProperty("groupname", g.groupname);
        o.addProperty("grouphead", g.grouphead);
        o.addProperty("creator", g.creator);
        State.Customer owner = st.customers.get(g.creator);
        o.addProperty("creatorname", owner == null ? "" : name(owner));
        o.addProperty("total", g.members.size());
        o.addProperty("hasbeenremove", g.dissolved || !g.members.contains(viewerId) ? 1 : 0);
        return o;
    }

    static boolean applied(Group g, String id) {
        for (JsonObject a : g.applies) if (a.get("customerid").getAsString().equals(id)) return true;
        return false;
    }

    static void notice(State.Customer to, Group g, int type, String... names) {
        JsonObject n = new JsonObject();
        n.addProperty("groupid", g.groupid);
        n.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (String name : names) list.add(name);
        n.add("namelist", list);
        n.addProperty("date", now());
        n.addProperty("is_new", 1);
        synchronized (to.groupNotices) {
            to.groupNotices.add(n);
        }
    }

    static JsonObject createGroup(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        String name = r.str("groupname").trim();
        JsonArray ids = array(r, "memberids");
        if (name.isEmpty() || ids.size() == 0) throw new ApiError(1000, "参数错误");
        Group g = new Group();
        synchronized (st) {
            g.groupid = st.newId();
            g.groupname = name;
            g.creator = me.customerid;
            g.members.add(me.customerid);
            for (JsonElement e : ids) {
                State.Customer c = other(st, e.getAsString());
                if (!g.members.contains(c.customerid)) g.members.add(c.customerid);
            }
            st.chatGroups.put(g.groupid, g);
            for (String id : g.members) {
                if (!id.equals(me.customerid)) notice(st.customers.get(id), g, 2, name(me));
            }
        }
        ChatStore.get().addGroupMembers(g.groupid, g.members.toArray(new String[0]));
        return Req.ok("groupinfo", info(st, g, me.customerid));
    }

    static JsonObject isInGroup(State st, Req r) throws ApiError {
        r.customer();
        Group g = group(st, r.str("groupid"));
        String target = r.str("targetid");
        int type = g.dissolved ? 0 : g.members.contains(target) ? 2 : 1;
        return Req.ok("type", type);
    }

    static JsonObject apply(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        Group g = group(st, r.str("groupid"));
        synchronized (st) {
            if (g.dissolved) throw new ApiError(3104, "群组已解散");
            if (g.members.contains(me.customerid)) throw new ApiError(1153, "已在群组中");
            if (!applied(g, me.customerid)) {
                JsonObject a = new JsonObject();
                a.addProperty("pushid", st.newId());
                a.addProperty("customerid", me.customerid);
                a.addProperty("invitor", "");
                a.addProperty("invitefrom", 0);
                g.applies.add(a);
                State.Customer owner = st.customers.get(g.creator);
                if (owner != null) notice(owner, g, 3, name(me));
            }
        }
        return Req.ok();
    }

    static JsonObject applyList(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        Group g = group(st, r.str("groupid"));
        if (!g.creator.equals(me.customerid)) throw new ApiError(3104, "只有群主可以审核");
        JsonArray list = new JsonArray();
        synchronized (st) {
            for (JsonObject a : g.applies) {
                State.Customer c = st.customers.get(a.get("customerid").getAsString());
                if (c == null) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("name", name(c));
                o.addProperty("headurl", c.headurl);
                State.Customer inv = st.customers.get(a.get("invitor").getAsString());
                o.addProperty("invitorname", inv == null ? "" : name(inv));
                list.add(o);
            }
        }
        return Req.ok("applylist", list);
    }

    static JsonObject approve(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        Group g = group(st, r.str("groupid"));
        if (!g.creator.equals(me.customerid)) throw new ApiError(3104, "只有群主可以审核");
        List<String> added = new ArrayList<>();
        synchronized (st) {
            for (JsonElement e : array(r, "targetids")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                for (Iterator<JsonObject> it = g.applies.iterator(); it.hasNext(); ) {
                    if (it.next().get("customerid").getAsString().equals(id)) it.remove();
                }
                if (st.customers.containsKey(id) && !g.members.contains(id)) {
                    g.members.add(id);
                    g.removed.remove(id);
                    added.add(id);
                    notice(st.customers.get(id), g, 2, name(me));
                }
            }
        }
        ChatStore.get().addGroupMembers(g.groupid, added.toArray(new String[0]));
        return Req.ok();
    }

    static JsonObject quit(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        Group g = group(st, r.str("groupid"));
        int type = r.num("type");
        boolean owner = g.creator.equals(me.customerid);
        List<String> gone = new ArrayList<>();
        synchronized (st) {
            if (type == 0) {
                String target = r.str("targetid");
                if (!owner || target.equals(me.customerid)) throw new ApiError(3104, "只有群主可以移除成员");
                if (g.members.remove(target)) {
                    g.removed.add(target);
                    gone.add(target);
                    State.Customer c = st.customers.get(target);
                    if (c != null) notice(c, g, 1, name(me));
                }
            } else if (type == 1) {
                if (owner) throw new ApiError(3104, "群主不能退出群组");
                if (g.members.remove(me.customerid)) gone.add(me.customerid);
            } else if (type == 2) {
                if (!owner) throw new ApiError(3104, "只有群主可以解散群组");
                g.dissolved = true;
                gone.addAll(g.members);
            } else {
                throw new ApiError(1000, "参数错误");
            }
        }
        for (String id : gone) ChatStore.get().removeGroupMember(g.groupid, id);
        return Req.ok();
    }

    // ---- group notices, notices, pushes ----

    /** The customer of a request sent without customerid (getgroupnotice, getallinvalids): the passkey names them. */
    static State.Customer byPasskey(State st, Req r) throws ApiError {
        State.Customer me = null;
        for (State.Customer c : st.customers.values()) if (c.passkey.equals(r.str("passkey"))) me = c;
        if (me == null) throw new ApiError(7000, "登录已失效,请重新登录");
        return me;
    }

    static JsonObject groupNotices(State st, Req r) throws ApiError {
        State.Customer me = byPasskey(st, r);
        JsonArray list = new JsonArray();
        synchronized (me.groupNotices) {
            for (int i = me.groupNotices.size() - 1; i >= 0; i--) {
                JsonObject n = me.groupNotices.get(i);
                Group g = st.chatGroups.get(n.get("groupid").getAsString());
                if (g == null) continue;
                JsonObject o = info(st, g, me.customerid);
                o.addProperty("date", n.get("date").getAsString());
                o.addProperty("type", n.get("type").getAsInt());
                o.add("namelist", n.get("namelist"));
                list.add(o);
            }
        }
        return Req.ok("groupnotice", list);
    }

    static JsonObject readGroupNotices(State.Customer me, String groupid) {
        synchronized (me.groupNotices) {
            for (JsonObject n : me.groupNotices) {
                if (n.get("groupid").getAsString().equals(groupid)) n.addProperty("is_new", 0);
            }
        }
        return Req.ok();
    }

    static int unreadNotices(State.Customer me) {
        int n = 0;
        synchronized (me.groupNotices) {
            for (JsonObject o : me.groupNotices) n += o.get("is_new").getAsInt();
        }
        return n;
    }

    /** NoticeBean: dates of the latest order / freight messages, the latest group notice, the cart's products no longer on sale. */
    static JsonObject notices(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        String order = "", freight = "";
        synchronized (me.messages) {
            for (JsonObject m : me.messages) {
                if (!"1".equals(m.get("type").getAsString())) continue;
                int info = m.get("type_info").getAsInt();
                if (info == 1 || info == 2 || info == 26 || info == 27) order = m.get("date").getAsString();
                else freight = m.get("date").getAsString();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ordermsgdate", order);
        o.addProperty("freightmsgdate", freight);
        JsonObject gm = new JsonObject();
        gm.addProperty("latestinfo", "");
        gm.addProperty("date", "");
        synchronized (me.groupNotices) {
            if (!me.groupNotices.isEmpty()) {
                JsonObject n = me.groupNotices.get(me.groupNotices.size() - 1);
                Group g = st.chatGroups.get(n.get("groupid").getAsString());
                int type = n.get("type").getAsInt();
                gm.addProperty("latestinfo", (g == null ? "" : g.groupname + "：")
                        + (type == 2 ? "您已被拉进群里" : type == 3 ? "有新的入群申请" : "您已被移出群组"));
                gm.addProperty("date", n.get("date").getAsString());
            }
        }
        o.add("groupmsg", gm);
        int invalid = BuyApi.invalids(r, me).size();
        JsonObject inv = new JsonObject();
        inv.addProperty("quantity", String.valueOf(invalid));
        inv.addProperty("date", invalid == 0 ? "" : now());
        o.add("invalidprdinfo", inv);
        return Req.ok("notice", o);
    }

    static JsonObject pushes(Req r) throws ApiError {
        State.Customer me = r.customer();
        int offset = Math.max(0, r.num("offset"));
        JsonArray list = new JsonArray();
        synchronized (me.pushes) {
            for (int i = offset; i < Math.min(me.pushes.size(), offset + PAGE); i++) list.add(me.pushes.get(i));
        }
        return Req.ok("pushlist", list);
    }

    static JsonObject removePush(Req r) throws ApiError {
        State.Customer me = r.customer();
        JsonArray ids = array(r, "itemids");
        synchronized (me.pushes) {
            for (JsonElement e : ids) {
                for (Iterator<JsonObject> it = me.pushes.iterator(); it.hasNext(); ) {
                    if (it.next().get("itemid").getAsString().equals(e.getAsString())) it.remove();
                }
            }
        }
        return Req.ok();
    }
}
