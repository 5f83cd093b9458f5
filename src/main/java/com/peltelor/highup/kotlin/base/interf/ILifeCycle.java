/*
 * Activity hooks for swipe-back handling: attach, post-create, resume and destroy.
 */
package com.peltelor.highup.kotlin.base.interf;

import android.app.Activity;

public interface ILifeCycle {

    void OnAttach(Activity mActivity, boolean swapBackEnable);

    void onPostCreate();

    void onResume();

    void OnDestroy();

}
