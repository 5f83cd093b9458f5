/*
 * Robolectric tests of the main screen's home tab and of reading a QR code picked from the photo
 * album, driven through clicks as a user would. Each test builds an activity, acts on its views,
 * then waits on text or view conditions before asserting on the screen or on the next started
 * activity. The two group-buy checks read GpBuyAct's ViewPager only after idling the main looper
 * for 300 ms, so work posted there with a delay has run first.
 */
package com.peltelor.highup.browse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.qrcode.QRcodeAct;
import com.peltelor.highup.ui.qrcode.ScanResultAct;
import com.peltelor.highup.ui.qrcode.decoding.EncodingHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends BrowseTest {

    @Test
    public void homeTabShowsTheSeedGoodsAndOneTabPerTopCategory() throws Exception {
        // setup() takes MainAct through create, start, postCreate, resume and visible, so the
        // clicks below reach a fully shown screen.
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // act_main_home has m_rb_main checked in XML, so MainAct's setChecked(true) adds no home
        // tab at start; the user's way there: another tab, then 首页
        act.findViewById(R.id.m_rb_sort).performClick();
        act.findViewById(R.id.m_rb_main).performClick();
        // "推荐" page: the best sellers' section, and the tab strip with the top categories
        await(act, () -> shows(act, "推荐") && shows(act, "服饰") && shows(act, "食品") && shows(act, "数码"));
        // The goods get their own wait, apart from the tab titles. Once one best seller shows,
        // 快充充电器 is asserted with no further wait.
        await(act, () -> shows(act, "每日坚果礼盒"));
        assertTrue(shows(act, "快充充电器"));
        // the search box hints the first hot word
        assertEquals("坚果", ((TextView) act.findViewById(R.id.m_tv_search)).getText().toString());

        // the "服饰" tab loads its own page: its group-buy row and its sub-categories' goods
        ((ViewPager) act.findViewById(R.id.m_vp_content)).setCurrentItem(1);
        // Pager item 1 is the first tab after "推荐", the 服饰 tab. Its page must show both the
        // group-buy row and sub-category goods before the row is tapped.
        await(act, () -> shows(act, "服饰 精选团购") && shows(act, "女装") && shows(act, "碎花连衣裙"));
        assertTrue(shows(act, "商务衬衫"));
        // its group-buy row opens group buy on the 服饰 tab
        tap(root(act), "服饰 精选团购");
        // The GpBuyAct under test is the activity that the tap on the group-buy row started.
        GpBuyAct g = started(GpBuyAct.class);
        await(g, () -> shows(g, "食品"));
        // Idles 300 ms of looper time so that delayed posts have run before the pager index is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Index 1 matches the 服饰 tab's position on the home page.
        assertEquals(1, ((ViewPager) g.findViewById(R.id.m_vp_content)).getCurrentItem());
    }

    @Test
    public void aGroupStripPageOpensGroupBuyOnItsProductsTab() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.findViewById(R.id.m_rb_sort).performClick();
        act.findViewById(R.id.m_rb_main).performClick();
        // Both the strip and its first image are looked up inside m_viewPager. Either can be null
        // until the page loads, hence the two null checks before the click.
        await(act, () -> act.findViewById(R.id.m_viewPager) != null && act.findViewById(R.id.m_viewPager).findViewById(R.id.m_iv) != null);
        act.findViewById(R.id.m_viewPager).findViewById(R.id.m_iv).performClick();
        GpBuyAct g = started(GpBuyAct.class);
        // The extra is a String, so below the pager index is turned into a String before
        // comparing. For example, "2" must match getCurrentItem() == 2.
        String tab = g.getIntent().getStringExtra("categoryid"); // 1 服饰 or 2 食品, not the first tab g1 精选
        await(g, () -> shows(g, "食品"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int at = ((ViewPager) g.findViewById(R.id.m_vp_content)).getCurrentItem();
        assertEquals(tab, String.valueOf(at));
    }

    /**
     * NATIVE graphics mode makes Bitmap drawing and PNG compression produce real pixels, which the
     * QR decoding later in the flow needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrCodePictureFromTheAlbumShowsItsText() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        EncodingHandler.createQRCode("https://highup.example/goods?id=103", 300).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG is written to the public Pictures directory. This gives the album picker an
        // image to list, and grid item 0 is clicked below.
        Files.write(new File(dir, "qr.png").toPath(), png.toByteArray());
        QRcodeAct q = open(QRcodeAct.class, new Intent());
        tap(root(q), "从相册选取二维码");
        // The intent QRcodeAct started for a result is reused twice: to build the picker activity,
        // and to route the picker's result back.
        Intent pick = shadowOf(q).getNextStartedActivityForResult().intent;
        ImageGridActivity g = open(ImageGridActivity.class, pick);
        ((GridView) ((ViewGroup) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        // receiveResult hands the picker's result code and intent to QRcodeAct as if the picker
        // had returned. The decoded text then opens ScanResultAct.
        shadowOf(q).receiveResult(pick, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        ScanResultAct r = started(ScanResultAct.class);
        assertTrue(shows(r, "https://highup.example/goods?id=103"));
    }
}
