/*
 * Wraps android.os.CountDownTimer with a one-second interval and turns each remaining time into
 * four padded strings for the listener. start replaces any running countdown and cancel stops it.
 */
package com.peltelor.highup.utils;

/**
 * Counts down from the given milliseconds, reporting each second the rest as zero-padded days,
 * hours, minutes and seconds ("00".."99"), then onFinished.
 */
public class CountDownTimer {
    private final long millis;
    private android.os.CountDownTimer timer;
    private OnCountDownTimeListener listener;

    public interface OnCountDownTimeListener {
        void onGetTime(String day, String hour, String min, String sec);

        void onFinished();
    }

    public CountDownTimer(long millis) {
        this.millis = millis;
    }

    public void setOnCountDownTimeListener(OnCountDownTimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        // A negative duration is clamped to 0.
        timer = new android.os.CountDownTimer(Math.max(0, millis), 1000) {
            @Override
            public void onTick(long left) {
                report(left);
            }

            @Override
            public void onFinish() {
                // Reports 0 before onFinished, so the last values shown are all "00".
                report(0);
                if (listener != null) listener.onFinished();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void report(long left) {
        if (listener == null) return;
        // For example, 90061000 ms left gives s = 90061: that is 1 day, 90061 % 86400 / 3600 = 1
        // hour, 61 / 60 = 1 minute and 1 second, so "01" is reported for each.
        long s = left / 1000;
        listener.onGetTime(two(s / 86400), two(s % 86400 / 3600), two(s % 3600 / 60), two(s % 60));
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
