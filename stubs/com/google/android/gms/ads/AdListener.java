package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener: callbacks with empty bodies, overridden by the project.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
