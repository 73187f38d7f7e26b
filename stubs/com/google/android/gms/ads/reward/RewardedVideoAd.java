package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's rewarded video: no ad network is reached. A load is delivered as loaded
 * on the main thread; a show needs a loaded ad, logs it and runs the display callbacks up to
 * closed. The lifecycle calls are logged.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        Log.d("StandIn", "AdMob rewarded load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("StandIn", "AdMob rewarded show " + adUnitId);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.d("StandIn", "AdMob rewarded resume");
    }

    public void pause(Context context) {
        Log.d("StandIn", "AdMob rewarded pause");
    }

    public void destroy(Context context) {
        loaded = false;
        Log.d("StandIn", "AdMob rewarded destroy");
    }
}
