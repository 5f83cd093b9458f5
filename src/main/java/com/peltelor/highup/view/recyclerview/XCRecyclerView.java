/*
 * Wraps the given adapter in WrapAdapter, which puts the header views before its rows and the
 * footer views after them. Positions shift by the header count in both directions: change events
 * from the inner adapter move up, and positions passed down to it move back. Each header and
 * footer gets its own view type from one of two ranges near Integer.MIN_VALUE, so each view gets
 * its own holder. Under a GridLayoutManager the span lookup is wrapped so headers and footers fill
 * the row; under a StaggeredGridLayoutManager their layout params are made full-span instead.
 */
package com.peltelor.highup.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header and footer views around the adapter's rows. Positions seen by the
 * RecyclerView (and by touch listeners on it) count the headers; the adapter gets its own.
 */
public class XCRecyclerView extends RecyclerView {
    /**
     * The order matters: a header's index in this list is its adapter position and the offset of
     * its view type.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;

    public XCRecyclerView(Context context) {
        super(context);
    }

    public XCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adding or removing a header or footer refreshes the whole list, because the positions of the
     * rows after it shift.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mHeaderViews.remove(view) && mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view) && mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The previous wrapper stops observing its adapter, so that adapter's events no longer
        // reach this list.
        if (mWrapAdapter != null) mWrapAdapter.release();
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The lookup needs both a grid manager and a wrapper. It is tried here and in
        // setLayoutManager, so whichever of the two is set second installs it.
        spanFullRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFullRows();
    }

    /**
     * In a grid, headers and footers take the whole row; other rows keep the sizes the grid gave.
     */
    private void spanFullRows() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || mWrapAdapter == null) return;
        final GridLayoutManager glm = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
        // A lookup that is already wrapped is left alone, so repeated calls do not nest wrappers.
        if (old instanceof FullSpan) return;
        glm.setSpanSizeLookup(new FullSpan() {
            @Override
            public int getSpanSize(int position) {
                if (mWrapAdapter == null) return 1;
                if (mWrapAdapter.isHeader(position) || mWrapAdapter.isFooter(position)) return glm.getSpanCount();
                // Content rows ask the earlier lookup with their inner position. Example: with 2
                // headers, position 2 is inner row 0.
                return old.getSpanSize(position - mHeaderViews.size());
            }
        });
    }

    private abstract static class FullSpan extends GridLayoutManager.SpanSizeLookup {
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A header's type is TYPE_HEADER plus its index, and a footer's type is TYPE_FOOTER plus its
     * index. The inner adapter's types must stay outside these ranges, and more than 10000 headers
     * would run into the footer range.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        /**
         * Moves each inner range event up by the header count, so the RecyclerView updates the
         * right rows. Moves are reported as a full refresh.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        boolean isFooter(int position) {
            // Footers start right after the last inner row. Example: with 2 headers and 5 rows,
            // positions 7 and up are footers.
            return position >= mHeaderViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + inner.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) return TYPE_HEADER + position;
            // Taking off the headers and the inner rows gives the footer's index. Example: with 2
            // headers and 5 rows, position 8 gets TYPE_FOOTER + 1.
            if (isFooter(position)) return TYPE_FOOTER + position - mHeaderViews.size() - inner.getItemCount();
            return inner.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type carries the index, so the matching header or footer view is taken
            // straight from its list.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size())
                return new FixedHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER)));
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size())
                return new FixedHolder(detach(mFooterViews.get(viewType - TYPE_FOOTER)));
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detach(View v) {
            // A view can have only one parent, so the header or footer view is removed from any
            // earlier parent before a holder wraps it.
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            // Staggered grids have no span lookup, so the full-row span is set on the view's own
            // params. This is done only if the staggered manager is present when the holder is
            // created.
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                v.setLayoutParams(lp);
            }
            return v;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views are shown as they are given. Only content holders reach the
            // inner adapter, with the header count taken off the position.
            if (holder instanceof FixedHolder) return;
            inner.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewRecycled(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Attach and detach pass straight through, so the inner adapter sees the real
            // RecyclerView.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
