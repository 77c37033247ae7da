// Stand-in for the AdColony SDK, which the registries do not serve: the options go nowhere.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
