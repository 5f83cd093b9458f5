/*
 * Builds one child view per adapter item and keeps at most one of them selected. mSelected holds
 * the chosen position, and showSelected copies it onto the selected state of every child. The
 * adapter calls onChanged when its data or its preselected set changes, and each call rebuilds all
 * tag views. A tap first updates the selection through doSelect and then reports the tap to the
 * click listener.
 */
package com.peltelor.highup.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter. A tap on a tag goes to OnTagClickListener and makes that
 * tag the single selected one (its view gets setSelected(true)), reported to
 * OnSelectSingleListener. With setIsCheckRadio(true) (the default) a tap on the selected tag
 * clears it again; with false a chosen tag stays chosen.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private boolean isCheckRadio = true;
    /**
     * -1 means no tag is selected; the value is reset on every rebuild.
     */
    private int mSelected = -1;
    private OnSelectSingleListener mOnSelectSingleListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectSingleListener<T> {
        void OnSelectSingle(int position, T bean);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectSingleListener(OnSelectSingleListener listener) {
        mOnSelectSingleListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setIsCheckRadio(boolean isCheckRadio) {
        this.isCheckRadio = isCheckRadio;
    }

    /**
     * The adapter must not be null. Registering this layout with it lets notifyDataChanged rebuild
     * the tags.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** The selected position, or -1. */
    public int getSelected() {
        return mSelected;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> pre = mTagAdapter.getPreCheckedList();
        mSelected = -1;
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // When several positions are preselected, the highest index wins, because later
            // matches overwrite earlier ones. Example: a preselected set of {1, 4} leaves
            // mSelected at 4.
            if (pre.contains(i)) mSelected = i;
            addView(tagView);
            final int position = i;
            // position is a final copy, so each listener keeps its own index.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
        showSelected();
    }

    @SuppressWarnings("unchecked")
    private void doSelect(int position) {
        // A tap on the tag that is already selected clears it only in radio mode, and clearing it
        // does not notify the select listener.
        if (position == mSelected) {
            if (!isCheckRadio) return;
            mSelected = -1;
            showSelected();
            return;
        }
        mSelected = position;
        showSelected();
        // Only a change to a new tag is reported, and only after the views show it.
        if (mOnSelectSingleListener != null)
            mOnSelectSingleListener.OnSelectSingle(position, mTagAdapter.getItem(position));
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == mSelected);
    }
}
