package com.peltelor.highup.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * A paging list for a load.BaseRecyclerViewAdapter: setAdapter shows the first page,
 * loadMoreData adds the next; a page shorter than the page size (10) ends paging. getOffset is
 * the number of rows loaded so far. Scrolling to the footer while more may come calls onLoadMore
 * once.
 */
public class BaseRecyclerView<T> extends NoRecyclerView {
    private int offset;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOffset() {
        return offset;
    }

    public void setAdapter(BaseRecyclerViewAdapter<T> adapter, List<T> list) {
        offset = list == null ? 0 : list.size();
        refreshLoad(adapter, list, offset >= getCount());
    }

    public void loadMoreData(BaseRecyclerViewAdapter<T> adapter, List<T> list) {
        if (getAdapter() != adapter) {
            setAdapter(adapter, list);
            return;
        }
        int n = list == null ? 0 : list.size();
        offset += n;
        loadMore(list, n >= getCount());
    }
}
