package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads: no ad network is reached. Initialising completes on the main thread;
 * from then on a placement is ready unless it was just shown. A show logs the placement, runs
 * start and finish, and the placement is ready again once its next load is delivered on the main
 * thread.
 */
public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static final Set<String> shown = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        Log.d("StandIn", "Unity init " + gameId);
        listener = adsListener;
        initialized = false;
        shown.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
            }
        });
    }

    public static boolean isReady(String placementId) {
        return initialized && !shown.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            if (listener != null)
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
            return;
        }
        shown.add(placementId);
        Log.d("StandIn", "Unity show " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.remove(placementId);
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
