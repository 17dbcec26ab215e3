/*
 * Checks the DUMMY adapter's load, show and close sequence, and how its forwarder maps numeric
 * failure codes to AdStatus values.
 */
package com.brasatec.android.sdk.ads.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationAdapterFactory;
import com.brasatec.android.sdk.ads.RecordingListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DummyAdapterTest {
    /**
     * JUnit builds a new test instance per method, so each test records into its own listener.
     */
    private final RecordingListener listener = new RecordingListener();

    @Test
    public void requestLoadsAndShowCloses() {
        MediationAdapter adapter = MediationAdapterFactory.buildInterstitialAdapterFor("DUMMY");
        adapter.requestAd(Robolectric.buildActivity(Activity.class).setup().get(), listener, new JSONObject());
        adapter.showAd();
        // All three calls happen synchronously, so no looper run or waiting is needed.
        assertEquals(asList("onAdLoaded", "onAdShowing", "onAdClosed"), listener.calls);
    }

    @Test
    public void failureCodeOneIsAnInvalidRequestAndAnyOtherAMediationError() {
        // Built directly rather than through requestAd, so that failure codes can be fed to it.
        DummyMediationInterstitialEventForwarder forwarder =
                new DummyMediationInterstitialEventForwarder(listener, new DummyAdapter());
        forwarder.onAdFailed(1);
        forwarder.onAdFailed(0);
        // Code 1 becomes INVALID_REQUEST and code 0 falls through to MEDIATION_ERROR, in call
        // order.
        assertEquals(asList("onAdFailedToLoad INVALID_REQUEST", "onAdFailedToLoad MEDIATION_ERROR"), listener.calls);
    }
}
