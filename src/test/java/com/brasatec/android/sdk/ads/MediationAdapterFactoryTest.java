/*
 * Checks how the factory turns a semicolon-separated list of network names into ordered
 * interstitial and video waterfalls.
 */
package com.brasatec.android.sdk.ads;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasatec.android.sdk.ads.network.AdhancrInterstitialAdapter;
import com.brasatec.android.sdk.ads.network.AdhancrVideoAdapter;
import com.brasatec.android.sdk.ads.network.DummyAdapter;
import com.brasatec.android.sdk.ads.network.InMobiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterFactoryTest {
    /**
     * Mapping adapters to their classes lets the whole list be compared with equals.
     */
    private static List<Object> classesOf(List<MediationAdapter> adapters) {
        return adapters.stream().map(Object::getClass).collect(toList());
    }

    @Test
    public void interstitialWaterfallKeepsKnownNetworksInOrder() {
        // DUMMY, INMOBI and ADHANCR become adapters in input order. Lowercase dummy, VUNGLE and
        // UNKNOWN are dropped without error, so names must match exactly.
        List<MediationAdapter> adapters = MediationAdapterFactory.buildInterstitialAdapterWaterfall(
                "DUMMY;dummy;INMOBI;VUNGLE;UNKNOWN;ADHANCR");
        assertEquals(asList(DummyAdapter.class, InMobiAdapter.class, AdhancrInterstitialAdapter.class),
                classesOf(adapters));
        // An empty string yields an empty waterfall rather than an exception.
        assertTrue(MediationAdapterFactory.buildInterstitialAdapterWaterfall("").isEmpty());
    }

    @Test
    public void videoWaterfallHasOnlyAdhancr() {
        // Only Adhancr has a video adapter, so DUMMY and INMOBI are skipped here.
        List<MediationAdapter> adapters = MediationAdapterFactory.buildVideoAdapterWaterfall("DUMMY;INMOBI;ADHANCR");
        assertEquals(asList(AdhancrVideoAdapter.class), classesOf(adapters));
    }
}
