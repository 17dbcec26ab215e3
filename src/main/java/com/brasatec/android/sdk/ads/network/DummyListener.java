/*
 * Supplies empty callbacks so that subclasses override only the events they need.
 */
package com.brasatec.android.sdk.ads.network;

public abstract class DummyListener {
    public void onAdReady() {

    }

    public void onAdFailed(int errorCode) {

    }

    public void onAdClosed() {

    }
}
