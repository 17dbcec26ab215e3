/*
 * Shares one Adhancr SDK session between the interstitial and video adapters. A static counter of
 * initialise calls decides when the SDK is torn down, and a single event forwarder is handed to
 * the SDK at start-up so that completion events reach whichever adapter is showing. The adapters
 * push configuration values from the mediation parameters into the SDK before they call
 * initialise.
 */
package com.brasatec.android.sdk.ads.network;

import android.app.Activity;
import android.util.Log;

import com.adhancr.Adhancr;

import org.json.JSONException;
import org.json.JSONObject;

public class AdhancrHelper {
    public static final String KEY_MIN_TIME_BETWEEN_ADS = "adAdhancrMinTimeBetweenAds";
    public static final String KEY_MIN_TIME_BETWEEN_INTERSTITIALS = "adAdhancrMinTimeBetweenInterstitials";
    public static final String KEY_MIN_TIME_BETWEEN_VIDEOS = "adAdhancrMinTimeBetweenVideos";
    public static final String KEY_FLOOR_INTERSTITIAL = "adAdhancrFloorInterstitial";
    public static final String KEY_FLOOR_VIDEO = "adAdhancrFloorVideo";
    public static final String KEY_VIDEO_WEIGHT = "adAdhancrVideoWeight";
    public static final String KEY_TEST_MODE = "adAdhancrTestMode";

    private static boolean initialised = false;
    /**
     * Adapters that have called initialise and are not yet destroyed.
     */
    private static int adapterCount = 0;
    private static AdhancrEventForwarder adhancrEventForwarder  = new AdhancrEventForwarder();

    public static synchronized void initialise(final Activity activity) {
        // The counter goes up on every call, even when the SDK is already initialised, so that
        // each adapter's later destroy call can be balanced against it.
        adapterCount++;
        if(!initialised) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("brasaTec", "Initialising Adhancr");
                    // The flag is set only after this runs on the UI thread, so isInitialised can
                    // report false for a short time after initialise returns.
                    initialised = Adhancr.init(activity, adhancrEventForwarder);
                    if (!initialised) {
                        Log.w("brasaTec", "Adhancr failed to initialise");
                    }
                }
            });
        }
    }

    /**
     * Destroys Adhancr when the last adapter using it is destroyed, so that the next initialise
     * starts it again.
     */
    public static synchronized void destroy() {
        // With two adapters initialised, the first destroy takes the count from 2 to 1 and leaves
        // the SDK alive; the second takes it to 0 and shuts the SDK down.
        if (--adapterCount == 0) {
            initialised = false;
            Adhancr.destroy();
        }
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static AdhancrEventForwarder getAdhancrEventForwarder() {
        return adhancrEventForwarder;
    }

    public static void setConfigParams(JSONObject mediationParams) {
        // getInt throws when a present key holds a non-numeric value; the catch then skips every
        // later key, including test mode.
        try {
            // numeric Adhancr parameter ids passed to Adhancr.set
            if(mediationParams.has(KEY_FLOOR_INTERSTITIAL)) {
                Adhancr.set(100, mediationParams.getInt(KEY_FLOOR_INTERSTITIAL));
            }
            if(mediationParams.has(KEY_FLOOR_VIDEO)) {
                Adhancr.set(101, mediationParams.getInt(KEY_FLOOR_VIDEO));
            }
            if(mediationParams.has(KEY_MIN_TIME_BETWEEN_ADS)) {
                Adhancr.set(102, mediationParams.getInt(KEY_MIN_TIME_BETWEEN_ADS));
            }
            if(mediationParams.has(KEY_MIN_TIME_BETWEEN_INTERSTITIALS)) {
                Adhancr.set(103, mediationParams.getInt(KEY_MIN_TIME_BETWEEN_INTERSTITIALS));
            }
            if(mediationParams.has(KEY_MIN_TIME_BETWEEN_VIDEOS)) {
                Adhancr.set(104, mediationParams.getInt(KEY_MIN_TIME_BETWEEN_VIDEOS));
            }
            if(mediationParams.has(KEY_VIDEO_WEIGHT)) {
                Adhancr.set(108, mediationParams.getInt(KEY_VIDEO_WEIGHT));
            }
            if(mediationParams.optBoolean(KEY_TEST_MODE, false)) {
                Adhancr.setTestMode();
            }
        } catch (JSONException e) {
            Log.e("brasaTec", "Problem setting configuration: " + e.getMessage());
        }
    }
}
