/*
 * Reasons an ad load can fail, handed to MediationListener.onAdFailedToLoad.
 */
package com.brasatec.android.sdk.ads;

public enum AdStatus {
    MEDIATION_ERROR,
    INVALID_REQUEST,
    INVALID_CONFIGURATION,
    NETWORK_ERROR,
    NO_FILL
}
