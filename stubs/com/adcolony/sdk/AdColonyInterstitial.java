// Stand-in for the AdColony SDK, which the registries do not serve. Showing the ad only tells its
// listener that it opened; a shown ad counts as expired.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        expired = true;
        listener.onOpened(this);
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
