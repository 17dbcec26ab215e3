/*
 * Adapts the three dummy network callbacks to the mediation listener, always reporting the adapter
 * given at construction.
 */
package com.brasatec.android.sdk.ads.network;

import com.brasatec.android.sdk.ads.AdStatus;
import com.brasatec.android.sdk.ads.MediationListener;

public class DummyMediationInterstitialEventForwarder extends DummyListener {
    private MediationListener mediationListener;
    private DummyAdapter adapter;

    public DummyMediationInterstitialEventForwarder(MediationListener mediationListener, DummyAdapter adapter) {
        this.mediationListener = mediationListener;
        this.adapter = adapter;
    }

    @Override
    public void onAdReady() {
        mediationListener.onAdLoaded(adapter);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // error code 1 is reported as an invalid request
        if(errorCode != 1) {
            // Any other code, for example 0 or 2, is reported as a generic mediation error.
            mediationListener.onAdFailedToLoad(adapter, AdStatus.MEDIATION_ERROR);
        } else {
            mediationListener.onAdFailedToLoad(adapter, AdStatus.INVALID_REQUEST);
        }
    }

    /**
     * Only ready, failed and closed events are forwarded; no showing or click events come through
     * this path.
     */
    @Override
    public void onAdClosed() {
        mediationListener.onAdClosed(adapter);
    }
}
