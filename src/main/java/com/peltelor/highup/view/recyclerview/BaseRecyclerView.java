package com.peltelor.highup.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * A paging list for a load.BaseRecyclerViewAdapter: setAdapter shows the first page,
 * loadMoreData adds the next; a page shorter than the page size (10) ends paging. getOffset is
 * the number of rows loaded so far. Scrolling to the footer while more may come calls onLoadMore
 * once.
 */
public class BaseRecyclerView<T> extends RecyclerView implements BaseRecyclerViewAdapter.OnloadAgainListener {
    private static final int STATE_LOADING = 1, STATE_ALL = 3, STATE_FAILED = 4;
    private BaseRecyclerViewAdapter<T> mAdapter;
    private OnLoadMoreListener mListener;
    private int count = 10;
    private int offset;
    private boolean hasMore;
    private boolean isLoading;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!hasMore || isLoading || mListener == null || mAdapter == null) return;
                if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                if (last >= mAdapter.getItemCount() - 1) {
                    isLoading = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setAdapter(BaseRecyclerViewAdapter<T> adapter, List<T> list) {
        mAdapter = adapter;
        adapter.setOnloadAgainListener(this);
        adapter.clear();
        offset = 0;
        add(list);
        super.setAdapter(adapter);
    }

    public void loadMoreData(BaseRecyclerViewAdapter<T> adapter, List<T> list) {
        if (mAdapter != adapter) {
            setAdapter(adapter, list);
            return;
        }
        add(list);
    }

    private void add(List<T> list) {
        List<T> rows = mAdapter.getRealDatas();
        while (!rows.isEmpty() && rows.get(rows.size() - 1) == null) rows.remove(rows.size() - 1);
        int n = list == null ? 0 : list.size();
        if (n > 0) mAdapter.addMoreDatas(list);
        offset += n;
        hasMore = n >= count;
        rows.add(null);
        mAdapter.setState(hasMore ? STATE_LOADING : STATE_ALL);
        isLoading = false;
        mAdapter.notifyDataSetChanged();
    }

    public void loadFaild() {
        isLoading = false;
        if (mAdapter == null) return;
        mAdapter.setState(STATE_FAILED);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAgain() {
        if (mListener == null || isLoading) return;
        isLoading = true;
        mAdapter.setState(STATE_LOADING);
        mAdapter.notifyDataSetChanged();
        mListener.onLoadMore();
    }
}
