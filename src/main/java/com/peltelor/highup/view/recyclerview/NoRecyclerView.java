/*
 * Pages a list through a BaseRecyclerViewAdapter whose rows end in a single null footer row, which
 * the adapter draws according to setState. refreshLoad replaces the rows and loadMore appends to
 * them; both go through putFooter, which puts back the one null row and records whether more pages
 * may come. The scroll listener calls onLoadMore once the footer comes into view. isLoading then
 * blocks further calls until a new page, a failure or a retry resets it.
 */
package com.peltelor.highup.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * A list that pages with a load.BaseRecyclerViewAdapter: the adapter's last row is the footer
 * (a null entry) showing "loading" while more pages may come, "all loaded" when not, or "failed,
 * tap to retry". Scrolling to the footer while more may come calls onLoadMore once.
 */
public class NoRecyclerView extends RecyclerView implements BaseRecyclerViewAdapter.OnloadAgainListener {
    /**
     * These are the footer state codes passed to the adapter's setState.
     */
    private static final int STATE_LOADING = 1, STATE_ALL = 3, STATE_FAILED = 4;
    private BaseRecyclerViewAdapter mAdapter;
    private OnLoadMoreListener mListener;
    /**
     * Page size, 10 by default. Callers compare the length of each page with it to decide whether
     * more may come.
     */
    private int count = 10;
    private boolean hasMore;
    private boolean isLoading;

    public NoRecyclerView(Context context) {
        this(context, null);
    }

    public NoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    /** The page size. */
    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof BaseRecyclerViewAdapter) {
            mAdapter = (BaseRecyclerViewAdapter) adapter;
            mAdapter.setOnloadAgainListener(this);
        }
    }

    private void checkLoadMore() {
        // Together, hasMore and isLoading let only one request run at a time. With no more pages,
        // or with a page still loading, scrolling does nothing.
        if (!hasMore || isLoading || mListener == null || mAdapter == null) return;
        // Only linear layout managers, grids included since they extend it, can report the last
        // visible row.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last adapter row is the footer, so seeing it triggers the load. Example: 10 items
        // plus the footer make 11 rows; when the last visible row is 10, then 10 >= 10 and a load
        // starts.
        if (last >= mAdapter.getItemCount() - 1) {
            isLoading = true;
            mListener.onLoadMore();
        }
    }

    @SuppressWarnings("unchecked")
    private void putFooter(boolean more) {
        List list = mAdapter.getRealDatas();
        while (!list.isEmpty() && list.get(list.size() - 1) == null) list.remove(list.size() - 1);
        // Trailing nulls are stripped first, so exactly one footer row ends the list.
        hasMore = more;
        list.add(null);
        mAdapter.setState(more ? STATE_LOADING : STATE_ALL);
        // Clearing isLoading here lets the next scroll to the footer ask for another page.
        isLoading = false;
    }

    /**
     * Shows this first page (the adapter's rows are replaced by it).
     */
    @SuppressWarnings("unchecked")
    public void refreshLoad(BaseRecyclerViewAdapter adapter, List list, boolean hasMore) {
        // A different adapter is installed first, so mAdapter refers to it before the rows are
        // cleared.
        if (getAdapter() != adapter) setAdapter(adapter);
        mAdapter.clear();
        if (list != null) mAdapter.addMoreDatas(list);
        putFooter(hasMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the next page below the rows shown.
     */
    @SuppressWarnings("unchecked")
    public void loadMore(List list, boolean hasMore) {
        if (mAdapter == null) return;
        List rows = mAdapter.getRealDatas();
        while (!rows.isEmpty() && rows.get(rows.size() - 1) == null) rows.remove(rows.size() - 1);
        if (list != null) mAdapter.addMoreDatas(list);
        putFooter(hasMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The page failed: the footer offers a retry.
     */
    public void loadFaild() {
        // With hasMore false, scrolling cannot start a request; only loadAgain asks again.
        isLoading = false;
        hasMore = false;
        if (mAdapter == null) return;
        mAdapter.setState(STATE_FAILED);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAgain() {
        // Ignored while a page is already loading. The footer switches to loading before the
        // listener runs.
        if (mListener == null || isLoading) return;
        isLoading = true;
        mAdapter.setState(STATE_LOADING);
        mAdapter.notifyDataSetChanged();
        mListener.onLoadMore();
    }
}
