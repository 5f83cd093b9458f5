/*
 * Fragment base that delays lazyLoad until the view has been created and the page is visible to
 * the user. Whichever of onViewCreated or setUserVisibleHint(true) comes second triggers the load.
 * Both flags reset after loading, so a later load needs both events again.
 */
package com.peltelor.highup.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseLazyFra extends BaseFra {
    /**
     * 视图是否已创建，等待加载
     */
    private boolean isPrepared;
    /**
     * 标志当前页面是否可见
     */
    private boolean isUIVisible;


    /**
     * Declared final so subclasses cannot skip the visibility bookkeeping below.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLazy()) {
            if (isVisibleToUser) {
                isUIVisible = true;
                load();
            } else {
                isUIVisible = false;
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isLazy()) {
            isPrepared = true;
            load();
        }
    }

    private void load() {
        if (isPrepared && isUIVisible) {
            lazyLoad();
            // Clearing both flags means another load needs a new onViewCreated plus a new visible
            // hint, in either order.
            isPrepared = false;
            isUIVisible = false;
        }
    }

    /**
     * 页面可见且视图已创建时加载数据的方法，子类可以重写此方法
     */
    public void lazyLoad() {
    }

    /**
     * 是否需要懒加载    true：时，懒加载
     */
    public boolean isLazy() {
        // When this returns false, neither callback touches the flags, so lazyLoad is never called
        // from this class.
        return true;
    }

}
