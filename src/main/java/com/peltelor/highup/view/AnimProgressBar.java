/*
 * ProgressBar that fills from 0 toward a target on its own thread, adding animSpeed to the shown
 * progress about once a millisecond.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Description :进度条动画<br>
 */
public class AnimProgressBar extends ProgressBar {
    int count = 0;
    int animSpeed = 100;
    int maxProgress = 1000;
    boolean isRunning = true;
    public AnimProgressBar(Context context) {
        this(context, null);
    }

    public AnimProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a new AnimThread on each call; animSpeed is derived from getMax(), not from the
     * maxProgress passed in.
     */
    public void setAnimProgress(int maxProgress, int s) {
        this.maxProgress = maxProgress;
        // at least 1 a step, else a max below s*1000 never moves; a reused bar starts again from 0
        this.animSpeed = Math.max(1, getMax() / (s * 1000));
        count = 0;
        isRunning = true;
        new AnimThread().start();
    }

    class AnimThread extends Thread {
        @Override
        public void run() {
            while (isRunning) {
                // count can pass the target, so the last step sets maxProgress exactly: a target
                // of 1000 with step 3 shows 999, then 1000, and stops.
                if (maxProgress > count) {
                    setProgress(count);
                } else {
                    setProgress(maxProgress);
                    isRunning = false;
                }
                try {
                    sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                count += animSpeed;
            }
        }
    }
}
