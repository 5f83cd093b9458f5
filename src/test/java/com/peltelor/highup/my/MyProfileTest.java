package com.peltelor.highup.my;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.my.MyFra;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.my.fans.FansAct;
import com.peltelor.highup.ui.my.mygroup.MyGroupAct;
import com.peltelor.highup.ui.my.set.AdviceAct;
import com.peltelor.highup.ui.my.set.SetAct;
import com.peltelor.highup.ui.my.set.SetNickNameAct;
import com.peltelor.highup.ui.my.userinfo.UserInfoAct;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Profile, pay password, member zone, fans and settings against the server stand-in. */
public class MyProfileTest extends MyTestBase {

    @Test
    public void editNickname() throws Exception {
        SetNickNameAct a = open(SetNickNameAct.class, null);
        type(root(a), R.id.m_et_nickname, "小明");
        a.findViewById(R.id.m_tv_right).performClick();
        waitUntil(() -> a.isFinishing());
        assertEquals("小明", c.nickname);
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals("小明", shadowOf(a).getResultIntent().getStringExtra("nickName"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        SetNickNameAct a = open(SetNickNameAct.class, null);
        a.findViewById(R.id.m_tv_right).performClick();
        assertEquals("不能为空", toast());
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void profileShowsAndSexChangeReachesTheHomeKey() throws Exception {
        UserInfoAct a = open(UserInfoAct.class, null);
        waitUntil(() -> shows(root(a), "用户0007") && shows(root(a), "138****0007") && shows(root(a), "请选择性别"));
        a.findViewById(R.id.m_lly_sex).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("mFraDialogSex") != null);
        tap(((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogSex")).getView(), "男");
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("2", c.sex);
        assertEquals("2", CaCheHelper.getString("sex"));
        assertEquals("男", ((android.widget.TextView) a.findViewById(R.id.m_tvd_sex)).getText().toString());
    }

    @Test
    public void setThePayPasswordWithTheSmsCode() throws Exception {
        c.payPwd = "";
        FinaPwdSetAct a = open(FinaPwdSetAct.class, null);
        a.findViewById(R.id.m_tv_code).performClick();
        waitUntil(() -> !c.payPwdCode.isEmpty());
        type(root(a), R.id.m_et_code, c.payPwdCode);
        type(root(a), R.id.m_et_pwd, "654321");
        type(root(a), R.id.m_et_pwd_again, "654321");
        a.findViewById(R.id.m_tv_commit).performClick();
        waitUntil(() -> a.isFinishing());
        assertEquals("654321", c.payPwd);
        assertEquals(1, HUApp.getMBean().getIs_money_pwd());
    }

    @Test
    public void inviteCodeMakesAMember() throws Exception {
        State.Customer agent = server.state.register("13800000008");
        agent.isAgent = 1;
        AgentAct a = open(AgentAct.class, null);
        tap(root(a), "邀请码申请");
        type(root(a), R.id.m_et_code, agent.customerid);
        tap(root(a), "提交申请");
        waitUntil(() -> a.isFinishing());
        assertEquals(1, c.isAgent);
        assertEquals(agent.customerid, c.inviter);
        assertEquals(1, HUApp.getMBean().getIs_agent());
    }

    @Test
    public void fansListTheInvitedCustomers() throws Exception {
        State.Customer fan = server.state.register("13800000009");
        fan.inviter = c.customerid;
        FansAct a = open(FansAct.class, null);
        waitUntil(() -> shows(root(a), "用户0009") && shows(root(a), "粉丝: 1"));
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        SetAct a = open(SetAct.class, null);
        a.findViewById(R.id.m_rly_new).performClick();
        waitUntil(() -> "没有最新版本".equals(toast()));
        a.findViewById(R.id.m_tv_exit).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertEquals(111, shadowOf(a).getResultCode());
        assertNull(HUApp.getMBean());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        AdviceAct a = open(AdviceAct.class, null);
        type(root(a), R.id.m_et_text, "希望多上新品");
        a.findViewById(R.id.m_tv_right).performClick();
        waitUntil(() -> a.isFinishing());
        assertEquals("希望多上新品", c.feedback.get(0).get("content").getAsString());
        assertEquals("用户0007", c.feedback.get(0).get("name").getAsString());
    }

    @Test
    public void myGroupCountsTheGroupOrders() throws Exception {
        JsonObject paying = new JsonObject(), grouping = new JsonObject();
        paying.addProperty("order_type", 2);
        paying.addProperty("status", 1);
        grouping.addProperty("order_type", 2);
        grouping.addProperty("order_type_status", 2);
        grouping.addProperty("status", 2);
        c.orders.add(paying);
        c.orders.add(grouping);
        c.orders.add(grouping);
        MyGroupAct a = open(MyGroupAct.class, null);
        waitUntil(() -> "2".equals(((TextView) a.findViewById(R.id.m_tv_group_number)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.m_tv_pay_number)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.m_tv_sender_number).getVisibility());
    }

    @Test
    public void myTabShowsTheUserCouponsAndOrderCounts() throws Exception {
        JsonObject toPay = new JsonObject();
        toPay.addProperty("status", 1);
        c.orders.add(toPay);
        c.isAgent = 1;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFra f = new MyFra();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> shows(f.getView(), "暂无优惠券") && shows(f.getView(), "1")
                && f.getView().findViewById(R.id.iv_member).getVisibility() == View.VISIBLE);
        assertEquals("用户0007", ((TextView) f.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("100.00", HUApp.getMBean().getLeft_money());
    }
}
