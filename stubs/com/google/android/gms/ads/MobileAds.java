package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the AdMob SDK entry point: no ad network is reached. Initialising logs the app id.
 */
public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.d("StandIn", "AdMob init " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
