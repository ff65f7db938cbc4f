/*
 * Cancels, through the application context, the notification shown under id 1001 with no tag;
 * notifications under other ids stay.
 */
package com.renmetec.kashbox.utils;

import androidx.core.app.NotificationManagerCompat;

import com.renmetec.kashbox.common.GeneralApplication;

public class NotificationUtil {
    private static final int NOTIFICATION_ID = 1001;

    /** Removes the app's reminder notification. */
    public static void closeNotification() {
        NotificationManagerCompat.from(GeneralApplication.getContext()).cancel(NOTIFICATION_ID);
    }
}
