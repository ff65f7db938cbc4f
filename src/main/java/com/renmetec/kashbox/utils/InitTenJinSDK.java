package com.renmetec.kashbox.utils;

import android.text.TextUtils;

import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.tenjin.android.TenjinSDK;

/**
 * Wraps the Tenjin attribution SDK: sessions, events and the ad network the user came from.
 */
public class InitTenJinSDK {
    private static InitTenJinSDK instance;
    private final TenjinSDK sdk;

    private InitTenJinSDK() {
        sdk = TenjinSDK.getInstance(GeneralApplication.getContext());
    }

    public static synchronized InitTenJinSDK getInstance() {
        if (instance == null) {
            instance = new InitTenJinSDK();
        }
        return instance;
    }

    public void connect() {
        sdk.connect();
    }

    public void eventWithName(String name) {
        sdk.eventWithName(name);
    }

    /** Fetches the attribution and stores its ad network, which GlobalParams.buyVolume() reads. */
    public static void obtainTenJinMsg(InitTenJinSDK tenJin) {
        tenJin.sdk.getAttributionInfo(data -> {
            String network = data.get("ad_network");
            if (!TextUtils.isEmpty(network)) {
                GlobalParams.getInstance().saveAdNetwork(network);
            }
        });
    }
}
