package com.renmetec.kashbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renmetec.kashbox.common.GeneralApplication;

/**
 * Screen-state receiver for reminders while the app is in the background.
 */
public class ScreeOnBroadcastReceiver extends BroadcastReceiver {
    private static ScreeOnBroadcastReceiver registered;

    /** Unregisters the receiver if it is registered; otherwise does nothing. */
    public static void unregisterMessageQuery() {
        if (registered != null) {
            GeneralApplication.getContext().unregisterReceiver(registered);
            registered = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
