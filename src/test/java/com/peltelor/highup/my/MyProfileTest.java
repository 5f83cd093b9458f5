/*
 * Covers profile editing, the pay password, feedback and settings screens for the logged-in
 * customer c. Each test opens one activity, drives it through typing, clicks or dialogs, and
 * checks the server fields on c, the cached login (HUApp.getMBean, CaCheHelper), the toast, or the
 * result code and extras. Flows that leave the app are checked at the boundary: the recorded
 * intent, a Robolectric-built service, or a result passed back by hand.
 */
package com.peltelor.highup.my;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.service.UpApkService;
import com.peltelor.highup.ui.my.set.AboutAct;
import com.peltelor.highup.ui.my.set.AboutHighUpAct;
import com.peltelor.highup.ui.my.set.AdviceAct;
import com.peltelor.highup.ui.my.set.SelectRoleAct;
import com.peltelor.highup.ui.my.set.SetAct;
import com.peltelor.highup.ui.my.set.SetNickNameAct;
import com.peltelor.highup.ui.my.set.UserAgreeAct;
import com.peltelor.highup.ui.my.userinfo.UserInfoAct;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;
import com.peltelor.highup.utils.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Profile, pay password, member zone, fans and settings against the server stand-in. */
public class MyProfileTest extends MyTestBase {

