package com.brasatec.android.sdk.ads.network;

import android.app.Activity;

import com.adhancr.Adhancr;
import com.brasatec.android.sdk.ads.MediationAdapter;
import com.brasatec.android.sdk.ads.MediationListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Load state is found by polling Adhancr every second rather than through callbacks; only
 * completion arrives via AdhancrEventForwarder.
 */
public class AdhancrInterstitialAdapter extends MediationAdapter {
    private Timer timer;
    private volatile boolean notified = false;
    private volatile boolean showing = false;
    private volatile boolean running  = true;

    private MediationListener listener;
    private String adProvider = "ADHANCR";
    private int adEcpm = 0;

    public AdhancrInterstitialAdapter() {
        // Registers itself with the shared forwarder so completion events can reach this adapter.
        AdhancrHelper.getAdhancrEventForwarder().setInterstitialAdapter(this);
    }

    public boolean isShowing() {
        return showing;
    }

    public void clearShowing() {
        showing = false;
    }

    @Override
    public void requestAd(final Activity activity, final MediationListener listener, JSONObject mediationParams) {
        // The timer doubles as a started flag: later requests reuse the first listener and params
        // and do not re-apply config.
        if(timer == null) {
            AdhancrHelper.getAdhancrEventForwarder().setInterstitialListener(listener);
            AdhancrHelper.setConfigParams(mediationParams);
            AdhancrHelper.initialise(activity);

            this.listener = listener;
            timer = new Timer();
            // Polling starts at once and repeats every 1000 ms on the timer thread, so listener
            // callbacks from checkAdLoaded arrive off the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Polling stays scheduled while paused; the flag only suppresses checks.
                    if (running) {
                        checkAdLoaded();
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void showAd() {
        if(Adhancr.canShowVideoOrInterstitial()) {
            Adhancr.showVideoOrInterstitial();
            showing = true;
            // Resetting notified lets the next poll report a fresh load once Adhancr has another
            // ad ready.
            notified = false;
            listener.onAdShowing(this);
        } else {
            listener.onAdFailedToShow(this);
        }
    }

    /**
     * Because of the way it aggregate disparate partners the
     * AdhancrEventForwarder works out what the Ad provider was and
     * calls this function to give the information to the adapter.
     * @param provider
     */
    public void setProviderString(String provider) {
        adProvider = provider;
    }

    @Override
    public String getProviderString() {
        return adProvider;
    }

    @Override
    public int getLastAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(int ecpm) {
        adEcpm = ecpm;
    }

    @Override
    public String getProviderVersionString() {
        try {
            // Parameter 10000 is read as the provider version; any failure, including a non-String
            // result, yields null.
            return (String) Adhancr.get(10000);
        } catch (Exception e) {
            // Fail silently
        }
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        // Polling ends here; Adhancr itself is destroyed once no other adapter uses it.
        if (timer != null) {
            timer.cancel();
            AdhancrHelper.destroy();
        }
    }

    @Override
    public void onPause() {
        running = false;
        Adhancr.pause();
    }

    @Override
    public void onResume() {
        Adhancr.resume();
        running = true;
    }

    private void checkAdLoaded() {
        // Reports each load once: notified stays true until Adhancr stops reporting an ad
        // available.
        if(!notified && Adhancr.canShowVideoOrInterstitial()) {
            // Adhancr hasn't notified us but has loaded the ad so notify listener
            listener.onAdLoaded(this);
            notified = true;
        } else if(notified && !Adhancr.canShowVideoOrInterstitial()) {
            // Adhancr has shown the ad already but before we notified the
            // listener of this, so clear flag ready for next ad load
            notified = false;
        }
    }

}
