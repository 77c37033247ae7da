// Stand-in for the AdColony SDK, which the registries do not serve: the options go nowhere.
package com.adcolony.sdk;

public class AdColonyAdOptions {

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata userMetadata) {
        return this;
    }
}
