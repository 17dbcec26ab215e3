/*
 * Exercises Adhancr's interstitial and video adapters against the SDK's static state. It covers
 * loading, showing, completions fired through the helper's shared event forwarder, both adapters
 * sharing one SDK, the polling timer stopping on destroy, and config keys reaching numeric ids.
 * Adhancr posts each shown ad's completion to the main looper, so closes are checked only after
 * the looper runs.
 */
package com.brasatec.android.sdk.ads.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adhancr.Adhancr;
import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationAdapterFactory;
import com.brasatec.android.sdk.ads.RecordingListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/**
 * Adhancr's state is static and outlives each test, so every test sets the values it reads and
 * runs the main looper before it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AdhancrAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs the queued main-looper tasks, which is where Adhancr delivers each ad's completion.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsOnceThenEachCompletionClosesItsAdOnce() throws Exception {
        MediationAdapter adapter = MediationAdapterFactory.buildInterstitialAdapterFor("ADHANCR");
        RecordingListener listener = new RecordingListener();
        // The floor of 25 is written to id 100. Adhancr reports that value as the completion's
        // cpm, so it later becomes the adapter's eCPM.
        adapter.requestAd(activity, listener, new JSONObject().put(AdhancrHelper.KEY_FLOOR_INTERSTITIAL, 25));
        // Shows that the floor reached Adhancr synchronously, inside requestAd.
        assertEquals(25, Adhancr.get(100));
        assertTrue(AdhancrHelper.isInitialised());
        listener.awaitCall("onAdLoaded");
        // Waiting past a second gives later polls a chance to repeat onAdLoaded. The next
        // assertion shows that a ready ad is reported only once.
        Thread.sleep(1100);
        assertEquals(asList("onAdLoaded"), listener.calls);

        adapter.showAd();
        runMainLooper();
        // Showing gives onAdShowing, and the posted completion, run by the looper, gives
        // onAdClosed.
        assertEquals(asList("onAdShowing", "onAdClosed"), listener.callsWithout("onAdLoaded"));
        assertEquals("AdhancrInterstitial", adapter.getProviderString());
        // The completion carried floor 25 as its cpm, which became the last eCPM.
        assertEquals(25, adapter.getLastAdEcpm());

        adapter.showAd();
        // A completion fired by hand with clicked true and cpm 7 adds onAdClicked before
        // onAdClosed. The completion posted by this show then runs in the looper but adds no
        // second close and leaves the eCPM at 7, not 25, so each show closes only once.
        AdhancrHelper.getAdhancrEventForwarder().onAdComplete("Partner", true, 7);
        runMainLooper();
        assertEquals(asList("onAdShowing", "onAdClosed", "onAdShowing", "onAdClicked", "onAdClosed"),
                listener.callsWithout("onAdLoaded"));
        assertEquals(7, adapter.getLastAdEcpm());
        adapter.onDestroy();
    }

    @Test
    public void videoShowsAndClosesAndACompletionWhileBothShowGoesToTheInterstitial() throws Exception {
        MediationAdapter video = MediationAdapterFactory.buildVideoAdapterFor("ADHANCR");
        RecordingListener videoListener = new RecordingListener();
        // The video floor of 40 comes back as the video completion's cpm, so it becomes the video
        // eCPM.
        video.requestAd(activity, videoListener, new JSONObject().put(AdhancrHelper.KEY_FLOOR_VIDEO, 40));
        videoListener.awaitCall("onAdLoaded");
        video.showAd();
        runMainLooper();
        assertEquals(asList("onAdShowing", "onAdClosed"), videoListener.callsWithout("onAdLoaded"));
        assertEquals(40, video.getLastAdEcpm());

        MediationAdapter interstitial = MediationAdapterFactory.buildInterstitialAdapterFor("ADHANCR");
        RecordingListener interstitialListener = new RecordingListener();
        interstitial.requestAd(activity, interstitialListener, new JSONObject());
        // With both adapters showing, the single completion fired by hand closes the interstitial,
        // while the video stays at onAdShowing.
        video.showAd();
        interstitial.showAd();
        AdhancrHelper.getAdhancrEventForwarder().onAdComplete("Partner", false, 1);
        // Checked before the looper runs, so only the completion fired by hand counts.
        assertEquals(asList("onAdShowing", "onAdClosed"), interstitialListener.callsWithout("onAdLoaded"));
        assertEquals(asList("onAdShowing", "onAdClosed", "onAdShowing"), videoListener.callsWithout("onAdLoaded"));
        // Drains the completions posted by both shows before the adapters are destroyed.
        runMainLooper();
        video.onDestroy();
        interstitial.onDestroy();
    }

    @Test
    public void destroyingOneAdapterKeepsAdhancrForTheOtherAndDestroyingBothEndsPollingUntilTheNextStart()
            throws Exception {
        // Threads that already existed are recorded, so only timers started by this test are
        // checked later.
        Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();
        MediationAdapter interstitial = MediationAdapterFactory.buildInterstitialAdapterFor("ADHANCR");
        MediationAdapter video = MediationAdapterFactory.buildVideoAdapterFor("ADHANCR");
        RecordingListener interstitialListener = new RecordingListener();
        interstitial.requestAd(activity, interstitialListener, new JSONObject());
        video.requestAd(activity, new RecordingListener(), new JSONObject());
        // Destroying one adapter must leave Adhancr running for the other, which still shows and
        // closes.
        video.onDestroy();
        interstitial.showAd();
        runMainLooper();
        assertEquals(asList("onAdShowing", "onAdClosed"), interstitialListener.callsWithout("onAdLoaded"));

        interstitial.onDestroy();
        // java.util.Timer names its threads Timer-N. Every new one must end within two seconds
        // once both adapters are destroyed.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(thread) && thread.getName().startsWith("Timer")) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
        // A fresh adapter after a full shutdown must start Adhancr again and load once.
        MediationAdapter restarted = MediationAdapterFactory.buildInterstitialAdapterFor("ADHANCR");
        RecordingListener restartedListener = new RecordingListener();
        restarted.requestAd(activity, restartedListener, new JSONObject());
        restartedListener.awaitCall("onAdLoaded");
        assertEquals(asList("onAdLoaded"), restartedListener.calls);
        restarted.onDestroy();
    }

    @Test
    public void configParamsReachTheirIdsUntilANonIntegerValue() throws Exception {
        // The six keys map to ids 100, 101, 102, 103, 104 and 108 in that order. Values 1 to 6 let
        // the loop check each mapping by its position.
        AdhancrHelper.setConfigParams(new JSONObject()
                .put(AdhancrHelper.KEY_FLOOR_INTERSTITIAL, 1)
                .put(AdhancrHelper.KEY_FLOOR_VIDEO, 2)
                .put(AdhancrHelper.KEY_MIN_TIME_BETWEEN_ADS, 3)
                .put(AdhancrHelper.KEY_MIN_TIME_BETWEEN_INTERSTITIALS, 4)
                .put(AdhancrHelper.KEY_MIN_TIME_BETWEEN_VIDEOS, 5)
                .put(AdhancrHelper.KEY_VIDEO_WEIGHT, 6));
        int[] ids = {100, 101, 102, 103, 104, 108};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(i + 1, Adhancr.get(ids[i]));
        }

        // Here 11 reaches id 100, but the string high for the video floor stops the writes. So 13
        // never reaches id 102, which keeps the 3 from the first call.
        AdhancrHelper.setConfigParams(new JSONObject()
                .put(AdhancrHelper.KEY_FLOOR_INTERSTITIAL, 11)
                .put(AdhancrHelper.KEY_FLOOR_VIDEO, "high")
                .put(AdhancrHelper.KEY_MIN_TIME_BETWEEN_ADS, 13));
        assertEquals(11, Adhancr.get(100));
        assertEquals(3, Adhancr.get(102));
    }
}
