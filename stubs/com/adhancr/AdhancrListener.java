// Stand-in for Adhancr's SDK, which no registry serves: the callback that Adhancr completes an ad through.
package com.adhancr;

public abstract class AdhancrListener {
    public abstract void onAdComplete(String providerString, boolean clicked, int cpm);
}
