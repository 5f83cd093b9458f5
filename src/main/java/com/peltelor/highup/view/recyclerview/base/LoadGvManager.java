/*
 * Grid layout manager that also drives paging for a BaseRvAdapter. init installs itself and the
 * adapter on the RecyclerView and makes footer rows span the whole width. It then adds a scroll
 * listener that asks the OnLoadMoreListener for more when the end is reached, state is 1 and
 * nothing is loading. As the adapter's OnloadAgainListener it also retries after a failure. Call
 * init before the user scrolls.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LoadGvManager extends GridLayoutManager implements BaseRvAdapter.OnloadAgainListener {

    public LoadGvManager(Context context, int spanCount, OnLoadMoreListener listener) {
        super(context, spanCount);
        this.listener = listener;
        this.context = context;
    }

    public LoadGvManager(Context context, int spanCount, OnLoadMoreListener listener, boolean isPreloading) {
        this(context, spanCount, listener);
        // With preloading on, a request starts once the last visible position reaches getSize()-9,
        // instead of only at the last row.
        this.isPreloading = isPreloading;
    }

    Context context;
    RecyclerView mRecyclerView;
    BaseRvAdapter mAdapter;
    OnStateListener stateListener;
    boolean isPreloading = false; //是否预先加载

    public LoadGvManager init(BaseRvAdapter adapter, RecyclerView recyclerView) {
        this.mAdapter = adapter;
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.setLayoutManager(this);
        this.mRecyclerView.setAdapter(mAdapter);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // Footer rows and view types 11 and 13 fill the whole grid row; every other type
                // takes one span.
                return (type == mAdapter.TYPE_FOOTER || type == 11 || type == 13) ? getSpanCount() : 1;
            }
        });
        loadingMore();
        return this;
    }

    boolean isScrollEnabled = true;

    public void setScrollEnabled(boolean flag) {

        this.isScrollEnabled = flag;
    }

    /**
     * Both the flag and the grid's own orientation check must allow vertical scrolling.
     */
    @Override
    public boolean canScrollVertically() {
        //在这里通过判断自己添加的变量来限制recyclerview能否竖直转动
        return isScrollEnabled && super.canScrollVertically();
    }

    public void setOnStateListener(OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnStateListener {
        void OnScroll(int lastItem);

        void OnState(int newState);

    }

    OnLoadMoreListener listener;

    private void loadingMore() {
        mAdapter.setOnloadAgainListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (stateListener != null)
                    stateListener.OnState(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem;
                if (listener != null && dy > 0) {
                    lastVisibleItem = findLastVisibleItemPosition();
                    if (stateListener != null)
                        stateListener.OnScroll(lastVisibleItem);
                    boolean preloadFlag = true;
                    if (isPreloading)
                        preloadFlag = lastVisibleItem >= mAdapter.getSize()-9;
                    else
                        preloadFlag = lastVisibleItem == mAdapter.getSize() - 1;
                    if (preloadFlag && mAdapter.getState() == 1 && !mAdapter.isLoading()) {
                        mAdapter.setIsLoading(true);
                        // The value passed is getSize()-1, the entry count without the footer, not
                        // a divided page number: 21 entries send 20.
                        listener.onLoadMore(mAdapter.getSize() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void loadAgain() {
        // Sets isLoading and state 1 before redrawing, so the footer leaves its failed look and a
        // scroll cannot start a second request during the retry.
        mAdapter.setIsLoading(true);
        mAdapter.setState(1);
        mAdapter.notifyDataSetChanged();
        if (listener != null)
            listener.onLoadMore(mAdapter.getSize() - 1);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);

    }
}
