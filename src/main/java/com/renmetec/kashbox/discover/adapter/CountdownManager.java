package com.renmetec.kashbox.discover.adapter;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one countdown per flag. Starting a flag again replaces its running timer; ticks come about
 * once a second on the main thread.
 */
public class CountdownManager {
    private static final CountdownManager INSTANCE = new CountdownManager();
    private final Map<String, CountDownTimer> mTimers = new HashMap<>();

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    public void startCountdown(String flag, long millisRemaining, CountDownTimerCallback callback) {
        stopCountdown(flag);
        // CountDownTimer ticks on the looper of the thread that builds it: the main thread, where
        // adapters bind.
        CountDownTimer timer = new CountDownTimer(millisRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(flag, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mTimers.remove(flag);
                callback.onFinish(flag);
            }
        };
        mTimers.put(flag, timer);
        timer.start();
    }

    public void stopCountdown(String flag) {
        CountDownTimer timer = mTimers.remove(flag);
        if (timer != null) {
            timer.cancel();
        }
    }
}
