package com.renmetec.kashbox.discover.adapter;

/**
 * Receives the ticks and the end of one CountdownManager timer; flag is the key it was started
 * with.
 */
public interface CountDownTimerCallback {
    void onTick(String flag, long remainingTime);

    void onFinish(String flag);
}
