// Stand-in for the AdColony SDK, which the registries do not serve: the metadata goes nowhere.
package com.adcolony.sdk;

public class AdColonyUserMetadata {

    public AdColonyUserMetadata setUserAge(int userAge) {
        return this;
    }

    public AdColonyUserMetadata setUserEducation(String userEducation) {
        return this;
    }

    public AdColonyUserMetadata setUserGender(String userGender) {
        return this;
    }
}
