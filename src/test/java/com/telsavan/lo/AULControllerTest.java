/*
 * Exercises AULController through the ad SDK stubs, which log each init, load and show under one
 * tag. Time moves only when idle advances the main looper, so the controller's delayed start-up
 * work and the loads the stubs post run only then. takeLogs reads and clears those logs, shows
 * keeps just the show lines, and each test asserts their exact order.
 */
package com.telsavan.lo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.spongebob.spongechaptertwo.spongeisgranny2020.SpongeBob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AULControllerTest {

    /**
     * Expected show lines, made of the stubs' log text and the ad unit ids the controller passes
     * them.
     */
    private static final String INTER_SHOW = "AdMob interstitial show ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED_SHOW = "AdMob rewarded show ca-app-pub-3940256099942544/5224354917";
    private static final String APPLOVIN_SHOW = "AppLovin interstitial show";

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void startUpInitialisesAfterOneSecondAndRequestsAfterThree() {
        new AULController(activity);
        // Init is due at exactly 1000 ms: nothing at 999 ms, both SDK inits one millisecond later.
        idle(999);
        assertEquals(List.of(), takeLogs());
        idle(1);
        assertEquals(List.of("AdMob init ca-app-pub-3940256099942544~3347511713", "AppLovin init"), takeLogs());
        // Loads come at 3000 ms from construction, 2000 ms after init, and the stubs' delivery
        // posts run in the same idle, leaving the ads loaded.
        idle(2000);
        assertEquals(List.of(
                "AdMob interstitial load ca-app-pub-3940256099942544/1033173712",
                "AdMob rewarded load ca-app-pub-3940256099942544/5224354917",
                "Unity init UNITY_GAME_ID",
                "AppLovin interstitial load"), takeLogs());
    }

    @Test
    public void gameTapsFollowTodaysCycle() {
        ActivityController<SpongeBob> game = Robolectric.buildActivity(SpongeBob.class).setup();
        // Three seconds gets every ad loaded; the start-up logs are dropped so only tap output is
        // collected.
        idle(3000);
        takeLogs();
        View screen = ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        // Each tap asks for one ad; the 100 ms idle lets the stubs deliver the reload that follows
        // each close, so the next tap finds a ready ad.
        for (int tap = 0; tap < 4; tap++) {
            screen.performClick();
            shown.addAll(shows());
            idle(100);
        }
        // The fourth tap depends on the device calendar: an AdMob interstitial on Saturday or
        // Sunday, AppLovin on other days, so the expectation changes with the day the test runs.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean weekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
        assertEquals(INTER_SHOW, shown.get(0));
        assertTrue(shown.get(1).startsWith("Unity show "));
        assertEquals(REWARDED_SHOW, shown.get(2));
        assertEquals(weekend ? INTER_SHOW : APPLOVIN_SHOW, shown.get(3));
    }

    @Test
    public void showInterAndShowVideoRunTheirThreeStepCycles() {
        AULController ads = readyController();
        // showInter runs AdMob, then Unity video, then a step that may show AdMob or AppLovin, so
        // both are accepted there; the fourth call proves the cycle wraps back to AdMob.
        assertEquals(List.of(INTER_SHOW), showAndReload(ads::showInter));
        assertEquals(List.of("Unity show video"), showAndReload(ads::showInter));
        assertTrue(Arrays.asList(List.of(INTER_SHOW), List.of(APPLOVIN_SHOW)).contains(showAndReload(ads::showInter)));
        assertEquals(List.of(INTER_SHOW), showAndReload(ads::showInter));

        // showVideo has the same shape with the rewarded ad in place of the interstitial, and
        // begins at its first step even after the four showInter calls above.
        assertEquals(List.of(REWARDED_SHOW), showAndReload(ads::showVideo));
        assertEquals(List.of("Unity show video"), showAndReload(ads::showVideo));
        assertTrue(Arrays.asList(List.of(REWARDED_SHOW), List.of(APPLOVIN_SHOW)).contains(showAndReload(ads::showVideo)));
        assertEquals(List.of(REWARDED_SHOW), showAndReload(ads::showVideo));
    }

    @Test
    public void unityAndAppLovinFallBackToEachOtherWhenNotReady() {
        AULController ads = readyController();
        // No idle runs between these calls, so nothing reloads: the second Unity request falls
        // back to AppLovin, and showApplocvin, its ad now used, falls back to Unity's video
        // placement.
        ads.showUni(uniType.rewardedVideo);
        ads.showUni(uniType.rewardedVideo);
        ads.showApplocvin();
        assertEquals(List.of("Unity show rewardedVideo", APPLOVIN_SHOW, "Unity show video"), shows());
        // With neither network ready, a further Unity request shows nothing.
        ads.showUni(uniType.video);
        assertEquals(List.of(), shows());
    }

    @Test
    public void adsReloadAfterTheyClose() {
        AULController ads = readyController();
        // Each close triggers the matching load at once, so every show log is directly followed by
        // its reload log.
        ads.showInter();
        ads.showVideo();
        ads.showApplocvin();
        assertEquals(List.of(
                INTER_SHOW, "AdMob interstitial load ca-app-pub-3940256099942544/1033173712",
                REWARDED_SHOW, "AdMob rewarded load ca-app-pub-3940256099942544/5224354917",
                APPLOVIN_SHOW, "AppLovin interstitial load"), takeLogs());
    }

    @Test
    public void lifecycleReachesTheRewardedAdOnceItExists() {
        // Before the 3000 ms load the rewarded ad does not exist, so pause and resume must not
        // reach it.
        ActivityController<SpongeBob> game = Robolectric.buildActivity(SpongeBob.class).setup();
        game.pause().resume();
        assertFalse(takeLogs().stream().anyMatch(log -> log.startsWith("AdMob rewarded ")));
        idle(3000);
        takeLogs();
        // The game activity forwards no stop, so only pause, resume, pause and destroy reach the
        // ad.
        game.pause().resume().pause().stop().destroy();
        assertEquals(List.of("AdMob rewarded pause", "AdMob rewarded resume", "AdMob rewarded pause", "AdMob rewarded destroy"), takeLogs());
    }

    @Test
    public void bannerMovesToEachPositionAndHides() {
        AULController ads = new AULController(activity);
        ads.showBanner(PositionBanner.Top);
        ads.showBanner(PositionBanner.BottomRight);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is the last child of the content frame; two showBanner calls still leave one
        // banner in it, taking the latest gravity.
        FrameLayout overlay = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, overlay.getChildCount());
        AdView banner = (AdView) overlay.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(banner.isShown());
        // The AdView stub delivers its load on the main looper, so the loaded log appears only
        // after idling.
        idle(100);
        assertTrue(takeLogs().contains("AdMob banner loaded ca-app-pub-3940256099942544/6300978111"));

        // Moving back to Top keeps one child and changes only its gravity, to TOP |
        // CENTER_HORIZONTAL.
        ads.showBanner(PositionBanner.Top);
        assertEquals(1, overlay.getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams()).gravity);

        ads.hideBanner();
        // isShown is false once the banner or any ancestor is not visible.
        assertFalse(banner.isShown());
    }

    /**
     * Idles past the 3000 ms load so every ad is ready, then discards the start-up logs.
     */
    private AULController readyController() {
        AULController ads = new AULController(activity);
        idle(3000);
        takeLogs();
        return ads;
    }

    /** Runs one call, returns what it showed, then lets the closed ads reload. */
    private static List<String> showAndReload(Runnable call) {
        call.run();
        List<String> shown = shows();
        idle(100);
        return shown;
    }

    private static void idle(long millis) {
        // idleFor advances the looper clock and runs each task due by then, including tasks those
        // tasks post with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Stand-in logs since the last call. */
    private static List<String> takeLogs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandIn"))
            logs.add(item.msg);
        // Clearing makes each call return only what was logged since the previous read, including
        // reads made through shows.
        ShadowLog.clear();
        return logs;
    }

    private static List<String> shows() {
        List<String> shown = new ArrayList<>();
        // The substring " show" matches lines such as AdMob rewarded show and Unity show video,
        // but no load, init or lifecycle line.
        for (String log : takeLogs())
            if (log.contains(" show"))
                shown.add(log);
        return shown;
    }
}
