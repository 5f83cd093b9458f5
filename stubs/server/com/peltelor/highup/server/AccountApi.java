/*
 * Stand-in for the shop server's account paths (api/customer/*: SMS code, quick login that also
 * registers, password login, QQ/WeChat login and binding a phone to it, forgot password, set and
 * change password; api/proxy/becomeProxy: invite code). Accounts live in State.customers.
 *
 * SMS: no message can be sent, so sendValidate makes a random 4-digit code, keeps it in
 * State.sms (phone -> code, type, time; valid 5 minutes, used once) and prints it to stdout.
 * Type 1 = login / bind, type 2 = forgot password (checked by checkValidate with type 3, after
 * which findPwd may set the password for 10 minutes).
 * Login replies carry the LoginBean fields: customerid (numeric string), passkey, rctoken (the
 * chat token, which is the customer id), nickname, headurl, phone, sex, birthday, is_register, ...
 * An invite code is the inviting customer's id.
 * Refusals: 1000 bad parameter, 1100 wrong password, 1101 phone not registered, 1112 bad invite
 * code, 1115 account already bound, 1200 wrong or expired code, 9000 current password wrong.
 */
package com.peltelor.highup.server;

import com.google.gson.JsonObject;
import com.peltelor.highup.server.ApiServer.ApiError;
import com.peltelor.highup.server.ApiServer.Req;

import java.util.Locale;
import java.util.Random;

public class AccountApi {
    static final long CODE_LIFE = 5 * 60 * 1000L, RESET_LIFE = 10 * 60 * 1000L;
    static final Random RANDOM = new Random();

    /** One SMS code sent to a phone. */
    public static class Sms {
        public final String code;
        public final int type;
        public final long time = System.currentTimeMillis();
        /** When checkValidate passed (forgot password), else 0. */
        public long checked;

        Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }

    public static void register(ApiServer s) {
        State st = s.state;
        s.route("api/customer/sendValidate", r -> sendValidate(st, r));
        s.route("api/customer/noPwdLoginForApp", r -> quickLogin(st, r));
        s.route("api/customer/pwdLogin", r -> pwdLogin(st, r));
        s.route("api/customer/thirdLogin", r -> thirdLogin(st, r));
        s.route("api/customer/checkValidate", r -> checkValidate(st, r));
        s.route("api/customer/findPwd", r -> findPwd(st, r));
        s.route("api/customer/resetPwd", r -> resetPwd(st, r));
        s.route("api/proxy/becomeProxy", r -> becomeProxy(st, r));
    }

    static String phone(Req r) throws ApiError {
        String p = r.str("telephone").trim();
        if (!p.matches("\\d{11}")) throw new ApiError(1000, "参数错误");
        return p;
    }

