package com.applovin.sdk;

/**
 * Stand-in for an AppLovin ad; the project only passes it on.
 */
public interface AppLovinAd {
}
