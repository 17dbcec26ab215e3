/*
 * Turns a ';'-separated list of ad network names into ordered lists of mediation adapters, one
 * kind for interstitials and one for video. Each waterfall method splits the string and passes
 * every piece to the matching per-name builder, keeping only non-null results. The builders match
 * names exactly and turn any construction failure into a logged null. All members are static and
 * share no state.
 */
package com.brasatec.android.sdk.ads;

import android.util.Log;

import com.brasatec.android.sdk.ads.network.AdhancrInterstitialAdapter;
import com.brasatec.android.sdk.ads.network.AdhancrVideoAdapter;
import com.brasatec.android.sdk.ads.network.DummyAdapter;
import com.brasatec.android.sdk.ads.network.InMobiAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediationAdapterFactory {

    public static final String AD_NETWORK_DUMMY = "DUMMY";
    public static final String AD_NETWORK_ADHANCR = "ADHANCR";
    public static final String AD_NETWORK_INMOBI = "INMOBI";
    public static final String AD_NETWORK_VUNGLE = "VUNGLE";

    /**
     * Builds adapters in the order the ';'-separated names appear, skipping unknown or failed
     * names. The result is never null: "" or only ';' yields an empty list. A null argument
     * throws.
     */
    public static List<MediationAdapter> buildInterstitialAdapterWaterfall(String adNetworks) {
        // Trailing empty pieces are dropped by split, while inner ones stay, so "INMOBI;;DUMMY"
        // gives three pieces and the empty one builds nothing.
        String[] networks = adNetworks.split(";");
        List<MediationAdapter> adapters = new ArrayList<>();
        // A string of only ';' splits to an empty array, so the loop is simply skipped.
        if (networks.length > 0) {
            for (String network : networks) {
                MediationAdapter adapter = buildInterstitialAdapterFor(network);
                if (adapter != null) {
                    adapters.add(adapter);
                }
            }
        }
        return adapters;
    }

    /**
     * Works like the interstitial waterfall, but only ADHANCR entries produce an adapter.
     */
    public static List<MediationAdapter> buildVideoAdapterWaterfall(String adNetworks) {
        String[] networks = adNetworks.split(";");
        List<MediationAdapter> adapters = new ArrayList<>();
        if (networks.length > 0) {
            for (String network : networks) {
                MediationAdapter adapter = buildVideoAdapterFor(network);
                if (adapter != null) {
                    adapters.add(adapter);
                }
            }
        }
        return adapters;
    }

    public static MediationAdapter buildInterstitialAdapterFor(String adNetwork) {
        MediationAdapter adapter = null;
        // A null name throws inside this try, so it is logged and returns null rather than
        // propagating.
        try {
            // Matching is exact and case-sensitive with no trimming, so "inmobi" or " DUMMY"
            // yields null.
            if (adNetwork.equals(AD_NETWORK_DUMMY)) {
                adapter = new DummyAdapter();
            }
            if (adNetwork.equals(AD_NETWORK_ADHANCR)) {
                try {
                    adapter = new AdhancrInterstitialAdapter();
                } catch (NoClassDefFoundError e) {
                    // log the missing plugin, then let the outer handler report the failure
                    Log.e("brasaTec", "Adhancr plugin not found");
                    throw e;
                }
            }
            if (adNetwork.equals(AD_NETWORK_INMOBI)) {
                adapter = new InMobiAdapter();
            }
        } catch (Throwable e) {
            Log.e("brasaTec", "Failed to build interstitial adapter for " + adNetwork, e);
        }
        return adapter;
    }

    public static MediationAdapter buildVideoAdapterFor(String adNetwork) {
        MediationAdapter adapter = null;
        try {
            // Any other name, including DUMMY and INMOBI, leaves the adapter null.
            if (adNetwork.equals(AD_NETWORK_ADHANCR)) {
                adapter = new AdhancrVideoAdapter();
            }
        } catch (Throwable e) {
            Log.e("brasaTec", "Failed to build video adapter for " + adNetwork, e);
        }
        return adapter;
    }
}
