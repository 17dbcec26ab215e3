/*
 * Routes the completion callback of the one Adhancr SDK listener to whichever Adhancr adapter is
 * currently showing an ad. The adapters register themselves through the setters and the mediation
 * listeners are registered the same way, so one shared instance serves both the interstitial and
 * the video paths.
 */
package com.brasatec.android.sdk.ads.network;

import android.util.Log;

import com.adhancr.AdhancrListener;
import com.brasatec.android.sdk.ads.MediationListener;

public class AdhancrEventForwarder extends AdhancrListener {
    private MediationListener interstitialListener;
    private AdhancrInterstitialAdapter interstitialAdapter;

    private MediationListener videoListener;
    private AdhancrVideoAdapter videoAdapter;

    public void setInterstitialListener(MediationListener listener) {
        interstitialListener = listener;
    }

    public void setInterstitialAdapter(AdhancrInterstitialAdapter adapter) {
        interstitialAdapter = adapter;
    }

    public void setVideoListener(MediationListener listener) {
        videoListener = listener;
    }

    public void setVideoAdapter(AdhancrVideoAdapter adapter) {
        videoAdapter = adapter;
    }

    @Override
    public void onAdComplete(String providerString, boolean clicked, int cpm) {
        Log.d("brasaTec", "Adhancr " + providerString + " " + clicked + " " + cpm);
        // The interstitial adapter is checked first, and the video adapter gets the event only if
        // the interstitial is not showing; if neither is showing, the event is only logged.
        if(interstitialAdapter != null && interstitialAdapter.isShowing()) {
            interstitialAdapter.setProviderString(providerString);
            interstitialAdapter.setAdEcpm(cpm);
            if(clicked) {
                interstitialListener.onAdClicked(interstitialAdapter);
            }
            // A click is reported before the close, and the showing flag is cleared last so that a
            // later completion is not routed to this adapter again.
            interstitialListener.onAdClosed(interstitialAdapter);
            interstitialAdapter.clearShowing();
        } else if(videoAdapter != null && videoAdapter.isShowing()) {
            videoAdapter.setProviderString(providerString);
            videoAdapter.setAdEcpm(cpm);
            if(clicked) {
                videoListener.onAdClicked(videoAdapter);
            }
            videoListener.onAdClosed(videoAdapter);
            videoAdapter.clearShowing();
        }

    }
}
