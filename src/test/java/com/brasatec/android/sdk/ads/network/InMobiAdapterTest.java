/*
 * Checks the INMOBI adapter in four cases: loading with a property id, showing once and then
 * failing a second show, failing without an id, and how its event forwarder maps InMobi's
 * interstitial callbacks onto listener calls.
 */
package com.brasatec.android.sdk.ads.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationAdapterFactory;
import com.brasatec.android.sdk.ads.RecordingListener;
import com.inmobi.monetization.IMErrorCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final MediationAdapter adapter = MediationAdapterFactory.buildInterstitialAdapterFor("INMOBI");

    @Test
    public void requestLoadsShowClosesAndNoReadyAdFailsToShow() throws Exception {
        adapter.requestAd(activity, listener, new JSONObject().put(InMobiAdapter.PROPERTY_ID_KEY, "property"));
        // The first show uses the ready ad. InMobi's interstitial goes back to INIT once shown, so
        // the second show finds no ready ad and reports onAdFailedToShow.
        adapter.showAd();
        adapter.showAd();
        assertEquals(asList("onAdLoaded", "onAdShowing", "onAdClosed", "onAdFailedToShow"), listener.calls);
    }

    @Test
    public void requestWithoutPropertyIdFailsAsConfigurationThenMediation() {
        // Without the property-id key the listener hears two failures in order:
        // INVALID_CONFIGURATION first, then MEDIATION_ERROR.
        adapter.requestAd(activity, listener, new JSONObject());
        assertEquals(asList("onAdFailedToLoad INVALID_CONFIGURATION", "onAdFailedToLoad MEDIATION_ERROR"),
                listener.calls);
    }

    @Test
    public void forwarderMapsErrorsInteractionAndLeaving() {
        // The cast holds because the factory builds an InMobiAdapter for INMOBI.
        InMobiEventForwarder forwarder = new InMobiEventForwarder(listener, (InMobiAdapter) adapter);
        // Null interstitials and maps are accepted. Each InMobi error code arrives as the AdStatus
        // of the same name.
        forwarder.onInterstitialFailed(null, IMErrorCode.NETWORK_ERROR);
        forwarder.onInterstitialFailed(null, IMErrorCode.NO_FILL);
        forwarder.onInterstitialFailed(null, IMErrorCode.INVALID_REQUEST);
        forwarder.onInterstitialInteraction(null, null);
        forwarder.onLeaveApplication(null);
        assertEquals(asList("onAdFailedToLoad NETWORK_ERROR", "onAdFailedToLoad NO_FILL",
                "onAdFailedToLoad INVALID_REQUEST", "onAdClicked", "onAdLeftApplication"), listener.calls);
    }
}
