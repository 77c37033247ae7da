// Stand-in for the AdColony SDK, which the registries do not serve. No ad network is reached
// here: every interstitial request is filled at once with a local AdColonyInterstitial.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        return true;
    }

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    /**
     * Filled synchronously; the SDK fills asynchronously.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        listener.onRequestFilled(new AdColonyInterstitial(listener));
        return true;
    }
}
