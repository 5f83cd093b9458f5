/*
 * Tests of the product search screen: result lists, the no-result page, name suggestions, price
 * sorting and the search history kept under the "search" cache key. open() starts SearchAct from
 * the host activity and stores it in act. search() and firstName() then act on that field, so
 * every test calls open() first. firstName() returns "" until the first result row exists, so it
 * can be polled inside await conditions.
 */
package com.peltelor.highup.browse;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.ui.searchprd.SearchAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchTest extends BrowseTest {

    /**
     * Set only by open(). search() and firstName() dereference it, so they must not run before
     * open().
     */
    SearchAct act;

    void search(String word) {
        EditText et = act.findViewById(R.id.m_et_search);
        et.setText(word);
        // IME_ACTION_SEARCH imitates the keyboard's search key, which submits the typed word.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    SearchAct open() throws Exception {
        SearchAct.startAct(host());
        act = started(SearchAct.class);
        // the hot words come from the best sellers' categories
        await(act, () -> shows(act, "坚果") && shows(act, "充电器"));
        return act;
    }

    @Test
    public void aWordThatMatchesShowsItsGoodsAndAnotherSearchReplacesThem() throws Exception {
        open();
        search("耳机");
        await(act, () -> shows(act, "蓝牙耳机") && shows(act, "手机耳机转接头"));
        assertFalse(shows(act, "每日坚果礼盒"));

        search("坚果");
        await(act, () -> shows(act, "每日坚果礼盒") && !shows(act, "蓝牙耳机"));
        // The history lists the newest word first, comma-joined. Searching 耳机 and then 坚果 leaves
        // "坚果,耳机".
        assertEquals("坚果,耳机", CaCheHelper.getString("search"));
    }

    @Test
    public void aWordWithoutGoodsShowsTheNoResultPageWithLikedGoods() throws Exception {
        open();
        search("冰箱");
        await(act, () -> shows(act, "抱歉，没有找到相关商品") && shows(act, "每日坚果礼盒"));
    }
    @Test
    public void aTypedWordSuggestsNamesAndTheChosenOneIsSearched() throws Exception {
        open();
        ((EditText) act.findViewById(R.id.m_et_search)).setText("转接");
        await(act, () -> shows(act, "手机耳机转接头"));
        tap(root(act), "手机耳机转接头");
        await(act, () -> "手机耳机转接头".equals(firstName()));
        // Only the tapped suggestion is in the history, since no other word was submitted in this
        // test.
        assertEquals("手机耳机转接头", CaCheHelper.getString("search"));
    }

    @Test
    public void theResultsSortByPrice() throws Exception {
        open();
        search("耳机");
        await(act, () -> "蓝牙耳机".equals(firstName()));
        tap(act.findViewById(R.id.m_rp_tab), "价格");
        // After the 价格 tab is tapped, the adapter, not the earphones, must be the first row.
        await(act, () -> "手机耳机转接头".equals(firstName()));
    }

    String firstName() {
        RecyclerView rv = act.findViewById(R.id.m_rv_sear_result);
        // findViewHolderForAdapterPosition gives null while row 0 is not laid out; the empty
        // string then keeps the await polling.
        RecyclerView.ViewHolder h = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.m_tv_name)).getText().toString();
    }
}
