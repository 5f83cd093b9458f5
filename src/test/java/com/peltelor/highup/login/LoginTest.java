/*
 * Drives the login and account screens, built with Robolectric, by typing into fields and
 * clicking, then checks the server's state and the session stored in HUApp. Each test starts
 * logged out. sendCode() enters PHONE, taps a send button, and waits until the server has recorded
 * an SMS code of the expected type and m_tv_send is disabled. The type() and click() helpers each
 * end with a waitUntil whose condition is already true. Several flows end with result code 111.
 */
package com.peltelor.highup.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.reglogin.BindTelPhoneAct;
import com.peltelor.highup.ui.reglogin.GeneralLoginAct;
import com.peltelor.highup.ui.reglogin.InviteCodeAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.reglogin.model.ThridBean;
import com.peltelor.highup.ui.reglogin.setpwd.ForgetPwdAct;
import com.peltelor.highup.ui.reglogin.setpwd.SetPwdAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login and account screens (ui/reglogin) against the server stand-in. */
public class LoginTest extends AppTest {
    /**
     * Every test uses this phone, and the server's sms map is keyed by it.
     */
    static final String PHONE = "13800000001";

    @Before
    public void loggedOut() throws Exception {
        // Without clearing, a session from an earlier test would remain, and custId could be
        // non-zero.
        HUApp.clear();
    }

