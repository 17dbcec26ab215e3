/*
 * Drives adapters as the library's caller would. It builds an interstitial waterfall and appends a
 * video one. For each adapter it requests an ad, waits for onAdLoaded, shows the ad and runs the
 * main looper, printing every listener call with the adapter's provider, version and eCPM. Last,
 * it sends one data message and one error message through PSMessage.
 */
package com.brasatec.android.sdk.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telrevo.psplugin.utils.PSMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Example, not a test: the library's caller under Robolectric. Run it with
 * mvn -B -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    @Test
    public void run() throws Exception {
        // Sends Android log output to standard output, so log lines appear beside the printed
        // calls.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject params = new JSONObject()
                .put("adInMobiId", "example-property")
                .put("adAdhancrFloorInterstitial", 30)
                .put("adAdhancrFloorVideo", 50);

        List<MediationAdapter> adapters =
                new ArrayList<>(MediationAdapterFactory.buildInterstitialAdapterWaterfall("DUMMY;INMOBI;ADHANCR"));
        adapters.addAll(MediationAdapterFactory.buildVideoAdapterWaterfall("ADHANCR"));
        for (MediationAdapter adapter : adapters) {
            RecordingListener listener = new RecordingListener() {
                @Override
                protected void record(String call, MediationAdapter caller) {
                    super.record(call, caller);
                    System.out.println(call + ": " + caller.getProviderString() + " "
                            + caller.getProviderVersionString() + ", eCPM " + caller.getLastAdEcpm());
                }
            };
            adapter.requestAd(activity, listener, params);
            // Needed because Adhancr reports its load from another thread. awaitCall gives up
            // after about five seconds without failing.
            listener.awaitCall("onAdLoaded");
            adapter.showAd();
            // Adhancr posts each completion to the main looper, so onAdClosed arrives only once
            // the looper is idled, before the next adapter starts.
            shadowOf(Looper.getMainLooper()).idle();
        }

        PSMessage message = new PSMessage();
        message.sendData("example", "hello");
        message.sendError("example", "404", "not found");
    }
}
