package com.peltelor.highup.browse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.common.ComSortAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ComSortTest extends BrowseTest {

    static String firstName(ComSortAct act) {
        RecyclerView rv = act.findViewById(R.id.m_rv_sort);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.m_tv_name)).getText().toString();
    }

    @Test
    public void categoryListShowsTheCategoryGoodsAndSortsThem() throws Exception {
        ShopSortAct.startAct(host(), "1", "服饰");
        ComSortAct act = started(ComSortAct.class);
        await(act, () -> shows(act, "碎花连衣裙") && shows(act, "纯棉T恤") && shows(act, "商务衬衫"));
        assertFalse(shows(act, "蓝牙耳机"));
        assertEquals("碎花连衣裙", firstName(act));

        // price low to high, a second tap high to low, then best sellers first
        tap(act.findViewById(R.id.m_rp_tab), "价格");
        waitUntil(() -> "纯棉T恤".equals(firstName(act)));
        tap(act.findViewById(R.id.m_rp_tab), "价格↑");
        waitUntil(() -> "商务衬衫".equals(firstName(act)));
        tap(act.findViewById(R.id.m_rp_tab), "销量");
        waitUntil(() -> "纯棉T恤".equals(firstName(act)));
    }
}
