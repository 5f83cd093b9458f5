/*
 * Shared singleton that installs a RecyclerView layout manager for common arrangements: vertical
 * or horizontal lists, a vertical fixed-column grid, and horizontal or vertical staggered grids.
 * Each setter creates a fresh manager and replaces whatever the RecyclerView had, so the last call
 * wins.
 */
package com.peltelor.highup.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrHTFrameLayout;

/**
 * @Description:  RecyViewHelper //RecyclerView管理类<p>
 *
 */
public class RecyViewHelper {

    public static RecyViewHelper instance() {
        return CacheHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, normally on the first
     * instance() call, which gives lazy, thread-safe creation without locking.
     */
    public static class CacheHolder {
        public final static RecyViewHelper INSTANCE = new RecyViewHelper();
    }

    /**
     * 子项为listView那样布局的
     */
    public void setLvVertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * 子项为gridView那样布局的
     */
    public void setGridVertical(Context context, RecyclerView recyclerView, int column) {
        // column is the span count, so items fill rows of that many cells from left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));
    }


    /***
     * 基于StaggeredGridLayoutManager(HORIZONTAL)
     * 子项宽等宽
     */
    public void setGridHorizontal(RecyclerView recyclerView, int spanCount) {
        // With horizontal orientation, spanCount is the number of rows and the list scrolls
        // sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, LinearLayout.HORIZONTAL));
    }


    /**
     * 瀑布流 只能基于StaggeredGridLayoutManager(VERTICAL)
     * 子项高度自适应
     */
    public void setWaterfallFlow(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, LinearLayout.VERTICAL));
    }

    /**
     * 横向RecyclerView初始化
     */

    public void setGyHorizontal(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 刷新设置（空实现）
     */
    public void setRefreshSet(Activity activity, PtrHTFrameLayout refreshLayout) {
    }
}
