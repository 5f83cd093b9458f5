/*
 * Checks the home screen's category tab against the server's seed data. The tab is opened by its
 * radio button, then the test waits for category names and goods to appear, taps a top category,
 * and presses the change button to page through goods.
 */
package com.peltelor.highup.browse;

import android.view.View;

import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

public class ClassifyTest extends BrowseTest {

    @Test
    public void categoryTabShowsTheSeedCategoriesAndGoods() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.findViewById(R.id.m_rb_sort).performClick();
        // left: the top categories; right: the first one's sub-categories, their leaves and goods
        await(act, () -> shows(act, "服饰") && shows(act, "数码") && shows(act, "女装") && shows(act, "连衣裙"));
        await(act, () -> shows(act, "纯棉T恤"));

        View left = act.findViewById(R.id.m_rv_lift);
        // The tap is looked up inside the left list only, so a same-named text elsewhere cannot be
        // hit; afterwards the first category's sub-categories must be gone.
        tap(left, "数码");
        await(act, () -> shows(act, "手机配件") && shows(act, "耳机") && shows(act, "快充充电器"));
        assertFalse(shows(act, "女装"));
    }
    @Test
    public void changeShowsTheNextBatchOfTheCategorysGoods() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.findViewById(R.id.m_rb_sort).performClick();
        await(act, () -> shows(act, "纯棉T恤") && act.findViewById(R.id.m_tv_change) != null && act.findViewById(R.id.m_tv_change).isShown());
        assertFalse(shows(act, "商务衬衫"));
        click(act.findViewById(R.id.m_tv_change));
        await(act, () -> shows(act, "商务衬衫"));
    }
}
