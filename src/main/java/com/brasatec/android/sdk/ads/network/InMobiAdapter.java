/*
 * Serves InMobi interstitials through the mediation adapter interface. The first requestAd
 * initialises the SDK, creates the interstitial on the UI thread and wires an InMobiEventForwarder
 * to it, which reports load, show, click and close events. Every requestAd then asks that
 * interstitial to load. showAd shows the ad only when InMobi reports the interstitial ready;
 * otherwise the listener is told of the failure at once.
 */
package com.brasatec.android.sdk.ads.network;

import android.app.Activity;
import android.util.Log;

import com.brasatec.android.sdk.ads.AdStatus;
import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationListener;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import org.json.JSONObject;

public class InMobiAdapter extends MediationAdapter {
    public final static String PROPERTY_ID_KEY = "adInMobiId";

    private IMInterstitial interstitial;
    private MediationListener listener;
    private Activity activity;

    @Override
    public void requestAd(final Activity activity, final MediationListener listener, final JSONObject mediationParams) {
        // Setup happens only once; later calls reuse the interstitial and go straight to loading.
        if(interstitial == null) {
            this.activity = activity;
            this.listener = listener;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String propertyId = mediationParams.getString(PROPERTY_ID_KEY);
                        InMobiEventForwarder forwarder = new InMobiEventForwarder(listener, InMobiAdapter.this);

                        Log.d("brasaTec", "Initialising InMobi");
                        InMobi.initialize(activity, propertyId);
                        InMobi.setLogLevel(InMobi.LOG_LEVEL.VERBOSE);

                        interstitial = new IMInterstitial(activity, propertyId);
                        interstitial.setIMInterstitialListener(forwarder);
                    } catch (Exception e) {
                        // A missing property id key, or any exception during SDK setup, is
                        // reported as invalid configuration.
                        listener.onAdFailedToLoad(InMobiAdapter.this, AdStatus.INVALID_CONFIGURATION);
                    }
                }
            });
        }
        // This is posted after the setup runnable, so on the UI thread it runs after the setup
        // step has executed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    interstitial.loadInterstitial();
                } catch (Exception e) {
                    listener.onAdFailedToLoad(InMobiAdapter.this, AdStatus.MEDIATION_ERROR);
                }
            }
        });
    }

    @Override
    public void showAd() {
        // The state is read on the calling thread; only the show itself is moved to the UI thread.
        if(interstitial.getState() == IMInterstitial.State.READY) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial.show();
                }
            });
        } else {
            listener.onAdFailedToShow(this);
        }
    }

    @Override
    public String getProviderVersionString() {
        return InMobi.getVersion();
    }

    @Override
    public int getLastAdEcpm() {
        return 0;
    }

    @Override
    public String getProviderString() {
        return "InMobi";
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