    @Test
    public void editNickname() throws Exception {
        // A saved nickname must reach c.nickname and come back as result code 111 with a nickName
        // extra.
        SetNickNameAct a = open(SetNickNameAct.class, null);
        type(root(a), R.id.m_et_nickname, "小明");
        click(a, R.id.m_tv_right);
        waitUntil(() -> a.isFinishing());
        assertEquals("小明", c.nickname);
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals("小明", shadowOf(a).getResultIntent().getStringExtra("nickName"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        SetNickNameAct a = open(SetNickNameAct.class, null);
        click(a, R.id.m_tv_right);
        assertEquals("不能为空", toast());
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void profileShowsAndSexChangeReachesTheHomeKey() throws Exception {
        // The phone is shown masked, with its middle four digits hidden. Choosing 男 stores "2"
        // both on the server and under the cached sex key.
        UserInfoAct a = open(UserInfoAct.class, null);
        waitUntil(() -> shows(root(a), "用户0007") && shows(root(a), "138****0007") && shows(root(a), "请选择性别"));
        click(a, R.id.m_lly_sex);
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("mFraDialogSex") != null);
        tap(((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mFraDialogSex")).getView(), "男");
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("2", c.sex);
        assertEquals("2", CaCheHelper.getString("sex"));
        assertEquals("男", ((android.widget.TextView) a.findViewById(R.id.m_tvd_sex)).getText().toString());
    }

    @Test
    public void setThePayPasswordWithTheSmsCode() throws Exception {
        // The pay password is cleared first. The SMS code is read back from c.payPwdCode, and
        // success must also flip is_money_pwd in the cached login.
        c.payPwd = "";
        FinaPwdSetAct a = open(FinaPwdSetAct.class, null);
        click(a, R.id.m_tv_code);
        waitUntil(() -> !c.payPwdCode.isEmpty());
        type(root(a), R.id.m_et_code, c.payPwdCode);
        type(root(a), R.id.m_et_pwd, "654321");
        type(root(a), R.id.m_et_pwd_again, "654321");
        click(a, R.id.m_tv_commit);
        waitUntil(() -> a.isFinishing());
        assertEquals("654321", c.payPwd);
        assertEquals(1, HUApp.getMBean().getIs_money_pwd());
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        SetAct a = open(SetAct.class, null);
        // The update check runs first and reports no newer version. Exit must then clear the
        // cached login and return result code 111.
        click(a, R.id.m_rly_new);
        waitUntil(() -> "没有最新版本".equals(toast()));
        click(a, R.id.m_tv_exit);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertEquals(111, shadowOf(a).getResultCode());
        assertNull(HUApp.getMBean());
    }

    @Test
    public void ratingWithoutAnAppStoreSaysSo() {
        // With checkActivities on, starting an intent no activity resolves throws, which is what
        // brings up the 未找到应用市场 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SetAct a = open(SetAct.class, null);
        tap(root(a), "给个好评");
        assertEquals("未找到应用市场", toast());
    }

    @Test
    public void aNewerVersionDownloadsAndIsRefusedUnsigned() throws Exception {
        // Raising the seeded version_code makes the check offer an update. Its 立即更新 starts
        // UpApkService, which the test builds from the recorded intent.
        server.state.seed.getAsJsonObject("my").getAsJsonObject("version").addProperty("version_code", 7);
        SetAct a = open(SetAct.class, null);
        click(a, R.id.m_rly_new);
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("mDialogloading") != null);
        tap(a.getSupportFragmentManager().findFragmentByTag("mDialogloading").getView(), "立即更新");
        Intent i = shadowOf(a).getNextStartedService();
        UpApkService s = Robolectric.buildService(UpApkService.class, i).create().startCommand(0, 1).get();
        waitUntil(() -> shadowOf(s).isStoppedBySelf()); // downloaded, then refused by the signature check
        assertEquals("下载失败", toast());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        AdviceAct a = open(AdviceAct.class, null);
        type(root(a), R.id.m_et_text, "希望多上新品");
        click(a, R.id.m_tv_right);
        waitUntil(() -> a.isFinishing());
        // Feedback is stored with its text and the sender's display name.
        assertEquals("希望多上新品", c.feedback.get(0).get("content").getAsString());
        assertEquals("用户0007", c.feedback.get(0).get("name").getAsString());
    }

    /** The upload code sees the host's paused clock: the pictures are copied within one millisecond. */
    @Test
    @Config(instrumentedPackages = "com.peltelor.highup.utils.up")
    public void feedbackWithTwoPicturesSendsBoth() throws Exception {
        // Two small files in the public pictures folder become the first two grid items in the
        // image picker.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "a.jpg").toPath(), "picture a".getBytes());
        Files.write(new File(dir, "b.jpg").toPath(), "picture b".getBytes());
        AdviceAct a = open(AdviceAct.class, null);
        type(root(a), R.id.m_et_text, "希望多上新品");
        click(a, R.id.m_iv_add);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ImageGridActivity g = open(ImageGridActivity.class, pick);
        // The picker's grid is reached by position: content, then child 0, then child 1.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The button shows 2 chosen out of a limit of 5. The picker's result is passed back by
        // hand with receiveResult.
        tap(root(g), "完成(2/5)");
        shadowOf(a).receiveResult(pick, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        click(a, R.id.m_tv_right);
        waitUntil(() -> a.isFinishing());
        Set<String> got = new HashSet<>();
        // Each stored URL minus the base URL is a key into server.state.files. A set is compared
        // because upload order is not fixed.
        for (JsonElement u : c.feedback.get(0).getAsJsonArray("imageUrls"))
            got.add(new String(server.state.files.get(u.getAsString().substring(server.baseUrl().length()))));
        assertEquals(new HashSet<>(Arrays.asList("picture a", "picture b")), got);
    }

    @Test
    public void rolePickerReturnsSexAndBirthday() {
        SelectRoleAct a = open(SelectRoleAct.class, null);
        click(a, R.id.m_rb_man);
        tap(root(a), "80后");
        click(a, R.id.m_tv_next);
        assertEquals(111, shadowOf(a).getResultCode());
        // 男 gives sex "2", and 80后 gives the timestamp StringUtil.dateToStamp returns for the
        // fixed date in the assertion.
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("sex"));
        assertEquals("" + StringUtil.dateToStamp("1982-7-1"), shadowOf(a).getResultIntent().getStringExtra("birthday"));
    }

    @Test
    public void aboutOpensTheAgreementText() throws Exception {
        AboutAct a = open(AboutAct.class, null);
        tap(root(a), "用户协议");
        UserAgreeAct u = open(UserAgreeAct.class, shadowOf(a).getNextStartedActivity());
        // The agreement screen loads its text and must begin with the agreement's title.
        waitUntil(() -> ((TextView) u.findViewById(R.id.m_tv_content)).getText().toString().startsWith("嗨企货仓用户协议"));
    }

    @Test
    public void aboutShowsTheCompanyText() throws Exception {
        AboutAct a = open(AboutAct.class, null);
        tap(root(a), "关于嗨企货仓");
        AboutHighUpAct h = open(AboutHighUpAct.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> ((TextView) h.findViewById(R.id.m_tv_content)).getText().toString().contains("嗨企货仓是一个社交电商购物平台"));
    }
}
