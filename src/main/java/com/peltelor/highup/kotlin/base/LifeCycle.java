/*
 * Adds swipe-back to an activity: OnAttach registers it with SwipeBackHelper and configures the
 * page, onPostCreate and OnDestroy forward to the helper, and OnDestroy drops the activity
 * reference, so OnAttach must come first.
 */
package com.peltelor.highup.kotlin.base;

import android.app.Activity;

import com.peltelor.highup.kotlin.base.interf.ILifeCycle;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.SwipeBackHelper;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.Utils;
import com.peltelor.highup.utils.UIUtil;

public class LifeCycle implements ILifeCycle {
    Activity mActivity;
    @Override
    public void OnAttach(Activity activity, boolean swipe) {
        mActivity = activity;
        SwipeBackHelper.onCreate(activity);
        // The page is set translucent only when this call returns false.
        boolean isTransParent=Utils.convertActivityFromTranslucent(mActivity);
        SwipeBackHelper.getCurrentPage(activity).setSwipeBackEnable(swipe)
        .setSwipeRelateEnable(true)//是否与下一级activity联动(微信效果)
            .setSwipeSensitivity(.5f)//对横向滑动手势的敏感程度
        .setSwipeRelateOffset(320)//activity联动时的偏移量
        .setSwipeEdge(UIUtil.dip2px(18))//可滑动的范围
                .setPageTranslucent(!isTransParent);
    }

    @Override
    public void onPostCreate() {
        SwipeBackHelper.onPostCreate(mActivity);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void OnDestroy() {
        SwipeBackHelper.onDestroy(mActivity);
        mActivity = null;
    }


}
