/*
 * Stand-in for the shop server's chat-screen and share paths: the group member list, adding members,
 * renaming a group, a friend's remark name and a member's profile (api1/msg/getmemberlist,
 * addgroupmember, editgroupname, editremarkname; api1/customer/getmemberinfobyid), becoming a member
 * through a goods card's sender (api/customer/becomeInvite), the product share count
 * (api1/product/sharetofriends) and a coupon's share copy (api/share/shareDocument).
 * Groups, friends and remarks are MsgApi's state (State.chatGroups, Customer.friends / remarks);
 * added members are told to the chat service (io.rong.imlib.ChatStore).
 * Refusals: 1000 bad parameter, 1101 no such customer, 1153 already a member, 3104 no such group /
 * not allowed.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.ChatStore;

public class ShareApi {

    public static void register(ApiServer s) {
        State st = s.state;
        s.route("api1/msg/getmemberlist", r -> memberList(st, r));
        s.route("api1/msg/addgroupmember", r -> addMembers(st, r));
        s.route("api1/msg/editgroupname", r -> rename(st, r));
        s.route("api1/msg/editremarkname", r -> remark(st, r));
        s.route("api1/customer/getmemberinfobyid", r -> {
            State.Customer me = r.customer();
            return Req.ok("memberinfo", MsgApi.member(me, MsgApi.other(st, r.str("targetid"))));
        });
        s.route("api/customer/becomeInvite", r -> becomeInvite(st, r));
        s.route("api1/product/sharetofriends", r -> shareCount(st, r));
        s.route("api/share/shareDocument", ShareApi::shareDocument);
    }

    /** GpMemberBean: the owner first, then the members in the order they joined. */
    static JsonObject memberList(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        MsgApi.Group g = MsgApi.group(st, r.str("groupid"));
        if (g.dissolved) throw new ApiError(3104, "群组已解散");
        JsonArray list = new JsonArray();
        synchronized (st) {
            for (String id : g.members) {
                State.Customer c = st.customers.get(id);
                if (c != null) list.add(MsgApi.member(me, c));
            }
        }
        return Req.ok("isgroupowner", g.creator.equals(me.customerid) ? 1 : 0, "memberlist", list);
    }

    static JsonObject addMembers(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        MsgApi.Group g = MsgApi.group(st, r.str("groupid"));
        JsonArray ids = MsgApi.array(r, "optionids");
        if (ids.size() == 0) throw new ApiError(1000, "参数错误");
        List<String> added = new ArrayList<>();
        synchronized (st) {
            if (g.dissolved || !g.members.contains(me.customerid)) throw new ApiError(3104, "您不在该群组中");
            for (JsonElement e : ids) {
                State.Customer c = MsgApi.other(st, e.getAsString());
                if (g.members.contains(c.customerid)) throw new ApiError(1153, "该成员已添加");
            }
            for (JsonElement e : ids) {
                String id = e.getAsString();
                if (added.contains(id)) continue;
                g.members.add(id);
                g.removed.remove(id);
                added.add(id);
                MsgApi.notice(st.customers.get(id), g, 2, MsgApi.name(me));
            }
        }
        ChatStore.get().addGroupMembers(g.groupid, added.toArray(new String[0]));
        return Req.ok();
    }

    static JsonObject rename(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        MsgApi.Group g = MsgApi.group(st, r.str("groupid"));
        String name = r.str("groupname").trim();
        if (name.isEmpty()) throw new ApiError(1000, "参数错误");
        if (!g.creator.equals(me.customerid) || g.dissolved) throw new ApiError(3104, "只有群主可以修改群名称");
        g.groupname = name;
        return Req.ok();
    }

    static JsonObject remark(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        State.Customer c = MsgApi.other(st, r.str("remarkid"));
        String name = r.str("remarkname").trim();
        if (name.isEmpty()) throw new ApiError(1000, "参数错误");
        synchronized (st) {
            me.remarks.put(c.customerid, name);
        }
        return Req.ok();
    }

    /** A goods card's receiver joins as a member under the card's sender (proxyid). */
    static JsonObject becomeInvite(State st, Req r) throws ApiError {
        State.Customer me = r.customer();
        State.Customer inviter = MsgApi.other(st, r.str("proxyid"));
        if (inviter == me) throw new ApiError(1000, "参数错误");
        synchronized (st) {
            if (me.inviter.isEmpty()) me.inviter = inviter.customerid;
            if (me.isAgent == 0) me.isAgent = 1;
        }
        return Req.ok("is_agent", me.isAgent);
    }

    /** Counts one more share of the product and answers the new count. */
    static JsonObject shareCount(State st, Req r) throws ApiError {
        r.customer();
        JsonObject p = st.product(r.str("productid"));
        if (p == null) throw new ApiError(1000, "商品不存在");
        int n;
        synchronized (st) {
            n = (p.has("share_count") ? p.get("share_count").getAsInt() : 0) + 1;
            p.addProperty("share_count", n);
        }
        return Req.ok("sharenum", n);
    }

    /** ShareBean: the copy that goes with sharing one of the customer's coupons, or (share_type 2) their red packet. */
    static JsonObject shareDocument(Req r) throws ApiError {
        State.Customer c = r.customer();
        if ("2".equals(r.str("share_type"))) {
            JsonObject o = new JsonObject();
            o.addProperty("share_copy_title", MsgApi.name(c) + "送你一个新人红包");
            o.addProperty("share_copy_content", "新人领" + r.server.state.seedArray("coupons").size() + "张优惠券");
            o.addProperty("share_copy_image", "img/redpacket_share.png");
            o.addProperty("link", r.server.baseUrl() + "redpacket.html?customerid=" + c.customerid);
            return Req.data(o);
        }
        String id = r.str("coupon_id");
        JsonObject coupon = null;
        for (JsonObject k : BuyApi.coupons(r, c)) {
            if (id.equals(k.get("coupon_id").getAsString())) coupon = k;
        }
        if (coupon == null) throw new ApiError(1000, "优惠券不存在");
        String name = coupon.get("name").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("share_copy_title", MsgApi.name(c) + "送你一张" + name);
        o.addProperty("share_copy_content", coupon.has("discount_desn") ? coupon.get("discount_desn").getAsString() : name);
        o.addProperty("share_copy_image", "img/coupon_share.png");
        return Req.data(o);
    }
}
