// Stand-in for Google Mobile Ads, which the registries do not serve: no ad network is reached here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
