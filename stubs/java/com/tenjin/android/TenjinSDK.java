// Stand-in for the Tenjin attribution SDK (com.tenjin.android), which no reachable registry serves.
// Only the members InitTenJinSDK calls: sessions and events go nowhere, and the attribution always
// answers the network in adNetwork, "organic" unless a test sets a paid one.
package com.tenjin.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TenjinSDK {
    public static String adNetwork = "organic";

    private static TenjinSDK instance;

    public interface AttributionInfoCallback {
        void onSuccess(Map<String, String> data);
    }

    public static synchronized TenjinSDK getInstance(Context context) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
    }

    public void eventWithName(String name) {
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("ad_network", adNetwork);
        callback.onSuccess(data);
    }
}
