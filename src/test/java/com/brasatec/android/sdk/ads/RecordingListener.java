/*
 * Test listener that turns each MediationListener callback into a string in one shared list. Tests
 * read that list directly, read it filtered, or wait on it by polling. Subclasses can override
 * record to see each call as it happens.
 */
package com.brasatec.android.sdk.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each call by name; Adhancr's adapters call it from their polling thread.
 */
public class RecordingListener implements MediationListener {
    /**
     * Synchronized because callbacks can arrive off the test thread while the test reads the list.
     */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    protected void record(String call, MediationAdapter adapter) {
        calls.add(call);
    }

    /** The calls made so far, less those named. */
    public List<String> callsWithout(String ignored) {
        List<String> kept = new ArrayList<>(calls);
        // removeAll with a singleton drops every occurrence, not just the first.
        kept.removeAll(Collections.singleton(ignored));
        return kept;
    }

    public void awaitCall(String call) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, so for about five seconds. On timeout it returns
        // silently and leaves the caller's assertions to notice the missing call.
        for (int i = 0; i < 100 && !calls.contains(call); i++) {
            Thread.sleep(50);
        }
    }

    @Override
    public void onAdLoaded(MediationAdapter adapter) {
        record("onAdLoaded", adapter);
    }

    @Override
    public void onAdFailedToLoad(MediationAdapter adapter, AdStatus status) {
        // The status is appended so that failure kinds can be told apart, for example
        // onAdFailedToLoad NO_FILL.
        record("onAdFailedToLoad " + status, adapter);
    }

    @Override
    public void onAdShowing(MediationAdapter adapter) {
        record("onAdShowing", adapter);
    }

    @Override
    public void onAdFailedToShow(MediationAdapter adapter) {
        record("onAdFailedToShow", adapter);
    }

    @Override
    public void onAdClicked(MediationAdapter adapter) {
        record("onAdClicked", adapter);
    }

    @Override
    public void onAdLeftApplication(MediationAdapter adapter) {
        record("onAdLeftApplication", adapter);
    }

    @Override
    public void onAdClosed(MediationAdapter adapter) {
        record("onAdClosed", adapter);
    }
}
