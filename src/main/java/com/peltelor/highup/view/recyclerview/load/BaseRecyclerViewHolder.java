/*
 * Holds one RecyclerView row and caches its child views by id in a SparseArray, so getView pays
 * for findViewById only on the first request for an id, while the context is kept for subclasses.
 */
package com.peltelor.highup.view.recyclerview.load;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of load.BaseRecyclerViewAdapter: child views are looked up by id once and kept.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    protected Context context;

    public BaseRecyclerViewHolder(View itemView) {
        this(itemView.getContext(), itemView);
    }

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * The cast is unchecked, so the caller's type T must match the view's real class, or a
     * ClassCastException is thrown at the caller's assignment. An id that is not found stores
     * null, which reads as absent, so that id is searched again on every call.
     */
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
