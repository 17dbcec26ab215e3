/*
 * An ad network that needs no SDK. requestAd builds a forwarder bound to the caller's listener and
 * signals readiness through it. showAd reports showing straight to the listener, then reports
 * closing through that forwarder. Because both fields are set only in requestAd, showAd must
 * follow a requestAd call.
 */
package com.brasatec.android.sdk.ads.network;

import android.app.Activity;

import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationAdapterFactory;
import com.brasatec.android.sdk.ads.MediationListener;

import org.json.JSONObject;

/**
 * The DUMMY network needs no SDK: every request loads at once and every ad closes as soon as it
 * shows.
 */
public class DummyAdapter extends MediationAdapter {
    private MediationListener listener;
    /**
     * Kept so that showAd can report the close through the same forwarder that reported the load.
     */
    private DummyMediationInterstitialEventForwarder forwarder;

    @Override
    public void requestAd(Activity activity, MediationListener listener, JSONObject mediationParams) {
        this.listener = listener;
        forwarder = new DummyMediationInterstitialEventForwarder(listener, this);
        // Readiness is reported before requestAd returns, so the caller sees onAdLoaded
        // synchronously.
        forwarder.onAdReady();
    }

    @Override
    public void showAd() {
        listener.onAdShowing(this);
        forwarder.onAdClosed();
    }

    @Override
    public String getProviderString() {
        return MediationAdapterFactory.AD_NETWORK_DUMMY;
    }

    @Override
    public String getProviderVersionString() {
        return "1.0";
    }

    @Override
    public int getLastAdEcpm() {
        // No price is ever reported, so the eCPM stays 0.
        return 0;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
