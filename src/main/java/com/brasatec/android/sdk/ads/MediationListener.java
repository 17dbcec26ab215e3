package com.brasatec.android.sdk.ads;

/**
 * Handed in by the library's caller; the adapters report each ad's life through it.
 */
public interface MediationListener {
    void onAdLoaded(MediationAdapter adapter);

    /**
     * One request may fail more than once: InMobi without a property id reports two statuses.
     */
    void onAdFailedToLoad(MediationAdapter adapter, AdStatus status);

    void onAdShowing(MediationAdapter adapter);

    void onAdFailedToShow(MediationAdapter adapter);

    void onAdClicked(MediationAdapter adapter);

    void onAdLeftApplication(MediationAdapter adapter);

    void onAdClosed(MediationAdapter adapter);
}
