/*
 * Translates InMobi interstitial callbacks into mediation listener calls. It always passes the
 * InMobiAdapter given at construction, so the mediation layer sees that adapter rather than the
 * InMobi object.
 */
package com.brasatec.android.sdk.ads.network;

import android.util.Log;

import com.brasatec.android.sdk.ads.AdStatus;
import com.brasatec.android.sdk.ads.MediationListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class InMobiEventForwarder implements IMInterstitialListener {

    private MediationListener mediationListener;
    private InMobiAdapter adapter;

    public InMobiEventForwarder(MediationListener mediationListener, InMobiAdapter adapter) {
        this.mediationListener = mediationListener;
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode imErrorCode) {
        Log.d("brasaTec", "InMobi Ad Failed with " + imErrorCode);
        // This is the default for codes not matched below, so any InMobi error other than the
        // three listed stays MEDIATION_ERROR.
        AdStatus status = AdStatus.MEDIATION_ERROR;
        switch (imErrorCode) {
            case NETWORK_ERROR:
                status = AdStatus.NETWORK_ERROR;
                break;
            case NO_FILL:
                status = AdStatus.NO_FILL;
                break;
            case INVALID_REQUEST:
                status = AdStatus.INVALID_REQUEST;
                break;
        }
        mediationListener.onAdFailedToLoad(adapter, status);
    }

    @Override
    public void onInterstitialLoaded(IMInterstitial imInterstitial) {
        Log.d("brasaTec", "InMobi Ad loaded");
        mediationListener.onAdLoaded(adapter);
    }

    @Override
    public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
        // Showing is reported when InMobi displays the screen, not when showAd is called.
        mediationListener.onAdShowing(adapter);
    }

    @Override
    public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
        mediationListener.onAdClosed(adapter);
    }

    @Override
    public void onInterstitialInteraction(IMInterstitial imInterstitial, Map<String, String> map) {
        // Any interstitial interaction is reported as a click; the map of interaction details is
        // not passed on.
        mediationListener.onAdClicked(adapter);
    }

    @Override
    public void onLeaveApplication(IMInterstitial imInterstitial) {
        // Leaving the application is forwarded as its own event, separate from click and close.
        mediationListener.onAdLeftApplication(adapter);
    }

}