    static JsonObject sendValidate(State st, Req r) throws ApiError {
        String phone = phone(r);
        int type = r.num("type");
        if (type == 2 && st.byPhone(phone) == null) throw new ApiError(1101, "手机号码没注册");
        Sms sms = new Sms(String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)), type);
        synchronized (st.sms) {
            st.sms.put(phone, sms);
        }
        System.out.println("[sms] " + phone + " code " + sms.code + " (type " + type + ")");
        return Req.ok();
    }

    /** Checks the code last sent to the phone with this type; a good code is used up. */
    static Sms useCode(State st, String phone, int type, String code) throws ApiError {
        synchronized (st.sms) {
            Sms sms = st.sms.get(phone);
            if (sms == null || sms.type != type || !sms.code.equals(code)
                    || System.currentTimeMillis() - sms.time > CODE_LIFE) {
                throw new ApiError(1200, "验证码错误");
            }
            st.sms.remove(phone);
            return sms;
        }
    }

    /** Login by SMS code; creates the account on the first login; also binds QQ/WeChat ids sent with it. */
    static JsonObject quickLogin(State st, Req r) throws ApiError {
        String phone = phone(r);
        useCode(st, phone, 1, r.str("code"));
        synchronized (st) {
            State.Customer c = st.byPhone(phone);
            boolean created = c == null;
            if ((c != null && !c.qqOpenid.isEmpty() && !r.str("qq_openid").isEmpty() && !c.qqOpenid.equals(r.str("qq_openid")))
                    || (c != null && !c.wechatOpenid.isEmpty() && !r.str("wechat_openid").isEmpty() && !c.wechatOpenid.equals(r.str("wechat_openid")))) {
                throw new ApiError(1115, "该账号已被绑定");
            }
            if (created) c = newCustomer(st, phone, r.str("invitecode"));
            if (!r.str("qq_openid").isEmpty()) {
                c.qqOpenid = r.str("qq_openid");
                c.qq = r.str("qq");
            }
            if (!r.str("wechat_openid").isEmpty() || !r.str("unionid").isEmpty()) {
                c.wechatOpenid = r.str("wechat_openid");
                c.unionid = r.str("unionid");
                c.wechat = r.str("wechat");
            }
            if (created) {
                String nick = !r.str("wechat").isEmpty() ? r.str("wechat") : r.str("qq");
                if (!nick.isEmpty()) c.nickname = nick;
                if (!r.str("headurl").isEmpty()) c.headurl = r.str("headurl");
            }
            return Req.data(loginBean(c, created ? 1 : 0));
        }
    }

    static State.Customer newCustomer(State st, String phone, String invitecode) {
        State.Customer c = st.register(phone);
        State.Customer inviter = st.customers.get(invitecode);
        if (inviter != null && inviter != c) c.inviter = inviter.customerid;
        return c;
    }

    static JsonObject pwdLogin(State st, Req r) throws ApiError {
        State.Customer c = st.byPhone(phone(r));
        if (c == null) throw new ApiError(1101, "手机号码没注册");
        if (c.pwd.isEmpty() || !c.pwd.equals(r.str("password"))) throw new ApiError(1100, "账号密码错误");
        return Req.data(loginBean(c, 0));
    }

    /** A known QQ/WeChat id logs in (is_register 0); an unknown one answers is_register 1 (bind a phone next). */
    static JsonObject thirdLogin(State st, Req r) throws ApiError {
        String qq = r.str("qq_openid"), wx = r.str("wechat_openid"), union = r.str("unionid");
        if (qq.isEmpty() && wx.isEmpty() && union.isEmpty()) throw new ApiError(1000, "参数错误");
        for (State.Customer c : st.customers.values()) {
            if ((!qq.isEmpty() && qq.equals(c.qqOpenid)) || (!union.isEmpty() && union.equals(c.unionid))
                    || (!wx.isEmpty() && wx.equals(c.wechatOpenid))) {
                return Req.data(loginBean(c, 0));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("customerid", "0");
        o.addProperty("passkey", "");
        o.addProperty("is_register", 1);
        return Req.data(o);
    }

    static JsonObject checkValidate(State st, Req r) throws ApiError {
        String phone = phone(r);
        String code = r.str("validate");
        synchronized (st.sms) {
            Sms sms = st.sms.get(phone);
            // type 3 checks the code that was sent with type 2 (forgot password)
            if (r.num("type") != 3 || sms == null || sms.type != 2 || !sms.code.equals(code)
                    || System.currentTimeMillis() - sms.time > CODE_LIFE) {
                throw new ApiError(1200, "验证码错误");
            }
            sms.checked = System.currentTimeMillis();
        }
        return Req.ok();
    }

    /** Sets a new password; only for a phone that passed checkValidate a short while before. */
    static JsonObject findPwd(State st, Req r) throws ApiError {
        String phone = phone(r);
        String pwd = r.str("password");
        if (pwd.length() < 6) throw new ApiError(1000, "参数错误");
        synchronized (st.sms) {
            Sms sms = st.sms.get(phone);
            if (sms == null || sms.checked == 0 || System.currentTimeMillis() - sms.checked > RESET_LIFE) {
                throw new ApiError(1200, "验证码错误");
            }
            st.sms.remove(phone);
        }
        State.Customer c = st.byPhone(phone);
        if (c == null) throw new ApiError(1101, "手机号码没注册");
        c.pwd = pwd;
        return Req.ok();
    }

    /** type 1 sets the first password, any other type changes it (old_password must match). Answers a new passkey. */
    static JsonObject resetPwd(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        String pwd = r.str("new_password");
        if (pwd.length() < 6) throw new ApiError(1000, "参数错误");
        if (r.num("type") != 1 && !c.pwd.equals(r.str("old_password"))) throw new ApiError(9000, "当前密码错误");
        c.pwd = pwd;
        c.passkey = Long.toHexString(Double.doubleToLongBits(Math.random()));
        JsonObject o = new JsonObject();
        o.addProperty("passkey", c.passkey);
        return Req.data(o);
    }

    /** The invite code (another customer's id) makes the customer a member (is_agent 1) under that inviter. */
    static JsonObject becomeProxy(State st, Req r) throws ApiError {
        State.Customer c = r.customer();
        State.Customer inviter = st.customers.get(r.str("invitecode").trim());
        if (inviter == null || inviter == c) throw new ApiError(1112, "邀请码错误");
        c.inviter = inviter.customerid;
        if (c.isAgent == 0) c.isAgent = 1;
        JsonObject o = new JsonObject();
        o.addProperty("url", "");
        return Req.data(o);
    }

    /** The LoginBean the app stores (HUApp.setBean). */
    public static JsonObject loginBean(State.Customer c, int isRegister) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("customerid", c.customerid);
        o.addProperty("passkey", c.passkey);
        o.addProperty("rctoken", c.customerid);
        o.addProperty("nickname", c.nickname);
        o.addProperty("headurl", c.headurl);
        o.addProperty("phone", c.phone);
        o.addProperty("sex", c.sex.isEmpty() ? "1" : c.sex);
        o.addProperty("birthday", c.birthday);
        o.addProperty("is_register", isRegister);
        o.addProperty("invitecode_url", "");
        o.addProperty("is_agent", c.isAgent);
        o.addProperty("is_money_pwd", c.payPwd.isEmpty() ? 0 : 1);
        o.addProperty("left_money", String.format(Locale.ROOT, "%.2f", c.balance));
        o.addProperty("wechat", c.wechatOpenid.isEmpty() && c.unionid.isEmpty() ? 0 : 1);
        return o;
    }
}
