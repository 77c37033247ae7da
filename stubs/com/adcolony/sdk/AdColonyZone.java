// Stand-in for the AdColony SDK, which the registries do not serve.
package com.adcolony.sdk;

public class AdColonyZone {
}
