/*
 * Rotates full-screen ads across AdMob, Unity Ads and AppLovin for one activity, and shows an
 * AdMob banner. The constructor posts SDK setup to the UI thread to run after 1 s, and ad requests
 * to run after timeDelayInit; popup, video and applovin exist only once that second task has run.
 * showAdsControl picks a weekend or weekday cycle, and each show method keeps its own counter that
 * steps through networks and wraps back to 0. When a network's ad isn't loaded, the call falls
 * back through showUni and showApplocvin. The listeners flip the load flags, and closed AdMob ads
 * reload themselves. The host should forward onResume, onPause and onDestroy to the rewarded
 * video.
 */
package com.telsavan.lo;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.reading.datads.FilterData;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.Random;

public class AULController {
    /**
     * Host activity, used for SDK calls and for posting work to its UI thread.
     */
    private Activity mActivity;


    /**
     * Last Unity placement chosen by showUni; it is written only inside that method's UI-thread
     * task.
     */
    private String PlacementId;
    /**
     * Delay in ms before ads are requested. This leaves 2 s after the 1 s SDK initialization in
     * setupFirstAUL.
     */
    private int timeDelayInit = 3000;
    private int countDayAdmobFeed = 7;

    /**
     * This flag and the next are set true only by the AdMob load callbacks. They are cleared on
     * open, close, failure or leaving the app, so a show is tried only for an ad the listener
     * reported as loaded.
     */
    private boolean isLoaded_gg_popup = false;
    private boolean isLoaded_gg_video = false;
    /**
     * Public and null until prepareAUL's delayed task runs requestAdmob; the lifecycle methods
     * check it for null.
     */
    public RewardedVideoAd video = null;
    private InterstitialAd popup = null;
    /**
     * Created in prepareAUL's delayed task; showApplocvin treats null as not ready.
     */
    private LovinSetting applovin;
    private BannerController banner;
    private AdView adView;

    /**
     * The index order matters. The code reads 0 as the app id, 1 as the interstitial unit, 2 as
     * the rewarded unit, 3 as the banner unit, and 4 as the Unity game id.
     */
    private String[] arrKey = {"idapp","idapppopup","idappvideo","idappbanner","idunity","idapplovin","placepopup","placevideo","isFeedAdmob","countShowAdmobFeed"};

    public AULController(Activity activity)
    {
        mActivity = activity;
        try
        {
            // Both steps only post delayed tasks. The constructor therefore returns before any SDK
            // is touched, and the show methods find nothing loaded until the later task has run.
            setupFirstAUL();
            prepareAUL();
        }
        catch (Exception ignored) {}
    }


    private void setupFirstAUL() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Handler is created inside the UI-thread runnable, so it binds to the
                    // main looper and the delayed task runs on the main thread too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            MobileAds.initialize(mActivity, FilterData.getSring(arrKey[0]));

