package com.peltelor.highup.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks once a second: each tick sends an empty message to the given handler, the first one at
 * once. Runs until stopTimer.
 */
public class ComTimer {
    private final Handler target;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            target.sendEmptyMessage(0);
            ticker.postDelayed(this, 1000);
        }
    };

    public ComTimer(Handler handler) {
        this.target = handler;
    }

    public void start() {
        if (running) return;
        running = true;
        ticker.post(tick);
    }

    public void stopTimer() {
        running = false;
        ticker.removeCallbacks(tick);
        target.removeMessages(0);
    }
}
