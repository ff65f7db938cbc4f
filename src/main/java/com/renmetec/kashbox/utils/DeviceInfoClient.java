/*
 * Two static device probes: whether the active network runs over a VPN transport, and the Google
 * advertising id.
 */
package com.renmetec.kashbox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renmetec.kashbox.common.GeneralApplication;

public class DeviceInfoClient {

    /**
     * Checks only the currently active network: false when the service is missing, no network is
     * active or its capabilities are unknown.
     */
    public static boolean currentDeviceInVPN() {
        ConnectivityManager cm = (ConnectivityManager) GeneralApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The Google advertising id; blocking, so call it off the main thread. "" when it cannot be had. */
    public static String getGoogleAdId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null id becomes ""; any exception, including the IllegalStateException thrown when
            // this is called on the main thread, also gives "".
            return info.getId() == null ? "" : info.getId();
        } catch (Exception e) {
            return "";
        }
    }
}