                            //init applovin
                            AppLovinSdk.initializeSdk( mActivity );

                        }
                    }, 1000 );
                }
            });

        }
        catch (Exception ignored) {}
    }

    private void prepareAUL() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            //request video
                            Log.d("SDK_TEST","prepareAUL");
                            // AdMob and Unity are requested here; the AppLovin wrapper starts its
                            // own load as it is constructed.
                            requestAdmob();
                            requestUnityAds();
                            applovin = new LovinSetting(mActivity);
                        }
                    }, timeDelayInit );
                }
            });

        }
        catch (Exception ignored) {}
    }


    public void showAdsControl(){
        try
        {
            // Calendar.getInstance uses the device's default time zone, so the weekend cycle
            // follows local time.
            Calendar calendar = Calendar.getInstance();
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Saturday and Sunday use the three-step showAdsLastWeek cycle; the other five days
            // use the four-step showAdsDefault cycle. The two counters are separate, so a change
            // of day resumes each cycle where it stopped.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    showAdsLastWeek();
                    break;

                case Calendar.SATURDAY:
                    showAdsLastWeek();
                    break;

                default:
                    showAdsDefault();
                    break;
            }
        }
        catch (Exception ignored)
        {

        }
    }

    /**
     * Position in the weekend cycle, 1 to 3 after the increment; step 3 resets it to 0 so the next
     * call starts over.
     */
    int countlastweek = 0;
    private void showAdsLastWeek() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cycle counters are changed only inside UI-thread runnables, so calls
                    // from other threads are serialized by the main looper.
                    countlastweek++;

                    // Example: calls 1, 2 and 3 give the AdMob interstitial (or Unity video), then
                    // a random Unity video or rewarded video, then AdMob rewarded (or Unity
                    // rewarded video); call 4 is step 1 again.
                    if(countlastweek == 1)
                    {
                        if(isLoaded_gg_popup)
                            popup.show();

                        else
                            showUni(uniType.video);
                    }

                    if(countlastweek == 2)
                    {
                        if(new Random().nextBoolean())
                            showUni(uniType.video);
                        else
                            showUni(uniType.rewardedVideo);
                    }

                    if(countlastweek == 3)
                    {
                        countlastweek = 0;
                        if(isLoaded_gg_video)
                            video.show();
                        else
                            showUni(uniType.rewardedVideo);
                    }



                }
            });
        }
        catch (Exception ignored){}
    }

    /**
     * Position in the weekday cycle, 1 to 4 after the increment; step 4 resets it to 0.
     */
    int countDefault = 0;
    private void showAdsDefault() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countDefault++;

                    // Steps 1 and 3 delegate to showInter and showVideo, which advance their own
                    // counters. The ad shown on those steps therefore also depends on how often
                    // those methods were called directly.
                    if(countDefault == 1)
                        showInter();

                    if(countDefault == 2)
                    {
                        if(new Random().nextBoolean())
                            showUni(uniType.video);
                        else
                            showUni(uniType.rewardedVideo);
                    }

                    if(countDefault == 3)
                        showVideo();


                    // Example: five weekday calls run showInter, a random Unity placement,
                    // showVideo, showApplocvin, then showInter again.
                    if(countDefault == 4)
                    {
                        countDefault = 0;
                        showApplocvin();
                    }
                }
            });
        }
        catch (Exception ignored){}
    }

    /**
     * Three-step interstitial cycle; the method is public, so direct calls and calls from
     * showAdsDefault share this counter.
     */
    int countP = 0;
    public void showInter() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countP++;

                    if(countP == 1)
                    {
                        if(isLoaded_gg_popup)
                            popup.show();

                        else
                            showUni(uniType.video);
                    }

                    if(countP == 2)
                        showUni(uniType.video);

                    // Step 3 resets the counter, then flips a coin between the AdMob interstitial
                    // (falling back to Unity video) and AppLovin.
                    if(countP == 3)
                    {
                        countP = 0;
                        if(new Random().nextBoolean())
                        {
                            if(isLoaded_gg_popup)
                                popup.show();

                            else
                                showUni(uniType.video);
                        }
                        else
                            showApplocvin();
                    }
                }
            });
        }
        catch (Exception ignored){}
    }

    /**
     * Same three-step pattern as countP, but for the AdMob rewarded video, with Unity
     * rewardedVideo as the fallback.
     */
    int countV = 0;
    public void showVideo() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countV++;

                    if(countV == 1)
                    {
                        if(isLoaded_gg_video)
                            video.show();
                        else
                            showUni(uniType.rewardedVideo);
                    }

                    if(countV == 2)
                        showUni(uniType.video);

                    if(countV == 3)
                    {
                        countV = 0;
                        if(new Random().nextBoolean())
                        {
                            if(isLoaded_gg_video)
                                video.show();
                            else
                                showUni(uniType.rewardedVideo);
                        }
                        else
                            showApplocvin();
                    }
                }
            });
        }
        catch (Exception ignored){}
    }

    int countrevert = 0;
    private void showAdRevert(final uniType type) {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countrevert++;

                    if(countrevert == 3)
                    {
                        countrevert = 0;
                        showApplocvin();
                    }
                    else
                    {
                        if(type.equals(uniType.rewardedVideo))
                            showUni(uniType.rewardedVideo);
                        else
                            showUni(uniType.video);
                    }
                }
            });
        }
        catch (Exception ignored){}
    }

    private void requestAdmob()
    {
        try
        {
            // The interstitial and its listener are built once; later calls reuse them and only
            // request a new ad.
            if(popup == null)
            {
                Log.d("SDK_TEST","init popup " + FilterData.getSring(arrKey[1]));
                popup = new InterstitialAd(mActivity);
                popup.setAdUnitId(FilterData.getSring(arrKey[1]));

                popup.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        isLoaded_gg_popup = false;
                        // Requests the next interstitial as soon as one is closed; the flag stays
                        // false until onAdLoaded fires again.
                        popup.loadAd(new AdRequest.Builder().build());
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Nothing in this class requests again after a failed load, so the flag
                        // stays false and show calls take the Unity fallback.
                        isLoaded_gg_popup = false;
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        isLoaded_gg_popup = false;
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        // Cleared on open so a second show call does not target the ad already on
                        // screen.
                        isLoaded_gg_popup = false;
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        isLoaded_gg_popup = true;
                        Log.d("SDK_TEST","Inter is loaded");
                        super.onAdLoaded();
                    }
                });

            }
            popup.loadAd(new AdRequest.Builder().build());

        }
        catch (Exception ignored)
        {
        }

        //video
        try
        {
            // The rewarded video object comes from MobileAds and is also set up once; its ad unit
            // id is passed on every loadAd call rather than stored.
            if(video == null)
            {
                Log.d("SDK_TEST","init video " + FilterData.getSring(arrKey[2]));
                video = MobileAds.getRewardedVideoAdInstance(mActivity);
                video.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        isLoaded_gg_video = true;
                        Log.d("SDK_TEST","video is loaded");
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                        isLoaded_gg_video = false;
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        isLoaded_gg_video = false;
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        isLoaded_gg_video = false;
                        // Reloads the same unit after each close, as the interstitial listener
                        // does.
                        video.loadAd(FilterData.getSring(arrKey[2]), new AdRequest.Builder().build());
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {

                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                        isLoaded_gg_video = false;
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        isLoaded_gg_video = false;
                    }

                    @Override
                    public void onRewardedVideoCompleted() {

                    }
                });
            }
            video.loadAd(FilterData.getSring(arrKey[2]), new AdRequest.Builder().build());
        }
        catch (Exception ignored)
        {
        }
    }


    private void requestUnityAds()
    {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unity Ads is initialized with the id from arrKey[4] and the last argument
                    // false. Its listener only logs; readiness is checked later with
                    // UnityAds.isReady.
                    UnityAds.initialize(mActivity, FilterData.getSring(arrKey[4]), new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(final String s) {
                            Log.d("SDK_TEST","isReady"+"+"+s);
                        }

                        @Override
                        public void onUnityAdsStart(String s) {
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            Log.d("SDK_TEST","onUnityAdsFinish"+"+"+s);
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        }
                    }, false);
                }
            });
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * The Unity placement names are fixed as "video" and "rewardedVideo". If the placement is not
     * ready, this goes to AppLovin, which in turn falls back to Unity video when that is ready.
     */
    public void showUni(final uniType type) {

        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(type.equals(uniType.video))
                        PlacementId = "video";
                    if(type.equals(uniType.rewardedVideo))
                        PlacementId = "rewardedVideo";
                    if(UnityAds.isReady(PlacementId))
                        UnityAds.show(mActivity, PlacementId);
                    else
                        showApplocvin();
                }
            });
        }
        catch (Exception ignored){}
    }


    public void showApplocvin(){
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unity video is checked before handing back to showUni. When neither network
                    // is ready, the call therefore ends here instead of bouncing between the two.
                    if(applovin != null && applovin.isReady())
                        applovin.showAd();
                    else if(UnityAds.isReady("video"))
                        showUni(uniType.video);
                }
            });
        }
        catch (Exception ignored){}
    }


    /**
     * One AdMob banner view is made and loaded on the first call; each call places it at pos.
     */
    public void showBanner(final PositionBanner pos) {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(banner == null)
                    {
                        banner = new BannerController(mActivity);
                        adView = new AdView(mActivity);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(FilterData.getSring(arrKey[3]));
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                    // show clears the container and re-adds adView with the gravity for pos, so
                    // calling again with another position moves the same banner.
                    banner.show(pos, adView);
                }
            });
        }
        catch (Exception ignored){}
    }

    public void hideBanner(){
        try
        {
            // banner is null until showBanner's UI task runs; calling hide before that throws
            // inside the try and is ignored.
            banner.hide();
        }
        catch (Exception ignored){}
    }


    private void showDialogLoadingAds()
    {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        catch (Exception ignored){}
    }

    private void hideDialogLoadingAds()
    {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        catch (Exception ignored){}
    }




    // when you need video resume video
    public void onResume() {
        // These three methods forward the host's lifecycle to the rewarded video and do nothing
        // before requestAdmob has created it.
        if(video != null)
            video.resume(mActivity);
    }

    // when you need video pause video
    public void onPause() {
        if(video != null)
            video.pause(mActivity);
    }

    // when you need video destroy video
    public void onDestroy() {
        if(video != null)
            video.destroy(mActivity);
    }
}
