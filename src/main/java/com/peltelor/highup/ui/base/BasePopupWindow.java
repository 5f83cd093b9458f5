/*
 * Popup window that dims its owning activity while it is shown. Each show call schedules the
 * activity window's alpha to drop to 0.7 after 100 ms, and dismissing the popup sets it back to 1.
 * The popup wraps its content size, takes focus, and closes on an outside touch.
 */
package com.peltelor.highup.ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    private Activity mActivity;

    public BasePopupWindow(Activity context) {
        super(context);
        mActivity = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        // A non-null background drawable is set so that outside touches can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1);
            }
        });
    }

    public Activity getBaseActivity() {
        return mActivity;
    }

    private void setAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not of the popup itself.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor) {
        postDelayed();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        postDelayed();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The Handler is created on the calling thread's looper, so the show methods must be called
     * from a looper thread such as the main thread.
     */
    private void postDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAlpha(0.7f);
            }
        }, 100);
    }

}
