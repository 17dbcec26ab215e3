// Stand-in for InMobi's SDK, which no registry serves in this API: every load fills, and a shown
// ad is dismissed at once and used up.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {
    public enum State { INIT, READY }

    private State state = State.INIT;
    private IMInterstitialListener listener;

    public IMInterstitial(Activity activity, String propertyId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        state = State.READY;
        listener.onInterstitialLoaded(this);
    }

    public State getState() {
        return state;
    }

    public void show() {
        listener.onShowInterstitialScreen(this);
        state = State.INIT;
        listener.onDismissInterstitialScreen(this);
    }
}
