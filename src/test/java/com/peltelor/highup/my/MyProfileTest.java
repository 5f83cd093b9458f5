package com.peltelor.highup.my;

import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.ui.my.set.AdviceAct;
import com.peltelor.highup.ui.my.set.SetAct;
import com.peltelor.highup.ui.my.set.SetNickNameAct;
import com.peltelor.highup.ui.my.userinfo.UserInfoAct;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;

import org.junit.Test;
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

}
