// Stand-in for InMobi's SDK, which no registry serves in this API: initialising needs no service.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {
    public enum LOG_LEVEL { VERBOSE }

    public static void initialize(Activity activity, String propertyId) {
    }

    public static void setLogLevel(LOG_LEVEL level) {
    }

    public static String getVersion() {
        return "stand-in 1.0";
    }
}
