/*
 * Drives paged loading for a RecyclerView: the constructor makes this object the layout manager,
 * attaches the adapter and registers a scroll listener. When a downward scroll brings the last
 * data item into view, the adapter is in the LOAD state and it is not already loading, it marks
 * the adapter as loading and asks the OnLoadMoreListener for more. The adapter calls back into
 * loadAgain for retries.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.peltelor.highup.view.recyclerview.ScollerManager;

public class LoadManager extends ScollerManager implements BaseRvAdapter.OnloadAgainListener {
    /**
     * Read on every scroll, so the value the five-argument constructor assigns after the listener
     * is registered still takes effect.
     */
    boolean ishasHeader = false;
    RecyclerView mRecyclerView;
    BaseRvAdapter mBaseRvAdapter;
    Context context;
    private OnLoadMoreListener mListener;    //加载更多回调
    OnStateListener stateListener; //状态滑动
    public LoadManager(Context context, RecyclerView recycleview, BaseRvAdapter baseRvAdapter, OnLoadMoreListener onLoadMoreListener) {
        super(context);
        this.context = context;
        recycleview.setHasFixedSize(true);
        this.mListener = onLoadMoreListener;
        mRecyclerView = recycleview;
        mBaseRvAdapter = baseRvAdapter;
        mRecyclerView.setLayoutManager(this);
        mRecyclerView.setAdapter(mBaseRvAdapter);
        loadingMore();
    }

    public LoadManager(Context context, RecyclerView recycleview, BaseRvAdapter baseRvAdapter, OnLoadMoreListener onLoadMoreListener, boolean hasHeader) {
        this(context, recycleview, baseRvAdapter, onLoadMoreListener);
        this.ishasHeader = hasHeader;
    }

    private void loadingMore() {
        mBaseRvAdapter.setOnloadAgainListener(this);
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
                if (mListener != null) {
                    if (dy > 0) {
                        // Without a header the position is shifted by one so it can be compared
                        // with getSize(): with getSize() 10, last visible position 9 becomes 10
                        // and matches. With a header, position 10 itself must be visible.
                        int lastItemPosition = ishasHeader ? findLastVisibleItemPosition() : findLastVisibleItemPosition() + 1;
                        // The isLoading check keeps further scroll events from firing duplicate
                        // requests while one is pending.
                        if (lastItemPosition == mBaseRvAdapter.getSize() && mBaseRvAdapter.getState() == LoadMoreFtView.LOAD && !mBaseRvAdapter.isLoading()) {
                            mBaseRvAdapter.setIsLoading(true);
                            // Passes the last data index, e.g. 9 for a size of 10.
                            mListener.onLoadMore(mBaseRvAdapter.getSize() - 1);
                        }
                    }
                }
            }

        });
    }

    @Override
    public void loadAgain() {
        // Sets loading and LOAD before notifying so the redrawn footer shows the loading state,
        // then requests the same position a scroll-triggered load would.
        mBaseRvAdapter.setIsLoading(true);
        mBaseRvAdapter.setState(LoadMoreFtView.LOAD);
        mBaseRvAdapter.notifyDataSetChanged();
        if (mListener != null)
            mListener.onLoadMore(mBaseRvAdapter.getSize() - 1);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int position);
    }

    public void setOnStateListener(OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnStateListener {
        void OnState(int state);
    }
}
