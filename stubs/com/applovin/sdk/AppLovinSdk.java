package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK: no ad network is reached. Initialising logs and starts a fresh
 * SDK whose ad service holds no ad yet.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance = new AppLovinSdk();

    private final AppLovinAdService adService = new AppLovinAdService();

    public static void initializeSdk(Context context) {
        Log.d("StandIn", "AppLovin init");
        instance = new AppLovinSdk();
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
