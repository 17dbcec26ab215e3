// Stand-in for Adhancr's SDK, which no registry serves: an ad is ready from init until destroy, and
// a shown ad completes on the main looper, not clicked, with the floor set for its kind as cpm.
package com.adhancr;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Adhancr {
    private static final int FLOOR_INTERSTITIAL = 100;
    private static final int FLOOR_VIDEO = 101;
    private static final int VERSION = 10000;

    private static volatile AdhancrListener listener;
    private static final Map<Integer, Object> values = new HashMap<>();

    public static boolean init(Activity activity, AdhancrListener adhancrListener) {
        listener = adhancrListener;
        return true;
    }

    public static synchronized void set(int id, int value) {
        values.put(id, value);
    }

    public static synchronized Object get(int id) {
        return id == VERSION ? "stand-in 1.0" : values.get(id);
    }

    public static boolean canShowVideoOrInterstitial() {
        return listener != null;
    }

    public static boolean canShowVideo() {
        return listener != null;
    }

    public static void showVideoOrInterstitial() {
        complete("AdhancrInterstitial", FLOOR_INTERSTITIAL);
    }

    public static void showVideo() {
        complete("AdhancrVideo", FLOOR_VIDEO);
    }

    private static void complete(final String provider, int floorId) {
        final AdhancrListener target = listener;
        final Object floor = get(floorId);
        // Posted, as the adapter marks itself showing only after show returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdComplete(provider, false, floor == null ? 0 : (Integer) floor);
            }
        });
    }

    public static void pause() {
    }

    public static void resume() {
    }

    public static void destroy() {
        listener = null;
    }

    public static void setTestMode() {
    }
}
