/*
 * Wraps one AppLovin interstitial dialog. The constructor creates it, attaches the display and
 * playback listeners, and requests an ad from the shared SDK's ad service. adReceived stores the
 * ad, and isReady reports true only while an ad is stored and the dialog says it can display.
 * showAd renders the stored ad or, failing that, requests another. When the ad is hidden the
 * listener drops it and loads the next.
 */
package com.telsavan.lo;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class LovinSetting {
    private Activity mActivity;
    private AppLovinInterstitialAdDialog interstitialAd;
    /**
     * Null until the first load succeeds; isReady keys on it.
     */
    private AppLovinAd loadedAd;
    public LovinSetting(Activity activity) {
        mActivity = activity;
        initAd();
    }
    public void initAd() {
        try {
            interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance(mActivity), mActivity );
            interstitialAd.setAdDisplayListener(appLovinAdDisplayListener);
            interstitialAd.setAdVideoPlaybackListener(adVideoPlaybackListener);
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            loadedAd = ad;
            Log.d("SDK_TEST","applovin loaded");
        }

        // A failed load is not retried here; the next load starts only on a hide or on a showAd
        // call that finds nothing ready.
        @Override
        public void failedToReceiveAd(int errorCode) {

        }
    };

    private AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {

        @Override
        public void adDisplayed(AppLovinAd ad) {
        }

        @Override
        public void adHidden(AppLovinAd ad) {

            Log.d("SDK_TEST","applovin close");
            // The shown ad is dropped, so isReady() stays false until adReceived sets the next one.
            loadedAd = null;
            loadAd();
        }
    };

    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        }
    };

    private void loadAd(){
        try {
            AppLovinSdk.getInstance(mActivity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, adLoadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isReady(){
        boolean flag = false;
        try {
            if (loadedAd!=null) {
                // Both the stored ad and the dialog's own readiness must hold; any exception
                // leaves the result false.
                flag = interstitialAd.isAdReadyToDisplay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag ;
    }

    public void showAd() {

        try {
            if (isReady()) {
                interstitialAd.showAndRender(loadedAd);
            } else {
                // Nothing is shown on this path; the call only starts a load so a later showAd may
                // succeed.
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
