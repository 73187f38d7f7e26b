package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for AppLovin's ad service: a load delivers a new ad on the main thread, and that ad
 * waits until an interstitial dialog takes it to show it.
 */
public class AppLovinAdService {

    private AppLovinAd nextAd;

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        Log.d("StandIn", "AppLovin interstitial load");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nextAd = new AppLovinAd() {
                };
                listener.adReceived(nextAd);
            }
        });
    }

    /** Stand-in only: whether a delivered ad waits to be shown. */
    public boolean hasNextAd() {
        return nextAd != null;
    }

    /** Stand-in only: takes the waiting ad, if any, for a show. */
    public boolean takeNextAd() {
        boolean had = nextAd != null;
        nextAd = null;
        return had;
    }
}
