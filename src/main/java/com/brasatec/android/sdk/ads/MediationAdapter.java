package com.brasatec.android.sdk.ads;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One ad network in a waterfall: requests and shows its ads and reports them to a
 * MediationListener.
 */
public abstract class MediationAdapter {
    /**
     * The outcome arrives through the listener, possibly before this returns, as DummyAdapter
     * shows.
     */
    public abstract void requestAd(Activity activity, MediationListener listener, JSONObject mediationParams);

    public abstract void showAd();

    public abstract String getProviderString();

    public abstract String getProviderVersionString();

    /**
     * DummyAdapter always reports 0 here.
     */
    public abstract int getLastAdEcpm();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();
}
