/*
 * Compound view showing an 18 dp image to the left of a text label; the image spins while both it
 * and the view are visible. setLoadUi sets the label and setImageVisible shows or hides the image.
 * The overridden setVisibility follows the view's own visibility. Both visibility paths route to
 * showLoadUi, which starts or stops the rotation animator.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

public class LoadingImageView extends RelativeLayout {
    private ImageView mLoadingImg;
    private TextView mTextView;
    ObjectAnimator mFrameAnimation;

    public LoadingImageView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(UIUtil.dip2px(18), UIUtil.dip2px(18));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, UIUtil.dip2px(35), 0);
        mLoadingImg = new ImageView(context);
        // The id of 1 lets the text's RIGHT_OF rule refer to the image.
        mLoadingImg.setId(Integer.parseInt("1"));
        mLoadingImg.setLayoutParams(layoutParams);
        mLoadingImg.setBackgroundResource(R.mipmap.progress_loading_1);
        addView(mLoadingImg);

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, mLoadingImg.getId());
        mTextView = new TextView(context);
        // The label stays hidden until setLoadUi gives it text.
        mTextView.setVisibility(View.GONE);
        mTextView.setLayoutParams(layoutParams2);
        addView(mTextView);
    }

    //设置加载的的ui
    public void setLoadUi(String text) {
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setTextColor(UIUtil.getColor(R.color.cl_686868));
        mTextView.setTextSize(12);
        mTextView.setText(text);
    }

    public void setImageVisible(int visible) {
        mLoadingImg.setVisibility(visible);
        // Only GONE stops the spin; VISIBLE or INVISIBLE both start it.
        showLoadUi(visible == View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // While the image is shown, the animation follows the view: VISIBLE starts it, and
        // INVISIBLE or GONE stops it. A hidden image leaves the animator alone.
        if (mLoadingImg.getVisibility() == VISIBLE) {
            showLoadUi(visibility != View.VISIBLE);
        }
    }

    private void stopLoadingAnimation() {
        if (mFrameAnimation != null && mFrameAnimation.isRunning()) {
            mFrameAnimation.cancel();
        }
    }

    public void showLoadUi(boolean stop) {
        if (stop) {
            stopLoadingAnimation();
            release();
        } else {
            // Cancelling first keeps at most one animator running on the image.
            stopLoadingAnimation();
            // Rotates through 360 degrees in 30-degree steps over 1200 ms with linear timing. A
            // repeat count of -1 repeats without end, so the image turns once every 1.2 s until
            // stopped.
            mFrameAnimation = ObjectAnimator.ofFloat(mLoadingImg, "rotation", 0.0F, 30.0F, 60.0F, 90.0F, 120.0F, 150.0F, 180.0F, 210.0F, 240.0F, 270.0F, 300.0F, 330.0F, 360.0F);
            mFrameAnimation.setDuration(1200);
            mFrameAnimation.setInterpolator(new LinearInterpolator());
            mFrameAnimation.setRepeatCount(-1);
            mFrameAnimation.start();
        }
    }

    /**
     * Only drops the reference; showLoadUi(true) cancels the animator before calling this.
     */
    public void release() {
        mFrameAnimation = null;
    }
}
