/*
 * Serves pager pages from a list that setList replaces. getCount reads the list's size.
 * instantiateItem asks the subclass's onCreateView for a new view each time a page is needed, adds
 * it to the container and uses that view itself as the page key, which isViewFromObject compares
 * by identity and destroyItem removes.
 */
package com.peltelor.highup.view.viewpager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list: each page is the view onCreateView builds for its position.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected Context mContext;
    protected List<T> list = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        this.mContext = context;
    }

    public abstract View onCreateView(int position);

    /**
     * Replaces the pages (null means none) and redraws.
     */
    public void setList(List<T> list) {
        // The given list is stored as is, so later changes to it show up only after
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built every time; removed pages are not reused.
        View view = onCreateView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