    @Test
    public void quickLoginRegistersThePhoneAndStoresTheUser() throws Exception {
        QuickLoginAct a = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        // Type 1 is the SMS type expected for quick login.
        sendCode(a, R.id.m_tv_next, 1);
        assertEquals(PHONE, this.<TextView>v(a, R.id.m_tv_phone).getText().toString());
        // Entering the recorded code completes the login with no extra tap.
        type(a, R.id.m_et_input, server.state.sms.get(PHONE).code);
        waitUntil(a::isFinishing);

        assertEquals(111, shadowOf(a).getResultCode());
        State.Customer c = server.state.byPhone(PHONE);
        // The server keeps customerid as a string, while HUApp returns it as an int.
        assertEquals(Integer.parseInt(c.customerid), HUApp.getCustId());
        assertEquals(c.passkey, HUApp.getMBean().getPasskey());
        // a new account is asked for an invite code
        assertEquals(InviteCodeAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeClearsTheBoxesAndShowsTheError() throws Exception {
        QuickLoginAct a = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        sendCode(a, R.id.m_tv_next, 1);
        String good = server.state.sms.get(PHONE).code;
        // This picks a code that cannot match: "4321" if the real one is "1234", otherwise "1234".
        type(a, R.id.m_et_input, good.equals("1234") ? "4321" : "1234");
        // The input being emptied is the sign that the code was rejected.
        waitUntil(() -> this.<EditText>v(a, R.id.m_et_input).length() == 0);

        assertEquals("验证码错误", toast());
        assertEquals("", this.<TextView>v(a, R.id.m_tv_four).getText().toString());
        assertFalse(a.isFinishing());
        // A rejected code creates no account for the phone.
        assertNull(server.state.byPhone(PHONE));
    }

    @Test
    public void aTooShortPhoneSendsNoCode() throws Exception {
        QuickLoginAct a = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        // Ten digits, one fewer than PHONE's eleven.
        type(a, R.id.m_et_phone, "1380000000");
        click(a, R.id.m_tv_next);
        // The sleep gives any request that was started time to reach the server before the empty
        // sms map is checked.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertTrue(server.state.sms.isEmpty());
        // The pager stays on its first page.
        assertEquals(0, ((android.support.v4.view.ViewPager) v(a, R.id.m_vp_content)).getCurrentItem());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsIn() throws Exception {
        server.state.register(PHONE).pwd = "secret1";
        // "other login" hands the caller's request on to the password screen
        QuickLoginAct q = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        click(q, R.id.m_tv_other);
        Intent next = shadowOf(q).getNextStartedActivity();
        // FORWARD_RESULT makes the password screen's result go to QuickLoginAct's caller.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        GeneralLoginAct a = Robolectric.buildActivity(GeneralLoginAct.class, next).setup().get();

        type(a, R.id.m_et_phone, PHONE);
        type(a, R.id.m_et_pwd, "wrong12");
        click(a, R.id.m_tv_login);
        waitUntil(() -> "账号密码错误".equals(toast()));
        // custId stays 0, as after clear().
        assertEquals(0, HUApp.getCustId());

        type(a, R.id.m_et_pwd, "secret1");
        click(a, R.id.m_tv_login);
        waitUntil(a::isFinishing);
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals(Integer.parseInt(server.state.byPhone(PHONE).customerid), HUApp.getCustId());
    }

    @Test
    public void weChatLoginOfABoundAccount() throws Exception {
        State.Customer c = server.state.register(PHONE);
        // Both ids match the ones in the broadcast below, so the server finds c as the bound
        // account.
        c.wechatOpenid = "wx-open-1";
        c.unionid = "wx-union-1";
        GeneralLoginAct a = Robolectric.buildActivity(GeneralLoginAct.class).setup().get();
        click(a, R.id.m_iv_wechat);
        // what WXEntryActivity broadcasts once WeChat has answered
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("wx").putExtra("openid", "wx-open-1").putExtra("unionid", "wx-union-1").putExtra("token", "t"));
        waitUntil(a::isFinishing);
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals(Integer.parseInt(c.customerid), HUApp.getCustId());
        assertEquals(1, HUApp.getMBean().getWhat_login());
    }

    @Test
    public void aNewQqUserBindsAPhone() throws Exception {
        // No customer has this QQ openid yet, so binding creates the account.
        ThridBean qq = new ThridBean();
        qq.setQq_openid("qq-open-1");
        qq.setQq("QQ昵称");
        BindTelPhoneAct a = Robolectric.buildActivity(BindTelPhoneAct.class, new Intent().putExtra("bean", qq)).setup().get();
        // Binding a phone uses SMS type 1, the same as quick login.
        sendCode(a, R.id.m_tv_send, 1);
        type(a, R.id.m_et_code, server.state.sms.get(PHONE).code);
        click(a, R.id.m_tv_next);
        waitUntil(a::isFinishing);

        assertEquals(111, shadowOf(a).getResultCode());
        State.Customer c = server.state.byPhone(PHONE);
        // The new account carries the QQ openid and the QQ nickname.
        assertEquals("qq-open-1", c.qqOpenid);
        assertEquals("QQ昵称", c.nickname);
        assertEquals(Integer.parseInt(c.customerid), HUApp.getCustId());
    }

    @Test
    public void inviteCodeMakesTheNewUserAMember() throws Exception {
        // The inviter's customerid is what gets typed as the invite code below.
        State.Customer inviter = server.state.register("13900000009");
        State.Customer c = login(server.state.register(PHONE));
        InviteCodeAct a = Robolectric.buildActivity(InviteCodeAct.class).setup().get();
        type(a, R.id.m_et_invite, "nobody");
        // "nobody" is refused with an error toast.
        click(a, R.id.m_tv_complete);
        waitUntil(() -> "邀请码错误".equals(toast()));

        type(a, R.id.m_et_invite, inviter.customerid);
        click(a, R.id.m_tv_complete);
        waitUntil(a::isFinishing);
        assertEquals(1, c.isAgent);
        assertEquals(inviter.customerid, c.inviter);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        State.Customer c = server.state.register(PHONE);
        ForgetPwdAct a = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        // Type 2 is the SMS type for a password reset.
        sendCode(a, R.id.m_tv_send, 2);
        type(a, R.id.m_et_code, server.state.sms.get(PHONE).code);
        click(a, R.id.m_tv_next);
        // A valid code moves the pager to page 1, where the new password is entered.
        waitUntil(() -> ((android.support.v4.view.ViewPager) v(a, R.id.m_vp_content)).getCurrentItem() == 1);

        type(a, R.id.m_et_new_pwd, "newpass1");
        type(a, R.id.m_et_confir_pwd, "newpass1");
        click(a, R.id.m_tv_confir);
        waitUntil(a::isFinishing);
        assertEquals(111, shadowOf(a).getResultCode());
        // The phone is returned in the "telephone" extra.
        assertEquals(PHONE, shadowOf(a).getResultIntent().getStringExtra("telephone"));
        assertEquals("newpass1", c.pwd);
    }

    @Test
    public void changingThePasswordChecksTheCurrentOne() throws Exception {
        State.Customer c = login(server.state.register(PHONE));
        c.pwd = "oldpass1";
        SetPwdAct a = Robolectric.buildActivity(SetPwdAct.class, new Intent().putExtra("type", 2)).setup().get();
        type(a, R.id.m_et_current_pwd, "notmine1");
        type(a, R.id.m_et_new_pwd, "newpass1");
        type(a, R.id.m_et_sure_pwd, "newpass1");
        // m_tv_right submits the change; a wrong current password leaves c.pwd unchanged.
        click(a, R.id.m_tv_right);
        waitUntil(() -> "当前密码错误".equals(toast()));
        assertEquals("oldpass1", c.pwd);

        type(a, R.id.m_et_current_pwd, "oldpass1");
        click(a, R.id.m_tv_right);
        waitUntil(a::isFinishing);
        assertEquals("newpass1", c.pwd);
        // After the change, the stored session's passkey equals the customer's passkey on the
        // server.
        assertEquals(c.passkey, HUApp.getMBean().getPasskey());
    }

    // ---- helpers ----

    /** Types the phone, taps the send button and waits for the code the stand-in made. */
    private void sendCode(Activity a, int sendId, int type) throws Exception {
        type(a, R.id.m_et_phone, PHONE);
        click(a, sendId);
        waitUntil(() -> server.state.sms.containsKey(PHONE));
        // Quick login and binding expect type 1, and the reset flow expects type 2.
        assertEquals(type, server.state.sms.get(PHONE).type);
        // This waits on m_tv_send whichever button sendId named.
        waitUntil(() -> !v(a, R.id.m_tv_send).isEnabled());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T v(Activity a, int id) {
        return (T) a.findViewById(id);
    }

    private void type(Activity a, int id, String text) throws Exception {
        // setText replaces the field's whole content, so re-typing a password overwrites the
        // earlier attempt.
        this.<EditText>v(a, id).setText(text);
        waitUntil(() -> true);
    }

    private void click(Activity a, int id) throws Exception {
        v(a, id).performClick();
        waitUntil(() -> true);
    }
}
