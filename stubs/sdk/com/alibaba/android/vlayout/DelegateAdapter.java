/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.DelegateAdapter: one RecyclerView adapter
 * made of sub-adapters shown one after another, each laid out by the LayoutHelper it makes.
 * Own code, written from the members the project calls (the nested Adapter base of the app's list
 * adapters, addAdapter), on RecyclerView with a VirtualLayoutManager (a GridLayoutManager): the
 * grid gets as many columns as all helpers need (their least common multiple), and each item
 * takes its helper's share of them; helper padding and gaps become item offsets.
 */
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A sub-adapter: a plain RecyclerView adapter that says how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    /** Global view type i stands for sub-adapter typeOwner[i] with its own view type subType[i]. */
    private final List<Integer> typeOwner = new ArrayList<>();
    private final List<Integer> subType = new ArrayList<>();
    private int columns = 1;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper h = helpers.get(owner(position));
                return columns / h.getSpanCount() * h.getSpanSize(position);
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        helpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        columns = 1;
        for (LayoutHelper h : helpers) columns = lcm(columns, h.getSpanCount());
        layoutManager.setSpanCount(columns);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter a : adapters) n += a.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int i = owner(position);
        int type = adapters.get(i).getItemViewType(position - start(i));
        for (int t = 0; t < typeOwner.size(); t++) {
            if (typeOwner.get(t) == i && subType.get(t) == type) return t;
        }
        typeOwner.add(i);
        subType.add(type);
        return typeOwner.size() - 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapters.get(typeOwner.get(viewType)).onCreateViewHolder(parent, subType.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = owner(position);
        adapters.get(i).onBindViewHolder(holder, position - start(i));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= getItemCount()) return;
                int i = owner(position);
                LayoutHelper h = helpers.get(i);
                GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
                int column = lookup.getSpanIndex(position, columns);
                int row = lookup.getSpanGroupIndex(position, columns);
                int last = start(i) + adapters.get(i).getItemCount() - 1;
                boolean firstRow = row == lookup.getSpanGroupIndex(start(i), columns);
                boolean lastRow = row == lookup.getSpanGroupIndex(last, columns);
                out.left = column == 0 ? h.mPaddingLeft : h.getHGap() / 2;
                out.right = column + lookup.getSpanSize(position) >= columns ? h.mPaddingRight : h.getHGap() - h.getHGap() / 2;
                out.top = firstRow ? h.mPaddingTop : h.getVGap();
                out.bottom = lastRow ? h.mPaddingBottom : 0;
            }
        });
    }

    /** Index of the sub-adapter that shows this position. */
    private int owner(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            start += adapters.get(i).getItemCount();
            if (position < start) return i;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** First position of sub-adapter i. */
    private int start(int i) {
        int start = 0;
        for (int j = 0; j < i; j++) start += adapters.get(j).getItemCount();
        return start;
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
