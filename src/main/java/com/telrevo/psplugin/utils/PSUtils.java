/*
 * Writes debug and error lines to Android's log under one tag, each prefixed by the given name.
 */
package com.telrevo.psplugin.utils;

import android.util.Log;

public class PSUtils {
    private static final String TAG = "PSPlugin";

    public static void Log(String name, String text) {
        Log.d(TAG, name + ": " + text);
    }

    public static void LogE(String name, String errorCode) {
        Log.e(TAG, name + ": " + errorCode);
    }
}
