// Stand-in for Google Mobile Ads, which the registries do not serve: no ad network is reached here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
