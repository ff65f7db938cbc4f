package com.renmetec.kashbox.utils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmetec.kashbox.common.GeneralApplication;

/**
 * Analytics events through Firebase Analytics.
 */
public class FirebasePoint {
    private static final String TAG = "FirebasePoint";
    private static final FirebasePoint INSTANCE = new FirebasePoint();

    public static FirebasePoint getInstance() {
        return INSTANCE;
    }

    public void writeFirebasePoint(String event) {
        writeFirebasePoint(event, null);
    }

    public void writeFirebasePoint(String event, Bundle bundle) {
        // Firebase is not configured in every build; an event must never break the caller
        try {
            FirebaseAnalytics.getInstance(GeneralApplication.getContext()).logEvent(event, bundle);
        } catch (Throwable t) {
            Log.w(TAG, "event " + event + " not logged: " + t);
        }
    }
}
