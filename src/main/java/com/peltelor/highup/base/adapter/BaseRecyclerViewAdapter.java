/*
 * Single-layout BaseAdapter: every position gets view type 0, so the first constructor layout is
 * inflated for each row.
 */
package com.peltelor.highup.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * @function 基类adapter
 */
public abstract class BaseRecyclerViewAdapter<T> extends BaseAdapter<T, BaseViewHolder> {
    /**
     * Kept apart from the base class's private row click listener; subclasses call it from their
     * own binding for clicks on one view inside a row.
     */
    protected OnItemOfOneClickListener<T> listener;

    public BaseRecyclerViewAdapter(Context context, int... itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * 条目内单个控件的点击回调
     */
    public interface OnItemOfOneClickListener<T> {
        public void OnItemOfOneClick(View view, int position, T t);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }


    /**
     * set OnItemOfOneClickListener
     *
     * @param listener
     */
    public void setOnItemOfOneClickListener(OnItemOfOneClickListener<T> listener) {
        this.listener = listener;
    }

}
