/*
 * Opens the category goods list the way the app does, through ShopSortAct.startAct from a host
 * activity, and checks the seed's goods, their order under each sort tab, and the paging of the
 * hot recommendations on the page below the list. The order is read back from the first row's
 * name, and the hot list is reached by real touch drags on the decor view.
 */
package com.peltelor.highup.browse;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.common.ComSortAct;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ComSortTest extends BrowseTest {

    static String firstName(ComSortAct act) {
        RecyclerView rv = act.findViewById(R.id.m_rv_sort);
        // A row not yet laid out has no holder, so the name is empty rather than null and the
        // equals checks below just fail until the list settles.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.m_tv_name)).getText().toString();
    }

    @Test
    public void categoryListShowsTheCategoryGoodsAndSortsThem() throws Exception {
        ShopSortAct.startAct(host(), "1", "服饰");
        ComSortAct act = started(ComSortAct.class);
        await(act, () -> shows(act, "碎花连衣裙") && shows(act, "纯棉T恤") && shows(act, "商务衬衫"));
        assertFalse(shows(act, "蓝牙耳机"));
        // Before any tab is tapped, the list keeps the order the server sent.
        assertEquals("碎花连衣裙", firstName(act));

        // price low to high, a second tap high to low, then best sellers first
        tap(act.findViewById(R.id.m_rp_tab), "价格");
        waitUntil(() -> "纯棉T恤".equals(firstName(act)));
        // After the first tap the price tab shows its label with an arrow, so the second tap looks
        // for that text.
        tap(act.findViewById(R.id.m_rp_tab), "价格↑");
        waitUntil(() -> "商务衬衫".equals(firstName(act)));
        tap(act.findViewById(R.id.m_rp_tab), "销量");
        waitUntil(() -> "纯棉T恤".equals(firstName(act)));
    }

    /** Drags a finger from y0 to y1 down the middle of the screen, then lets the slide settle. */
    static void drag(Activity a, float y0, float y1) {
        View root = a.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        for (int i = 0; i <= 10; i++) {
            // Eleven events: a down at y0, nine moves a tenth of the way apart, and an up exactly
            // at y1; from 500 to 100 the moves pass 460, 420 and so on to 140.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y0 + (y1 - y0) * i / 10, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        // A second of looper time lets the slide's settling finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hotRecommendationsSlidToAgainStartAtTheirFirstPage() throws Exception {
        // 20 goods in stock: two full pages of hot recommendations
        JsonArray products = server.state.seedArray("products");
        // Thirteen copies of the sixth seed product, with ids "90" through "912", bring the stock
        // to the 20 counted above.
        for (int i = 0; i < 13; i++) {
            JsonObject p = products.get(5).getAsJsonObject().deepCopy();
            p.addProperty("product_id", "9" + i);
            products.add(p);
        }
        ShopSortAct.startAct(host(), "1", "服饰");
        ComSortAct act = started(ComSortAct.class);
        RecyclerView hot = act.findViewById(R.id.m_rv_hot_recomm);
        await(act, () -> shows(act, "商务衬衫"));
        ((RecyclerView) act.findViewById(R.id.m_rv_sort)).scrollBy(0, 100000);
        drag(act, 500, 100);                                    // up to the hot recommendations
        // The first load is whatever count above ten arrives; it is kept as the baseline.
        waitUntil(() -> hot.getAdapter().getItemCount() > 10);
        int firstPage = hot.getAdapter().getItemCount();
        // Scrolling to the end inside the loop keeps asking for the next page until exactly ten
        // more items have arrived.
        waitUntil(() -> {
            hot.scrollBy(0, 100000);
            return hot.getAdapter().getItemCount() == firstPage + 10;
        });
        hot.scrollBy(0, -100000);
        drag(act, 100, 500);                                    // back to the category
        drag(act, 500, 100);                                    // and down again
        // Coming back to the lower page must reload from the first page, so the count falls back
        // to the baseline instead of staying at baseline plus ten.
        waitUntil(() -> hot.getAdapter().getItemCount() == firstPage);
    }
}
